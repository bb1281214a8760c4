/*
 * Holds one entry as an int id, a name and a choose flag. Choose starts false and can change only
 * through setChoose, so any rule that just one entry is chosen must be kept by the callers of that
 * setter.
 */
package com.torvatix.yuuko.Bean.classify;

/**
 * Read by ClassifyListAdapter and ClassifyFragment; field names are the JSON keys.
 */
public class ClassifyListBean {
    private int id;
    private String name;
    private boolean choose;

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

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
