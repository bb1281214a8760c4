/*
 * Holds one cart line from a reply, with its ids, name, picture URL, specifications, two prices, a
 * number and several int flags. It also has a checked flag read through isChecked.
 */
package com.torvatix.yuuko.Bean.Cart;

/**
 * Read by CartFragment and HomeCartAdapter; field names are the JSON keys.
 */
public class CartListBean {
    /**
     * Gson matches this field only to the key activityid, all lowercase, not to activityId.
     */
    private int activityid;
    private int cartId;
    private int columnId;
    /**
     * deleted, isFull and onSale are ints, not booleans. Gson reads JSON numbers into them, a JSON
     * true or false for these keys fails the parse, and a missing key gives 0.
     */
    private int deleted;
    private int goodsId;
    private String goodsName;
    /**
     * groupCashPrice is text while groupMinMbPrice is a double, so comparing or adding the two
     * needs the text parsed first.
     */
    private String groupCashPrice;
    private double groupMinMbPrice;
    private int isFull;
    /**
     * A missing key gives 0, and a value outside the int range fails the parse.
     */
    private int number;
    private int onSale;
    private String picUrl;
    private String specifications;
    /**
     * Each parse builds a new object, so this flag starts false unless the reply has a checked
     * key. A selection made before a reload is lost unless it is copied across.
     */
    private boolean checked;

    public int getActivityid() {
        return activityid;
    }

    public void setActivityid(int activityid) {
        this.activityid = activityid;
    }

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGroupCashPrice() {
        return groupCashPrice;
    }

    public void setGroupCashPrice(String groupCashPrice) {
        this.groupCashPrice = groupCashPrice;
    }

    public double getGroupMinMbPrice() {
        return groupMinMbPrice;
    }

    public void setGroupMinMbPrice(double groupMinMbPrice) {
        this.groupMinMbPrice = groupMinMbPrice;
    }

    public int getIsFull() {
        return isFull;
    }

    public void setIsFull(int isFull) {
        this.isFull = isFull;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
