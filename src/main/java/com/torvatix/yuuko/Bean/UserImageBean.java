package com.torvatix.yuuko.Bean;

/**
 * Read by RegisterActivity and NewuserActivity; field names are the JSON keys.
 */
public class UserImageBean {
    private String image;
    private String key;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
