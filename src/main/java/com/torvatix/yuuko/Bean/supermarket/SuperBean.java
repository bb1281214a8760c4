package com.torvatix.yuuko.Bean.supermarket;

/**
 * One info line of the supermarket page, built in SuperInfoActivity.
 */
public class SuperBean {
    private String title;

    public SuperBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
