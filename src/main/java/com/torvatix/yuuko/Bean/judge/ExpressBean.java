/*
 * Holds a shipping channel and a ship number as Strings plus a selection flag. isChecked is a
 * public field written by setChecked and read directly, because no getter exists; it starts false.
 */
package com.torvatix.yuuko.Bean.judge;

/**
 * Read by CompanyDialog and SuperMarketDialog; field names are the JSON keys.
 */
public class ExpressBean {
    private String shipChannel;
    private String shipSn;
    public boolean isChecked;

    public String getShipChannel() {
        return shipChannel;
    }

    public void setShipChannel(String shipChannel) {
        this.shipChannel = shipChannel;
    }

    public String getShipSn() {
        return shipSn;
    }

    public void setShipSn(String shipSn) {
        this.shipSn = shipSn;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
