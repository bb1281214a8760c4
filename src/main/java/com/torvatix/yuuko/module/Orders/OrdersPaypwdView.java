/*
 * Receives the prepay data that OrdersPaypwdPresenter fetches from the prepay endpoint.
 */
package com.torvatix.yuuko.module.Orders;

import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.orders.Payed.PrePayBean;

public interface OrdersPaypwdView extends BaseView {
    void paypwdSuccess(PrePayBean data);
}
