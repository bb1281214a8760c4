/*
 * Holds one page of hot goods: a list of the package's top-level ListBean entries and the page
 * number they belong to. An unset list is null and an unset pageNum reads 0.
 */
package com.torvatix.yuuko.Bean.home;

import java.util.List;

/**
 * Read by IndexFragment; field names are the JSON keys.
 */
public class HotGoodsListBean {
    private List<ListBean> list;
    private int pageNum;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
