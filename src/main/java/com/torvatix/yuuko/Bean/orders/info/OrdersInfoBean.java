/*
 * Bundles one order's three parts, the ExpressInfoBean, the list of GoodsListBean lines and the
 * OrderInfoBean, each null until set.
 */
package com.torvatix.yuuko.Bean.orders.info;

import java.util.List;

/**
 * Read by OrdersFragment and InfoOrdersRefundingActivity; field names are the JSON keys.
 */
public class OrdersInfoBean {
    private ExpressInfoBean expressInfo;
    private List<GoodsListBean> goodsList;
    /**
     * This wrapper does not implement Serializable, though the OrderInfoBean it holds does, so
     * only that part can be passed on by Java serialization.
     */
    private OrderInfoBean orderInfo;

    public ExpressInfoBean getExpressInfo() {
        return expressInfo;
    }

    public void setExpressInfo(ExpressInfoBean expressInfo) {
        this.expressInfo = expressInfo;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }
}
