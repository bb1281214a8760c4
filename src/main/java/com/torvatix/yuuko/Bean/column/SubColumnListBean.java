package com.torvatix.yuuko.Bean.column;

/**
 * Read by AreaActivity; field names are the JSON keys.
 */
public class SubColumnListBean {
    private int id;
    private String name;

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
