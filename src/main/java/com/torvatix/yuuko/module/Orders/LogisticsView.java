/*
 * Callback contract through which LogisticsPresenter delivers fetched shipping data.
 */
package com.torvatix.yuuko.module.Orders;

import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.orders.ship.ShipBean;

public interface LogisticsView extends BaseView{
    void getShipSuccess(ShipBean bean);
}
