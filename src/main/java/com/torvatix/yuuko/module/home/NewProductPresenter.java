/*
 * Fetches one page of a column's goods with the token header and shows progress until onFinish,
 * which runs after either outcome. On errno 0 the data goes to getListSuccess, and other errno
 * values toast the server's errmsg. A transport failure toasts a fixed message and logs the
 * response at info level.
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

public class NewProductPresenter extends BasePresent<NewProductView> {
    /**
     * Same request shape as AreaPresenter.AreaList. Only the view that receives the result
     * differs.
     */
    public void newProductList(String Token, int pageNum, int pageSize, int columnId) {
        view.showProgress();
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
                        // The log uses the toast text as its tag and the response's string form as
                        // the message.
                        Log.i("请求失败",response+"");                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }
}
