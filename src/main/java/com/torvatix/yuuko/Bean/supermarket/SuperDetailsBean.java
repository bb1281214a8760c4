/*
 * Describes the detail page of one supermarket: its name, address, opening time, phone, map
 * position, picture gallery, main business items and marketId. The coordinates are kept as
 * strings, so callers must parse them before using them as numbers.
 */
package com.torvatix.yuuko.Bean.supermarket;

import java.util.List;

/**
 * Read by SuperInfoActivity; field names are the JSON keys.
 */
public class SuperDetailsBean {
    private String address;
    private String businessTime;
    /**
     * gallery and mainBusiness are lists of strings that are null when missing, and the getters
     * hand out the stored lists without copying them.
     */
    private List<String> gallery;
    /**
     * latitude and longitude are text, so a missing value is null rather than 0.
     */
    private String latitude;
    private String longitude;
    private List<String> mainBusiness;
    private String mainPicUrl;
    /**
     * marketId is the only numeric field, and it reads 0 when absent.
     */
    private int marketId;
    private String name;
    /**
     * tel is kept as text, so leading zeros and separators survive.
     */
    private String tel;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public List<String> getGallery() {
        return gallery;
    }

    public void setGallery(List<String> gallery) {
        this.gallery = gallery;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public List<String> getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(List<String> mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public String getMainPicUrl() {
        return mainPicUrl;
    }

    public void setMainPicUrl(String mainPicUrl) {
        this.mainPicUrl = mainPicUrl;
    }

    public int getMarketId() {
        return marketId;
    }

    public void setMarketId(int marketId) {
        this.marketId = marketId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
