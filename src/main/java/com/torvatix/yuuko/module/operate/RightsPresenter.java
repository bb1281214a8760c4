/*
 * Fetches personal-rights data with a GET that sends the token in a header. Progress is shown
 * before the request and hidden in onFinish, which OkGo runs after either success or error.
 */
package com.torvatix.yuuko.module.operate;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.operate.PersonalBean;
import com.lzy.okgo.model.Response;

public class RightsPresenter extends BasePresent<RightsView> {
    public void personal(String token) {
        view.showProgress();
        OkGoUtil.get(API.GET_PERSONAL).tag(view).headers("Jssd-Mall-Token", token).execute(new JsonCallback<LazyResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Response<LazyResponse<PersonalBean>> response) {
                // There is no errno check here: both the wrapper and its data go to the view, so
                // the implementer handles the status.
                view.personal(response.body(), response.body().data);
            }

            @Override
            public void onError(Response<LazyResponse<PersonalBean>> response) {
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
