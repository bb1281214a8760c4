/*
 * Callbacks for the referrer presenter: the raw reply to setting a referrer, and the looked-up
 * user.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.mine.GetUserMobileBean;

public interface RefereeView extends BaseView{
    void RefereeSuccess(LazyResponse mLazyResponse);

    void getUserMobileSuccess(GetUserMobileBean getUserMobileBean);
}
