/*
 * Holds one page of order records plus two page-wide amount totals, as plain data with no logic of
 * its own. The outer class carries the totals, the paging counters and a list of ListBean rows.
 * Each ListBean carries one order's identifiers, member details, a four-level agent location,
 * counts, amounts and submission details. Every field is public and also has a matching getter and
 * setter, so values can be read or written either way with the same effect. Nothing here
 * validates, computes or cross-checks values, so whatever is stored is returned unchanged.
 */
package com.torvatix.yuuko.Bean.supermarket;

import java.io.Serializable;
import java.util.List;

public class SuperOrderListBean {

    /**
     * Both totals are stored as given for the whole result, and nothing here keeps them equal to
     * the sum of the rows in list.
     */
    public double totalSaveAmount;
    public double totalOrderOutAmount;
    /**
     * The paging counters are independent ints and each defaults to 0 when never set. Nothing
     * checks that pageNum lies within totalPageNum or that list holds at most pageSize rows.
     */
    public int pageSize;
    public int totalPageNum;
    public int pageNum;
    /**
     * Stays null until set, so callers reading it before assignment must handle null. getList
     * returns this same reference, so changes made through it change this object's rows.
     */
    public List<ListBean> list;

    public double getTotalSaveAmount() {
        return totalSaveAmount;
    }

    public void setTotalSaveAmount(double totalSaveAmount) {
        this.totalSaveAmount = totalSaveAmount;
    }

    public double getTotalOrderOutAmount() {
        return totalOrderOutAmount;
    }

    public void setTotalOrderOutAmount(double totalOrderOutAmount) {
        this.totalOrderOutAmount = totalOrderOutAmount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Implements Serializable while the outer class does not, so a single row can go through Java
     * serialization on its own but the outer holder cannot.
     */
    public static class ListBean implements Serializable {

        /**
         * Unset int fields stay 0 and unset String fields stay null, so a 0 here cannot be told
         * apart from a missing value.
         */
        public int id;
        /**
         * Time values such as addTime and subDateTime are kept as raw strings, and nothing here
         * parses or checks their format.
         */
        public String addTime;
        public boolean deleted;
        public String orderSn;
        public String marketSn;
        public String marketName;
        public int memberId;
        public String memberAccount;
        public String memberMobile;
        /**
         * The agent location comes as four levels, each an int id paired with a String field of
         * the same stem. The two halves of a pair are set separately and nothing keeps them
         * consistent.
         */
        public int agentBigRegionId;
        public String agentBigRegion;
        public int agentProvinceId;
        public String agentProvince;
        public int agentCityId;
        public String agentCity;
        public int agentAreaId;
        public String agentArea;
        public String subDateTime;
        /**
         * goodsCount and goodsNumber are separate ints with no relation enforced between them.
         */
        public int goodsCount;
        public int goodsNumber;
        /**
         * The five amounts below are independent doubles and none is derived from another here.
         * For example, actualPayPrice is not recomputed when totalCashPrice or deductionCashAmount
         * changes.
         */
        public double totalOriginalPrice;
        public double totalCashPrice;
        public double totalIntegral;
        public double actualPayPrice;
        public double deductionCashAmount;
        public String submitIp;
        public String marketPicUrl;
        /**
         * The marketPicUrl accessors sit ahead of the others but behave the same as every other
         * pair.
         */
        public String getMarketPicUrl() {
            return marketPicUrl;
        }

        public void setMarketPicUrl(String marketPicUrl) {
            this.marketPicUrl = marketPicUrl;
        }
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        /**
         * The boolean field deleted is read through isDeleted rather than getDeleted, following
         * the JavaBean convention for boolean properties.
         */
        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getMarketSn() {
            return marketSn;
        }

        public void setMarketSn(String marketSn) {
            this.marketSn = marketSn;
        }

        public String getMarketName() {
            return marketName;
        }

        public void setMarketName(String marketName) {
            this.marketName = marketName;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public String getMemberAccount() {
            return memberAccount;
        }

        public void setMemberAccount(String memberAccount) {
            this.memberAccount = memberAccount;
        }

        public String getMemberMobile() {
            return memberMobile;
        }

        public void setMemberMobile(String memberMobile) {
            this.memberMobile = memberMobile;
        }

        public int getAgentBigRegionId() {
            return agentBigRegionId;
        }

        public void setAgentBigRegionId(int agentBigRegionId) {
            this.agentBigRegionId = agentBigRegionId;
        }

        public String getAgentBigRegion() {
            return agentBigRegion;
        }

        public void setAgentBigRegion(String agentBigRegion) {
            this.agentBigRegion = agentBigRegion;
        }

        public int getAgentProvinceId() {
            return agentProvinceId;
        }

        public void setAgentProvinceId(int agentProvinceId) {
            this.agentProvinceId = agentProvinceId;
        }

        public String getAgentProvince() {
            return agentProvince;
        }

        public void setAgentProvince(String agentProvince) {
            this.agentProvince = agentProvince;
        }

        public int getAgentCityId() {
            return agentCityId;
        }

        public void setAgentCityId(int agentCityId) {
            this.agentCityId = agentCityId;
        }

        public String getAgentCity() {
            return agentCity;
        }

        public void setAgentCity(String agentCity) {
            this.agentCity = agentCity;
        }

        public int getAgentAreaId() {
            return agentAreaId;
        }

        public void setAgentAreaId(int agentAreaId) {
            this.agentAreaId = agentAreaId;
        }

        public String getAgentArea() {
            return agentArea;
        }

        public void setAgentArea(String agentArea) {
            this.agentArea = agentArea;
        }

        public String getSubDateTime() {
            return subDateTime;
        }

        public void setSubDateTime(String subDateTime) {
            this.subDateTime = subDateTime;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public double getTotalOriginalPrice() {
            return totalOriginalPrice;
        }

        public void setTotalOriginalPrice(double totalOriginalPrice) {
            this.totalOriginalPrice = totalOriginalPrice;
        }

        public double getTotalCashPrice() {
            return totalCashPrice;
        }

        public void setTotalCashPrice(double totalCashPrice) {
            this.totalCashPrice = totalCashPrice;
        }

        public double getTotalIntegral() {
            return totalIntegral;
        }

        public void setTotalIntegral(double totalIntegral) {
            this.totalIntegral = totalIntegral;
        }

        public double getActualPayPrice() {
            return actualPayPrice;
        }

        public void setActualPayPrice(double actualPayPrice) {
            this.actualPayPrice = actualPayPrice;
        }

        public double getDeductionCashAmount() {
            return deductionCashAmount;
        }

        public void setDeductionCashAmount(double deductionCashAmount) {
            this.deductionCashAmount = deductionCashAmount;
        }

        public String getSubmitIp() {
            return submitIp;
        }

        public void setSubmitIp(String submitIp) {
            this.submitIp = submitIp;
        }
    }
}
