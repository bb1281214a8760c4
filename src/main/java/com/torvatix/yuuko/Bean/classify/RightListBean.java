/*
 * Holds one item as three strings: an icon reference, an id and a name. The id is a String here,
 * while ClassifyListBean uses an int id, so matching the two needs a conversion.
 */
package com.torvatix.yuuko.Bean.classify;

/**
 * Read by ClassifyRightListAdapter and ClassifyFragment; field names are the JSON keys.
 */
public class RightListBean {
    private String icon;
    private String id;
    private String name;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
