/*
 * Describes one fan entry as a flat record of text fields plus a numeric level. MineFansBean
 * carries a list of these, and readers take each value through its getter.
 */
package com.torvatix.yuuko.Bean.mine;

/**
 * Read by MineFansActivity; field names are the JSON keys.
 */
public class FansListBean {
    private String addTime;
    /**
     * fansCount is kept as text, so any arithmetic or comparison needs the reader to parse it
     * first.
     */
    private String fansCount;
    /**
     * level is the only primitive field here, so it stays 0 when absent, while every String field
     * stays null.
     */
    private int level;
    private String mobile;
    private String name;
    private String picUrl;

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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
}
