/*
 * Wraps one page of CollectListBean entries together with the page number that page was returned
 * as.
 */
package com.torvatix.yuuko.Bean.mine;

import java.util.List;

/**
 * Read by CollectActivity; field names are the JSON keys.
 */
public class CollectBean {
    private List<CollectListBean> list;
    /**
     * A primitive int, so it reads 0 when it is never set.
     */
    private int pageNum;

    public List<CollectListBean> getList() {
        return list;
    }

    public void setList(List<CollectListBean> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
