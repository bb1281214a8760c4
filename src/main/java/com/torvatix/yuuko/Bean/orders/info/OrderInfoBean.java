/*
 * Carries the whole state of one order: its ids and serial, consignee and address, create and pay
 * times, several double totals and actual amounts, freight and discount amounts, a countdown list,
 * refund data in a nested OrderRefundBean, and type, pay and buy codes. It implements
 * Serializable, and so does OrderRefundBean, so the two can be written together by Java
 * serialization. Prices are primitive doubles that default to 0.0, while buyType, payType and type
 * are Integer and can be null.
 */
package com.torvatix.yuuko.Bean.orders.info;

import java.io.Serializable;
import java.util.List;

/**
 * Read by InfoOrdersRefundingActivity and InfoOrdersDeliverActivity; field names are the JSON keys.
 */
public class OrderInfoBean implements Serializable {
    /**
     * The actual* prices are separate doubles, and nothing here sums them, so any combined figure
     * is left to the reader to compute.
     */
    private double actualBigMbPrice;
    private double actualMbPrice;
    private double actualMinMbPrice;
    private double actualPrice;
    private double actualShoppingPointsPrice;
    private String address;
    /**
     * allowRefund is an int, not a boolean; its values are not interpreted here, and it reads 0
     * when absent.
     */
    private int allowRefund;
    private double bigMbTotalPrice;
    /**
     * buyType is an Integer, so comparing it with == against another Integer compares references;
     * use equals, or unbox it after a null check.
     */
    private Integer buyType;
    private double cashTotalPrice;
    private String consignee;
    /**
     * countDown is a List<Long> whose elements are boxed, so each may be null, and unboxing a null
     * element throws NullPointerException.
     */
    private List<Long> countDown;
    private String createTime;
    private double freightPrice;
    private double fullReductionTotalPrice;
    private double headDiscountAmount;
    private String mobile;
    /**
     * orderId is a String here, while RechargeBean keeps its orderId as an int.
     */
    private String orderId;
    /**
     * Null when the order carries no refund object, so check it before reading refundStatus or
     * refusalReason.
     */
    private OrderRefundBean orderRefund;
    private String orderSn;
    private String payTime;
    private Integer payType;
    /**
     * refundPrice is a String, unlike the double price fields above, so it must be parsed before
     * any comparison with them.
     */
    private String refundPrice;
    private String remark;
    private double shoppingPointsTotalPrice;
    /**
     * type is an Integer like buyType and payType, so all three need a null check before being
     * unboxed into an int.
     */
    private Integer type;
    /**
     * afterSale is a primitive boolean and reads false unless set, so a missing key cannot be told
     * apart from an explicit false.
     */
    private boolean afterSale;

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

    public double getActualMinMbPrice() {
        return actualMinMbPrice;
    }

    public void setActualMinMbPrice(double actualMinMbPrice) {
        this.actualMinMbPrice = actualMinMbPrice;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public double getActualShoppingPointsPrice() {
        return actualShoppingPointsPrice;
    }

    public void setActualShoppingPointsPrice(double actualShoppingPointsPrice) {
        this.actualShoppingPointsPrice = actualShoppingPointsPrice;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAllowRefund() {
        return allowRefund;
    }

    public void setAllowRefund(int allowRefund) {
        this.allowRefund = allowRefund;
    }

    public double getBigMbTotalPrice() {
        return bigMbTotalPrice;
    }

    public void setBigMbTotalPrice(double bigMbTotalPrice) {
        this.bigMbTotalPrice = bigMbTotalPrice;
    }

    public Integer getBuyType() {
        return buyType;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    public double getCashTotalPrice() {
        return cashTotalPrice;
    }

    public void setCashTotalPrice(double cashTotalPrice) {
        this.cashTotalPrice = cashTotalPrice;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public List<Long> getCountDown() {
        return countDown;
    }

    public void setCountDown(List<Long> countDown) {
        this.countDown = countDown;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(double freightPrice) {
        this.freightPrice = freightPrice;
    }

    public double getFullReductionTotalPrice() {
        return fullReductionTotalPrice;
    }

    public void setFullReductionTotalPrice(double fullReductionTotalPrice) {
        this.fullReductionTotalPrice = fullReductionTotalPrice;
    }

    public double getHeadDiscountAmount() {
        return headDiscountAmount;
    }

    public void setHeadDiscountAmount(double headDiscountAmount) {
        this.headDiscountAmount = headDiscountAmount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public OrderRefundBean getOrderRefund() {
        return orderRefund;
    }

    public void setOrderRefund(OrderRefundBean orderRefund) {
        this.orderRefund = orderRefund;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getShoppingPointsTotalPrice() {
        return shoppingPointsTotalPrice;
    }

    public void setShoppingPointsTotalPrice(double shoppingPointsTotalPrice) {
        this.shoppingPointsTotalPrice = shoppingPointsTotalPrice;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public boolean isAfterSale() {
        return afterSale;
    }

    public void setAfterSale(boolean afterSale) {
        this.afterSale = afterSale;
    }

    /**
     * Read by InfoOrdersRefundingActivity.
     */
    public static class OrderRefundBean implements Serializable {
        /**
         * OrderRefundBean must stay Serializable, because serializing an OrderInfoBean whose
         * orderRefund is non-null would otherwise throw NotSerializableException.
         */
        private int refundStatus;
        /**
         * refusalReason is text that stays null unless set, while refundStatus beside it is an int
         * that defaults to 0.
         */
        private String refusalReason;

        public int getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public String getRefusalReason() {
            return refusalReason;
        }

        public void setRefusalReason(String refusalReason) {
            this.refusalReason = refusalReason;
        }
    }
}
