/*
 * Fetches the income list from GET_FEIFUINCOMELIST using the token header. When errno is 0 it
 * passes the data to MbFfIncomeView; otherwise it toasts errmsg. Progress is shown before the
 * request and hidden in onFinish.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.mine.FfIncomeBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

/**
 * 飞付收益
 */
public class MbFfIncomePresenter extends BasePresent<MbFfIncomeView> {
    /**
     * Sends no query parameters, only the token header, so every call requests the same list.
     */
    public void ffIncome(String token){
        view.showProgress();
        ((GetRequest) ((GetRequest) OkGoUtil.get(API.GET_FEIFUINCOMELIST)
                .tag(view))
                .headers("Jssd-Mall-Token", token))
                .execute(new JsonCallback<LazyResponse<FfIncomeBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<FfIncomeBean>> response) {
                        if (response.body().errno == 0) {
                            view.ffIncome(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<FfIncomeBean>> response) {
                        super.onError(response);
                        // A failed request only toasts; ffIncome is not called, and onFinish still
                        // hides progress.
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
