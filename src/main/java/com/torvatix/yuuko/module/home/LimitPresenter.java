/*
 * Loads one page of a column's goods for an activity, with the token header. It sends activityId
 * as an extra query parameter beside page, size and column. Progress opens before the GET and
 * closes in onFinish after success or failure. Every parsed reply goes to the view together with
 * its body, with no errno check here.
 */
package com.torvatix.yuuko.module.home;

import android.util.Log;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.column.ColumnBean;
import com.lzy.okgo.model.Response;

public class LimitPresenter extends BasePresent<LimitView> {
    public void limitList(String Token, int pageNum, int pageSize, int columnId,int activityId) {
        view.showProgress();
        OkGoUtil.get(API.GET_NEWGOODSLIST)
                .tag(view)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("columnId", columnId)
                .params("activityId", activityId)
                .headers("Jssd-Mall-Token", Token)
                .execute(new JsonCallback<LazyResponse<ColumnBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<ColumnBean>> response) {
                       // The view receives the whole body, so handling errno and errmsg is left to
                       // it.
                       view.getListSuccess(response.body() ,response.body().data);
                    }



                    @Override
                    public void onError(Response<LazyResponse<ColumnBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                        // A failure also logs the response's string form at info level.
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
