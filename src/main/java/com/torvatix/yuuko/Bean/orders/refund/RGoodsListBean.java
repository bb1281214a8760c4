/*
 * Holds one goods line of a refund entry: its name, count, picture link and specification strings,
 * filled by the JSON mapping and read back through the getters.
 */
package com.torvatix.yuuko.Bean.orders.refund;

import java.util.List;

/**
 * Read by ApplyRefundListActivity; field names are the JSON keys.
 */
public class RGoodsListBean {
    private String goodsName;
    /**
     * number is an int, so a goods line with no count in the data reads as 0.
     */
    private int number;
    private String picUrl;
    /**
     * specifications is null when the key is missing, and the getter hands back the stored list
     * itself rather than a copy.
     */
    private List<String> specifications;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public List<String> getSpecifications() {
        return specifications;
    }

    public void setSpecifications(List<String> specifications) {
        this.specifications = specifications;
    }
}
