package com.torvatix.yuuko.Bean.Address;

import java.util.List;

/**
 * Read by AddressListActivity and DetailsActivity; field names are the JSON keys.
 */
public class AddressListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }
}
