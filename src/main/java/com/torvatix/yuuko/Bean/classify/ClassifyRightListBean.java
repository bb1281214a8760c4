/*
 * Groups a banner list with a wrapper whose own list holds RightListBean items, so the items sit
 * two levels down, at getColumnDataList().getList().
 */
package com.torvatix.yuuko.Bean.classify;

import java.util.List;

/**
 * Read by ClassifyFragment; field names are the JSON keys.
 */
public class ClassifyRightListBean {
    private List<BannerBean> banner;
    /**
     * Null until set; reaching the items needs both this reference and its inner list to be
     * non-null.
     */
    private ColumnDataListBean columnDataList;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public ColumnDataListBean getColumnDataList() {
        return columnDataList;
    }

    public void setColumnDataList(ColumnDataListBean columnDataList) {
        this.columnDataList = columnDataList;
    }

    /**
     * Read by ClassifyFragment.
     */
    public static class ColumnDataListBean {
        /**
         * Holds RightListBean items, unlike the same-named nested class in ColumnBean, which holds
         * ColumnListBean items.
         */
        private List<RightListBean> list;

        public List<RightListBean> getList() {
            return list;
        }

        public void setList(List<RightListBean> list) {
            this.list = list;
        }
    }
}
