/*
 * Requests one page of a column's goods with the user token in a header. On errno 0 it hands the
 * list to the view, and otherwise it toasts errmsg. Unlike AreaPresenter's list call, it shows no
 * progress indicator, and its onFinish only defers to the superclass. A failure gets a fixed toast
 * plus an info log of the response.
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

public class ClassifyPresenter extends BasePresent<ClassifyView> {
    /**
     * Uses the same endpoint and parameters as the other column list calls, and columnId picks the
     * column.
     */
    public void ClassifyList(String Token, int pageNum, int pageSize, int columnId) {

        OkGoUtil.get(API.GET_NEWGOODSLIST)
                .tag(view)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("columnId", columnId)
                .headers("Jssd-Mall-Token", Token)
                .execute(new JsonCallback<LazyResponse<ColumnBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<ColumnBean>> response) {
                        if (response.body().errno == 0) {
                            view.getListSuccess(response.body().data);
                        }else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<ColumnBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                        // Logs at info level, using the toast text as the tag and the response's
                        // string form as the message.
                        Log.i("请求失败",response+"");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

}
