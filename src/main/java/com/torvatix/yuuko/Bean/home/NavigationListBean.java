/*
 * Describes one navigation icon: an icon string, a name and an int tab. Nothing here checks tab,
 * so any int is accepted and an unset value reads 0.
 */
package com.torvatix.yuuko.Bean.home;

/**
 * Read by IndexIconAdapter; field names are the JSON keys.
 */
public class NavigationListBean {
    private String icon;
    private String name;
    private int tab;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }
}
