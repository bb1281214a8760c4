/*
 * Receives the full list reply and its data, leaving errno handling to the screen.
 */
package com.torvatix.yuuko.module.home;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.column.ColumnBean;

public interface LimitView extends BaseView {
    void getListSuccess(LazyResponse<ColumnBean> response,ColumnBean data);

}
