/*
 * Bundles an order-count object, a footRecord list and a guessLike list, each with its own nested
 * type. The two item types share most of their price and id fields. Values are stored exactly as
 * given, with no validation, rounding or derived fields.
 */
package com.torvatix.yuuko.Bean.home;

import java.util.List;

public class LikeBean {


    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Public and null until set, so code that reads order directly or through getOrder must handle
     * null before it reads the counts.
     */
    public OrderBean order;
    /**
     * Both lists start as null rather than empty. The setters keep the given reference, so later
     * edits to that list show through the getters.
     */
    public List<FootRecordBean> footRecord;
    public List<GuessLikeBean> guessLike;

    public List<FootRecordBean> getFootRecord() {
        return footRecord;
    }

    public void setFootRecord(List<FootRecordBean> footRecord) {
        this.footRecord = footRecord;
    }

    public List<GuessLikeBean> getGuessLike() {
        return guessLike;
    }

    public void setGuessLike(List<GuessLikeBean> guessLike) {
        this.guessLike = guessLike;
    }

    /**
     * Four independent int counters, each 0 when never set; nothing here keeps them consistent
     * with one another or non-negative.
     */
    public static class OrderBean {

        public int unpaid;
        public int unship;
        public int unrecv;
        public int uncomment;

        public int getUnrecv() {
            return unrecv;
        }

        public void setUnrecv(int unrecv) {
            this.unrecv = unrecv;
        }

        public int getUncomment() {
            return uncomment;
        }

        public void setUncomment(int uncomment) {
            this.uncomment = uncomment;
        }

        public int getUnpaid() {
            return unpaid;
        }

        public void setUnpaid(int unpaid) {
            this.unpaid = unpaid;
        }

        public int getUnship() {
            return unship;
        }

        public void setUnship(int unship) {
            this.unship = unship;
        }
    }

    /**
     * Holds one footRecord entry. Compared with GuessLikeBean, it adds timestamps, type, userId,
     * categoryId and the minMbBuy and deleted flags, and it calls the name goodsName.
     */
    public static class FootRecordBean {

        /**
         * There is no getImgUrl, so getter-based mapping sees this value as picUrl while
         * field-based mapping sees imgUrl.
         */
        public String imgUrl;
        /**
         * Times are kept as raw strings; no parsing or format check happens here, so any text
         * passes through unchanged.
         */
        public String addTime;
        public String updateTime;
        /**
         * Amounts and prices are doubles, so a value such as 0.1 is held as a binary
         * approximation; nothing here rounds it.
         */
        public double shoppingCash;
        public String type;
        public int userId;
        /**
         * Both flags default to false. deleted is only stored here; the bean does nothing else
         * with it.
         */
        public boolean minMbBuy;
        public boolean deleted;
        public int showType;
        public double mbPrice;
        public double bigMbPrice;
        public double minMbPrice;
        public double shoppingPoints;
        public double groupMinMbPrice;

        /**
         * Returns 0 when no activity id was set, because int fields default to 0; that cannot be
         * told apart from a real id of 0.
         */
        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public int activityId;
        public double contrastPrice;
        public int level;

        /**
         * Returns whatever was stored, 0.0 by default; it is not derived from retailPrice or from
         * any other price field.
         */
        public double getContrastPrice() {
            return contrastPrice; }

        public void setContrastPrice(double contrastPrice) {
            this.contrastPrice = contrastPrice;
        }
        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * Named goodsName here but name in GuessLikeBean, so code that shows both lists must call
         * different getters to get the name.
         */
        public String goodsName;
        public double retailPrice;
        public int goodsId;
        public int columnId;

        /**
         * Stored on its own and not computed from groupMinMbPrice or retailPrice.
         */
        public double getGroupCashPrice() {
            return groupCashPrice;
        }

        public void setGroupCashPrice(double groupCashPrice) {
            this.groupCashPrice = groupCashPrice;
        }

