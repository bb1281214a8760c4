/*
 * Groups several double balances with a list of FlowRecordListBean entries, so one object serves
 * both a balance summary and its itemised flow list. Balances are primitive doubles and read 0.0
 * when not supplied, and the list is null until set. Each flow entry pairs integer income and
 * expend values with a string balance, an integer trading code and two account strings.
 */
package com.torvatix.yuuko.Bean.mine;

import java.util.List;

/**
 * Read by WalletMineActivity and WalletBigMbActivity; field names are the JSON keys.
 */
public class WalletBean {
    /**
     * All balance fields are double, so sums and displayed values carry binary floating-point
     * rounding; for example 0.1 + 0.2 yields 0.30000000000000004 unless it is formatted.
     */
    private double bonusBalance;
    private List<FlowRecordListBean> flowRecordList;
    private double maiMbBalance;
    private double maxMbBalance;
    private double minMbBalance;
    private double sealMaxMbBalance;
    /** The old 飞付 wallet's balance, shown by WalletFlyMbActivity. */
    private double cardMbBalance;

    public double getBonusBalance() {
        return bonusBalance;
    }

    public void setBonusBalance(double bonusBalance) {
        this.bonusBalance = bonusBalance;
    }

    public List<FlowRecordListBean> getFlowRecordList() {
        return flowRecordList;
    }

    public void setFlowRecordList(List<FlowRecordListBean> flowRecordList) {
        this.flowRecordList = flowRecordList;
    }

    public double getMaiMbBalance() {
        return maiMbBalance;
    }

    public void setMaiMbBalance(double maiMbBalance) {
        this.maiMbBalance = maiMbBalance;
    }

    public double getMaxMbBalance() {
        return maxMbBalance;
    }

    public void setMaxMbBalance(double maxMbBalance) {
        this.maxMbBalance = maxMbBalance;
    }

    public double getMinMbBalance() {
        return minMbBalance;
    }

    public void setMinMbBalance(double minMbBalance) {
        this.minMbBalance = minMbBalance;
    }

    public double getSealMaxMbBalance() {
        return sealMaxMbBalance;
    }

    public void setSealMaxMbBalance(double sealMaxMbBalance) {
        this.sealMaxMbBalance = sealMaxMbBalance;
    }

    /**
     * cardMbBalance has a getter but no setter, so Java code can only read it; its value is
     * whatever was written to the field directly, or 0.0.
     */
    public double getCardMbBalance() {
        return cardMbBalance;
    }

    /**
     * Read by MyWalletAdapter.
     */
    public static class FlowRecordListBean {
        private String addTime;
        /**
         * balance in a flow entry is a String, unlike the double balances on the outer class, so
         * it needs parsing before any arithmetic.
         */
        private String balance;
        /**
         * expend and income are ints, so they cannot hold fractional values, and both read 0 when
         * absent.
         */
        private int expend;
        private String faceUserAccount;
        private int income;
        private String remark;
        /**
         * tradingCode is an integer whose values this class does not interpret, and it defaults to
         * 0.
         */
        private int tradingCode;
        private String userAccount;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getExpend() {
            return expend;
        }

        public void setExpend(int expend) {
            this.expend = expend;
        }

        public String getFaceUserAccount() {
            return faceUserAccount;
        }

        public void setFaceUserAccount(String faceUserAccount) {
            this.faceUserAccount = faceUserAccount;
        }

        public int getIncome() {
            return income;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getTradingCode() {
            return tradingCode;
        }

        public void setTradingCode(int tradingCode) {
            this.tradingCode = tradingCode;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }
    }
}
