/*
 * Describes one goods entry in a column list: ids, several prices, stock and sales counts,
 * group-buy figures, keywords, a picture address, a specification list and a nested list of
 * product variants. Prices come in mixed types: most are Strings, while benefitCost and
 * groupMinMbPrice are doubles, so arithmetic on the string prices needs parsing first and the
 * double ones carry binary rounding. Every accessor only stores and returns values, and lists are
 * passed by reference.
 */
package com.torvatix.yuuko.Bean.column;

import com.torvatix.yuuko.Bean.details.SpecificationListBean;
import java.util.List;

/**
 * Read by FullReductionActivity and AreaFragment; field names are the JSON keys.
 */
public class ColumnListBean {
    /**
     * activityId and columnId are ints that default to 0; nothing here checks that they refer to
     * an existing activity or column.
     */
    private int activityId;
    /**
     * A double, so a value such as 0.1 is stored only approximately, and sums of many such values
     * can drift in the last digits.
     */
    private double benefitCost;
    /**
     * The String prices (bigMbPrice, contrastPrice, mbPrice, minMbPrice, retailPrice) keep their
     * text as given and must be parsed before they are compared, since string order puts "10"
     * before "9".
     */
    private String bigMbPrice;
    private int columnId;
    private String contrastPrice;
    private String fullReductionTitle;
    private List<ColumnListBean.GoodsProductListBean> goodsProductList;
    private String groupCashPrice;
    /**
     * groupMinMbPrice is a double while groupCashPrice just above is a String; the nested
     * GoodsProductListBean repeats the same pair with the same types.
     */
    private double groupMinMbPrice;
    private int id;
    /**
     * One string; nothing here splits it into separate words.
     */
    private String keywords;
    private int level;
    private String mbPrice;
    private String minMbPrice;
    private String name;
    private String picUrl;
    private String retailPrice;
    /**
     * sales, stock and totalStock are ints, so an unset value reads as 0 and cannot be told apart
     * from a real zero.
     */
    private int sales;
    /**
     * A String here, though ColumnBean and its FullReductionBannerBean store showType as an int,
     * so comparing them needs a numeric parse.
     */
    private String showType;
    /**
     * Elements are SpecificationListBean from the details package, the same element type as
     * DetailsBean's specificationList.
     */
    private List<SpecificationListBean> specificationList;
    /**
     * spellGroupNumber and totalSpellGroupNumber are Strings, so comparing them as numbers needs a
     * parse first.
     */
    private String spellGroupNumber;
    private String spellGroupPrice;
    private int stock;
    private String totalSpellGroupNumber;
    private int totalStock;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public double getBenefitCost() {
        return benefitCost;
    }

    public void setBenefitCost(double benefitCost) {
        this.benefitCost = benefitCost;
    }

    public String getBigMbPrice() {
        return bigMbPrice;
    }

    public void setBigMbPrice(String bigMbPrice) {
        this.bigMbPrice = bigMbPrice;
    }

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public String getContrastPrice() {
        return contrastPrice;
    }

    public void setContrastPrice(String contrastPrice) {
        this.contrastPrice = contrastPrice;
    }

    public String getFullReductionTitle() {
        return fullReductionTitle;
    }

    public void setFullReductionTitle(String fullReductionTitle) {
        this.fullReductionTitle = fullReductionTitle;
    }

    public List<ColumnListBean.GoodsProductListBean> getGoodsProductList() {
        return goodsProductList;
    }

    public void setGoodsProductList(List<ColumnListBean.GoodsProductListBean> goodsProductList) {
        this.goodsProductList = goodsProductList;
    }

    public String getGroupCashPrice() {
        return groupCashPrice;
    }

    public void setGroupCashPrice(String groupCashPrice) {
        this.groupCashPrice = groupCashPrice;
    }

    public double getGroupMinMbPrice() {
        return groupMinMbPrice;
    }

    public void setGroupMinMbPrice(double groupMinMbPrice) {
        this.groupMinMbPrice = groupMinMbPrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMbPrice() {
        return mbPrice;
    }

    public void setMbPrice(String mbPrice) {
        this.mbPrice = mbPrice;
    }

    public String getMinMbPrice() {
        return minMbPrice;
    }

    public void setMinMbPrice(String minMbPrice) {
        this.minMbPrice = minMbPrice;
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

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public List<SpecificationListBean> getSpecificationList() {
        return specificationList;
    }

    public void setSpecificationList(List<SpecificationListBean> specificationList) {
        this.specificationList = specificationList;
    }

    public String getSpellGroupNumber() {
        return spellGroupNumber;
    }

    public void setSpellGroupNumber(String spellGroupNumber) {
        this.spellGroupNumber = spellGroupNumber;
    }

    public String getSpellGroupPrice() {
        return spellGroupPrice;
    }

    public void setSpellGroupPrice(String spellGroupPrice) {
        this.spellGroupPrice = spellGroupPrice;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getTotalSpellGroupNumber() {
        return totalSpellGroupNumber;
    }

    public void setTotalSpellGroupNumber(String totalSpellGroupNumber) {
        this.totalSpellGroupNumber = totalSpellGroupNumber;
    }

    public int getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(int totalStock) {
        this.totalStock = totalStock;
    }

    /**
     * Read by AddFullReductionDialog.
     */
    public static class GoodsProductListBean {
        private String groupCashPrice;
        private double groupMinMbPrice;
        private int id;
        /**
         * An int count, so an unset value reads as 0.
         */
        private int number;
        /**
         * A list of plain strings, unlike the outer class's list of SpecificationListBean objects;
         * null until set.
         */
        private List<String> specifications;
        /**
         * Public, unlike every other field here, and given a setter but no getter, so it is read
         * through the field itself.
         */
        public String picUrl;

        public String getGroupCashPrice() {
            return groupCashPrice;
        }

        public void setGroupCashPrice(String groupCashPrice) {
            this.groupCashPrice = groupCashPrice;
        }

        public double getGroupMinMbPrice() {
            return groupMinMbPrice;
        }

        public void setGroupMinMbPrice(double groupMinMbPrice) {
            this.groupMinMbPrice = groupMinMbPrice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        /**
         * Writes the public picUrl field, which assigning the field directly would also do.
         */
        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
