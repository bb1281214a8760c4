/*
 * Holds the values for one goods line in an order listing: picture URL, name, count, type codes
 * and a set of price figures. Every field is public and also has a getter and setter, so callers
 * can read or write either way and both see the same value. The class is Serializable and has only
 * String, Integer and double fields, so an instance can be written whole through Java
 * serialization.
 */
package com.torvatix.yuuko.Bean.orders.list;

import java.io.Serializable;

public class OGoodsListBean implements Serializable {
    public double bigMbPrice;
    /**
     * The Integer fields (type, number, buyType, goodsType) are null when never set, while the
     * double fields start at 0.0. Unboxing a null one, for example int n = getNumber(), throws
     * NullPointerException.
     */
    public Integer type;
    public String picUrl;
    public Integer number;
    //订单拼团字段
    public double groupCashPrice;
    public double groupMinMbPrice;
    public Integer buyType;
    public String goodsName;
    public double retailPrice;
    public double minMbPrice;
    public Integer goodsType;
    //消费类型字段
    public double mbPrice;
    public double shoppingPoints;//绿洲
    public double shoppingCash;//阿美币

    public double getShoppingPoints() {
        return shoppingPoints;
    }

    public void setShoppingPoints(double shoppingPoints) {
        this.shoppingPoints = shoppingPoints;
    }

    public double getShoppingCash() {
        return shoppingCash;
    }

    public void setShoppingCash(double shoppingCash) {
        this.shoppingCash = shoppingCash;
    }

    /**
     * Getters return the field as stored with no conversion, so a price that was never set reads
     * 0.0, the same as a real zero price.
     */
    public double getBigMbPrice() {
        return bigMbPrice;
    }

    public void setBigMbPrice(double bigMbPrice) {
        this.bigMbPrice = bigMbPrice;
    }

    public double getMbPrice() {
        return mbPrice;
    }

    public void setMbPrice(double mbPrice) {
        this.mbPrice = mbPrice;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public double getGroupCashPrice() {
        return groupCashPrice;
    }

    public void setGroupCashPrice(double groupCashPrice) {
        this.groupCashPrice = groupCashPrice;
    }

    public double getGroupMinMbPrice() {
        return groupMinMbPrice;
    }

    public void setGroupMinMbPrice(double groupMinMbPrice) {
        this.groupMinMbPrice = groupMinMbPrice;
    }

    public Integer getBuyType() {
        return buyType;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public double getMinMbPrice() {
        return minMbPrice;
    }

    public void setMinMbPrice(double minMbPrice) {
        this.minMbPrice = minMbPrice;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }
}
