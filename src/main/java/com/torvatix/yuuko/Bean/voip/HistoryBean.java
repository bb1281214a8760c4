/*
 * Wraps a history list. Each ListBean entry holds a time, a buyType code, cash and mbPrice
 * amounts, minutes and mobile. The amounts are doubles but minutes is text.
 */
package com.torvatix.yuuko.Bean.voip;

import java.util.List;

/**
 * Read by TelHistoryActivity; field names are the JSON keys.
 */
public class HistoryBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Read by TelHistoryActivity.
     */
    public static class ListBean {
        private String addTime;
        /**
         * buyType is a raw int code with no mapping here, and it reads 0 when absent.
         */
        private int buyType;
        /**
         * cash and mbPrice are doubles while minutes is text, so summing over entries has to mix
         * types.
         */
        private double cash;
        private double mbPrice;
        private String minutes;
        /**
         * mobile is kept as text, so leading zeros survive.
         */
        private String mobile;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public int getBuyType() {
            return buyType;
        }

        public void setBuyType(int buyType) {
            this.buyType = buyType;
        }

        public double getCash() {
            return cash;
        }

        public void setCash(double cash) {
            this.cash = cash;
        }

        public double getMbPrice() {
            return mbPrice;
        }

        public void setMbPrice(double mbPrice) {
            this.mbPrice = mbPrice;
        }

        public String getMinutes() {
            return minutes;
        }

        public void setMinutes(String minutes) {
            this.minutes = minutes;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
