/*
 * Holds one city choice from a reply, with a checked flag read through isChecked and set through
 * setChecked. The flag starts false unless the reply carries a checked key.
 */
package com.torvatix.yuuko.Bean.Bank;

/**
 * Read by CashCityDialog and RepaymentPlaneActivity; field names are the JSON keys.
 */
public class CashCityBean {
    private int channelId;
    private int id;
    private String name;
    private boolean checked;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
