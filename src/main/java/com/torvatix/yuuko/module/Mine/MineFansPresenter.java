/*
 * Loads one page of the user's fans and hands it to a MineFansView, with the progress indicator
 * shown from the request's start until onFinish.
 */
package com.torvatix.yuuko.module.Mine;

import android.util.Log;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.mine.MineFansBean;
import com.lzy.okgo.model.Response;

public class MineFansPresenter extends BasePresent<MineFansView> {
    /**
     * pageNum, pageSize, sortType and order are sent unchanged as query parameters; no range or
     * null checks happen here.
     */
    public void fansList(String token, int pageNum, int pageSize, String sortType, String order) {
        view.showProgress();
        OkGoUtil.get(API.GET_USERFANSLIST)
                .tag(view)
                .headers("Jssd-Mall-Token",token)
                .params("pageNum",pageNum)
                .params("pageSize",pageSize)
                .params("sortType",sortType)
                .params("order",order)
                .execute(new JsonCallback<LazyResponse<MineFansBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<MineFansBean>> response) {
                        // The envelope and its data are forwarded without an errno check, so the
                        // view decides whether the reply succeeded.
                        view.fansList(response.body(),response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<MineFansBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                        // Also logs the string form of the whole response for debugging.
                        Log.i("请求失败", response + "");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }
}
