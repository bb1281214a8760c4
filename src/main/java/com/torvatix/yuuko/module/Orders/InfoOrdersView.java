/*
 * Callbacks that InfoOrdersPresenter calls after an errno 0 response. OrdersInfo and submitSuccess
 * get only the data payload; the rest get the full response.
 */
package com.torvatix.yuuko.module.Orders;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.orders.info.OrdersInfoBean;
import com.torvatix.yuuko.Bean.orders.submit.SubmitBean;

public interface InfoOrdersView extends BaseView{
    void submitBigMbSuccess(LazyResponse body);

    void oldPaypwd(LazyResponse body);

    void OrdersInfo(OrdersInfoBean data);

    void submitSuccess(SubmitBean data);

    void orderConfirm(LazyResponse body);

    void orderCancel(LazyResponse body);
}
