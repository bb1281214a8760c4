/*
 * Holds a set of per-user values: five Integer figures, a boolean flag and a URL string. Each is a
 * public field with a plain getter and setter and no logic between them.
 */
package com.torvatix.yuuko.Bean.operate;

public class PersonalBean {

    /**
     * The Integer fields start null, not 0. Any arithmetic or int assignment that unboxes one
     * throws NullPointerException when it was never set.
     */
    public Integer tenVeryShares;
    public Integer halfMillion;
    public Integer beidouMobileShares;
    public Integer micreo;
    public Integer userLevel;
    /**
     * This field is primitive, so it reads false when unset. Its getter uses the is- prefix,
     * isShowMaiGoldCard.
     */
    public boolean showMaiGoldCard;
    public String url;

    public Integer getTenVeryShares() {
        return tenVeryShares;
    }

    public void setTenVeryShares(Integer tenVeryShares) {
        this.tenVeryShares = tenVeryShares;
    }

    public Integer getBeidouMobileShares() {
        return beidouMobileShares;
    }

    public void setBeidouMobileShares(Integer beidouMobileShares) {
        this.beidouMobileShares = beidouMobileShares;
    }

    public Integer getMicreo() {
        return micreo;
    }

    public void setMicreo(Integer micreo) {
        this.micreo = micreo;
    }

    public Integer getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(Integer userLevel) {
        this.userLevel = userLevel;
    }

    public boolean isShowMaiGoldCard() {
        return showMaiGoldCard;
    }

    public void setShowMaiGoldCard(boolean showMaiGoldCard) {
        this.showMaiGoldCard = showMaiGoldCard;
    }

    public Integer getHalfMillion() {
        return halfMillion;
    }

    public void setHalfMillion(Integer halfMillion) {
        this.halfMillion = halfMillion;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
