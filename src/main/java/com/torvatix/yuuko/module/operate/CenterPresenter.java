/*
 * Fetches agent info for the CenterView with the token in the Jssd-Mall-Token header, passing both
 * the whole envelope and its data to view.info.
 */
package com.torvatix.yuuko.module.operate;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.operate.AgentInfoBean;
import com.lzy.okgo.model.Response;

public class CenterPresenter extends BasePresent<CenterView> {
    public void info(String token) {
        view.showProgress();
        OkGoUtil.<LazyResponse<AgentInfoBean>>get(API.GET_AGENTINFO).tag(view)
                .headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse<AgentInfoBean>>() {

                    @Override
                    public void onSuccess(Response<LazyResponse<AgentInfoBean>> response) {
                        // errno is not checked here. The envelope goes to the view together with
                        // its data, whatever the code.
                        view.info(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<AgentInfoBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                        // smartfinish follows hideProgress in onFinish, so it runs after success
                        // and failure alike.
                        view.smartfinish();
                    }
                });
    }
}
