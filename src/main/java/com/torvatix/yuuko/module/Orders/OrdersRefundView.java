/*
 * Callbacks OrdersRefundPresenter uses to deliver refund reasons, uploaded-file strings, the
 * refund response and order detail. Each is called only when the server's errno is 0.
 */
package com.torvatix.yuuko.module.Orders;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.orders.info.OrdersInfoBean;
import com.torvatix.yuuko.Bean.orders.refund.ReasonsBean;

import java.util.List;

public interface OrdersRefundView extends BaseView
{
    void ReasonsList(List<ReasonsBean> data);

    void uploadSuccess(List<String> data);

    void orderRefund(LazyResponse result);

    void OrdersDetail(OrdersInfoBean data);
}
