/*
 * Drives the registration screen's server calls. Each public method builds a request and sends it
 * asynchronously through OkGo. Results reach the screen only through the view field inherited from
 * BasePresent. Four of the five methods show a progress indicator before sending and hide it in
 * onFinish, so it clears whether the call succeeded or failed. Three of the five success handlers
 * check errno, forwarding the body on zero and toasting errmsg otherwise; transport failures toast
 * a fixed message. The methods share no state besides the view and never call one another, so the
 * screen decides the order of calls.
 */
package com.torvatix.yuuko.module.Register;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.UserImageBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter extends BasePresent<RegisterView>{
    /**
     * Posts mobile, type, captcha and key as one JSON body to API.POST_CAPTCHA, with type written
     * as a JSON number. getcodeSuccess receives the body only when errno is 0.
     */
    public void getcode(String mobile, int type,String captcha,String key) {
        view.showProgress();
        JSONObject params = new JSONObject();
        // If a put throws, the trace is printed, the remaining fields are skipped, and the request
        // still goes out with only the fields added before the failure.
        try {
            params.put("mobile", mobile);
            params.put("type", type);
            params.put("captcha", captcha);
            params.put("key", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tagging the request with the view lets pending requests for this view be cancelled
        // through OkGo by that one tag.
        PostRequest<LazyResponse> request = OkGoUtil.post(API.POST_CAPTCHA).tag(view);
        request.upJson(params).execute(new JsonCallback<LazyResponse>() {
            @Override
            public void onSuccess(Response<LazyResponse> response) {
                // errno 0 is the only success value. For example, errno 1 toasts the server's
                // errmsg and getcodeSuccess is not called.
                if (response.body().errno==0){
                    view.getcodeSuccess(response.body());
                }else {
                    view.toast(response.body().errmsg);
                }
            }

            // Runs instead of onSuccess when the call fails, so the view sees only the toast and
            // no success callback.
            @Override
            public void onError(Response<LazyResponse> response) {
                super.onError(response);
                view.toast("请求失败");
            }

            // OkGo calls onFinish after either onSuccess or onError, so hiding here balances the
            // showProgress at the start on both paths.
            @Override
            public void onFinish() {
                super.onFinish();
                view.hideProgress();
            }
        });
    }

    /**
     * Fetches captcha data with a GET that carries the token in the Jssd-Mall-Token header; no
     * body or query parameters are sent.
     */
    public void getCaptcha(String token) {
        view.showProgress();
        GetRequest<LazyResponse<UserImageBean>>request=OkGoUtil.get(API.GET_CAPTCHA).tag(view);
        request.headers("Jssd-Mall-Token",token).execute(new JsonCallback<LazyResponse<UserImageBean>>() {
            @Override
            public void onSuccess(Response<LazyResponse<UserImageBean>> response) {
                // errno is not checked here: the body and its data go to getcaptchaSuccess as
                // received, so the view handles a non-zero errno or null data itself.
                view.getcaptchaSuccess(response.body(),response.body().data);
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
    //校验验证码
    public void checkcaptcha(String captcha,String key){
        // Posts captcha and key to API.POST_CHECKCAPTCHA without calling showProgress, and its
        // onFinish hides nothing, so this call leaves the screen's indicator untouched.
        JSONObject params = new JSONObject();
        try {
            params.put("captcha", captcha);
            params.put("key", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest<LazyResponse> request = OkGoUtil.post(API.POST_CHECKCAPTCHA).tag(view);
        request.upJson(params).execute(new JsonCallback<LazyResponse>() {
            @Override
            public void onSuccess(Response<LazyResponse> response) {
                // The body goes to checkcaptchaSuccess whatever its errno, so the view decides
                // pass or fail itself.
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
    //注册接口
    public void register(String mobile,String password) {
        // Sends mobile and password to the endpoint constant API.POST_RESET and reports through
        // resetSuccess, gated on errno 0 as in getcode.
        view.showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("mobile", mobile);
            params.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest<LazyResponse> request = OkGoUtil.post(API.POST_RESET).tag(view);
        request.upJson(params).execute(new JsonCallback<LazyResponse>() {
            @Override
            public void onSuccess(Response<LazyResponse> response) {
                if (response.body().errno==0){
                    view.resetSuccess(response.body());
                }else {
                    view.toast(response.body().errmsg);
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
                view.hideProgress();
            }
        });
    }
    //验证验证码
    public void verifyCode(String mobile,String code,String key,String captcha){
        // Sends mobile, code, key and captcha in one body to API.POST_VERIFYCODE; on errno 0 the
        // view's verifyCode callback receives the body.
        view.showProgress();
        JSONObject params=new JSONObject();
        try {
            params.put("mobile",mobile);
            params.put("code",code);
            params.put("key",key);
            params.put("captcha",captcha);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest<LazyResponse> request = OkGoUtil.post(API.POST_VERIFYCODE).tag(view);
        request.upJson(params).execute(new JsonCallback<LazyResponse>() {
            @Override
            public void onSuccess(Response<LazyResponse> response) {
                if (response.body().errno==0){
                    view.verifyCode(response.body());
                }else {
                    view.toast(response.body().errmsg);
                }
            }

            @Override
            public void onError(Response<LazyResponse> response) {
                super.onError(response);
                // This failure path toasts a different fixed message from the other methods'
                // onError handlers.
                view.toast("网络异常");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideProgress();
            }
        });
    }
}
