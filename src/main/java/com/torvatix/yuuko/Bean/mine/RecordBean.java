/*
 * Holds a list of ListBean records, each one row with a time, an amount, a bank code and number, a
 * remark and an integer status. The outer class only carries the list, and each row is read field
 * by field through its getters.
 */
package com.torvatix.yuuko.Bean.mine;

import java.util.List;

/**
 * Read by WalletRecordActivity and SuperWalletRecordActivity; field names are the JSON keys.
 */
public class RecordBean {
    /**
     * Null until set, so an empty list and a missing one are different cases, and readers
     * iterating it should check for null first.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Read by MyRecordAdapter.
     */
    public static class ListBean {
        private String addTime;
        private String amount;
        private String bankCode;
        private String bankNumber;
        private String remark;
        /**
         * status is the only numeric field in a row and defaults to 0 when not supplied, while
         * amount stays text.
         */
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

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBankNumber() {
            return bankNumber;
        }

        public void setBankNumber(String bankNumber) {
            this.bankNumber = bankNumber;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
