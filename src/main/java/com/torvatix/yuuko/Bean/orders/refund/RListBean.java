/*
 * Describes one order entry in the refund list: its goods lines in goodsList, plus the ids and
 * status codes of the order.
 */
package com.torvatix.yuuko.Bean.orders.refund;

import java.util.List;

/**
 * Read by ApplyRefundListActivity; field names are the JSON keys.
 */
public class RListBean {
    /**
     * goodsList holds RGoodsListBean items and stays null when the data has no such key, so
     * readers must check it before iterating.
     */
    private List<RGoodsListBean> goodsList;
    /**
     * orderId and subOrderId are kept as separate numbers, and either one reads 0 when it is
     * absent.
     */
    private int orderId;
    /**
     * orderStatus and refundStatus are raw int codes, and this class gives them no mapping.
     */
    private int orderStatus;
    private int refundStatus;
    private int subOrderId;

    public List<RGoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<RGoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public int getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(int subOrderId) {
        this.subOrderId = subOrderId;
    }
}
