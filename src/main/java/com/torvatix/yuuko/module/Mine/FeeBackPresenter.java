/*
 * Submits a feedback entry of title, mobile and content with the user's token, and reports back
 * only when the server accepts it. Progress wraps the request. errno 0 calls view.feeback with the
 * envelope, any other errno toasts errmsg, and a failed request toasts a generic message.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class FeeBackPresenter extends BasePresent<FeeBackView> {

    public void feeback(String token,String title,String mobile,String content) {
        //加载
        view.showProgress();

        // JSONObject.put removes the key for a null value, so a null title, mobile or content is
        // left out of the posted body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", title);
            jsonObject.put("mobile", mobile);
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((PostRequest) ((PostRequest) ((PostRequest) OkGoUtil.post(API.POST_SUBMIT)
                .tag(view))
                .headers("Jssd-Mall-Token", token))
                .upJson(jsonObject))
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        // errno is checked here, so view.feeback only ever receives envelopes
                        // whose errno is 0.
                        if (response.body().errno == 0) {
                            view.feeback(response.body());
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
                        // Runs after success or failure, so progress is always hidden.
                        view.hideProgress();
                    }
                });
    }
}
