/*
 * Describes one recommended column in a multi-type list: its id, name, description, icon,
 * showType, sort, a start hour, a countdown list and a list of goods entries. Implementing
 * MultiItemEntity from BaseRecyclerViewAdapterHelper lets a multi-type adapter ask each row for
 * its item type. The nested DataListBean keeps a picture URL and two price strings for each goods
 * entry.
 */
package com.torvatix.yuuko.Bean.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Read by IndexFragment and RvRecommendedAdapter; field names are the JSON keys.
 */
public class RecommendColumnListBean implements MultiItemEntity {
    /**
     * countDown is a list of Long values; its length and units are not fixed here. An unset list
     * is null, and get(0) on an empty list throws IndexOutOfBoundsException, so check the size
     * first.
     */
    private List<Long> countDown;
    /**
     * dataList is null until set; each entry holds only the three strings of DataListBean.
     */
    private List<RecommendColumnListBean.DataListBean> dataList;
    private String des;
    private String icon;
    private int id;
    private String name;
    private int showType;
    /**
     * sort does double duty, because getItemType returns it. Changing sort on a row that an
     * adapter already holds changes which layout that row maps to the next time it is bound.
     */
    private int sort;
    /**
     * startHour is an int with no range check, and an unset value reads 0.
     */
    private int startHour;

    /**
     * The row's sort (1–6) is its item type, which picks the layout RecommendedAdapter registered for it.
     */
    @Override
    public int getItemType() {
        return sort;
    }

    public List<Long> getCountDown() {
        return countDown;
    }

    public void setCountDown(List<Long> countDown) {
        this.countDown = countDown;
    }

    public List<RecommendColumnListBean.DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<RecommendColumnListBean.DataListBean> dataList) {
        this.dataList = dataList;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public int getSort() {
        return sort;
    }

    /**
     * Setting sort also sets the item type reported by getItemType.
     */
    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    /**
     * Read by RecommendedAdapter and RvRecommendedAdapter.
     */
    public static class DataListBean {
        /**
         * All three fields are Strings. A price such as "9.9" must be parsed before any
         * arithmetic, and an unset field reads null.
         */
        private String contrastPrice;
        private String groupCashPrice;
        private String picUrl;

        public String getContrastPrice() {
            return contrastPrice;
        }

        public void setContrastPrice(String contrastPrice) {
            this.contrastPrice = contrastPrice;
        }

        public String getGroupCashPrice() {
            return groupCashPrice;
        }

        public void setGroupCashPrice(String groupCashPrice) {
            this.groupCashPrice = groupCashPrice;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
