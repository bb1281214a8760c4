/*
 * Describes one goods item in a listing: an int id and column id, a name, a picture URL and four
 * price values. Every price here is a String, so a caller that needs arithmetic must parse it, and
 * a null or non-numeric value makes that parse throw.
 */
package com.torvatix.yuuko.Bean.home;

/**
 * Read by MyRecyclerCardviewAdapter and IndexFragment; field names are the JSON keys.
 */
public class ListBean {
    private int columnId;
    private String contrastPrice;
    /**
     * These names match the double price fields in FooterMarkBean's entries but are stored as text
     * here. For example "19.90" keeps its trailing zero, which a double would print as 19.9.
     */
    private String groupCashPrice;
    private String groupMinMbPrice;
    /**
     * id and columnId are ints and read 0 when never set.
     */
    private int id;
    private String name;
    private String picUrl;
    private String retailPrice;

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public String getContrastPrice() {
        return contrastPrice;
    }

    public void setContrastPrice(String contrastPrice) {
        this.contrastPrice = contrastPrice;
    }

    public String getGroupCashPrice() {
        return groupCashPrice;
    }

    public void setGroupCashPrice(String groupCashPrice) {
        this.groupCashPrice = groupCashPrice;
    }

    public String getGroupMinMbPrice() {
        return groupMinMbPrice;
    }

    public void setGroupMinMbPrice(String groupMinMbPrice) {
        this.groupMinMbPrice = groupMinMbPrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }
}
