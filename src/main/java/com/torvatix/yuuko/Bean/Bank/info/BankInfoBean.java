/*
 * Holds the details of one bound card as Gson reads them from a reply. Every field is a String,
 * including the dates, the region names and the holder's identity data.
 */
package com.torvatix.yuuko.Bean.Bank.info;

/**
 * Read by BindSaveActivity and BindCreditActivity; field names are the JSON keys.
 */
public class BankInfoBean {
    /**
     * Because every field is a String, a missing key gives null rather than a default value.
     * Callers that set this text on a view or compare it need a null check first.
     */
    private String bankBillsDate;
    private String bankData;
    private String bankDueDate;
    private String bankName;
    /**
     * BaseActivity.BankCard shows any value longer than four characters as **** **** **** plus its
     * last four. A null value comes back as null.
     */
    private String bankNumber;
    private String branch;
    /**
     * cityCn, countyCn and provinceCn hold region names only, while ListBean carries int, code and
     * name fields with other keys. The two beans cannot be copied field by field.
     */
    private String cityCn;
    private String countyCn;
    private String idCard;
    private String provinceCn;
    /**
     * Can be masked with BaseActivity.Phone when it has exactly 11 characters; otherwise Phone
     * returns it unchanged.
     */
    private String reservedMobile;
    private String safeCode;
    private String userName;

    public String getBankBillsDate() {
        return bankBillsDate;
    }

    public void setBankBillsDate(String bankBillsDate) {
        this.bankBillsDate = bankBillsDate;
    }

    public String getBankData() {
        return bankData;
    }

    public void setBankData(String bankData) {
        this.bankData = bankData;
    }

    public String getBankDueDate() {
        return bankDueDate;
    }

    public void setBankDueDate(String bankDueDate) {
        this.bankDueDate = bankDueDate;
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

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getCityCn() {
        return cityCn;
    }

    public void setCityCn(String cityCn) {
        this.cityCn = cityCn;
    }

    public String getCountyCn() {
        return countyCn;
    }

    public void setCountyCn(String countyCn) {
        this.countyCn = countyCn;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getProvinceCn() {
        return provinceCn;
    }

    public void setProvinceCn(String provinceCn) {
        this.provinceCn = provinceCn;
    }

    public String getReservedMobile() {
        return reservedMobile;
    }

    public void setReservedMobile(String reservedMobile) {
        this.reservedMobile = reservedMobile;
    }

    public String getSafeCode() {
        return safeCode;
    }

    public void setSafeCode(String safeCode) {
        this.safeCode = safeCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
