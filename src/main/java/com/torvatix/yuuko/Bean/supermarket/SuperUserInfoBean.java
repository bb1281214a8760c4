/*
 * Plain data holder for a user's account, interests, head portrait, time limit and a members flag.
 * Its public fields have matching getter and setter pairs that store and return values unchanged.
 */
package com.torvatix.yuuko.Bean.supermarket;

/**
 * 超市顶级粉丝
 */
public class SuperUserInfoBean {

    public String interests;
    public String userAccount;
    /**
     * Defaults to false when unset, and is read through isMembers per the JavaBean boolean
     * convention.
     */
    public boolean members;
    public String headPortrait;
    public String timeLimit;

    public String getInterests() {
        return interests;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public boolean isMembers() {
        return members;
    }

    public void setMembers(boolean members) {
        this.members = members;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}
