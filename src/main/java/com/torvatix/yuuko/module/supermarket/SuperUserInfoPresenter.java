/*
 * Fetches a supermarket member's profile and a paged history log for SuperUserInfoView. Each call
 * shows progress and sends a GET with the token in the Jssd-Mall-Token header. On success it
 * passes the full body and its data to the view without checking a status code. It toasts a fixed
 * message on failure and hides progress in onFinish.
 */
package com.torvatix.yuuko.module.supermarket;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.supermarket.SuperUserInfoBean;
import com.torvatix.yuuko.Bean.supermarket.SuperUserLogBean;
import com.lzy.okgo.model.Response;

public class SuperUserInfoPresenter extends BasePresent<SuperUserInfoView> {

    /*个人信息*/
    public void userInfo(String token) {
        view.showProgress();
        OkGoUtil.get(API.GET_MARKETMEMBERINFO)
                .tag(view)
                .headers("Jssd-Mall-Token",token)
                .execute(new JsonCallback<LazyResponse<SuperUserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<SuperUserInfoBean>> response) {
                        view.userInfo(response.body(),response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<SuperUserInfoBean>> response) {
                        super.onError(response);
                        view.toast("网络异常");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }

    /*历史信息*/
    public void userLog(String token, int pageSize, int pageNum) {
        view.showProgress();
        OkGoUtil.get(API.GET_MARKETMEMBERLOG)
                .tag(view)
                .params("pageNum",pageNum)
                .params("pageSize",pageSize)
                .headers("Jssd-Mall-Token",token)
                .execute(new JsonCallback<LazyResponse<SuperUserLogBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<SuperUserLogBean>> response) {
                        view.userLog(response.body(),response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<SuperUserLogBean>> response) {
                        super.onError(response);
                        view.toast("网络异常");
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after success or error, so the progress indicator shown at
                        // the start is hidden once this request ends.
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }

}
