/*
 * Holds a stock entry's description text, an estimate string and an integer state. The strings
 * read null when never set, and the primitive state reads 0, so an unset state and a stored 0 look
 * the same.
 */
package com.torvatix.yuuko.Bean.details;

/**
 * Read by DetailsActivity; field names are the JSON keys.
 */
public class JDStockBean {
    private String desc;
    private String estimate;
    private int state;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEstimate() {
        return estimate;
    }

    public void setEstimate(String estimate) {
        this.estimate = estimate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
