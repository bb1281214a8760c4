package com.torvatix.yuuko.Bean.mine;

/**
 * Read by MineFragment; field names are the JSON keys.
 */
public class OrderCountBean {
    private int count;
    private int showType;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
