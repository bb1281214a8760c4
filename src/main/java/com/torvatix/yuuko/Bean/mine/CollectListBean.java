/*
 * Holds one collected goods entry: ids, name, picture URL, sale and deletion markers, level, show
 * type and a set of prices, points and cash amounts. Every field is private and reachable only
 * through its paired getter and setter, which copy values in and out without checks, so there is
 * no shared state and no call order. Fields never set read as 0 or null.
 */
package com.torvatix.yuuko.Bean.mine;

public class CollectListBean {

    private double minMbPrice;
    /**
     * deleted and onSale are ints, not booleans, and this class gives no meaning to their values,
     * so callers compare the raw numbers.
     */
    private int deleted;
    private int onSale;
    private int level;
    /**
     * shoppingPoints and shoppingCash are doubles like the prices, so fractional amounts are kept
     * as set.
     */
    private double shoppingPoints;
    private double shoppingCash;
    private double mbPrice;
    private double bigMbPrice;
    private String picUrl;
    /**
     * goodsId and id are separate fields, and nothing here ties one to the other.
     */
    private int goodsId;
    private int columnId;
    private String name;
    private double groupCashPrice;
    private double groupMinMbPrice;
    private int id;
    private double retailPrice;
    private int showType;

    public double getMinMbPrice() {
        return minMbPrice;
    }

    public void setMinMbPrice(double minMbPrice) {
        this.minMbPrice = minMbPrice;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getOnSale() {
        return onSale;
    }

    public void setOnSale(int onSale) {
        this.onSale = onSale;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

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

    public double getMbPrice() {
        return mbPrice;
    }

    public void setMbPrice(double mbPrice) {
        this.mbPrice = mbPrice;
    }

    public double getBigMbPrice() {
        return bigMbPrice;
    }

    public void setBigMbPrice(double bigMbPrice) {
        this.bigMbPrice = bigMbPrice;
    }

    /**
     * Returns the stored string as is: null if never set, and no URL format is checked.
     */
    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public int getShowType() {
        return showType;
    }

    /**
     * Writes the field directly like every other setter here, so any int, negatives included, is
     * accepted.
     */
    public void setShowType(int showType) {
        this.showType = showType;
    }


}
