package com.torvatix.yuuko.Bean.orders.refund;

import java.util.List;

/**
 * Read by ApplyRefundListActivity; field names are the JSON keys.
 */
public class RefundListBean {
    private List<RListBean> list;

    public List<RListBean> getList() {
        return list;
    }

    public void setList(List<RListBean> list) {
        this.list = list;
    }
}
