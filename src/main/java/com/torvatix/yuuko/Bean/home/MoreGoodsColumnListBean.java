/*
 * Describes one goods column: an int id, a name, a description and an icon string, each set and
 * read through plain accessors with no checks. An unset id reads 0 and the unset strings read
 * null.
 */
package com.torvatix.yuuko.Bean.home;

/**
 * Read by RvClassifyAdapter and IndexFragment; field names are the JSON keys.
 */
public class MoreGoodsColumnListBean {
    private String des;
    private String icon;
    private int id;
    private String name;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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
}
