/*
 * Callbacks through which the payment-password presenter hands successful LazyResponse bodies back
 * to its screen.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;

public interface PaypwdView extends BaseView{
    void paypwdSuccess(LazyResponse mLazyResponse);

    void captchaSuccess(LazyResponse mLazyResponse);

    void verifyCode(LazyResponse mLazyResponse);

    void oldPaypwd(LazyResponse mLazyResponse);
}
