/*
 * Loads two things for one screen through AreaView: start-up data from the init endpoint and one
 * page of a column's goods. Each method shows progress and sends a GET tagged with the view. A
 * reply with errno 0 passes its data to the view, and any other errno toasts the server's errmsg.
 * A transport failure toasts a fixed message, and onFinish hides progress on either path.
 */
package com.torvatix.yuuko.module.home;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;
import com.torvatix.yuuko.Bean.column.ColumnBean;
import com.lzy.okgo.model.Response;

public class AreaPresenter extends BasePresent<AreaView> {

    /**
     * Takes no token and no parameters. The result reaches the view through init only when errno
     * is 0.
     */
    public void Init() {
        view.showProgress();
        // Tagging the request with the view lets OkGo cancel it by that tag.
        OkGoUtil.get(API.GET_INIT)
                .tag(view)
                .execute(new JsonCallback<LazyResponse<InitBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<InitBean>> response) {
                        // errno 0 marks success. Any other value, even on an HTTP success, sends
                        // the server's errmsg to a toast.
                        if (response.body().errno == 0) {
                            view.init(response.body().data);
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
                        // OkGo calls onFinish after either onSuccess or onError, so the spinner
                        // from showProgress closes on both paths.
                        view.hideProgress();
                    }
                });
    }

    /**
     * pageNum and pageSize are sent as given with no range check, and columnId selects which
     * column's goods come back.
     */
    public void AreaList(String Token, int pageNum, int pageSize, int columnId) {
        view.showProgress();
        // The token goes in a request header rather than the query string.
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
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }
}
