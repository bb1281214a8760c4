/*
 * Holds one order as shown in an order list: ids, serial string, status text, type codes, several
 * actual-price figures and its goods lines as OGoodsListBean items. Fields are public and mirrored
 * by getters and setters that read and write them directly. Java serialization of the whole order,
 * including goodsList, works because OGoodsListBean is Serializable as well. The List object
 * assigned must also be serializable at that point.
 */
package com.torvatix.yuuko.Bean.orders.list;

import java.io.Serializable;
import java.util.List;

public class OListBean implements Serializable {
    /**
     * allowRefund is an Integer code, not a boolean, and is null when unset. A check like
     * getAllowRefund() == 1 unboxes the value and throws NullPointerException in that case.
     */
    public Integer allowRefund; //是否允许用户申请售后
    //消费模式记录
    public double actualShoppingCashPrice; //阿美币
    public double actualShoppingPointsPrice;//绿洲
    public double actualBigMbPrice;
    public double actualMbPrice;

    public Integer type; //订单类型
    public double bigMbPrice;

    public String orderSn;

    public Integer buyType;

    public Integer subOrderId;

    public double actualPrice;

    public Integer orderId;

    /**
     * orderStatus is a String, unlike the Integer type codes, so comparisons against it need
     * equals rather than ==.
     */
    public String orderStatus;

    public double actualMinMbPrice;

    /**
     * Stays null until set; no empty list is created here.
     */
    public List<OGoodsListBean> goodsList;

    public Integer getAllowRefund() {
        return allowRefund;
    }

    public void setAllowRefund(Integer allowRefund) {
        this.allowRefund = allowRefund;
    }

    public double getActualShoppingCashPrice() {
        return actualShoppingCashPrice;
    }

    public void setActualShoppingCashPrice(double actualShoppingCashPrice) {
        this.actualShoppingCashPrice = actualShoppingCashPrice;
    }

    public double getActualShoppingPointsPrice() {
        return actualShoppingPointsPrice;
    }

    public void setActualShoppingPointsPrice(double actualShoppingPointsPrice) {
        this.actualShoppingPointsPrice = actualShoppingPointsPrice;
    }

    public double getActualBigMbPrice() {
        return actualBigMbPrice;
    }

    public void setActualBigMbPrice(double actualBigMbPrice) {
        this.actualBigMbPrice = actualBigMbPrice;
    }

    public double getActualMbPrice() {
        return actualMbPrice;
    }

    public void setActualMbPrice(double actualMbPrice) {
        this.actualMbPrice = actualMbPrice;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public double getBigMbPrice() {
        return bigMbPrice;
    }

    public void setBigMbPrice(double bigMbPrice) {
        this.bigMbPrice = bigMbPrice;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public Integer getBuyType() {
        return buyType;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    public Integer getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(Integer subOrderId) {
        this.subOrderId = subOrderId;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public double getActualMinMbPrice() {
        return actualMinMbPrice;
    }

    public void setActualMinMbPrice(double actualMinMbPrice) {
        this.actualMinMbPrice = actualMinMbPrice;
    }

    public List<OGoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Stores the caller's list reference as it is. Later changes to that list show up in this
     * order and for anyone holding the result of getGoodsList().
     */
    public void setGoodsList(List<OGoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }
}
