/*
 * Callbacks that FillOrdersPresenter uses to return order, payment and service-number results to
 * the screen. Methods with two arguments receive both the full response and its data payload.
 */
package com.torvatix.yuuko.module.Orders;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.orders.ServiceNoBean;
import com.torvatix.yuuko.Bean.orders.UnPay.UnPayBean;
import com.torvatix.yuuko.Bean.orders.submit.SubmitBean;

public interface FillOrdersView extends BaseView{
    void unPayOrderSuccess(LazyResponse<UnPayBean> body, UnPayBean data);

    void submitSuccess(LazyResponse<SubmitBean> body, SubmitBean subMitbody);

    void paywaySuccess(LazyResponse body);

    void oldPaypwd(LazyResponse body);

    void checkUserBindServiceNo(LazyResponse body);

    void queryServiceNoInfo(LazyResponse<ServiceNoBean> body, ServiceNoBean data);

    void bindBonusServiceNo(LazyResponse body);
}
