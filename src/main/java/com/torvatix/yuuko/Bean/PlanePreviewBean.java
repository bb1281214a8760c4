/*
 * Holds one row as four display strings (money, status, time, type), each stored and returned
 * exactly as given with no parsing or formatting; a field left unset reads back as null.
 */
package com.torvatix.yuuko.Bean;

/**
 * One row of the (unused) repayment-plan preview, built in PlanePreviewkActivity.
 */
public class PlanePreviewBean {
    private String tvMoney;
    private String tvStatus;
    private String tvTime;
    private String tvType;

    public String getTvMoney() {
        return tvMoney;
    }

    public void setTvMoney(String tvMoney) {
        this.tvMoney = tvMoney;
    }

    public String getTvStatus() {
        return tvStatus;
    }

    public void setTvStatus(String tvStatus) {
        this.tvStatus = tvStatus;
    }

    public String getTvTime() {
        return tvTime;
    }

    public void setTvTime(String tvTime) {
        this.tvTime = tvTime;
    }

    public String getTvType() {
        return tvType;
    }

    public void setTvType(String tvType) {
        this.tvType = tvType;
    }
}
