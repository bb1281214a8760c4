/*
 * Carries one income record as three text fields, an amount, a status and an update time, with no
 * numeric typing, so readers format or parse them as needed.
 */
package com.torvatix.yuuko.Bean.mine;

/**
 * Read by MyFFWalletAdapter and WalletFfincomeActivity; field names are the JSON keys.
 */
public class FfIncomeBean {
    private String realAmount;
    /**
     * status is a String here, unlike the int status in RecordBean.ListBean.
     */
    private String status;
    private String updateTime;

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
