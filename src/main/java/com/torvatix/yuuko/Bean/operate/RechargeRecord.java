/*
 * Carries a list of ListBean rows, each a time, a number and a unit price kept as text. The outer
 * object only holds that list.
 */
package com.torvatix.yuuko.Bean.operate;

import java.util.List;

/**
 * Read by HistoryActivity; field names are the JSON keys.
 */
public class RechargeRecord {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Read by HistoryActivity.
     */
    public static class ListBean {
        private String addTime;
        private String number;
        /**
         * number and unitPrice are both Strings, so any arithmetic on them, such as multiplying
         * "3" by "2.50", needs both parsed first.
         */
        private String unitPrice;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }
    }
}
