/*
 * Holds one past plan from a reply: its amount and start time as text, and its steps, each read
 * into the nested DetailListBean.
 */
package com.torvatix.yuuko.Bean.Bank;

import java.util.List;

/**
 * Read by BankPlaneListActivity; field names are the JSON keys.
 */
public class HistoryBean {
    /**
     * Null when the key is absent. Each element becomes a HistoryBean.DetailListBean, a type
     * separate from LastOneBean.DetailListBean even where their keys match.
     */
    private List<DetailListBean> detailList;
    private String planAmount;
    private String startTime;

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    public String getPlanAmount() {
        return planAmount;
    }

    public void setPlanAmount(String planAmount) {
        this.planAmount = planAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Read by BankPlaneListActivity.
     */
    public static class DetailListBean {
        /**
         * Amounts and times stay as the reply's text. Gson also accepts a JSON number for these
         * keys and stores it in its text form.
         */
        private String amount;
        private String executeTime;
        private String status;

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
    }
}
