/*
 * Describes one goods line in an order, with ids, name, level, number, picture URL and
 * specifications as text, and deleted and onSale as integers. OrdersInfoBean holds a list of these
 * alongside the order's OrderInfoBean.
 */
package com.torvatix.yuuko.Bean.orders.info;

/**
 * Read by OrdersInfoAdapter and InfoOrdersRefundingActivity; field names are the JSON keys.
 */
public class GoodsListBean {
    /**
     * activityID, columnId and goodsId are Strings, so comparing them with numeric ids requires
     * parsing them or turning those ids into text first.
     */
    private String activityID;
    private String columnId;
    /**
     * deleted and onSale are ints whose values this class leaves uninterpreted, and both read 0
     * when absent, so a missing key looks the same as a sent 0.
     */
    private int deleted;
    private String goodsId;
    private String goodsName;
    private String level;
    /**
     * number is text, so summing quantities across goodsList requires parsing each entry.
     */
    private String number;
    private int onSale;
    private String picUrl;
    private String specifications;

    public String getActivityID() {
        return activityID;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getOnSale() {
        return onSale;
    }

    public void setOnSale(int onSale) {
        this.onSale = onSale;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }
}
