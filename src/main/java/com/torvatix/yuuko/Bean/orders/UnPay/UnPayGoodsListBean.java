/*
 * Holds one line of an unpaid order. It carries a goods id, name, picture URL, quantity, two type
 * codes and a list of specification strings. It also holds a dozen double prices covering retail,
 * Mb, group, spell group, shopping cash and points, and their actual amounts. Every field is
 * public and has a plain getter and setter with no checks, so a value reads back exactly as set.
 */
package com.torvatix.yuuko.Bean.orders.UnPay;

import java.util.List;

public class UnPayGoodsListBean {
    public Integer goodsId;
    public String picUrl;
    /**
     * This is an Integer, so it is null until set. Multiplying it by a price unboxes it and throws
     * NullPointerException in that case.
     */
    public Integer number;
    /**
     * type and goodsType are two separate fields with separate accessors, so setting one leaves
     * the other unchanged.
     */
    public Integer type;
    public double bigMbPrice;
    public double retailPrice;
    public double mbPrice;
    public Integer goodsType;
    public String goodsName;
    public double groupCashPrice;
    public double spellGroupPrice;
    public double groupMinMbPrice;
    /**
     * This bean keeps shoppingCash and shoppingPoints as fields of their own. In UnPayBean, by
     * contrast, getShoppingCash reads a total field.
     */
    public double shoppingCash;
    public double shoppingPoints;
    public double minMbPrice;
    /**
     * The actual prices are stored apart from shoppingCash and shoppingPoints, and nothing derives
     * one from the other. A price field that is never set reads 0.0.
     */
    public double actualShoppingPointsPrice;
    public double actualShoppingCashPrice;
    /**
     * Null until set. The getter returns the stored list itself, so a caller's edits to it change
     * this bean.
     */
    public List<String> specifications;

    public double getSpellGroupPrice() {
        return spellGroupPrice;
    }

    public void setSpellGroupPrice(double spellGroupPrice) {
        this.spellGroupPrice = spellGroupPrice;
    }

    public double getShoppingCash() {
        return shoppingCash;
    }

    public void setShoppingCash(double shoppingCash) {
        this.shoppingCash = shoppingCash;
    }

    public double getShoppingPoints() {
        return shoppingPoints;
    }

    public void setShoppingPoints(double shoppingPoints) {
        this.shoppingPoints = shoppingPoints;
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

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public double getMbPrice() {
        return mbPrice;
    }

    public void setMbPrice(double mbPrice) {
        this.mbPrice = mbPrice;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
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

    public List<String> getSpecifications() {
        return specifications;
    }

    public void setSpecifications(List<String> specifications) {
        this.specifications = specifications;
    }
}
