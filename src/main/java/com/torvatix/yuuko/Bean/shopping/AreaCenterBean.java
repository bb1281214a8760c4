/*
 * Models the shopping-points area page. It holds the user's account, level, progress and points
 * balance, plus a nested GoodsListBean whose ListBean entries are the goods shown. Points values
 * are kept as text, while progress and shoppingCash are doubles, so display code can show points
 * as given but must parse them before doing arithmetic. The nested static classes hold no link
 * back to the outer object, and the JSON mapping fills each level on its own.
 */
package com.torvatix.yuuko.Bean.shopping;

import java.util.List;

/**
 * Read by AreaCenterActivity; field names are the JSON keys.
 */
public class AreaCenterBean {
    /**
     * goodsList is an object that wraps the list, not the list itself, so readers go through
     * getGoodsList().getList(), and either step can return null.
     */
    private GoodsListBean goodsList;
    /**
     * level here is a String, while ListBean.level is an int, and this class never compares the
     * two.
     */
    private String level;
    /**
     * progress is a double, and no range is enforced here; it is stored exactly as set.
     */
    private double progress;
    /**
     * shoppingPoints is text, so a value such as a decimal amount is shown exactly as received.
     */
    private String shoppingPoints;
    /**
     * shoppingPointsUrl is a link string that is passed through untouched.
     */
    private String shoppingPointsUrl;
    private String userAccount;

    public GoodsListBean getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(GoodsListBean goodsList) {
        this.goodsList = goodsList;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public String getShoppingPoints() {
        return shoppingPoints;
    }

    public void setShoppingPoints(String shoppingPoints) {
        this.shoppingPoints = shoppingPoints;
    }

    public String getShoppingPointsUrl() {
        return shoppingPointsUrl;
    }

    public void setShoppingPointsUrl(String shoppingPointsUrl) {
        this.shoppingPointsUrl = shoppingPointsUrl;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    /**
     * Read by AreaCenterActivity.
     */
    public static class GoodsListBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Read by AreaCenterActivity.
         */
        public static class ListBean {
            /**
             * activityId, columnId and id are separate int keys for one goods item, and each one
             * reads 0 when the data lacks it.
             */
            private int activityId;
            private int columnId;
            private int id;
            /**
             * This item-level value is an int, unlike the outer String level.
             */
            private int level;
            private String name;
            private String picUrl;
            /**
             * shoppingCash is a double, while the item's shoppingPoints below is text, matching
             * how the outer balance is kept.
             */
            private double shoppingCash;
            private String shoppingPoints;

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public int getColumnId() {
                return columnId;
            }

            public void setColumnId(int columnId) {
                this.columnId = columnId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public double getShoppingCash() {
                return shoppingCash;
            }

            public void setShoppingCash(double shoppingCash) {
                this.shoppingCash = shoppingCash;
            }

            public String getShoppingPoints() {
                return shoppingPoints;
            }

            public void setShoppingPoints(String shoppingPoints) {
                this.shoppingPoints = shoppingPoints;
            }
        }
    }
}
