/*
 * Holds a response shaped like PrePayBean1: an error number, a message and a data record. Here the
 * data record carries eleven string fields, named appid, prepayid, sign, noncestr, timestamp and
 * so on.
 */
package com.torvatix.yuuko.Bean.orders.Payed;

public class WeChatPayBean {

    public int errno;
    public WeChatBean data;
    public String errmsg;

    @Override
    public String toString() {
        return "PrePayBean{" +
                "errno=" + errno +
                ", data=" + data +
                ", errmsg='" + errmsg + '\'' +
                '}';
    }

    public static class WeChatBean {

        public String noncestr;
        /**
         * All eleven fields are Strings, timestamp included, so values pass through as text with
         * no parsing or checks.
         */
        public String packages;
        public String sign;
        public String partnerId;
        public String mchid;
        public String timestamp;
        public String appid;
        public String prepayid;
        public String outTradeNo;
        public String tradetype;
        public String notifyurl;

        /**
         * Prints the fields in an order different from their declaration, each wrapped in single
         * quotes. An unset field prints as null.
         */
        @Override
        public String toString() {
            return "WeChatPayBean{" +
                    "tradetype='" + tradetype + '\'' +
                    ", mchid='" + mchid + '\'' +
                    ", appid='" + appid + '\'' +
                    ", outTradeNo='" + outTradeNo + '\'' +
                    ", sign='" + sign + '\'' +
                    ", notifyurl='" + notifyurl + '\'' +
                    ", partnerId='" + partnerId + '\'' +
                    ", prepayid='" + prepayid + '\'' +
                    ", packages='" + packages + '\'' +
                    ", noncestr='" + noncestr + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    '}';
        }

    }
}
