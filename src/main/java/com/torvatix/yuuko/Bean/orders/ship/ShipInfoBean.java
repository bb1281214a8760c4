package com.torvatix.yuuko.Bean.orders.ship;

/**
 * Read by MyLogisticsAdapter; field names are the JSON keys.
 */
public class ShipInfoBean {
    private String context;
    private String ftime;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }
}
