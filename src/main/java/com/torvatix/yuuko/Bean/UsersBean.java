/*
 * Pairs a token string with a nested UserInfoBean that holds only an ID card number and a
 * username. That nested class is a separate type from the top-level UserInfoBean in this same
 * package, despite sharing its simple name.
 */
package com.torvatix.yuuko.Bean;

/**
 * Read by LoginActivity and CreditCardActivity; field names are the JSON keys.
 */
public class UsersBean {
    private String token;
    /**
     * Inside this file the name resolves to the nested UsersBean.UserInfoBean below, not to
     * com.torvatix.yuuko.Bean.UserInfoBean.
     */
    private UserInfoBean userInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Read by CreditCardActivity and LoginActivity.
     */
    public static class UserInfoBean {
        private String idCard;
        private String username;

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
