/*
 * Holds one card's repayment plan as Gson reads it from a reply: card details, plan times and
 * totals, and the executed steps in the nested DetailListBean. Amounts come in mixed forms:
 * planAmount as text, reservedAmount and syPlanAmount as doubles, and each step's amount as text
 * again. Sums across them therefore need the strings parsed first.
 */
package com.torvatix.yuuko.Bean.Bank.Credit;

import java.util.List;

/**
 * Read by RepaymentInfoActivity and RepaySeletionActivity; field names are the JSON keys.
 */
public class LastOneBean {
    private String bankData;
    private String bankDueDate;
    private String bankName;
    /**
     * Can be shown masked with BaseActivity.BankCard, which keeps only the last four characters,
     * e.g. 6222020202021234 gives **** **** **** 1234. Four or fewer characters come back
     * unchanged.
     */
    private String bankNumber;
    private String bankType;
    private String cardStatus;
    /**
     * Null when the reply has no detailList key, and empty for an empty JSON array, so callers
     * must check both cases before iterating.
     */
    private List<DetailListBean> detailList;
    private int id;
    /**
     * A missing key reads as 0, and a fractional number such as 2.5 makes Gson fail the parse of
     * the whole reply.
     */
    private int operationNumber;
    private String overTime;
    /**
     * Kept as the reply's text. To add it to syPlanAmount it must first be parsed, e.g. with new
     * BigDecimal, which throws on empty or non-numeric text.
     */
    private String planAmount;
    private String recordStatus;
    /**
     * Can be shown as money with BaseActivity.doubleToString, which rounds half up to two places,
     * e.g. 1234.5 gives 1234.50 and 0.005 gives 0.01.
     */
    private double reservedAmount;
    private String safeCode;
    private String startTime;
    private double syPlanAmount;
    private String userName;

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

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOperationNumber() {
        return operationNumber;
    }

    public void setOperationNumber(int operationNumber) {
        this.operationNumber = operationNumber;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public String getPlanAmount() {
        return planAmount;
    }

    public void setPlanAmount(String planAmount) {
        this.planAmount = planAmount;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public double getReservedAmount() {
        return reservedAmount;
    }

    public void setReservedAmount(double reservedAmount) {
        this.reservedAmount = reservedAmount;
    }

    public String getSafeCode() {
        return safeCode;
    }

    public void setSafeCode(String safeCode) {
        this.safeCode = safeCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public double getSyPlanAmount() {
        return syPlanAmount;
    }

    public void setSyPlanAmount(double syPlanAmount) {
        this.syPlanAmount = syPlanAmount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Read by RepaymentInfoActivity.
     */
    public static class DetailListBean {
        private String amount;
        private String executeTime;
        private String status;
        /**
         * HistoryBean has its own DetailListBean with the same simple name but no tradingType. The
         * two are distinct types, so code that uses both must qualify them, e.g.
         * LastOneBean.DetailListBean.
         */
        private String tradingType;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getExecuteTime() {
            return executeTime;
        }

        public void setExecuteTime(String executeTime) {
            this.executeTime = executeTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTradingType() {
            return tradingType;
        }

        public void setTradingType(String tradingType) {
            this.tradingType = tradingType;
        }
    }
}
