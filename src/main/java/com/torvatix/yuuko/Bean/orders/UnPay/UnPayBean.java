/*
 * Holds the price summary of an order not yet paid: an order type, a suspend marker, an address id
 * with its default address record, a goods list, and many double amounts. The amounts come as
 * total and actual pairs for points, cash, retail, group and Mb prices, plus freight and
 * discounts. Nothing here computes one amount from another; every value is stored and returned as
 * set. Some fields are public and the rest private. Three accessor pairs reach a field already
 * served under another name, so writing through one name changes what the other reads.
 */
package com.torvatix.yuuko.Bean.orders.UnPay;

import java.util.List;

public class UnPayBean {
    /**
     * This is an Integer rather than an int, so an unset type reads null and unboxing it throws
     * NullPointerException.
     */
    private Integer type;
    private double shoppingPointsTotalPrice;
    private double shoppingCashTotalPrice;
    private double actualShoppingPointsPrice;
    private double actualShoppingCashPrice;
    /**
     * This field is public, unlike most of its neighbours, so it can also be written directly,
     * bypassing setActualMinMbPrice.
     */
    public double actualMinMbPrice;
    private double actualMbPrice;
    private double bigMbTotalPrice;
    private double groupCashFullReductionPrice;
    private double groupMinMbTotalPrice;
    private double actualGroupMinMbTotalPrice;
    private double freightPrice;
    /**
     * This field is public, as are actualRetailPrice, cashTotalPrice and actualCashPrice. Any
     * double field that is never set reads 0.0.
     */
    public double retailTotalPrice;
    public double actualRetailPrice;
    private double minMbTotalPrice;
    public double cashTotalPrice;
    public double actualCashPrice;
    // 零售实付满减
    private double retailFullReductionPrice;

    /**
     * Nullable like type and addressId, so callers must check for null before unboxing.
     */
    private Integer suspend;
    private double headDiscountAmount;

    public double getHeadDiscountAmount() {
        return headDiscountAmount;
    }

    public void setHeadDiscountAmount(double headDiscountAmount) {
        this.headDiscountAmount = headDiscountAmount;
    }

    public Integer getSuspend() {
        return suspend;
    }

    public void setSuspend(Integer suspend) {
        this.suspend = suspend;
    }

    public double getGroupMinMbTotalPrice() {
        return groupMinMbTotalPrice;
    }

    public void setGroupMinMbTotalPrice(double groupMinMbTotalPrice) {
        this.groupMinMbTotalPrice = groupMinMbTotalPrice;
    }

    public double getActualGroupMinMbTotalPrice() {
        return actualGroupMinMbTotalPrice;
    }

    public void setActualGroupMinMbTotalPrice(double actualGroupMinMbTotalPrice) {
        this.actualGroupMinMbTotalPrice = actualGroupMinMbTotalPrice;
    }

    public double getShoppingPointsTotalPrice() {
        return shoppingPointsTotalPrice;
    }

    public void setShoppingPointsTotalPrice(double shoppingPointsTotalPrice) {
        this.shoppingPointsTotalPrice = shoppingPointsTotalPrice;
    }

    public double getShoppingCashTotalPrice() {
        return shoppingCashTotalPrice;
    }

    public void setShoppingCashTotalPrice(double shoppingCashTotalPrice) {
        this.shoppingCashTotalPrice = shoppingCashTotalPrice;
    }

    public double getGroupCashFullReductionPrice() {
        return groupCashFullReductionPrice;
    }

    public void setGroupCashFullReductionPrice(double groupCashFullReductionPrice) {
        this.groupCashFullReductionPrice = groupCashFullReductionPrice;
    }

    public double getRetailFullReductionPrice() {
        return retailFullReductionPrice;
    }

    public void setRetailFullReductionPrice(double retailFullReductionPrice) {
        this.retailFullReductionPrice = retailFullReductionPrice;
    }

    public double getActualShoppingPointsPrice() {
        return actualShoppingPointsPrice;
    }

