/*
 * Holds a list of invite records, one ListBean each. Each record carries the goods name and
 * picture, an order number, an open spell id, a column id, prices, the spell group size, a lack
 * count, a status code and a countdown list. The fields mix types: retailPrice and spellGroupPrice
 * are doubles and spellGroupNumber and spellStatus are ints, but lackNumber is a String, so it
 * needs parsing before any arithmetic with the int count.
 */
package com.torvatix.yuuko.Bean.invite;

import java.util.List;

/**
 * Read by MineInviteListActivity; field names are the JSON keys.
 */
public class InviteListBean {
    /**
     * Null until set; iterate only after a null check.
     */
    private List<InviteListBean.ListBean> list;

    public List<InviteListBean.ListBean> getList() {
        return list;
    }

    public void setList(List<InviteListBean.ListBean> list) {
        this.list = list;
    }

    /**
     * Read by MineInviteListActivity.
     */
    public static class ListBean {
        /**
         * columnId is a String here, unlike the int columnId in ListBean and AdListBean, so values
         * from the two cannot be compared directly.
         */
        private String columnId;
        /**
         * countDown is a List<Long> whose size and unit are not fixed here. Check the size before
         * get(0), which throws IndexOutOfBoundsException on an empty list.
         */
        private List<Long> countDown;
        private String goodsName;
        /**
         * lackNumber is text. Combining it with the int spellGroupNumber takes Integer.parseInt,
         * for example "2" to 2; a null value throws NumberFormatException.
         */
        private String lackNumber;
        private String openSpellId;
        private String orderSn;
        private String picUrl;
        /**
         * The double prices read 0.0 when unset. Sums can carry binary tails, for example 0.1 +
         * 0.2 gives 0.30000000000000004, so round before showing them.
         */
        private double retailPrice;
        private int spellGroupNumber;
        private double spellGroupPrice;
        /**
         * spellStatus is an int code with no values defined here. An unset field reads 0, which
         * cannot be told apart from a stored 0.
         */
        private int spellStatus;

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public List<Long> getCountDown() {
            return countDown;
        }

        public void setCountDown(List<Long> countDown) {
            this.countDown = countDown;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getLackNumber() {
            return lackNumber;
        }

        public void setLackNumber(String lackNumber) {
            this.lackNumber = lackNumber;
        }

        public String getOpenSpellId() {
            return openSpellId;
        }

        public void setOpenSpellId(String openSpellId) {
            this.openSpellId = openSpellId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public double getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(double retailPrice) {
            this.retailPrice = retailPrice;
        }

        public int getSpellGroupNumber() {
            return spellGroupNumber;
        }

        public void setSpellGroupNumber(int spellGroupNumber) {
            this.spellGroupNumber = spellGroupNumber;
        }

        public double getSpellGroupPrice() {
            return spellGroupPrice;
        }

        public void setSpellGroupPrice(double spellGroupPrice) {
            this.spellGroupPrice = spellGroupPrice;
        }

        public int getSpellStatus() {
            return spellStatus;
        }

        public void setSpellStatus(int spellStatus) {
            this.spellStatus = spellStatus;
        }
    }
}
