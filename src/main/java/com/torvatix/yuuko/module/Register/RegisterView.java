/*
 * Callbacks through which RegisterPresenter hands each response to the registration screen, one
 * per request, beside BaseView's progress and toast methods.
 */
package com.torvatix.yuuko.module.Register;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.UserImageBean;

public interface RegisterView extends BaseView {
    void getcodeSuccess(LazyResponse body);
    void checkcaptchaSuccess(LazyResponse body);
    void getcaptchaSuccess(LazyResponse body, UserImageBean data);
    void resetSuccess(LazyResponse body);
    void verifyCode(LazyResponse body);

}
