/*
 * Carries the picture URL, title and subtitle used for sharing. Implementing Serializable lets an
 * instance be written with Java serialization, for example into an Intent or Bundle extra. Any
 * field added later must itself be serializable, or writing the object fails.
 */
package com.torvatix.yuuko.Bean.details;

import java.io.Serializable;

/**
 * Read by DetailsShareActivity; field names are the JSON keys.
 */
public class ShareInfoBean implements Serializable {
    private String picUrl;
    private String subtitle;
    private String title;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
