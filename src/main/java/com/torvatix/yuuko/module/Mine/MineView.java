/*
 * Callbacks for MinePresenter: the parsed profile on success, and the envelope after a successful
 * upload.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.UserInfoBean;

public interface MineView extends BaseView {
    void getSuccess(UserInfoBean userInfoBean);
    void uploadSuccess(LazyResponse lazyResponse);
}
