/*
 * Wraps a string list; the constructor stores the given reference, not a copy.
 */
package com.torvatix.yuuko.Bean;

import java.util.List;

public class HistoryStrBean {
    public List<String> dataList;

    public HistoryStrBean(List<String> dataList) {
        this.dataList = dataList;
    }
}
