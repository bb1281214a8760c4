/*
 * Describes one popup item: a picture URL and title, plus jump details given by goods id, goods
 * column id, column level and name, a specified jump column id, a url, a type and a showType.
 * Every field, ids and levels included, is a String, so readers compare with equals and must parse
 * before any numeric use. All fields read null when unset.
 */
package com.torvatix.yuuko.Bean.home;

/**
 * Read by MainActivity; field names are the JSON keys.
 */
public class PopupWindowBean {
    private String columnLevel;
    private String columnName;
    private String goodsColumnId;
    private String goodsId;
    private String picUrl;
    /**
     * showType here is text, while AdListBean keeps showType as an int. Moving a value across
     * needs Integer.parseInt, for example "2" to 2, which throws NumberFormatException on null or
     * non-digit text.
     */
    private String showType;
    /**
     * specifiedJumpColumnId is stored separately from goodsColumnId, and nothing in this class
     * decides which of the two applies when both are set.
     */
    private String specifiedJumpColumnId;
    private String title;
    private String type;
    private String url;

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

    public String getGoodsColumnId() {
        return goodsColumnId;
    }

    public void setGoodsColumnId(String goodsColumnId) {
        this.goodsColumnId = goodsColumnId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getSpecifiedJumpColumnId() {
        return specifiedJumpColumnId;
    }

    public void setSpecifiedJumpColumnId(String specifiedJumpColumnId) {
        this.specifiedJumpColumnId = specifiedJumpColumnId;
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