        public double groupCashPrice;
        public int categoryId;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public double getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(double retailPrice) {
            this.retailPrice = retailPrice;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getColumnId() {
            return columnId;
        }

        public void setColumnId(int columnId) {
            this.columnId = columnId;
        }

        // Exposed as picUrl, backed by imgUrl
        public String getPicUrl() {
            return imgUrl;
        }

        /**
         * Writing through setPicUrl changes imgUrl, so the two names always hold a single value.
         */
        public void setPicUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * Returns the stored string or null; the timestamp is never converted to a date.
         */
        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * shoppingCash and shoppingPoints are independent doubles; neither one is computed from a
         * price here.
         */
        public double getShoppingCash() {
            return shoppingCash;
        }

        public void setShoppingCash(double shoppingCash) {
            this.shoppingCash = shoppingCash;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * The boolean getters use the is prefix, so minMbBuy and deleted map to properties with
         * the same names.
         */
        public boolean isMinMbBuy() {
            return minMbBuy;
        }

        public void setMinMbBuy(boolean minMbBuy) {
            this.minMbBuy = minMbBuy;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        /**
         * showType is an int code kept as given; this class defines no allowed values for it.
         */
        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        /**
         * mbPrice, bigMbPrice and minMbPrice are stored side by side with no ordering enforced, so
         * minMbPrice can exceed bigMbPrice if it is set that way.
         */
        public double getMbPrice() {
            return mbPrice;
        }

        public void setMbPrice(double mbPrice) {
            this.mbPrice = mbPrice;
        }

        public double getBigMbPrice() {
            return bigMbPrice;
        }

        public void setBigMbPrice(double bigMbPrice) {
            this.bigMbPrice = bigMbPrice;
        }

        public double getMinMbPrice() {
            return minMbPrice;
        }

        public void setMinMbPrice(double minMbPrice) {
            this.minMbPrice = minMbPrice;
        }

        public double getShoppingPoints() {
            return shoppingPoints;
        }

        public void setShoppingPoints(double shoppingPoints) {
            this.shoppingPoints = shoppingPoints;
        }

        /**
         * groupMinMbPrice matches the field of the same name in GuessLikeBean, so both item types
         * can be read with the same getter.
         */
        public double getGroupMinMbPrice() {
            return groupMinMbPrice;
        }

        public void setGroupMinMbPrice(double groupMinMbPrice) {
            this.groupMinMbPrice = groupMinMbPrice;
        }
    }

    /**
     * Holds one guessLike entry with the shared price and id fields, plus name and picUrl as
     * direct fields. Unlike FootRecordBean, it has no timestamps, user, category or state flags.
     */
    public static class GuessLikeBean {

        public int activityId;
        public double contrastPrice;
        public int level;
        public double bigMbPrice;
        public double mbPrice;
        public double minMbPrice;
        public double groupCashPrice;
        /**
         * This is a real picUrl field, whereas FootRecordBean keeps the same getter's value in
         * imgUrl; getPicUrl works the same way on both types.
         */
        public String picUrl;
        public double shoppingPoints;
        public String name;
        public int showType;
        public double groupMinMbPrice;
        public int columnId;

        public int getColumnId() {
            return columnId;
        }

        public void setColumnId(int columnId) {
            this.columnId = columnId;
        }

        /**
         * goodsId and columnId start at 0, so an entry that was never given ids reads as having
         * ids of 0.
         */
        public int goodsId;
        public double shoppingCash;

        public double getShoppingCash() {
            return shoppingCash;
        }

        public void setShoppingCash(double shoppingCash) {
            this.shoppingCash = shoppingCash;
        }


        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public double getContrastPrice() {
            return contrastPrice;
        }

        public void setContrastPrice(double contrastPrice) {
            this.contrastPrice = contrastPrice;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public double getBigMbPrice() {
            return bigMbPrice;
        }

        public void setBigMbPrice(double bigMbPrice) {
            this.bigMbPrice = bigMbPrice;
        }

        public double getMbPrice() {
            return mbPrice;
        }

        public void setMbPrice(double mbPrice) {
            this.mbPrice = mbPrice;
        }

        public double getMinMbPrice() {
            return minMbPrice;
        }

        public void setMinMbPrice(double minMbPrice) {
            this.minMbPrice = minMbPrice;
        }

        public double getGroupCashPrice() {
            return groupCashPrice;
        }

        public void setGroupCashPrice(double groupCashPrice) {
            this.groupCashPrice = groupCashPrice;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public double getShoppingPoints() {
            return shoppingPoints;
        }

        public void setShoppingPoints(double shoppingPoints) {
            this.shoppingPoints = shoppingPoints;
        }

        /**
         * Counterpart of FootRecordBean.getGoodsName under a different name; it returns null until
         * set.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public double getGroupMinMbPrice() {
            return groupMinMbPrice;
        }

        public void setGroupMinMbPrice(double groupMinMbPrice) {
            this.groupMinMbPrice = groupMinMbPrice;
        }

        /**
         * retailPrice is declared last but is an ordinary double, 0.0 until set, like the other
         * prices.
         */
        public double retailPrice;

        public double getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(double retailPrice) {
            this.retailPrice = retailPrice;
        }
    }
}
