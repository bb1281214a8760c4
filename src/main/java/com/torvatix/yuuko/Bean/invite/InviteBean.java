/*
 * Carries invite data as a plain holder: an outer record with a column id, share text, a lack
 * count, a join flag, countdown values, a status, a member list and product and specification
 * lists, plus two nested holders, one for the goods shown and one for each group member. No method
 * does more than read or write one field, so there is no shared state, no validation and no
 * required call order. Values arrive only through setters, constructors or direct writes to public
 * fields, and anything never set keeps the Java default of 0, false or null.
 */
package com.torvatix.yuuko.Bean.invite;

import com.torvatix.yuuko.Bean.details.ProductListBean;
import com.torvatix.yuuko.Bean.details.SpecificationListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Most fields are public and also have accessors, so a field can change without its setter ever
 * running; productList and specificationList are private and can be reached only through their
 * accessors.
 */
public class InviteBean {

    public int columnId;
    public GoodsInfoBean goodsInfo;
    public String shareMsg;
    public int lackNumber;
    /**
     * The accessors for this field are isJoin and setJoin, so JavaBean-style tools see a property
     * named join rather than isJoin.
     */
    public boolean isJoin;
    /**
     * Holds boxed Long elements, so any entry may be null, and the list itself is null until set;
     * nothing here fixes its length.
     */
    public List<Long> countDown;
    /**
     * Null until set; each entry is built with one of the two SpellGroupUserListBean constructors,
     * since that class has no no-argument constructor.
     */
    public List<SpellGroupUserListBean> spellGroupUserList;
    private List<ProductListBean>    productList;    //商品规格集合
    /**
     * Its element type is SpecificationListBean, not the ProductListBean used by productList.
     */
    private List<SpecificationListBean>    specificationList;    //商品规格集合

    /**
     * Returns the stored reference itself, so a caller that changes the returned list changes this
     * bean's list too.
     */
    public List<ProductListBean> getProductList() {
        return productList;
    }

    /**
     * Keeps the caller's list reference as given; null is accepted and is later returned by the
     * getter.
     */
    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public List<SpecificationListBean> getSpecificationList() {
        return specificationList;
    }

    public void setSpecificationList(List<SpecificationListBean> specificationList) {
        this.specificationList = specificationList;
    }

    public int getLackNumber() {
        return lackNumber;
    }

    public void setLackNumber(int lackNumber) {
        this.lackNumber = lackNumber;
    }

    public boolean isJoin() {
        return isJoin;
    }

    public void setJoin(boolean join) {
        isJoin = join;
    }

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public String getShareMsg() {
        return shareMsg;
    }

    //拼团状态
    public int spellStatus;

    /**
     * Returns spellStatus unchanged; no range is checked, so any int set here comes back as is.
     */
    public int getSpellStatus() {
        return spellStatus;
    }

    public void setSpellStatus(int spellStatus) {
        this.spellStatus = spellStatus;
    }

    public void setShareMsg(String shareMsg) {
        this.shareMsg = shareMsg;
    }

    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public List<SpellGroupUserListBean> getSpellGroupUserList() {
        return spellGroupUserList;
    }

    public void setSpellGroupUserList(List<SpellGroupUserListBean> spellGroupUserList) {
        this.spellGroupUserList = spellGroupUserList;
    }

    public List<Long> getCountDown() {
        return countDown;
    }

    public void setCountDown(List<Long> countDown) {
        this.countDown = countDown;
    }

    /**
     * Serializable, unlike the outer class, so it can go through Java serialization on its own; no
     * serialVersionUID is declared, so the JVM computes one from the class shape and changing its
     * fields changes that value.
     */
    public static class GoodsInfoBean implements Serializable{
        public int columnId;
        /**
         * This and the other prices below are doubles stored exactly as set; this class does no
         * rounding or currency handling.
         */
        public double contrastPrice;
        public int goodsId;
        public double groupCashPrice;
        public double groupMinMbPrice;
        public int level;
        public String name;
        public String picUrl;
        public int productId;
        public double retailPrice;
        public double shareRetailPrice;
        public double shareSpellGroupPrice;
        public int showType;
        public double spellGroupPrice;

        public double getShareSpellGroupPrice() {
            return shareSpellGroupPrice;
        }

        public void setShareSpellGroupPrice(double shareSpellGroupPrice) {
            this.shareSpellGroupPrice = shareSpellGroupPrice;
        }

        public double getShareRetailPrice() {
            return shareRetailPrice;
        }

        public void setShareRetailPrice(double shareRetailPrice) {
            this.shareRetailPrice = shareRetailPrice;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public double getContrastPrice() {
            return contrastPrice;
        }

        public void setContrastPrice(double contrastPrice) {
            this.contrastPrice = contrastPrice;
        }

        public double getSpellGroupPrice() {
            return spellGroupPrice;
        }

        public void setSpellGroupPrice(double spellGroupPrice) {
            this.spellGroupPrice = spellGroupPrice;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getGroupCashPrice() {
            return groupCashPrice;
        }

        public void setGroupCashPrice(double groupCashPrice) {
            this.groupCashPrice = groupCashPrice;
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

        public double getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(double retailPrice) {
            this.retailPrice = retailPrice;
        }
    }

    /**
     * Not Serializable and has no no-argument constructor, so every instance comes from one of the
     * two constructors below.
     */
    public static class SpellGroupUserListBean {

        /**
         * An int here, unlike the String picUrl in GoodsInfoBean.
         */
        public int picUrl;
        public String portrait;
        public int spellGroupHead;

        /**
         * Sets portrait and spellGroupHead only; picUrl stays 0.
         */
        public SpellGroupUserListBean(String portrait, int spellGroupHead) {
            this.portrait = portrait;
            this.spellGroupHead = spellGroupHead;
        }

        /**
         * Sets picUrl and spellGroupHead only; portrait stays null. The constructors differ only
         * in the first parameter's type, so new SpellGroupUserListBean("a", 1) picks the String
         * one and new SpellGroupUserListBean(5, 1) picks this one.
         */
        public SpellGroupUserListBean(int picUrl, int spellGroupHead) {
            this.picUrl = picUrl;
            this.spellGroupHead = spellGroupHead;
        }

        public int getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(int picUrl) {
            this.picUrl = picUrl;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public int getSpellGroupHead() {
            return spellGroupHead;
        }

        public void setSpellGroupHead(int spellGroupHead) {
            this.spellGroupHead = spellGroupHead;
        }
    }
}
