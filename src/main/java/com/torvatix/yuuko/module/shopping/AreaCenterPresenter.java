/*
 * Loads two shopping-points screens for an AreaCenterView: a paged index page and a record list.
 * Each method shows the view's progress indicator and sends a GET with the token in the
 * Jssd-Mall-Token header. On success it hands data to the view only when errno is 0; otherwise it
 * toasts the server's errmsg. Transport failures toast a fixed network-error message, and onFinish
 * hides the progress indicator in either case.
 */
package com.torvatix.yuuko.module.shopping;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.shopping.AreaCenterBean;
import com.torvatix.yuuko.Bean.shopping.AreaRecordBean;
import com.lzy.okgo.model.Response;

import java.util.List;

public class AreaCenterPresenter extends BasePresent<AreaCenterView> {

    /**
     * pageNum and pageSize go out as query parameters, so Index(token, 2, 20) sends
     * pageNum=2&pageSize=20. The view gets the AreaCenterBean only when errno is 0.
     */
    public void Index(String token, int pageNum, int pageSize){
        view.showProgress();
        OkGoUtil.get(API.GET_SHOPPINGPOINTSINDEX)
                .tag(view)
                .headers("Jssd-Mall-Token",token)
                .params("pageNum",pageNum)
                .params("pageSize",pageSize)
                .execute(new JsonCallback<LazyResponse<AreaCenterBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<AreaCenterBean>> response) {
                        if (response.body().errno==0){
                            view.index(response.body().data);
                        }else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<AreaCenterBean>> response) {
                        super.onError(response);
                        view.toast("网络异常");
                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish after either onSuccess or onError, so this is the
                        // single place that balances the showProgress call at the start.
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }

    /**
     * No paging parameters are sent here; the whole list comes in one reply and reaches
     * view.record only when errno is 0.
     */
    public void record(String token){
        view.showProgress();
        OkGoUtil.get(API.GET_SHOPPINGPOINTSLIST)
                .tag(view)
                .headers("Jssd-Mall-Token",token)
                .execute(new JsonCallback<LazyResponse<List<AreaRecordBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<AreaRecordBean>>> response) {
                        if (response.body().errno==0){
                            view.record(response.body().data);
                        }else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<AreaRecordBean>>> response) {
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
}
