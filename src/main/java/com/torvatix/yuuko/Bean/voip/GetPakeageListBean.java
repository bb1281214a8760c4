/*
 * Plain data holder for one package entry: an id, cash and mbPrice amounts, a multiple, a minutes
 * count and a private chose flag. The public fields have get and set pairs that store and return
 * values unchanged.
 */
package com.torvatix.yuuko.Bean.voip;

/**
 * <p>
 * ****************(^_^)**********************
 * 功    能：获取VoIP套餐时间列表
 * ****************(^_^)**********************
 */

public class GetPakeageListBean {

    public int packageId;
    public double cash;
    public double mbPrice;
    public int multiple;
    public int minutes;
    /**
     * Unlike the other fields it is private, so it is reached only through isChose and setChose,
     * and it starts false for every new instance.
     */
    private boolean chose;

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public double getCash() {
        return cash;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public double getMbPrice() {
        return mbPrice;
    }

    public void setMbPrice(double mbPrice) {
        this.mbPrice = mbPrice;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }
}
