package com.torvatix.yuuko.Bean.judge;

import java.util.List;

/**
 * Read by JudgeListActivity; field names are the JSON keys.
 */
public class JudgeListBean {
    private List<JudgeBean> list;

    public List<JudgeBean> getList() {
        return list;
    }

    public void setList(List<JudgeBean> list) {
        this.list = list;
    }
}
