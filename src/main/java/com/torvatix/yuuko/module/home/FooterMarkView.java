/*
 * Receives the full reply along with its data, so the screen can branch on errno and errmsg
 * itself.
 */
package com.torvatix.yuuko.module.home;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.home.FooterMarkBean;

public interface FooterMarkView extends BaseView {

    void footermarkList(LazyResponse<FooterMarkBean> response, FooterMarkBean data);
}
