/*
 * Holds the bank initialization call in an MVP presenter. handler() sends a GET to API.GET_INIT,
 * tagged with the attached view. On success it hands the parsed response, and its data field, to
 * the view's handlerSuccess. Errors and request completion fall through to JsonCallback's own
 * handling.
 */
package com.torvatix.yuuko.module.wheelview;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

public class HandlerPresenter extends BasePresent<HandlerView> {

    //Bank初始化
    public void handler() {
        ((GetRequest) OkGoUtil.get(API.GET_INIT).tag(view)).execute(new JsonCallback<LazyResponse<InitBean>>() {
            @Override
            public void onSuccess(Response<LazyResponse<InitBean>> response) {
                // The whole LazyResponse goes to the view along with its unwrapped data, so the
                // view can check errno and errmsg before using the InitBean.
                view.handlerSuccess(response.body(), response.body().data);
            }

            @Override
            public void onError(Response<LazyResponse<InitBean>> response) {
                super.onError(response);
            }


            @Override

            public void onFinish() {
                super.onFinish();
            }
        });
    }

}
