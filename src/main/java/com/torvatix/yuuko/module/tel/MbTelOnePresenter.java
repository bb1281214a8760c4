/*
 * Runs three calling-service requests for a MbTelOneView: fetching an access token for a mobile
 * number, placing a call from caller to calle164, and reading the balance. getToken stores the
 * returned accessToken under the SPUtils key "accessToken". callback and getBalance each take an
 * accessToken parameter rather than reading the stored value themselves. Each method shows
 * progress, posts a JSON body, checks errno in the reply envelope and hides progress in onFinish.
 */
package com.torvatix.yuuko.module.tel;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.voip.GetBalanceBean;
import com.torvatix.yuuko.Bean.voip.TokenBean;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MbTelOnePresenter extends BasePresent<MbTelOneView> {
    /**
     * token goes in the Jssd-Mall-Token header; mobile is the only field in the body.
     */
    public void getToken(String token, String mobile) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_GETTOKEN)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse<TokenBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<TokenBean>> response) {
                        // Only an errno of 0 counts as success; otherwise the server's errmsg is
                        // shown and nothing is stored.
                        if (response.body().errno == 0) {
                            // The view is notified before saveInfo runs, so anything in getSuccess
                            // that reads the stored accessToken still sees the previous value.
                            view.getSuccess(response.body().data);
                            saveInfo(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<TokenBean>> response) {
                        super.onError(response);
                        // On a network or parse failure, a fixed message is shown and no token is
                        // saved.
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        // This runs after onSuccess or onError, so progress is hidden on every
                        // path.
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }

    /**
     * The body carries caller, calle164 and accessToken; token travels separately in the
     * Jssd-Mall-Token header.
     */
    public void callback(String token, String caller, String calle164, String accessToken) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("caller", caller);
            jsonObject.put("calle164", calle164);
            jsonObject.put("accessToken", accessToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_CALLBACK)
                .tag(view)
                .upJson(jsonObject)
                .headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if (response.body().errno == 0) {
                            view.callback(response.body());
                        } else {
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

    /**
     * Only accessToken is sent in the body, with no Jssd-Mall-Token header, so accessToken is the
     * only credential this request carries.
     */
    public void getBalance(String accessToken) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accessToken", accessToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_GETBALANCE)
                .tag(view)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse<GetBalanceBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<GetBalanceBean>> response) {
                        if (response.body().errno == 0) {
                            view.getBalance(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<GetBalanceBean>> response) {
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
     * Persists the access token under the key "accessToken" in the default SPUtils store,
     * replacing any earlier value.
     */
    private void saveInfo(TokenBean data) {
        SPUtils.getInstance().put("accessToken", data.getAccessToken());
    }
}
