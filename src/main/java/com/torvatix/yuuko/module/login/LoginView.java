/*
 * Callbacks for LoginPresenter: the login envelope with its data, the non-zero errno case, and the
 * captcha reply.
 */
package com.torvatix.yuuko.module.login;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.UsersBean;

public interface LoginView extends BaseView {
    void loginSuccess(LazyResponse<UsersBean> body, UsersBean data);

    void loginUnseal(LazyResponse<UsersBean> body);

    void captchaSuccess(LazyResponse body);
}
