/*
 * Carries the result of submitting an order: order id, an allOutSale code, cart ids, a countDown
 * list, the buy type, several actual-price totals and goods items of the nested jdGoodsListBean
 * type. State lives in private fields that are reached only through getters and setters. Both the
 * outer class and the nested item class are Serializable. The nested class is static, so its items
 * are created and serialized on their own without an outer SubmitBean.
 */
package com.torvatix.yuuko.Bean.orders.submit;

import java.io.Serializable;
import java.util.List;

public class SubmitBean implements Serializable {
    /**
     * The int fields orderId, allOutSale and buyType read 0 when never set, so a 0 can't be told
     * apart from a missing value. The List fields stay null instead.
     */
    private int orderId;
    private int allOutSale;//上下架状态

    /**
     * The element type is Long, so the list can hold a null element, and unboxing that element to
     * long throws NullPointerException.
     */
    private List<Long> countDown;

    private List<Integer> cartIds;//购物车ID

    private double actualPrice;
    private double actualMinMbPrice;
    private double actualBigMbPrice;

    private double actualMbPrice;
    private double actualShoppingPointsPrice;//绿洲
    private double actualShoppingCashPrice;//阿美币
    private int buyType;//购买类型

    private List<jdGoodsListBean> jdGoodsList;
    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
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

    public List<jdGoodsListBean> getJdGoodsList() {
        return jdGoodsList;
    }

    public void setJdGoodsList(List<jdGoodsListBean> jdGoodsList) {
        this.jdGoodsList = jdGoodsList;
    }

    public int getAllOutSale() {
        return allOutSale;
    }

    public void setAllOutSale(int allOutSale) {
        this.allOutSale = allOutSale;
    }

    public List<Long> getCountDown() {
        return countDown;
    }

    public void setCountDown(List<Long> countDown) {
        this.countDown = countDown;
    }

    public double getActualBigMbPrice() {
        return actualBigMbPrice;
    }

    public void setActualBigMbPrice(double actualBigMbPrice) {
        this.actualBigMbPrice = actualBigMbPrice;
    }

    public List<Integer> getCartIds() {
        return cartIds;
    }

    public void setCartIds(List<Integer> cartIds) {
        this.cartIds = cartIds;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public double getActualMbPrice() {
        return actualMbPrice;
    }

    public void setActualMbPrice(double actualMbPrice) {
        this.actualMbPrice = actualMbPrice;
    }

    public double getActualMinMbPrice() {
        return actualMinMbPrice;
    }

    public void setActualMinMbPrice(double actualMinMbPrice) {
        this.actualMinMbPrice = actualMinMbPrice;
    }

    /**
     * The text covers nine of the twelve fields; buyType, actualShoppingPointsPrice and
     * actualShoppingCashPrice are left out. Lists print through List.toString, and a null list
     * prints as "null". jdGoodsListBean has no toString, so each item prints as its class name, @
     * and a hex hash code.
     */
    @Override
    public String toString() {
        return "SubmitBean{" +
                "orderId=" + orderId +
                ", allOutSale=" + allOutSale +
                ", actualPrice=" + actualPrice +
                ", actualMinMbPrice=" + actualMinMbPrice +
                ", actualBigMbPrice=" + actualBigMbPrice +
                ", actualMbPrice=" + actualMbPrice +
                ", countDown=" + countDown +
                ", cartIds=" + cartIds +
                ", jdGoodsList=" + jdGoodsList +
                '}';
    }

    /**
     * One goods item in the submit result. number and cartId are int, so a missing value reads 0.
     */
    public static class  jdGoodsListBean implements Serializable {
        private String goodsName;
        private String picUrl;
        private int number;
        private int cartId;//cartID
        private String sku;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getCartId() {
            return cartId;
        }

        public void setCartId(int cartId) {
            this.cartId = cartId;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }
    }
}
