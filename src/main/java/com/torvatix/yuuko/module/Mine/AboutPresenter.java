/*
 * Issues three GET requests for the about screen, none carrying a token header, and hands each
 * result to the attached AboutView. Every method follows the same order: show progress, send the
 * request tagged with the view, then on success check errno. When errno is 0 the data goes to the
 * matching view callback; otherwise errmsg is toasted. Transport or parse failures reach onError
 * and show a generic toast, and onFinish hides progress however the call ended.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;
import com.torvatix.yuuko.Bean.mine.AppUpdateBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

public class AboutPresenter extends BasePresent<AboutView> {
    public void phone(){
        // Progress is shown before the request is queued and paired with hideProgress in onFinish,
        // so both success and failure paths close it.
        view.showProgress();
        ((GetRequest) OkGoUtil.get(API.GET_INIT)
                .tag(view))
                .execute(new JsonCallback<LazyResponse<InitBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<InitBean>> response) {
                        // errno 0 is treated as success; any other value, e.g. 1, sends the
                        // server's errmsg to a toast instead of calling phoneSuccess.
                        if (response.body().errno == 0) {
                            view.phoneSuccess(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<InitBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after either onSuccess or onError, which makes this
                        // the single place where progress is hidden.
                        view.hideProgress();
                    }
                });
    }

    public void appUpdate(){
        view.showProgress();
        ((GetRequest) OkGoUtil.get(API.GET_APPUPDATEINFO)
                .tag(view))
                .execute(new JsonCallback<LazyResponse<AppUpdateBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<AppUpdateBean>> response) {
                        if (response.body().errno == 0) {
                            // Delivers the payload to view.appUpdate; version() below decodes the
                            // same AppUpdateBean type from a different endpoint.
                            view.appUpdate(response.body().data);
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

    public void version(){
        view.showProgress();
        ((GetRequest) OkGoUtil.get(API.GET_APPVERSIONINFO)
                .tag(view))
                .execute(new JsonCallback<LazyResponse<AppUpdateBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<AppUpdateBean>> response) {
                        if (response.body().errno == 0) {
                            // Same handling as appUpdate, but the result goes to view.version so
                            // the screen can treat the two responses separately.
                            view.version(response.body().data);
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
