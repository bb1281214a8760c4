/*
 * Fetches app update information as an AppUpdateBean for the attached SettingView, with no token
 * or parameters. It shows progress and passes data to view.Update on errno 0. Otherwise it shows
 * errmsg, or a fixed message if the request fails, and it hides progress once OkGo calls onFinish.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.mine.AppUpdateBean;
import com.lzy.okgo.model.Response;

public class SettingPresenter extends BasePresent<SettingView> {

    public void Update() {
        view.showProgress();
        OkGoUtil.<LazyResponse<AppUpdateBean>>get(API.GET_APPUPDATEINFO)
                .tag(view)
                .execute(new JsonCallback<LazyResponse<AppUpdateBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<AppUpdateBean>> response) {
                        // Only data is forwarded, so the view must decide from the bean alone
                        // whether an update is offered.
                        if (response.body().errno == 0) {
                            view.Update(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<AppUpdateBean>> response) {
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
