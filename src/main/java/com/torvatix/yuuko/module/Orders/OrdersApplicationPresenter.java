/*
 * Loads the detail of one order, identified by orderId and subOrderId, and passes it to
 * OrdersApplicationView, with a progress indicator shown around the GET.
 */
package com.torvatix.yuuko.module.Orders;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.orders.info.OrdersInfoBean;
import com.lzy.okgo.model.Response;

public class OrdersApplicationPresenter extends BasePresent<OrdersApplicationView> {
    /**
     * Sends both ids as query params with the mall token header. Only errno 0 passes data to
     * view.OrdersDetail. Any other errno shows errmsg, and a network failure shows a fixed
     * request-failed toast.
     */
    public void OrdersDetail(String accessToken, int orderId, int subOrderId) {
        view.showProgress();

        OkGoUtil.get(API.GET_ORDERDETAIL)
                .tag(view)
                .headers("Jssd-Mall-Token", accessToken)
                .params("orderId", orderId)
                .params("subOrderId", subOrderId)
                .execute(new JsonCallback<LazyResponse<OrdersInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<OrdersInfoBean>> response) {
                        if (response.body().errno == 0) {
                            view.OrdersDetail(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<OrdersInfoBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    // onFinish follows success and error alike, so progress is hidden on every
                    // outcome.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });

    }
}
