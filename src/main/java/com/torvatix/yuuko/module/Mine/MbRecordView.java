/*
 * View callback through which a record screen receives a parsed RecordBean.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.mine.RecordBean;

public interface MbRecordView extends BaseView {
    void recordList(RecordBean recordBean);
}
