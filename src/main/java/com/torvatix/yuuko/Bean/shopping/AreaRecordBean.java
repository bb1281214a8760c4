/*
 * Holds one month's points record: a month label, the month total as text, and a list of entries.
 * Each entry is a ShoppingPointsListBean with an action code, time, goods name, points amount and
 * remark. Every value except action is a string, so totals and amounts are shown as received.
 */
package com.torvatix.yuuko.Bean.shopping;

import java.util.List;

/**
 * Read by AreaRecordActivity; field names are the JSON keys.
 */
public class AreaRecordBean {
    private String monthName;
    /**
     * shoppingPointsList is null when the month has no list in the data, and the getter returns
     * the stored list itself.
     */
    private List<ShoppingPointsListBean> shoppingPointsList;
    /**
     * totalPoints is text taken from the data, not a sum of the entries, and nothing here checks
     * that it matches them.
     */
    private String totalPoints;

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public List<ShoppingPointsListBean> getShoppingPointsList() {
        return shoppingPointsList;
    }

    public void setShoppingPointsList(List<ShoppingPointsListBean> shoppingPointsList) {
        this.shoppingPointsList = shoppingPointsList;
    }

    public String getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }

    /**
     * Read by AreaRecordActivity.
     */
    public static class ShoppingPointsListBean {
        /**
         * action is an int code that this class gives no meaning, and it reads 0 when absent.
         */
        private int action;
        private String addTime;
        private String goodsName;
        /**
         * points is text, so any sign or formatting stays as the data sent it.
         */
        private String points;
        private String remark;

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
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

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
