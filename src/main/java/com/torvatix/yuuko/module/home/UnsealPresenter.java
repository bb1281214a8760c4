/*
 * Sends a POST to API.POST_USERSELFUNFREEZE with the given mobile number in a JSON body, without
 * any token header. On errno 0 the view gets the whole body through unseal, and otherwise the
 * server's errmsg is toasted. Progress is shown before the request and hidden in onFinish after
 * success or failure.
 */
package com.torvatix.yuuko.module.home;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UnsealPresenter extends BasePresent<UnsealView> {

    public void unseal(String moblie) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            // The number is sent under the key mobile, with no format check before sending.
            jsonObject.put("mobile", moblie);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_USERSELFUNFREEZE)
                .tag(view)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if(response.body().errno ==0){
                            view.unseal(response.body());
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
}
