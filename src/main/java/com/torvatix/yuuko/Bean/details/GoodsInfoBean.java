/*
 * Carries one goods item's detail data as a mutable bean: identity, text, media links, many
 * double-valued prices and benefits, seckill and spell-group values, and display flags. Nothing is
 * computed, so each getter returns exactly what its setter last stored. Any relation between the
 * price fields must be kept by whatever code fills the bean. Integer fields start as null and
 * double fields as 0.0, so an unset price reads as zero instead of failing. Implementing
 * Serializable lets a whole instance be written out as one object.
 */
package com.torvatix.yuuko.Bean.details;

import java.io.Serializable;
import java.util.List;

public class GoodsInfoBean implements Serializable {

    /**
     * Kept as a String, like totalSpellGroupNumber, so arithmetic on it needs parsing first; a
     * null or non-numeric value is stored and returned as given.
     */
    private String spellGroupNumber;
    public String getSpellGroupNumber() {
        return spellGroupNumber;
    }

    public void setSpellGroupNumber(String spellGroupNumber) {
        this.spellGroupNumber = spellGroupNumber;
    }

    public String getTotalSpellGroupNumber() {
        return totalSpellGroupNumber;
    }

    public void setTotalSpellGroupNumber(String totalSpellGroupNumber) {
        this.totalSpellGroupNumber = totalSpellGroupNumber;
    }

    private String totalSpellGroupNumber;

    /**
     * A boxed Integer, so it reads as null until set; unboxing a null getColumnId() result into an
     * int throws NullPointerException.
     */
    private Integer columnId;

    public Integer getColumnId() {
        return columnId;
    }

    public void setColumnId(Integer columnId) {
        this.columnId = columnId;
    }

    private String titles;

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    private String goodsFullReductionTile;

    public String getGoodsFullReductionTile() {
        return goodsFullReductionTile;
    }

    public void setGoodsFullReductionTile(String goodsFullReductionTile) {
        this.goodsFullReductionTile = goodsFullReductionTile;
    }

    /**
     * The two seckill ids are Integer, so null keeps an unset id apart from 0, while
     * seckillTimeTip is free text stored exactly as passed.
     */
    private Integer seckillActivityId;
    private Integer seckillColumnId;
    private String seckillTimeTip;

    public Integer getSeckillColumnId() {
        return seckillColumnId;
    }

    public void setSeckillColumnId(Integer seckillColumnId) {
        this.seckillColumnId = seckillColumnId;
    }

    public Integer getSeckillActivityId() {
        return seckillActivityId;
    }

    public void setSeckillActivityId(Integer seckillActivityId) {
        this.seckillActivityId = seckillActivityId;
    }

    public String getSeckillTimeTip() {
        return seckillTimeTip;
    }

    public void setSeckillTimeTip(String seckillTimeTip) {
        this.seckillTimeTip = seckillTimeTip;
    }

    public double getMinMbPrice() {
        return minMbPrice;
    }

    public void setMinMbPrice(double minMbPrice) {
        this.minMbPrice = minMbPrice;
    }

    public double getSpellGroupPrice() {
        return spellGroupPrice;
    }

    public void setSpellGroupPrice(double spellGroupPrice) {
        this.spellGroupPrice = spellGroupPrice;
    }

    /**
     * These primitive doubles default to 0.0, so a price that was never set cannot be told apart
     * from a price of zero.
     */
    private double minMbPrice;
    private double spellGroupPrice;

    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * packageMail has two readers, isPackageMail and getPackageMail, both returning this same
     * field, so they always agree.
     */
    private boolean packageMail;
    /**
     * userLevel, type and showType are Integer and may be null; no value is checked here, so any
     * int is accepted.
     */
    private Integer userLevel;
    private double oneselfBenefit;
    private double shareBenefit;
    private double shoppingPoints;
    private double shoppingCash;
    private double bigMbPrice;
    private double mbPrice;
    /**
     * sales is a String, not a number, so it holds whatever text was set.
     */
    private String sales;
    private Integer type;
    private double freightPrice;
    private Integer showType;
    private boolean secondsSkill;
    /**
     * The list reference is stored as passed, and getCountDown returns that same list, so changes
     * made through either side show up in the bean; it is null until set.
     */
    private List<Long> countDown;
    private String brand;

    public boolean isPackageMail() {
        return packageMail;
    }

    public Integer getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(Integer userLevel) {
        this.userLevel = userLevel;
    }

    public double getOneselfBenefit() {
        return oneselfBenefit;
    }

    public void setOneselfBenefit(double oneselfBenefit) {
        this.oneselfBenefit = oneselfBenefit;
    }

    public double getShareBenefit() {
        return shareBenefit;
    }

    public void setShareBenefit(double shareBenefit) {
        this.shareBenefit = shareBenefit;
    }

    public double getShoppingPoints() {
        return shoppingPoints;
    }

    public void setShoppingPoints(double shoppingPoints) {
        this.shoppingPoints = shoppingPoints;
    }

    public double getShoppingCash() {
        return shoppingCash;
    }

    public void setShoppingCash(double shoppingCash) {
        this.shoppingCash = shoppingCash;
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

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public double getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(double freightPrice) {
        this.freightPrice = freightPrice;
    }

    public Integer getShowType() {
        return showType;
    }

    public void setShowType(Integer showType) {
        this.showType = showType;
    }

    public boolean isSecondsSkill() {
        return secondsSkill;
    }

    public void setSecondsSkill(boolean secondsSkill) {
        this.secondsSkill = secondsSkill;
    }

    public List<Long> getCountDown() {
        return countDown;
    }

    public void setCountDown(List<Long> countDown) {
        this.countDown = countDown;
    }

    /**
     * This is the second accessor for packageMail, alongside isPackageMail; setPackageMail is its
     * only writer.
     */
    public boolean getPackageMail() {
        return packageMail;
    }

    public void setPackageMail(boolean packageMail) {
        this.packageMail = packageMail;
    }




    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }



    /**
     * Returns the stored gallery list itself, not a copy, and returns null if setGallery was never
     * called.
     */
    public List<String> getGallery() {
        return gallery;
    }

    public void setGallery(List<String> gallery) {
        this.gallery = gallery;
    }

    /**
     * Serializing the bean also needs the List instances assigned to gallery and countDown to be
     * serializable themselves.
     */
    private List<String> gallery;
    /**
     * id is an Integer and may be null; compare ids with equals, since == on boxed Integer values
     * compares references outside the small cached range.
     */
    private Integer id;
    private String name;
    /**
     * groupCashPrice, groupMinMbPrice, retailPrice and contrastPrice are independent doubles; the
     * class keeps no ordering or sum between them.
     */
    private double groupCashPrice;
    private double groupMinMbPrice;
    private double retailPrice;
    private String picUrl;
    private double contrastPrice;
    private String location;
    private String detail;
    /**
     * sku is a single String for the whole item, unlike the specifications list in
     * ProductListBean.
     */
    private String sku;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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


    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
