package com.torvatix.yuuko.Bean.classify;

/**
 * Read by ClassifyFragment; field names are the JSON keys.
 */
public class BannerBean {
    private String link;
    private String url;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
