package com.torvatix.yuuko.Bean.Bank.record;

import java.util.List;

/**
 * Read by ReceiptRecordsActivity; field names are the JSON keys.
 */
public class RecordsBean {
    private List<RecordsListBean> list;

    public List<RecordsListBean> getList() {
        return list;
    }

    public void setList(List<RecordsListBean> list) {
        this.list = list;
    }
}
