package com.torvatix.yuuko.Bean.details;

/**
 * One slide of the goods carousel, built in DetailsActivity: tag "1" is the video, "2" an image.
 */
public class Lunbo {
    private String tag;
    private String url;

    public Lunbo(String url, String tag) {
        this.url = url;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
