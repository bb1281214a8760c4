/*
 * Holds one shipment's context text with shipName and shipSn, and OrdersInfoBean carries it as its
 * expressInfo part.
 */
package com.torvatix.yuuko.Bean.orders.info;

/**
 * Read by InfoOrdersSuccessActivity and InfoOrdersDeliverActivity; field names are the JSON keys.
 */
public class ExpressInfoBean {
    private String context;
    private String shipName;
    /**
     * shipSn is a String, so any leading zeros or letters are kept unchanged.
     */
    private String shipSn;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getShipSn() {
        return shipSn;
    }

    public void setShipSn(String shipSn) {
        this.shipSn = shipSn;
    }
}
