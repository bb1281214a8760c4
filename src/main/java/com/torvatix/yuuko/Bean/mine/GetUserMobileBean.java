/*
 * Wraps a single nested UserInfoBean holding a username and a mobile. Callers reach both values
 * through getUserInfo(), which returns null until it is set.
 */
package com.torvatix.yuuko.Bean.mine;

/**
 * Read by RefereeActivity; field names are the JSON keys.
 */
public class GetUserMobileBean {
    /**
     * Readers must null-check this before calling getUsername or getMobile, since a reply lacking
     * it leaves the field null.
     */
    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Read by RefereeActivity.
     */
    public static class UserInfoBean {
        private String username;
        private String mobile;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
