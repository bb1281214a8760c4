/*
 * Describes one send in full as flat fields. These are the price, time, goods name, mobile,
 * number, account and user name also seen on SendBean rows, plus address, expressName, expressSn,
 * sender mobile and name, and the headquartersSendOut flag. Every value but the flag is a String,
 * so missing entries read null and numeric text must be parsed before use.
 */
package com.torvatix.yuuko.Bean.operate;

/**
 * Read by GoldDetailedInfoActivity and DetailedInfoActivity; field names are the JSON keys.
 */
public class SendInfoBean {
    /**
     * actualPrice is text here, as in SendBean.SendRecordBean, unlike the double actualPrice on
     * RechargeBean.
     */
    private String actualPrice;
    private String addTime;
    private String address;
    private String expressName;
    private String expressSn;
    private String goodsName;
    private String mobile;
    private String number;
    /**
     * Sender fields are kept as separate flat strings next to mobile and userName rather than in a
     * nested type.
     */
    private String senderMobile;
    private String senderUserName;
    private String userAccount;
    private String userName;
    /**
     * A primitive boolean, so a reply without this key leaves false, which cannot be told apart
     * from an explicit false.
     */
    private boolean headquartersSendOut;

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressSn() {
        return expressSn;
    }

    public void setExpressSn(String expressSn) {
        this.expressSn = expressSn;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public String getSenderUserName() {
        return senderUserName;
    }

    public void setSenderUserName(String senderUserName) {
        this.senderUserName = senderUserName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The boolean getter uses the is prefix, so bean tools derive the property name
     * headquartersSendOut from it.
     */
    public boolean isHeadquartersSendOut() {
        return headquartersSendOut;
    }

    public void setHeadquartersSendOut(boolean headquartersSendOut) {
        this.headquartersSendOut = headquartersSendOut;
    }
}
