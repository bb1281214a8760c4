/*
 * Describes one advertisement entry and where it leads: a link and a url string, goods and column
 * ids, a level, an int showType and a String type. The class only stores values. Nothing here
 * chooses between link and url or interprets type, so that choice is made by whoever reads the
 * bean.
 */
package com.torvatix.yuuko.Bean.home;

/**
 * Read by IndexFragment; field names are the JSON keys.
 */
public class AdListBean {
    /**
     * The int fields columnId, goodsId, level and showType default to 0 when never set, so a
     * missing value cannot be told apart from a stored 0.
     */
    private int columnId;
    private int goodsId;
    private int level;
    private String link;
    private String name;
    private int showType;
    private String title;
    /**
     * type is a String while showType is an int. Code that compares or moves these values must
     * respect each field's own type.
     */
    private String type;
    private String url;

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
