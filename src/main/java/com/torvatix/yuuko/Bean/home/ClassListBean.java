/*
 * Wraps a list of category entries, each with a description, a picture URL, a title and a link
 * URL. The outer object holds only the list, so a reader walks getList() and takes the four
 * strings from each entry.
 */
package com.torvatix.yuuko.Bean.home;

import java.util.List;

/**
 * Read by ClassListActivity and ClassUrlActivity; field names are the JSON keys.
 */
public class ClassListBean {
    /**
     * Stays null until set, so looping over getList() without a null check throws
     * NullPointerException when no list was given.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Read by ClassListActivity and ClassUrlActivity.
     */
    public static class ListBean {
        /**
         * All four entry fields are Strings and read null when never set; nothing here checks that
         * picUrl or url are well formed.
         */
        private String des;
        private String picUrl;
        private String title;
        private String url;

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
