/*
 * Callbacks that AreaCenterPresenter calls when errno is 0: index receives the points page, and
 * record receives the list of records.
 */
package com.torvatix.yuuko.module.shopping;

import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.shopping.AreaCenterBean;
import com.torvatix.yuuko.Bean.shopping.AreaRecordBean;

import java.util.List;

public interface AreaCenterView extends BaseView {

    void index(AreaCenterBean bean);

    void record(List<AreaRecordBean> beans);

}
