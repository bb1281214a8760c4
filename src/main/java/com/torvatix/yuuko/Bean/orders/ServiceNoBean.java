/*
 * Pairs a service number with a user name, both as text that stays null until set.
 */
package com.torvatix.yuuko.Bean.orders;

/**
 * Read by FillOrdersActivity; field names are the JSON keys.
 */
public class ServiceNoBean {
    /**
     * serviceNo is a String, so any leading zeros are kept as they are.
     */
    private String serviceNo;
    private String userName;

    public String getServiceNo() {
        return serviceNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
