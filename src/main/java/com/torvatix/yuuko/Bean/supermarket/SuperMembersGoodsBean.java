/*
 * Wraps the member goods list, where each ListBean is one goods item. An item holds its name, main
 * picture, gallery, retail price, integral price and display settings. Here id and productId are
 * strings, so comparing them with int ids needs a conversion first.
 */
package com.torvatix.yuuko.Bean.supermarket;

import java.util.List;

/**
 * Read by SuperVIPActivity; field names are the JSON keys.
 */
public class SuperMembersGoodsBean {
    /**
     * list is null when absent, and the getter hands back the stored list itself.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Read by SuperVIPActivity.
     */
    public static class ListBean {
        /**
         * columnId and showType are the only int fields, and both read 0 when absent.
         */
        private int columnId;
        /**
         * gallery is a list of picture strings kept apart from picUrl, and either one may be null.
         */
        private List<String> gallery;
        /**
         * id is a String, unlike the int ids in most other beans in this package.
         */
        private String id;
        /**
         * integral and retailPrice are text amounts, and nothing here parses or checks them.
         */
        private String integral;
        private String name;
        private String picUrl;
        private String productId;
        private String retailPrice;
        /**
         * showType is a raw int code with no mapping in this class.
         */
        private int showType;

        public int getColumnId() {
            return columnId;
        }

        public void setColumnId(int columnId) {
            this.columnId = columnId;
        }

        public List<String> getGallery() {
            return gallery;
        }

        public void setGallery(List<String> gallery) {
            this.gallery = gallery;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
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

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(String retailPrice) {
            this.retailPrice = retailPrice;
        }

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }
    }
}
