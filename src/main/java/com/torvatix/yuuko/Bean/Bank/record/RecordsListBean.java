/*
 * Holds one receipt record from a reply: time, amount and fee as text, and an int status. The
 * status is 0 when the key is missing, and a fractional value makes the parse fail.
 */
package com.torvatix.yuuko.Bean.Bank.record;

/**
 * Read by RecordsAdapter; field names are the JSON keys.
 */
public class RecordsListBean {
    private String addTime;
    private String amount;
    private String fee;
    private int status;

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
