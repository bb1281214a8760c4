/*
 * Describes one payment option row: an int image value, a way name, an extra info line and a chose
 * flag that marks whether it is selected.
 */
package com.torvatix.yuuko.Bean.pay;

/**
 * @des 支付方式支撑
 */
public class ChosePaymentBean {
    private int img;
    private String payway;//支付方式
    private String paywayinfo;//支付另起行信息
    private boolean chose;

    /**
     * This is the only constructor, so Java gives the class no no-argument constructor. Every
     * instance must be built with all four values.
     */
    public ChosePaymentBean(int img, String payway, String paywayinfo, boolean chose) {
        this.img = img;
        this.payway = payway;
        this.paywayinfo = paywayinfo;
        this.chose = chose;
    }

    public String getPaywayinfo() {
        return paywayinfo;
    }

    public void setPaywayinfo(String paywayinfo) {
        this.paywayinfo = paywayinfo;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }
}
