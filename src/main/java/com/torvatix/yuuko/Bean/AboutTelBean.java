/*
 * Holds a single hotline string behind a plain getter and setter.
 */
package com.torvatix.yuuko.Bean;

public class AboutTelBean {
    private String hotline;

    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }
}
