/*
 * Fetches one page of the course list with a GET. On errno 0 it passes the page to the view's
 * courseList, and otherwise it toasts errmsg. Progress is shown before the request and hidden in
 * onFinish, which runs after success or failure.
 */
package com.torvatix.yuuko.module.home;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.home.ClassListBean;
import com.lzy.okgo.model.Response;

public class ClassPresenter extends BasePresent<ClassView> {
    /**
     * No token header is sent here, unlike the goods-list presenters. Only the page number and
     * size go out as query parameters.
     */
    public void courseList(int pageNum, int pageSize) {
        view.showProgress();
        OkGoUtil.get(API.GET_COIRSELIST)
                .tag(view)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .execute(new JsonCallback<LazyResponse<ClassListBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<ClassListBean>> response) {
                        if(response.body().errno == 0){
                            view.courseList(response.body().data);
                        }else {
                            view.toast(response.body().errmsg);
                        }

                    }

                    @Override
                    public void onError(Response<LazyResponse<ClassListBean>> response) {
                        super.onError(response);
                        // A transport-level failure gets a fixed toast, because errmsg is read
                        // only from a parsed reply.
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
