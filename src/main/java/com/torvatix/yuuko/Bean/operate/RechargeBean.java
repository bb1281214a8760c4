/*
 * Holds a recharge order's actual price, order id and type as primitives. It implements
 * Serializable, so the whole object can be written by Java serialization.
 */
package com.torvatix.yuuko.Bean.operate;

import java.io.Serializable;

/**
 * Read by PortionPayActivity; field names are the JSON keys.
 */
public class RechargeBean implements Serializable {
    private double actualPrice;
    private int orderId;
    /**
     * type is an int whose values this class does not interpret, and it is 0 when unset.
     */
    private int type;

    public double getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
