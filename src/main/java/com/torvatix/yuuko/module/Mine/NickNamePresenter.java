/*
 * Submits profile edits for the current user, sending either a new nickname or a province, city
 * and area triple as a JSON body. Each call shows progress, POSTs with the token in the
 * Jssd-Mall-Token header and the view as tag, and hides progress in onFinish. Only nickName
 * filters on errno; registered hands every parsed reply to the view.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NickNamePresenter extends BasePresent<NickNameView> {
    public void nickName(String token, String nickname) {
        view.showProgress();
        // The body is built before the request; with org.json, putting a null nickname removes the
        // key, so the server would receive an empty object.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("nickname", nickname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_NICKNAME)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if (response.body().errno == 0) {
                            // The view gets the untyped envelope, and only when errno is 0; other
                            // codes show errmsg instead.
                            view.nickNameSuccess(response.body());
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

    public void registered(String token, String cmbProvince, String cmbCity, String cmbArea) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            // The three region fields go into one object; org.json leaves out any field passed as
            // null.
            jsonObject.put("cmbProvince", cmbProvince);
            jsonObject.put("cmbCity", cmbCity);
            jsonObject.put("cmbArea", cmbArea);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_PERFECTREGISTERED)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        // There is no errno check here, so the view gets the envelope for
                        // server-side failures too and must inspect it.
                        view.registered(response.body());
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
}
