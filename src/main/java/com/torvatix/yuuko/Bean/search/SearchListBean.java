/*
 * Holds one search result item: id, name, picture URL, column id, show type, sales count,
 * fullReduction text and a set of price figures including benefitCost. All fields are private
 * except benefitCost, which is public and can be read or written directly as well as through its
 * getter and setter. The class is Serializable, and its fields are only primitives and Strings, so
 * an instance serializes whole.
 */
package com.torvatix.yuuko.Bean.search;

import java.io.Serializable;

public class SearchListBean implements Serializable {
    /**
     * The numeric fields are primitives, so a value never set reads 0 or 0.0, and a price of 0.0
     * can't be told apart from a missing one.
     */
    private double bigMbPrice;
    private double mbPrice;
    private int id;
    private String name;
    private double groupCashPrice;
    private double groupMinMbPrice;
    private double retailPrice;
    private String picUrl;
    private double contrastPrice;
    private int columnId;
    /**
     * fullReduction is kept as text rather than a number, so nothing in this class computes with
     * it.
     */
    private String fullReduction;
    private double minMbPrice;

    public String getFullReduction() {
        return fullReduction;
    }

    public void setFullReduction(String fullReduction) {
        this.fullReduction = fullReduction;
    }

    public double getMinMbPrice() {
        return minMbPrice;
    }

    public void setMinMbPrice(double minMbPrice) {
        this.minMbPrice = minMbPrice;
    }

    public double getBenefitCost() {
        return benefitCost;
    }

    public void setBenefitCost(double benefitCost) {
        this.benefitCost = benefitCost;
    }

    public double benefitCost;
    private int showType;

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public double getContrastPrice() {
        return contrastPrice;
    }

    public void setContrastPrice(double contrastPrice) {
        this.contrastPrice = contrastPrice;
    }

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    /**
     * sales, like benefitCost and showType, is declared after the accessors that use it. Java lets
     * methods use fields declared later in the class, so this order changes nothing.
     */
    private int sales;
}
