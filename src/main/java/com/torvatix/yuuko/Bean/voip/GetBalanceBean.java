/*
 * Plain data holder pairing an int minutes count with a mobile string; minutes stays 0 and mobile
 * stays null until set.
 */
package com.torvatix.yuuko.Bean.voip;

/**
 * <p>
 * ****************(^_^)**********************
 * 功    能：获取当前VoIP剩余通话时间
 * ****************(^_^)**********************
 */

public class GetBalanceBean {

    public int minutes;
    public String mobile;
    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


}
