/*
 * Marker view type that adds no callbacks beyond those BaseView declares.
 */
package com.torvatix.yuuko.module.Orders;

import com.torvatix.baselib.mvp.BaseView;

public interface OrdersUnpayView extends BaseView {
}
