/*
 * These are the callbacks for TelHistoryPresenter: the history envelope with its data, and a
 * signal sent when each request ends.
 */
package com.torvatix.yuuko.module.tel;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.voip.HistoryBean;

public interface TelHistoryView extends BaseView {
    void recharge(LazyResponse<HistoryBean> response, HistoryBean data);

    void smartfinish();

}
