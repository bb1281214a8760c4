package com.torvatix.yuuko.Bean.details;

/**
 * Read by BaseisDialog and DetailsActivity; field names are the JSON keys.
 */
public class BasisBean {
    private String content;
    private String title;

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
}
