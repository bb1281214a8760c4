/*
 * Describes one product entry as a mutable bean: an int id and number, a picture URL, a
 * specifications list, and many double prices split into regular, group, spell-group, seckill and
 * benefit values. Every getter returns the last value set, with no calculation, so keeping the
 * prices consistent is left to the code that fills the bean. Unlike GoodsInfoBean, id and
 * seckillActivityId are primitive ints, so an unset value reads as 0 rather than null.
 */
package com.torvatix.yuuko.Bean.details;

import java.util.List;

public class ProductListBean {


    /**
     * Public and given a default at construction, so a direct field write and setPicUrl both
     * replace what getPicUrl returns.
     */
    public String picUrl = "";

    /**
     * The five seckill amounts are doubles defaulting to 0.0, so an unset seckill price reads as
     * zero.
     */
    private double seckillMinMbPrice;
    private double seckillMbPrice;
    private double seckillPrice;
    private double seckillPoints;
    private double seckillCash;
    /**
     * A primitive int, so it has no null state, and an unset id reads as 0.
     */
    private int seckillActivityId;
    /**
     * Public like picUrl, so it can be assigned without setSeckillTimeTip; it starts as null.
     */
    public String seckillTimeTip;

    public double getSeckillMinMbPrice() {
        return seckillMinMbPrice;
    }

    public void setSeckillMinMbPrice(double seckillMinMbPrice) {
        this.seckillMinMbPrice = seckillMinMbPrice;
    }

    public double getSeckillMbPrice() {
        return seckillMbPrice;
    }

    public void setSeckillMbPrice(double seckillMbPrice) {
        this.seckillMbPrice = seckillMbPrice;
    }

    public double getSeckillPrice() {
        return seckillPrice;
    }

    public void setSeckillPrice(double seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public double getSeckillPoints() {
        return seckillPoints;
    }

    public void setSeckillPoints(double seckillPoints) {
        this.seckillPoints = seckillPoints;
    }

    public double getSeckillCash() {
        return seckillCash;
    }

    public void setSeckillCash(double seckillCash) {
        this.seckillCash = seckillCash;
    }

    public int getSeckillActivityId() {
        return seckillActivityId;
    }

    public void setSeckillActivityId(int seckillActivityId) {
        this.seckillActivityId = seckillActivityId;
    }

    public String getSeckillTimeTip() {
        return seckillTimeTip;
    }

    public void setSeckillTimeTip(String seckillTimeTip) {
        this.seckillTimeTip = seckillTimeTip;
    }

    private double spellGroupPrice;

    public double getSpellGroupPrice() {
        return spellGroupPrice;
    }

    public void setSpellGroupPrice(double spellGroupPrice) {
        this.spellGroupPrice = spellGroupPrice;
    }

    /**
     * The benefit and shopping values are plain doubles stored as given; nothing here checks their
     * sign or range.
     */
    private double oneselfBenefit;
    private double shareBenefit;
    private double shoppingPoints;
    private double shoppingCash;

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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Declared apart from minMbPrice, with no rule here linking the two; each holds only what its
     * own setter stored.
     */
    private double bigMbPrice;

    public double getBigMbPrice() {
        return bigMbPrice;
    }

    public void setBigMbPrice(double bigMbPrice) {
        this.bigMbPrice = bigMbPrice;
    }

    private double retailPrice;

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    /**
     * id and number are ints, so they cannot hold a value beyond the int range, and number has no
     * lower-bound check, so a negative count is kept as set.
     */
    private int id;
    private double mbPrice;
    private double groupCashPrice;
    private double groupMinMbPrice;
    private double minMbPrice;
    private int number;
    /**
     * getSpecifications returns this same list reference, so edits made through the result change
     * the bean; it is null until setSpecifications is called.
     */
    private List<String> specifications;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getMbPrice() {
        return mbPrice;
    }

    public void setMbPrice(double mbPrice) {
        this.mbPrice = mbPrice;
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

    public double getMinMbPrice() {
        return minMbPrice;
    }

    public void setMinMbPrice(double minMbPrice) {
        this.minMbPrice = minMbPrice;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public List<String> getSpecifications() {
        return specifications;
    }

    public void setSpecifications(List<String> specifications) {
        this.specifications = specifications;
    }

}
