/*
 * Wraps a user's supermarket card log, where list holds ListBean entries that each have a time, a
 * name, a suborder id and a type code.
 */
package com.torvatix.yuuko.Bean.supermarket;

import java.util.List;

/**
 * Read by SuperUserCardActivity; field names are the JSON keys.
 */
public class SuperUserLogBean {
    /**
     * list is null when absent, and the getter returns the stored list itself.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Read by SuperUserCardActivity.
     */
    public static class ListBean {
        private String addTime;
        private String name;
        /**
         * subOrderId is a String here, while RListBean keeps its subOrderId as an int.
         */
        private String subOrderId;
        /**
         * type is a raw int code with no mapping in this class, and it reads 0 when absent.
         */
        private int type;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubOrderId() {
            return subOrderId;
        }

        public void setSubOrderId(String subOrderId) {
            this.subOrderId = subOrderId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
