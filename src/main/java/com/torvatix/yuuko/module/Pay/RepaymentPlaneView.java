/*
 * Success callbacks that RepaymentPlanePresenter calls, one per request. The two submit callbacks
 * get the raw LazyResponse, while the lookups get the unwrapped data object or list. showProgress,
 * hideProgress and toast come from BaseView.
 */
package com.torvatix.yuuko.module.Pay;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.Bank.CashCityBean;
import com.torvatix.yuuko.Bean.Bank.PaymentRuleBean;
import com.torvatix.yuuko.Bean.Bank.info.BankInfoBean;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;

import java.util.List;

public interface RepaymentPlaneView extends BaseView{
    void submitPayment(LazyResponse data);
    
    void submitPaymentAll(LazyResponse data);

    void userBankInfo(BankInfoBean data);

    void cashcity(List<CashCityBean> data);

    void paymentRule(PaymentRuleBean data);

    void init(InitBean data);
}
