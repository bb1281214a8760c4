/*
 * Loads the recharge history for one mobile number, hands it to a TelHistoryView, and then tells
 * the view the load is over.
 */
package com.torvatix.yuuko.module.tel;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.voip.HistoryBean;
import com.lzy.okgo.model.Response;

public class TelHistoryPresenter extends BasePresent<TelHistoryView> {
    public void recharge(String mobile, String token) {
        view.showProgress();
        // This is a GET, so mobile goes as a query parameter rather than in a JSON body; the token
        // still goes in the Jssd-Mall-Token header.
        OkGoUtil.get(API.GET_RECHARGE)
                .tag(view)
                .params("mobile", mobile)
                .headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse<HistoryBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<HistoryBean>> response) {
                        // errno is not checked here: both the envelope and its data are passed on,
                        // and the view decides what a non-zero errno means.
                        view.recharge(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<HistoryBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                        // smartfinish is called after hideProgress whatever the outcome, so the
                        // view learns the load ended even when it failed.
                        view.smartfinish();
                    }
                });

    }
}
