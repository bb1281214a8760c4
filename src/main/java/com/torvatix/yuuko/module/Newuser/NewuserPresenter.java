/*
 * Runs the sign-up screen's network calls. Each public method packs its arguments into a request
 * and sends it through OkGoUtil, tagged with the view, then reports back through a NewuserView
 * callback. newuser, Captcha and checkcaptcha post JSON bodies, while getCaptcha sends a GET with
 * the token in the Jssd-Mall-Token header. newuser, getCaptcha and Captcha show progress before
 * sending and hide it in onFinish, which OkGo runs after either success or error. Only newuser
 * inspects errno; the other success callbacks forward the body as received.
 */
package com.torvatix.yuuko.module.Newuser;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.UserImageBean;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NewuserPresenter extends BasePresent<NewuserView> {
    /**
     * Registers an account from nine form values sent as one JSON object, each under its parameter
     * name, so cmbCity is sent as "cmbCity". org.json's put drops a key whose value is null, so a
     * null referrerCode is left out of the body. A JSONException is only printed, and the request
     * still goes out with the fields added before it.
     */
    public void newuser(String password, String mobile, String cmbProvince, String cmbCity, String cmbArea, String referrerCode,String code, String key, String captcha) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("password", password);
            jsonObject.put("mobile", mobile);
            jsonObject.put("cmbProvince", cmbProvince);
            jsonObject.put("cmbCity", cmbCity);
            jsonObject.put("cmbArea", cmbArea);
            jsonObject.put("referrerCode", referrerCode);
            jsonObject.put("code", code);
            jsonObject.put("key", key);
            jsonObject.put("captcha", captcha);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tagging with view lets OkGo cancel this request, along with the view's other requests,
        // by that tag.
        OkGoUtil.post(API.POST_NEWUSER)
                .tag(view)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        // Only errno 0 counts as success. Any other value shows the server's
                        // errmsg after a fixed "registration failed" prefix, and newuserSuccess is
                        // not called.
                        if (response.body().errno == 0) {
                            view.newuserSuccess(response.body());
                        } else {
                            view.toast("注册失败"+response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Paired with showProgress at the top of newuser. Because it sits in
                        // onFinish, the indicator is cleared on success and on failure.
                        view.hideProgress();
                    }
                });
    }
    /**
     * Fetches a captcha and hands both the whole response and its data payload to the view. errno
     * is not checked, so the view also receives failed responses.
     */
    public void getCaptcha(String token) {
        view.showProgress();
        OkGoUtil.get(API.GET_CAPTCHA)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse<UserImageBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<UserImageBean>> response) {
                        view.getcaptchaSuccess(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<UserImageBean>> response) {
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
     * type is an int and is serialized as a JSON number. The body goes to captchaSuccess without
     * an errno check, so the view decides what counts as success.
     */
    public void Captcha(String mobile,int type,String captcha,String key) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("type", type);
            jsonObject.put("captcha", captcha);
            jsonObject.put("key", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_CAPTCHA)
                .tag(view)
                .upJson(jsonObject)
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
     * Runs without showing progress, which is why its onFinish has nothing to hide. The response
     * goes to checkcaptchaSuccess unchecked.
     */
    public void checkcaptcha(String captcha,String key) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("captcha", captcha);
            jsonObject.put("key", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_CHECKCAPTCHA)
                .tag(view)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        view.checkcaptchaSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<LazyResponse> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
