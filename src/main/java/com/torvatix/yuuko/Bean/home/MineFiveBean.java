package com.torvatix.yuuko.Bean.home;

/**
 * One tile of a "mine" grid, built in MineFragment and SuperUserInfoActivity: a drawable id and a label.
 */
public class MineFiveBean {
    private int iv;
    private String tv;

    public MineFiveBean(int iv, String tv) {
        this.iv = iv;
        this.tv = tv;
    }

    public int getIv() {
        return iv;
    }

    public void setIv(int iv) {
        this.iv = iv;
    }

    public String getTv() {
        return tv;
    }

    public void setTv(String tv) {
        this.tv = tv;
    }
}
