/*
 * Reports a click-count event: clicknumber posts an empty JSON object with the token header to the
 * statistics endpoint and hands the response to PictureView. Progress is shown before the post and
 * hidden in onFinish after success or failure.
 */
package com.torvatix.yuuko.module.Cart;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

/**
 * 统计服务点击数
 */
public class PicturePresenter extends BasePresent<PictureView> {
    public void clicknumber(String token) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        // The body is an empty object, so only the token header varies between calls; the response
        // is forwarded whatever its errno.
        OkGoUtil.<LazyResponse>post(API.POST_STATISCLICKNUMBER)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        view.clicknumber(response.body());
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
