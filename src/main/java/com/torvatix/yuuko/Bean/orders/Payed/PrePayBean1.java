/*
 * Holds a response made of an error number, an error message and a nested data record with param
 * and appId strings. Both toString methods print every field, and a null data shows as the text
 * null.
 */
package com.torvatix.yuuko.Bean.orders.Payed;

public class PrePayBean1 {

    public int errno;
    public DataBean data;
    public String errmsg;

    @Override
    public String toString() {
        return "PrePayBean1{" +
                "errno=" + errno +
                ", data=" + data +
                ", errmsg='" + errmsg + '\'' +
                '}';
    }

    public static class DataBean {

        public String param;
        public String appId;

        @Override
        public String toString() {
            return "DataBean{" +
                    "param='" + param + '\'' +
                    ", appId='" + appId + '\'' +
                    '}';
        }
    }
}
