/*
 * Wraps a single user profile: the outer object holds only a UserInfo reference, and every profile
 * value lives in the nested class. Numeric values are ints and two switches are booleans, so an
 * unset one reads as 0 or false rather than null, while every string field reads as null until
 * set. The getters and setters only store and return values; none checks or derives anything.
 */
package com.torvatix.yuuko.Bean;

/**
 * Read by MineInfoActivity and MineFragment; field names are the JSON keys.
 */
public class UserInfoBean {
    /**
     * Null until set, and every profile read goes through this reference first, so check it before
     * calling getters on it.
     */
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Read by MineInfoActivity and MineFragment.
     */
    public static class UserInfo {
        /**
         * The unset ints here (agent, id, registered, userLevel) read as 0, which cannot be told
         * apart from an explicit 0.
         */
        private int agent;
        private String avatar;
        /**
         * The three cmb*Name fields hold area, city and province names as separate strings;
         * nothing here joins them or checks that they belong together.
         */
        private String cmbAreaName;
        private String cmbCityName;
        private String cmbProvinceName;
        /**
         * An int id, unlike the string ids of the region beans in DataJsonBean, so a value beyond
         * the int range cannot be held here.
         */
        private int id;
        private String idCard;
        private String mobile;
        private String nickname;
        private String referrerMobile;
        private int registered;
        private String userAccount;
        private int userLevel;
        private String username;
        /**
         * Both booleans default to false, so an unset value reads the same as an explicit false.
         */
        private boolean realNameAuthentication;
        private boolean showMaiGoldCard;

        public int getAgent() {
            return agent;
        }

        public void setAgent(int agent) {
            this.agent = agent;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCmbAreaName() {
            return cmbAreaName;
        }

        public void setCmbAreaName(String cmbAreaName) {
            this.cmbAreaName = cmbAreaName;
        }

        public String getCmbCityName() {
            return cmbCityName;
        }

        public void setCmbCityName(String cmbCityName) {
            this.cmbCityName = cmbCityName;
        }

        public String getCmbProvinceName() {
            return cmbProvinceName;
        }

        public void setCmbProvinceName(String cmbProvinceName) {
            this.cmbProvinceName = cmbProvinceName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getReferrerMobile() {
            return referrerMobile;
        }

        public void setReferrerMobile(String referrerMobile) {
            this.referrerMobile = referrerMobile;
        }

        public int getRegistered() {
            return registered;
        }

        public void setRegistered(int registered) {
            this.registered = registered;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Boolean getters use the is prefix, so this field is read through
         * isRealNameAuthentication rather than a get method.
         */
        public boolean isRealNameAuthentication() {
            return realNameAuthentication;
        }

        public void setRealNameAuthentication(boolean realNameAuthentication) {
            this.realNameAuthentication = realNameAuthentication;
        }

        public boolean isShowMaiGoldCard() {
            return showMaiGoldCard;
        }

        public void setShowMaiGoldCard(boolean showMaiGoldCard) {
            this.showMaiGoldCard = showMaiGoldCard;
        }
    }
}
