/*
 * Loads gold agent info with one GET carrying the token header and hands it to GoldCenterView. On
 * success both the full response and its data go to the view. Failures show a fixed message.
 * onFinish runs after either outcome; it hides progress and then calls smartfinish.
 */
package com.torvatix.yuuko.module.gold;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.gold.GoldAgentInfoBean;
import com.lzy.okgo.model.Response;

public class GoldCenterPresenter extends BasePresent<GoldCenterView> {

    public void goldinfo(String token) {
        view.showProgress();

        OkGoUtil.<LazyResponse<GoldAgentInfoBean>>get(API.GET_GOLDAGENTINFO).tag(view)
                .headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse<GoldAgentInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<GoldAgentInfoBean>> response) {
                        // Both the wrapper and its data are passed without an errno check, so the
                        // view must read errno before it uses data.
                        view.info(response.body(),response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<GoldAgentInfoBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                        view.smartfinish();
                    }
                });
    }
}
