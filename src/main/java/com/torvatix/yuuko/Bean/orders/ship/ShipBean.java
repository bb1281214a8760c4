/*
 * Carries the tracking data of one shipment: the carrier name, tracking number and description,
 * plus the tracking steps as ShipInfoBean items.
 */
package com.torvatix.yuuko.Bean.orders.ship;

import java.util.List;

/**
 * Read by LogisticsActivity; field names are the JSON keys.
 */
public class ShipBean {
    /**
     * info holds the steps in the order they appear in the data, is null when absent, and is
     * returned without a copy.
     */
    private List<ShipInfoBean> info;
    private String shipDesc;
    private String shipName;
    private String shipSn;

    public List<ShipInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<ShipInfoBean> info) {
        this.info = info;
    }

    public String getShipDesc() {
        return shipDesc;
    }

    public void setShipDesc(String shipDesc) {
        this.shipDesc = shipDesc;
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
