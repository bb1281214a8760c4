/*
 * Loads one page of refund applications for the token holder and forwards it to
 * ApplyRefundListView. A progress indicator is shown before the request and hidden in onFinish,
 * which OkGo runs after both success and error.
 */
package com.torvatix.yuuko.module.refund;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.orders.refund.RefundListBean;
import com.lzy.okgo.model.Response;

public class ApplyRefundListPresenter extends BasePresent<ApplyRefundListView> {
    public void Refund(String token,int pageNum,int pageSize) {
        view.showProgress();
        OkGoUtil.get(API.GET_SREFUNDLIST).tag(view).headers("Jssd-Mall-Token", token).params("pageNum",pageNum).params("pageSize",pageSize).execute(new JsonCallback<LazyResponse<RefundListBean>>() {
            @Override
            public void onSuccess(Response<LazyResponse<RefundListBean>> response) {
                // An errno of 0 means the server accepted the request. Any other value is shown to
                // the user through its errmsg, and no data is delivered.
                if (response.body().errno == 0) {
                      view.refund(response.body().data);
                } else {
                    view.toast(response.body().errmsg);
                }
            }

            @Override
            public void onError(Response<LazyResponse<RefundListBean>> response) {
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
