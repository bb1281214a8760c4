package com.torvatix.yuuko.Bean.gold;

/**
 * One row of the gold-agent record list, built in GoldCenterActivity: title and count text.
 */
public class GoldAgentListBean {
    private String number;
    private String title;

    public GoldAgentListBean(String title, String number) {
        this.title = title;
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
