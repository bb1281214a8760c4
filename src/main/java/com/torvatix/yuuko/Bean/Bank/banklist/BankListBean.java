/*
 * Holds one bound bank card from a reply, with the holder's name, ID card and reserved mobile. It
 * also has a public isChecked flag, set through setChecked or directly.
 */
package com.torvatix.yuuko.Bean.Bank.banklist;

/**
 * Read by CollectCreditDialog and WalletFlyActivity; field names are the JSON keys.
 */
public class BankListBean {
    private String bankCode;
    private String bankName;
    /**
     * Can be masked for display with BaseActivity.BankCard, e.g. a number ending in 5678 gives
     * **** **** **** 5678.
     */
    private String bankNumber;
    private String bankType;
    private int id;
    private String idCard;
    /**
     * When it has exactly 11 characters it can be masked with BaseActivity.Phone, e.g. 13912345678
     * gives 139****5678.
     */
    private String reservedMobile;
    private String userName;
    /**
     * No getter exists, so callers read the field itself. It is false when the reply has no such
     * key.
     */
    public boolean isChecked;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getReservedMobile() {
        return reservedMobile;
    }

    public void setReservedMobile(String reservedMobile) {
        this.reservedMobile = reservedMobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
