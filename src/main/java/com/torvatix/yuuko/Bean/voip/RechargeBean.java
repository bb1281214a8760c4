/*
 * Holds an order's id, buyType and actualPrice, and implements Serializable so it can be put in an
 * Intent or Bundle as a Serializable extra.
 */
package com.torvatix.yuuko.Bean.voip;

import java.io.Serializable;

/**
 * Read by ChoosePayActivity and TelPayActivity; field names are the JSON keys.
 */
public class RechargeBean implements Serializable {
    /**
     * actualPrice is text and is kept exactly as given.
     */
    private String actualPrice;
    private int buyType;
    private int orderId;

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
