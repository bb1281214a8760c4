package com.torvatix.yuuko.Bean.home;

/**
 * One row of the entertainment list, built in AmuseActivity: title, subtitle and a drawable id in url.
 */
public class AmuseBean {
    private String content;
    private String title;
    private int url;

    public AmuseBean(String title, String content, int url) {
        this.title = title;
        this.content = content;
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUrl() {
        return url;
    }

    public void setUrl(int url) {
        this.url = url;
    }
}
