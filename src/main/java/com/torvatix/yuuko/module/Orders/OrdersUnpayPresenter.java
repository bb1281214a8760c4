/*
 * Binds to OrdersUnpayView and adds nothing beyond what BasePresent provides.
 */
package com.torvatix.yuuko.module.Orders;

import com.torvatix.baselib.mvp.BasePresent;

public class OrdersUnpayPresenter extends BasePresent<OrdersUnpayView> {
}
