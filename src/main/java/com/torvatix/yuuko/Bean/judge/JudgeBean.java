/*
 * Describes one review: an add time, an anonymous value kept as an int, content text, picture
 * URLs, chosen specification strings, a nested reply and a nested user info. A reader takes the
 * top-level fields, then uses getReply() and getUserInfo() for the nested parts. Each nested part
 * is null when absent.
 */
package com.torvatix.yuuko.Bean.judge;

import java.util.List;

/**
 * Read by JudgeListActivity; field names are the JSON keys.
 */
public class JudgeBean {
    /**
     * addTime is kept as raw text; nothing here parses it or checks its format.
     */
    private String addTime;
    /**
     * anonymous is an int rather than a boolean. No allowed values are set here, and an unset
     * field reads 0.
     */
    private int anonymous;
    private String content;
    /**
     * picList and specifications are lists of Strings. An unset list is null, not empty, so check
     * both before looping.
     */
    private List<String> picList;
    /**
     * reply is null until set. A chain such as getReply().getContent() throws NullPointerException
     * without a prior null check.
     */
    private ReplyBean reply;
    private List<String> specifications;
    /**
     * userInfo is null until set, so guard it the same way as reply before reading nickname or
     * avatar.
     */
    private UserInfoBean userInfo;

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public ReplyBean getReply() {
        return reply;
    }

    public void setReply(ReplyBean reply) {
        this.reply = reply;
    }

    public List<String> getSpecifications() {
        return specifications;
    }

    public void setSpecifications(List<String> specifications) {
        this.specifications = specifications;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Read by JudgeListActivity.
     */
    public static class ReplyBean {
        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Read by JudgeListActivity.
     */
    public static class UserInfoBean {
        /**
         * nickname, userAccount and avatar are Strings that read null when unset. Choosing which
         * one to display is left to the reader.
         */
        private String nickname;
        private String userAccount;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
