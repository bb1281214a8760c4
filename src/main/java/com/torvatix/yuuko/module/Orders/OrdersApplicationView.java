/*
 * Callback contract that receives one order's detail, and a refund result as a LazyResponse.
 */
package com.torvatix.yuuko.module.Orders;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.orders.info.OrdersInfoBean;

public interface OrdersApplicationView extends BaseView
{
    void orderRefund(LazyResponse result);

    void OrdersDetail(OrdersInfoBean data);
}
