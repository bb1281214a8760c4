/*
 * Carries one column page response: activities, two banner lists with their titles, a wrapper
 * around the item list, countdown values, share info, sub-column entries and a discount value. The
 * nested types give the element shape of each list, and the item wrapper holds ColumnListBean
 * entries defined in their own file. Every getter returns the stored reference as is and every
 * setter replaces it, so lists are shared with callers, not copied. No method ties one field to
 * another, so keeping a banner list consistent with its title is left to whoever sets them.
 */
package com.torvatix.yuuko.Bean.column;

import java.util.List;

/**
 * Read by FullReductionActivity and MemberDisCountActivity; field names are the JSON keys.
 */
public class ColumnBean {
    /**
     * Written with the ColumnBean. prefix, which inside this class names the same nested type as a
     * plain ActivityListBean.
     */
    private List<ColumnBean.ActivityListBean> activityList;
    private ColumnDataListBean columnDataList;
    /**
     * Elements are boxed Long, so any element can be null, and unboxing a null one to long throws
     * NullPointerException.
     */
    private List<Long> countDown;
    private List<ColumnBean.FullReductionBannerBean> fullReductionBanner;
    private String fullReductionTitle;
    private ShareInfoBean shareInfo;
    /**
     * An int, so an unset value reads as 0, the same as an explicit 0; ColumnListBean keeps its
     * own showType as a String instead.
     */
    private int showType;
    /**
     * Elements are the top-level SubColumnListBean of this package, each with an int id and a
     * name.
     */
    private List<SubColumnListBean> subColumnList;
    private List<ColumnBean.SuperVipBannerBean> superVipBanner;
    /**
     * Held as an int, so a fractional discount cannot be stored, and an unset value reads as 0.
     */
    private int superVipDiscount;
    private String superVipTitle;

    public List<ColumnBean.ActivityListBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ColumnBean.ActivityListBean> activityList) {
        this.activityList = activityList;
    }

    public ColumnDataListBean getColumnDataList() {
        return columnDataList;
    }

    public void setColumnDataList(ColumnDataListBean columnDataList) {
        this.columnDataList = columnDataList;
    }

    public List<Long> getCountDown() {
        return countDown;
    }

    public void setCountDown(List<Long> countDown) {
        this.countDown = countDown;
    }

    public List<ColumnBean.FullReductionBannerBean> getFullReductionBanner() {
        return fullReductionBanner;
    }

    public void setFullReductionBanner(List<ColumnBean.FullReductionBannerBean> fullReductionBanner) {
        this.fullReductionBanner = fullReductionBanner;
    }

    public String getFullReductionTitle() {
        return fullReductionTitle;
    }

    public void setFullReductionTitle(String fullReductionTitle) {
        this.fullReductionTitle = fullReductionTitle;
    }

    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfoBean shareInfo) {
        this.shareInfo = shareInfo;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public List<SubColumnListBean> getSubColumnList() {
        return subColumnList;
    }

    public void setSubColumnList(List<SubColumnListBean> subColumnList) {
        this.subColumnList = subColumnList;
    }

    public List<ColumnBean.SuperVipBannerBean> getSuperVipBanner() {
        return superVipBanner;
    }

    public void setSuperVipBanner(List<ColumnBean.SuperVipBannerBean> superVipBanner) {
        this.superVipBanner = superVipBanner;
    }

    public int getSuperVipDiscount() {
        return superVipDiscount;
    }

    public void setSuperVipDiscount(int superVipDiscount) {
        this.superVipDiscount = superVipDiscount;
    }

    public String getSuperVipTitle() {
        return superVipTitle;
    }

    public void setSuperVipTitle(String superVipTitle) {
        this.superVipTitle = superVipTitle;
    }

    /**
     * Read by LimitActivity and ParityActivity.
     */
    public static class ActivityListBean {
        private int activityType;
        private String desc;
        private int id;
        /**
         * Kept as a raw string; nothing here parses it into a time, so sorting or comparing start
         * times needs the caller to parse it first.
         */
        private String startTime;

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * Read by FullReductionActivity.
     */
    public static class FullReductionBannerBean {
        /**
         * columnId and goodsId are ints here, while SuperVipBannerBean keeps goodsId as a String,
         * so moving a goods id between the two banner types needs a conversion.
         */
        private int columnId;
        /**
         * columnLevel is a String while columnId is an int, and nothing here links the two.
         */
        private String columnLevel;
        private String columnName;
        private int goodsId;
        /**
         * link and url are two independent strings; nothing here enforces any relation between
         * them.
         */
        private String link;
        private int showType;
        private String title;
        /**
         * type is a String here but an int in SuperVipBannerBean, and showType is an int here with
         * no counterpart there, so code shared by both banner types must convert.
         */
        private String type;
        private String url;

        public int getColumnId() {
            return columnId;
        }

        public void setColumnId(int columnId) {
            this.columnId = columnId;
        }

        public String getColumnLevel() {
            return columnLevel;
        }

        public void setColumnLevel(String columnLevel) {
            this.columnLevel = columnLevel;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Read by MemberDisCountActivity.
     */
    public static class SuperVipBannerBean {
        private int columnId;
        private String columnLevel;
        private String columnName;
        /**
         * A String goods id, unlike the int in FullReductionBannerBean, so an unset one reads as
         * null rather than 0.
         */
        private String goodsId;
        private String title;
        private int type;
        private String url;

        public int getColumnId() {
            return columnId;
        }

        public void setColumnId(int columnId) {
            this.columnId = columnId;
        }

        public String getColumnLevel() {
            return columnLevel;
        }

        public void setColumnLevel(String columnLevel) {
            this.columnLevel = columnLevel;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Read by ClassifyActivity and ClassifySearchActivity.
     */
    public static class ColumnDataListBean {
        /**
         * Holds ColumnListBean items; the same-named nested class in ClassifyRightListBean holds
         * RightListBean items, so the qualifying outer class decides which one a file gets.
         */
        private List<ColumnListBean> list;

        public List<ColumnListBean> getList() {
            return list;
        }

        public void setList(List<ColumnListBean> list) {
            this.list = list;
        }
    }

    /**
     * Read by FullReductionActivity.
     */
    public static class ShareInfoBean {
        /**
         * Three strings for a picture address, a title and a subtitle; all are null until set, and
         * none is checked for presence.
         */
        private String picUrl;
        private String title;
        private String subtitle;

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

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
    }
}
