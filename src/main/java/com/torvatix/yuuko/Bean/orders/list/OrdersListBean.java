package com.torvatix.yuuko.Bean.orders.list;

import com.torvatix.yuuko.Bean.orders.list.OListBean;
import java.util.List;

/**
 * Read by OrdersFragment; field names are the JSON keys.
 */
public class OrdersListBean {
    private List<OListBean> list;

    public List<OListBean> getList() {
        return list;
    }

    public void setList(List<OListBean> list) {
        this.list = list;
    }
}
