/*
 * Holds one goods line of a supermarket order: its name, count, cash, integral and original
 * prices, and the line subtotal.
 */
package com.torvatix.yuuko.Bean.supermarket;

/**
 * Read by SuperOrderInfoActivity; field names are the JSON keys.
 */
public class SuperOrderGoodsBean {
    /**
     * Every field here, count included, is text, so any arithmetic needs parsing first.
     */
    private String cashPrice;
    private String count;
    private String goodsName;
    private String integralPrice;
    private String originalPrice;
    /**
     * subTotal is taken as given, and this class does not derive it from the count and prices, so
     * it can be shown as-is.
     */
    private String subTotal;

    public String getCashPrice() {
        return cashPrice;
    }

    public void setCashPrice(String cashPrice) {
        this.cashPrice = cashPrice;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getIntegralPrice() {
        return integralPrice;
    }

    public void setIntegralPrice(String integralPrice) {
        this.integralPrice = integralPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }
}
