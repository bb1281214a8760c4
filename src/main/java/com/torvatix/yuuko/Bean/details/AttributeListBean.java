package com.torvatix.yuuko.Bean.details;

/**
 * Read by AttributeDialog and DetailsActivity; field names are the JSON keys.
 */
public class AttributeListBean {
    private String attribute;
    private String value;

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
