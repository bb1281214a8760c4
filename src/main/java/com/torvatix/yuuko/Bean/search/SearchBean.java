package com.torvatix.yuuko.Bean.search;

import java.util.List;

/**
 * Read by SearchResultsActivity; field names are the JSON keys.
 */
public class SearchBean {
    private List<SearchListBean> list;

    public List<SearchListBean> getList() {
        return list;
    }

    public void setList(List<SearchListBean> list) {
        this.list = list;
    }
}
