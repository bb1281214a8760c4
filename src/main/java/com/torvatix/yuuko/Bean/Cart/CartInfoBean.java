/*
 * Holds checked-item totals for a cart as plain mutable values: one goods count as an int and four
 * amounts as doubles. Each value is read and written through a matching getter and setter pair.
 * checkedBigMbAmount is also a public field.
 */
package com.torvatix.yuuko.Bean.Cart;

public class CartInfoBean {

    public double getCheckedBigMbAmount() {
        return checkedBigMbAmount;
    }

    public void setCheckedBigMbAmount(double checkedBigMbAmount) {
        this.checkedBigMbAmount = checkedBigMbAmount;
    }

    private double checkedRetailAmount;
    private double checkedMinMbAmount;
    /**
     * Public, so a direct write and setCheckedBigMbAmount change the same value, and
     * getCheckedBigMbAmount returns whichever was stored last.
     */
    public double checkedBigMbAmount;
    /**
     * Held as an int, unlike the amounts, and reads as 0 until it is set.
     */
    private int checkedGoodsCount;
    private double checkedGoodsAmount;

    public double getCheckedRetailAmount() {
        return checkedRetailAmount;
    }

    public void setCheckedRetailAmount(double checkedRetailAmount) {
        this.checkedRetailAmount = checkedRetailAmount;
    }

    public double getCheckedMinMbAmount() {
        return checkedMinMbAmount;
    }

    public void setCheckedMinMbAmount(double checkedMinMbAmount) {
        this.checkedMinMbAmount = checkedMinMbAmount;
    }



    public int getCheckedGoodsCount() {
        return checkedGoodsCount;
    }

    public void setCheckedGoodsCount(int checkedGoodsCount) {
        this.checkedGoodsCount = checkedGoodsCount;
    }

    public double getCheckedGoodsAmount() {
        return checkedGoodsAmount;
    }

    public void setCheckedGoodsAmount(double checkedGoodsAmount) {
        this.checkedGoodsAmount = checkedGoodsAmount;
    }
}
