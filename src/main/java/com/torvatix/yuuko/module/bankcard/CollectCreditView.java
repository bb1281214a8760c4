/*
 * Callbacks CollectCreditPresenter uses to deliver init data, two card lists and the raw cashier
 * response; progress and toast methods are inherited from BaseView.
 */
package com.torvatix.yuuko.module.bankcard;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;

import java.util.List;

public interface CollectCreditView extends BaseView {
    void bankCreditList(List<BankListBean> data);

    void banklist(List<BankListBean> data);
    void init(InitBean bean);

    void Cashier(LazyResponse body);

}
