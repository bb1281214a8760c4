/*
 * Holds one open spell-group entry as five Strings. Every field is public and also has a getter
 * and setter, so direct writes and setter calls change the same value.
 */
package com.torvatix.yuuko.Bean.details;

public class OpenSpellGroupListBean {

    public String nickname;
    /**
     * lackNumber is text, not an int, so counting logic must parse it and handle null or
     * non-numeric values.
     */
    public String lackNumber;
    public String portrait;
    public String openSpellGroupId;
    public String spellGroupId;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLackNumber() {
        return lackNumber;
    }

    public void setLackNumber(String lackNumber) {
        this.lackNumber = lackNumber;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getOpenSpellGroupId() {
        return openSpellGroupId;
    }

    public void setOpenSpellGroupId(String openSpellGroupId) {
        this.openSpellGroupId = openSpellGroupId;
    }

    public String getSpellGroupId() {
        return spellGroupId;
    }

    public void setSpellGroupId(String spellGroupId) {
        this.spellGroupId = spellGroupId;
    }
}
