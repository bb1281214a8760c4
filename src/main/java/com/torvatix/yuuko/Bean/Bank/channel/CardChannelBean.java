/*
 * Describes one payment channel: its identity and names, its availability, whether it supports
 * cashier and payment, rate descriptions, and record bookkeeping (a status code, a record id and a
 * deletion flag). Every field is public and each accessor only reads or assigns it, so using the
 * field directly or calling the accessor gives the same result.
 */
package com.torvatix.yuuko.Bean.Bank.channel;

public class CardChannelBean {

    /**
     * id	Int	主键id
     * channelName	String	渠道名称
     * channelShort	String	渠道简写
     * channelCode	String	对应渠道编号
     * status	Boolean	状态 是否可用
     * updateTime	String	更新时间
     * supportCashier	Boolean	是否支持收银台
     * supportPayment	Boolean	是否支持代付
     */

    public int recordStatus;//	Int	记录状态（0:删除 1:新增 2:修改）
    public String openTo;//	String	对应渠道编号（创建渠道返回）
    public String largeOfSmall;//	String	大商户号
    /**
     * Primitive ints default to 0 on a new instance. An unset recordStatus therefore reads as the
     * code the inline note gives for deleted, and an unset id or recordId reads as 0.
     */
    public int recordId;//	Int	记录主键id
    public boolean deleted;//	Boolean	删除状态 0:未删除;1:已删除
    public int id;
    public String channelName;
    public String channelShort;
    public String channelCode;
    /**
     * The getter for this flag is isStatus, so its JavaBeans property name is status.
     */
    public boolean status;
    public String updateTime;
    public boolean supportCashier;
    public boolean supportPayment;

    /**
     * Free-text rate descriptions for the cashier and payment services, stored as given without
     * parsing.
     */
    public String cashierRateDesc;
    public String paymentRateDesc;

    public int getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }

    public String getOpenTo() {
        return openTo;
    }

    public void setOpenTo(String openTo) {
        this.openTo = openTo;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLargeOfSmall() {
        return largeOfSmall;
    }

    public void setLargeOfSmall(String largeOfSmall) {
        this.largeOfSmall = largeOfSmall;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelShort() {
        return channelShort;
    }

    public void setChannelShort(String channelShort) {
        this.channelShort = channelShort;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * Returns the raw flag. A new instance reports false here, and also for supportCashier and
     * supportPayment.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isSupportCashier() {
        return supportCashier;
    }

    public void setSupportCashier(boolean supportCashier) {
        this.supportCashier = supportCashier;
    }

    public boolean isSupportPayment() {
        return supportPayment;
    }

    public void setSupportPayment(boolean supportPayment) {
        this.supportPayment = supportPayment;
    }

    public String getCashierRateDesc() {
        return cashierRateDesc;
    }

    public void setCashierRateDesc(String cashierRateDesc) {
        this.cashierRateDesc = cashierRateDesc;
    }

    public String getPaymentRateDesc() {
        return paymentRateDesc;
    }

    public void setPaymentRateDesc(String paymentRateDesc) {
        this.paymentRateDesc = paymentRateDesc;
    }

    /**
     * The update time stays a string, so callers must parse it before comparing times.
     */
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
