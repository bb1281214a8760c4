/*
 * Wraps a list of goods entries. Each entry has an id, a name, a level, several int counts and a
 * checked flag. The outer setter keeps the list reference it is given and makes no copy, so later
 * changes to that list show through getGoodsList.
 */
package com.torvatix.yuuko.Bean.gold;

import java.util.List;

public class GoldGoodsListBean {

    /**
     * Stays null until set rather than becoming an empty list, so readers must handle null before
     * they iterate.
     */
    public List<GoodsListBean> goodsList;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public static class GoodsListBean {

        public int goodsId;
        public int residueNumber;
        public int goodsLevel;
        public int sendNumber;
        public String goodsName;

        /**
         * Stored on its own; no code here ties totalNumber to residueNumber or sendNumber.
         */
        public int totalNumber;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * The accessors are isChecked/setChecked, so the JavaBeans property name is checked while
         * the field is isChecked. Property-based access and field-based access therefore see
         * different names.
         */
        public boolean isChecked;

        public int getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(int totalNumber) {
            this.totalNumber = totalNumber;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getResidueNumber() {
            return residueNumber;
        }

        public void setResidueNumber(int residueNumber) {
            this.residueNumber = residueNumber;
        }

        public int getGoodsLevel() {
            return goodsLevel;
        }

        public void setGoodsLevel(int goodsLevel) {
            this.goodsLevel = goodsLevel;
        }

        public int getSendNumber() {
            return sendNumber;
        }

        public void setSendNumber(int sendNumber) {
            this.sendNumber = sendNumber;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }
}
