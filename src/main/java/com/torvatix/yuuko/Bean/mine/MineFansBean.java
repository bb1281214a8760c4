package com.torvatix.yuuko.Bean.mine;

import java.util.List;

/**
 * Read by MineFansActivity; field names are the JSON keys.
 */
public class MineFansBean {
    private List<FansListBean> list;

    public List<FansListBean> getList() {
        return list;
    }

    public void setList(List<FansListBean> list) {
        this.list = list;
    }
}
