/*
 * Gathers a send summary made of an agent send number, a send count and a total amount, all as
 * text, together with a list of SendRecordBean rows. Each row describes one send with a price,
 * time, goods name, numeric id, mobile, send number, account and user name. Only id is numeric and
 * every other value stays a String, so readers parse before computing and get null, not 0, for
 * missing values.
 */
package com.torvatix.yuuko.Bean.operate;

import java.util.List;

/**
 * Read by GoldDetailedActivity and DetailedActivity; field names are the JSON keys.
 */
public class SendBean {
    private String agentSendNumber;
    /**
     * sendCount is text and need not equal the size of sendRecord, because nothing here ties the
     * two together.
     */
    private String sendCount;
    /**
     * Null until set, so a caller counting rows should check this before calling size().
     */
    private List<SendRecordBean> sendRecord;
    private String totalAmount;

    public String getAgentSendNumber() {
        return agentSendNumber;
    }

    public void setAgentSendNumber(String agentSendNumber) {
        this.agentSendNumber = agentSendNumber;
    }

    public String getSendCount() {
        return sendCount;
    }

    public void setSendCount(String sendCount) {
        this.sendCount = sendCount;
    }

    public List<SendRecordBean> getSendRecord() {
        return sendRecord;
    }

    public void setSendRecord(List<SendRecordBean> sendRecord) {
        this.sendRecord = sendRecord;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Read by GoldDetailedActivity and DetailedActivity.
     */
    public static class SendRecordBean {
        private String actualPrice;
        private String addTime;
        private String goodsName;
        /**
         * id is a primitive int, the only non-String field in a row, and reads 0 when absent.
         */
        private int id;
        private String mobile;
        /**
         * sendNumber is kept per row, and agentSendNumber on the outer class is held separately
         * rather than derived from these rows.
         */
        private String sendNumber;
        private String userAccount;
        private String userName;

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

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSendNumber() {
            return sendNumber;
        }

        public void setSendNumber(String sendNumber) {
            this.sendNumber = sendNumber;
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
    }
}
