/*
 * Callbacks that NewuserPresenter uses to hand sign-up and captcha responses back to the screen.
 */
package com.torvatix.yuuko.module.Newuser;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.UserImageBean;

public interface NewuserView extends BaseView{
    void newuserSuccess(LazyResponse body);

    void captchaSuccess(LazyResponse body);

    void getcaptchaSuccess(LazyResponse body, UserImageBean data);

    void checkcaptchaSuccess(LazyResponse body);
}
