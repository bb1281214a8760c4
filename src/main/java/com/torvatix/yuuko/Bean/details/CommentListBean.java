package com.torvatix.yuuko.Bean.details;

import java.util.List;

/**
 * Read by DetailsActivity; field names are the JSON keys.
 */
public class CommentListBean {
    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
