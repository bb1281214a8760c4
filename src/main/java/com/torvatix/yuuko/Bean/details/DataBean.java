/*
 * Holds one comment entry as an int anonymous value, an avatar address, the comment text, a
 * nickname and a user account, each stored and returned as given.
 */
package com.torvatix.yuuko.Bean.details;

/**
 * Read by DetailsActivity; field names are the JSON keys.
 */
public class DataBean {
    /**
     * An int rather than a boolean, so the reader decides which values count as anonymous; an
     * unset value reads as 0.
     */
    private int anonymous;
    private String avatar;
    private String content;
    private String nickname;
    private String userAccount;

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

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
}
