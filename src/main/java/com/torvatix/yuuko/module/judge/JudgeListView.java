/*
 * Single callback through which JudgeListPresenter delivers a successful page.
 */
package com.torvatix.yuuko.module.judge;

import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.judge.JudgeListBean;

public interface JudgeListView extends BaseView {
    void judgelistSuccess(JudgeListBean data);
}
