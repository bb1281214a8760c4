/*
 * Receives gold agent info from GoldCenterPresenter, and smartfinish, which is called after each
 * request finishes.
 */
package com.torvatix.yuuko.module.gold;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.gold.GoldAgentInfoBean;

public interface GoldCenterView extends BaseView {

    void info(LazyResponse<GoldAgentInfoBean> data, GoldAgentInfoBean data1);

    void smartfinish();
}
