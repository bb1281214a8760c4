/*
 * Drives the login screen: builds JSON bodies for the login and verification-code requests, posts
 * them through OkGoUtil, and reports results to the LoginView held in the inherited view field.
 * Each public method calls showProgress first and hideProgress in onFinish, which OkGo runs after
 * either onSuccess or onError, so the two stay paired. When a login reply has errno 0, saveInfo
 * stores the token in SharedPreferences.
 */
package com.torvatix.yuuko.module.login;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.UsersBean;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresent<LoginView > {
    /**
     * Sends all four fields in one body. A null argument drops its key, because org.json's put
     * removes the mapping when the value is null.
     */
    public void Login(String phone, String psd, String code, String tag) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phone);
            jsonObject.put("password", psd);
            jsonObject.put("smsCode", code);
            jsonObject.put("loginType", tag);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGoUtil.<LazyResponse<UsersBean>>post(API.POST_LOGIN).tag(view).upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse<UsersBean>>() {

                    @Override
                    public void onSuccess(Response<LazyResponse<UsersBean>> response) {
                        // loginSuccess receives the envelope before errno is checked, so the view
                        // sees both success and error replies. errno then decides whether the
                        // token is saved or loginUnseal is called.
                        view.loginSuccess(response.body(), response.body().data);
                        if (response.body().errno == 0) {
                            saveInfo(response.body().data);
                        } else {
                            view.loginUnseal(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<UsersBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }

    /**
     * Requests a verification code for the phone, with type sent as a JSON number. The whole
     * envelope goes to captchaSuccess without an errno check.
     */
    public void Captcha(String phone, int type) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phone);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGoUtil.<LazyResponse>post(API.POST_CAPTCHA).tag(view).upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {

                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        view.captchaSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<LazyResponse> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }


    /**
     * Stores only the token, under the key "token" in SPUtils' default preferences. The other
     * UsersBean fields are not kept.
     */
    private void saveInfo(UsersBean data) {
        SPUtils.getInstance().put("token",data.getToken());
    }

}
