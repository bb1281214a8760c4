/*
 * Holds one saved address as Gson reads it from a reply, plus a checked flag that list screens set
 * themselves. Implementing Serializable lets a whole entry be put into an Intent or Bundle and
 * read back on another screen.
 */
package com.torvatix.yuuko.Bean.Address;

import java.io.Serializable;

/**
 * Read by RvAddressAdapter and AddressInfoActivity; field names are the JSON keys.
 */
public class ListBean implements Serializable {
    private String addressDetail;
    /**
     * Each region level comes as an int, a code string and a name string. A missing int key leaves
     * 0 and a missing string key leaves null, so 0 and null both mean the reply gave nothing.
     */
    private int city;
    private String cityCode;
    private String cityName;
    private int county;
    private String countyCode;
    private String countyName;
    private int id;
    private String name;
    /**
     * Gson matches these only to keys spelled exactly proviceCode and proviceName. Renaming either
     * field does not fail the parse; the field just stays null.
     */
    private String proviceCode;
    private String proviceName;
    private int province;
    /**
     * An 11-character number can be shown masked with BaseActivity.Phone, e.g. 13812345678 gives
     * 138****5678. Any other length, or null, comes back unchanged.
     */
    private String tel;
    private int town;
    private String townCode;
    private String townName;
    /**
     * Gson fills this from the key isDefault by writing the field directly, not through
     * setIsDefault; isDefault() reads it back.
     */
    private boolean isDefault;
    /**
     * There is no getter, so callers read the field itself and write it either directly or through
     * setChecked. It is not transient, so it travels with the object when the entry is serialized
     * into an Intent.
     */
    public boolean isChecked;

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getCounty() {
        return county;
    }

    public void setCounty(int county) {
        this.county = county;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProviceCode() {
        return proviceCode;
    }

    public void setProviceCode(String proviceCode) {
        this.proviceCode = proviceCode;
    }

    public String getProviceName() {
        return proviceName;
    }

    public void setProviceName(String proviceName) {
        this.proviceName = proviceName;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getTown() {
        return town;
    }

    public void setTown(int town) {
        this.town = town;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
