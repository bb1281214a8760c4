/*
 * Holds one address split into addressPart and detailPart, with a contact name, a tel and an
 * isDefault flag. The address is held as two separate text parts, and nothing here joins them.
 */
package com.torvatix.yuuko.Bean.orders.UnPay;

/**
 * Read by FillOrdersActivity; field names are the JSON keys.
 */
public class DefaultAddressBean {
    private String addressPart;
    private String detailPart;
    private String name;
    private String tel;
    /**
     * A primitive boolean, false unless set, whose accessors are named isDefault() and
     * setIsDefault() rather than a matching get/set pair.
     */
    private boolean isDefault;

    public String getAddressPart() {
        return addressPart;
    }

    public void setAddressPart(String addressPart) {
        this.addressPart = addressPart;
    }

    public String getDetailPart() {
        return detailPart;
    }

    public void setDetailPart(String detailPart) {
        this.detailPart = detailPart;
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

    public boolean isDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
