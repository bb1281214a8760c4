/*
 * Holds two lists of goods records, goods_2400 and goods_10000. Each element is a nested bean
 * carrying the same nine values: an id, a name, a level, several counts and stock figures, and a
 * checked flag. Every field is public and also has a plain getter and setter, so a caller may read
 * or write either way and both reach the same storage. No method computes or checks anything, so
 * values stay exactly as last assigned. Nothing ties the counts in one record to each other or to
 * the other list.
 */
package com.torvatix.yuuko.Bean.operate;

import java.util.List;

public class GrantBean {

    /**
     * Null until assigned, either directly or through setGoods_2400. The getter returns this same
     * list object, so edits a caller makes to it are seen by every other holder of the bean.
     */
    public List<Goods2400Bean> goods_2400;

    /**
     * Follows the same rules as goods_2400 but is typed to Goods10000Bean. The two lists are
     * independent and may differ in length or be null separately.
     */
    public List<Goods10000Bean> goods_10000;

    public List<Goods2400Bean> getGoods_2400() {
        return goods_2400;
    }

    public void setGoods_2400(List<Goods2400Bean> goods_2400) {
        this.goods_2400 = goods_2400;
    }

    public List<Goods10000Bean> getGoods_10000() {
        return goods_10000;
    }

    public void setGoods_10000(List<Goods10000Bean> goods_10000) {
        this.goods_10000 = goods_10000;
    }

    /**
     * Element type of goods_2400. Its fields match Goods10000Bean in name and type, but the two
     * classes share no supertype, so a record of one cannot be put in the other's list.
     */
    public static class Goods2400Bean {

        public int goodsId;
        public int residueNumber;
        public int goodsLevel;
        public int sendNumber;
        public String goodsName;
        public int headquartersTotalStock;
        public int headquartersSendStock;
        /**
         * The field and the accessor isChecked() share one name, while the setter is setChecked.
         * Left unset, the field reads false.
         */
        public boolean isChecked;
        /**
         * Like the other int counts, this starts at 0 when never assigned, so a zero cannot tell
         * an unset value from a real zero.
         */
        public int totalNumber;

        public int getHeadquartersTotalStock() {
            return headquartersTotalStock;
        }

        public void setHeadquartersTotalStock(int headquartersTotalStock) {
            this.headquartersTotalStock = headquartersTotalStock;
        }

        public int getHeadquartersSendStock() {
            return headquartersSendStock;
        }

        public void setHeadquartersSendStock(int headquartersSendStock) {
            this.headquartersSendStock = headquartersSendStock;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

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

    /**
     * Has the same nine fields as Goods2400Bean, declared in a different order, which has no
     * effect on the accessors.
     */
    public static class Goods10000Bean {

        public int residueNumber;
        public int headquartersSendStock;
        public int headquartersTotalStock;
        public int sendNumber;
        public int goodsLevel;
        public int goodsId;
        public String goodsName;
        public boolean isChecked;
        public int totalNumber;

        public int getHeadquartersSendStock() {
            return headquartersSendStock;
        }

        public void setHeadquartersSendStock(int headquartersSendStock) {
            this.headquartersSendStock = headquartersSendStock;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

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

        public int getHeadquartersTotalStock() {
            return headquartersTotalStock;
        }

        public void setHeadquartersTotalStock(int headquartersTotalStock) {
            this.headquartersTotalStock = headquartersTotalStock;
        }
    }
}