    public void setActualShoppingPointsPrice(double actualShoppingPointsPrice) {
        this.actualShoppingPointsPrice = actualShoppingPointsPrice;
    }

    public double getActualShoppingCashPrice() {
        return actualShoppingCashPrice;
    }

    public void setActualShoppingCashPrice(double actualShoppingCashPrice) {
        this.actualShoppingCashPrice = actualShoppingCashPrice;
    }

    /**
     * Alias for getShoppingPointsTotalPrice: both read shoppingPointsTotalPrice, and
     * setShoppingPoints writes that same field, so whichever setter runs last wins. Example:
     * setShoppingPointsTotalPrice(30) then setShoppingPoints(12) leaves both getters returning
     * 12.0.
     */
    public double getShoppingPoints() {
        return shoppingPointsTotalPrice;
    }

    public void setShoppingPoints(double shoppingPoints) {
        this.shoppingPointsTotalPrice = shoppingPoints;
    }

    /**
     * Alias for getShoppingCashTotalPrice in the same way. There is no separate shoppingCash field
     * here, unlike in UnPayGoodsListBean.
     */
    public double getShoppingCash() {
        return shoppingCashTotalPrice;
    }

    public void setShoppingCash(double shoppingCash) {
        this.shoppingCashTotalPrice = shoppingCash;
    }

    /**
     * getGoodsList and getUnPayGoodsList both return goodsList, so either setter replaces the list
     * seen under both names.
     */
    public List<UnPayGoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<UnPayGoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    private Integer addressId;
    /**
     * Null until set. The getter hands back the stored object itself.
     */
    private DefaultAddressBean defaultAddress;

    /**
     * Declared after the accessors that use it, which has no effect on access. This is the one
     * list behind both getGoodsList and getUnPayGoodsList.
     */
    private List<UnPayGoodsListBean> goodsList;

    public double getActualMbPrice() {
        return actualMbPrice;
    }

    public void setActualMbPrice(double actualMbPrice) {
        this.actualMbPrice = actualMbPrice;
    }

    public double getBigMbTotalPrice() {
        return bigMbTotalPrice;
    }

    public void setBigMbTotalPrice(double bigMbTotalPrice) {
        this.bigMbTotalPrice = bigMbTotalPrice;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public double getActualRetailPrice() {
        return actualRetailPrice;
    }

    public void setActualRetailPrice(double actualRetailPrice) {
        this.actualRetailPrice = actualRetailPrice;
    }

    public double getRetailTotalPrice() {
        return retailTotalPrice;
    }

    public void setRetailTotalPrice(double retailTotalPrice) {
        this.retailTotalPrice = retailTotalPrice;
    }

    public double getMinMbTotalPrice() {
        return minMbTotalPrice;
    }

    public void setMinMbTotalPrice(double minMbTotalPrice) {
        this.minMbTotalPrice = minMbTotalPrice;
    }

    public double getCashTotalPrice() {
        return cashTotalPrice;
    }

    public void setCashTotalPrice(double cashTotalPrice) {
        this.cashTotalPrice = cashTotalPrice;
    }

    public double getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(double freightPrice) {
        this.freightPrice = freightPrice;
    }

    public double getActualMinMbPrice() {
        return actualMinMbPrice;
    }

    public void setActualMinMbPrice(double actualMinMbPrice) {
        this.actualMinMbPrice = actualMinMbPrice;
    }

    public Integer getAddressId() {
        return addressId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public DefaultAddressBean getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(DefaultAddressBean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public double getActualCashPrice() {
        return actualCashPrice;
    }

    public void setActualCashPrice(double actualCashPrice) {
        this.actualCashPrice = actualCashPrice;
    }

    /**
     * Second name for the goodsList accessors. The setter stores the given list itself, so a null
     * or shared list is kept as passed.
     */
    public List<UnPayGoodsListBean> getUnPayGoodsList() {
        return goodsList;
    }

    public void setUnPayGoodsList(List<UnPayGoodsListBean> unPayGoodsList) {
        this.goodsList = unPayGoodsList;
    }
}
