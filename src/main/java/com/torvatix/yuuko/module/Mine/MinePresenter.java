/*
 * Loads the current user's profile and uploads a file for the profile screen, reporting to a
 * MineView. Both methods follow one pattern. They show progress and send an OkGo request tagged
 * with the view and carrying the token in the Jssd-Mall-Token header. Errno 0 goes to the view's
 * success callback and any other code to a toast of errmsg. Progress is hidden in onFinish.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.UserInfoBean;
import com.lzy.okgo.model.Response;

import java.io.File;

public class MinePresenter extends BasePresent<MineView> {
    public void getUserInfo(String token) {
        view.showProgress();
        OkGoUtil.get(API.GET_USERINFO)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<UserInfoBean>> response) {
                        if (response.body().errno == 0) {
                            view.getSuccess(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<UserInfoBean>> response) {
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

    /**
     * Sends the file as a multipart form field named file; the response is read as an untyped
     * LazyResponse.
     */
    public void upLoad(String token, File file) {
        view.showProgress();
        OkGoUtil.post(API.POST_UOLOAD)
                .tag(view)
                .params("file", file)
                .headers("Jssd-Mall-Token", token)
                .isMultipart(true)       // 强制使用 multipart/form-data 表单上传
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if (response.body().errno == 0) {
                            // The view gets the whole envelope, since this reply is not mapped to
                            // a specific bean type.
                            view.uploadSuccess(response.body());
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse> response) {
                        super.onError(response);
                        // A failed upload shows only the fixed failure message; the view's
                        // uploadSuccess is not called.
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
