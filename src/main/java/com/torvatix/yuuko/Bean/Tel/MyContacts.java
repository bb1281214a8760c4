package com.torvatix.yuuko.Bean.Tel;

import java.util.List;

/**
 * One phone-book contact as read by ContactUtils: its name and every number.
 */
public class MyContacts {
    private String name;
    private List<String> phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getPhone() {
        return phone;
    }

    public void setPhone(List<String> phone) {
        this.phone = phone;
    }
}
