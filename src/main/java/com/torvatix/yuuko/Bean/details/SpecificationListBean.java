package com.torvatix.yuuko.Bean.details;

import java.util.List;

/**
 * Read by AddDialog and AddFullReductionDialog; field names are the JSON keys.
 */
public class SpecificationListBean {
    private String name;
    private List<String> valueList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getValueList() {
        return valueList;
    }

    public void setValueList(List<String> valueList) {
        this.valueList = valueList;
    }
}
