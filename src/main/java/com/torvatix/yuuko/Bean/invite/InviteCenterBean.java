/*
 * Holds a paged goods listing: a page block with page number, page size, total page count and
 * items, plus a show type, a countdown list and two loosely typed lists. It has no methods;
 * everything is read and written through public fields, which start as 0, false or null.
 */
package com.torvatix.yuuko.Bean.invite;

import java.util.List;

public class InviteCenterBean {

    public ColumnDataListBean columnDataList;
    public int showType;
    /**
     * Declared as List<?>, so readers get elements only as Object and can add nothing but null.
     */
    public List<?> activityList;
    public List<?> subColumnList;
    public List<Integer> countDown;

    public static class ColumnDataListBean {

        public int pageNum;
        public int pageSize;
        public int totalPageNum;
        public List<ListBean> list;

        public static class ListBean {

            public int activityId;
            public double benefitCost;
            public double bigMbPrice;
            public int columnId;
            public double contrastPrice;
            public double counterPrice;
            public String des;
            public double freightPrice;
            public double groupCashPrice;
            public double groupMinMbPrice;
            public int id;
            public int level;
            public String name;
            public boolean packageMail;
            public String picUrl;
            public double retailPrice;
            public int sales;
            public double shoppingCash;
            public double shoppingPoints;
            public int showType;
            public int stock;
            public int totalStock;

        }
    }
}
