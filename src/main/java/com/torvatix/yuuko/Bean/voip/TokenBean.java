package com.torvatix.yuuko.Bean.voip;

/**
 * Read by MbTelOnePresenter; field names are the JSON keys.
 */
public class TokenBean {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
