/*
 * Models a history grouped by time in three levels. The outer bean holds a list of groups, each
 * group pairs a time string with a list of content entries, and each entry describes one goods
 * item with its ids, prices, display values and a deleted flag. A reader goes top-down: getList(),
 * then each group's getTime() and getContent(), then each entry's getters. The explicit
 * FooterMarkBean.ListBean qualification keeps these nested types visibly apart from the top-level
 * ListBean class in the same package.
 */
package com.torvatix.yuuko.Bean.home;

import java.util.List;

/**
 * Read by FooterMarkActivity; field names are the JSON keys.
 */
public class FooterMarkBean {
    /**
     * Null until set, which is a different value from an empty list; check for null before
     * iterating.
     */
    private List<FooterMarkBean.ListBean> list;

    public List<FooterMarkBean.ListBean> getList() {
        return list;
    }

    public void setList(List<FooterMarkBean.ListBean> list) {
        this.list = list;
    }

    /**
     * Read by FooterMarkActivity.
     */
    public static class ListBean {
        /**
         * The entries that belong under this group's time value. The list is null until set.
         */
        private List<FooterMarkBean.ListBean.ContentBean> content;
        /**
         * time is public and also has a getter and a setter, so code may read or write it either
         * way; both routes touch the same field.
         */
        public String time;

        public List<FooterMarkBean.ListBean.ContentBean> getContent() {
            return content;
        }

        public void setContent(List<FooterMarkBean.ListBean.ContentBean> content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Read by FooterMarkActivity.
         */
        public static class ContentBean {
            /**
             * The ids here (activityId, columnId, goodsId) are Strings, unlike the int ids in
             * ListBean and AdListBean. Compare them with equals, not ==.
             */
            private String activityId;
            /**
             * These amounts are doubles and read 0.0 when absent. Summing doubles can leave binary
             * tails, for example 0.1 + 0.2 gives 0.30000000000000004, so round before display.
             */
            private double bigMbPrice;
            private String columnId;
            /**
             * contrastPrice and retailPrice are Strings, not doubles like the other amounts in
             * this entry. They read null when absent, so formatting code must handle both a String
             * and a double price form.
             */
            private String contrastPrice;
            private String goodsId;
            private String goodsName;
            private double groupCashPrice;
            private double groupMinMbPrice;
            /**
             * level and showType are ints that read 0 when never set.
             */
            private int level;
            private double mbPrice;
            private String picUrl;
            private String retailPrice;
            private double shoppingCash;
            private double shoppingPoints;
            private int showType;
            /**
             * deleted is a primitive boolean, so an entry never given a value reads false. Its
             * getter is isDeleted, following the JavaBeans naming for booleans.
             */
            private boolean deleted;

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public double getBigMbPrice() {
                return bigMbPrice;
            }

            public void setBigMbPrice(double bigMbPrice) {
                this.bigMbPrice = bigMbPrice;
            }

            public String getColumnId() {
                return columnId;
            }

            public void setColumnId(String columnId) {
                this.columnId = columnId;
            }

            public String getContrastPrice() {
                return contrastPrice;
            }

            public void setContrastPrice(String contrastPrice) {
                this.contrastPrice = contrastPrice;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public double getGroupCashPrice() {
                return groupCashPrice;
            }

            public void setGroupCashPrice(double groupCashPrice) {
                this.groupCashPrice = groupCashPrice;
            }

            public double getGroupMinMbPrice() {
                return groupMinMbPrice;
            }

            public void setGroupMinMbPrice(double groupMinMbPrice) {
                this.groupMinMbPrice = groupMinMbPrice;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public double getMbPrice() {
                return mbPrice;
            }

            public void setMbPrice(double mbPrice) {
                this.mbPrice = mbPrice;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public void setRetailPrice(String retailPrice) {
                this.retailPrice = retailPrice;
            }

            public double getShoppingCash() {
                return shoppingCash;
            }

            public void setShoppingCash(double shoppingCash) {
                this.shoppingCash = shoppingCash;
            }

            public double getShoppingPoints() {
                return shoppingPoints;
            }

            public void setShoppingPoints(double shoppingPoints) {
                this.shoppingPoints = shoppingPoints;
            }

            public int getShowType() {
                return showType;
            }

            public void setShowType(int showType) {
                this.showType = showType;
            }

            public boolean isDeleted() {
                return deleted;
            }

            public void setDeleted(boolean deleted) {
                this.deleted = deleted;
            }
        }
    }
}
