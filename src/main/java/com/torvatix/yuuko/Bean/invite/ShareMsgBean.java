/*
 * Carries goods data for a share message: name, ids, a picture URL, several prices and
 * openSpellGroupId. Every member is a public field with a plain getter and setter that do no
 * checks, so set values come back unchanged and unset ones read as 0 or null.
 */
package com.torvatix.yuuko.Bean.invite;

/**
 * Shares most fields with InviteBean.GoodsInfoBean, but it is a separate non-Serializable type
 * that adds openSpellGroupId and lacks productId and the two share prices; no method here converts
 * between the two types.
 */
public class ShareMsgBean {

    public int columnId;
    public double contrastPrice;
    public int goodsId;
    public double groupCashPrice;
    public double groupMinMbPrice;
    public int level;
    public String name;
    public int openSpellGroupId;
    public String picUrl;
    public double retailPrice;
    public int showType;
    /**
     * Stored exactly as set; like the other double prices here, this class does no rounding or
     * formatting.
     */
    public double spellGroupPrice;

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

    public int getOpenSpellGroupId() {
        return openSpellGroupId;
    }

    public void setOpenSpellGroupId(int openSpellGroupId) {
        this.openSpellGroupId = openSpellGroupId;
    }

    public double getSpellGroupPrice() {
        return spellGroupPrice;
    }

    public void setSpellGroupPrice(double spellGroupPrice) {
        this.spellGroupPrice = spellGroupPrice;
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
