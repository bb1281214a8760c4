/*
 * Receives the parsed course list page from ClassPresenter.
 */
package com.torvatix.yuuko.module.home;

import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.home.ClassListBean;

public interface ClassView extends BaseView {
    void courseList(ClassListBean data);
}
