/*
 * Callbacks for SuperUserInfoPresenter: userInfo gets the member profile and userLog one page of
 * history, each with the full reply for status checks.
 */
package com.torvatix.yuuko.module.supermarket;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.supermarket.SuperUserInfoBean;
import com.torvatix.yuuko.Bean.supermarket.SuperUserLogBean;

public interface SuperUserInfoView extends BaseView {
    void userInfo(LazyResponse<SuperUserInfoBean> response,SuperUserInfoBean data);
    void userLog(LazyResponse<SuperUserLogBean> response,SuperUserLogBean data);
}
