/*
 * Fetches shipping data for one sub-order and passes it to a LogisticsView, with a progress
 * indicator shown while the call runs. The request is a GET with the mall token header and
 * subOrderId as a query parameter. The server's errno decides whether the data or its errmsg
 * reaches the view.
 */
package com.torvatix.yuuko.module.Orders;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.orders.ship.ShipBean;
import com.lzy.okgo.model.Response;

public class LogisticsPresenter extends BasePresent<LogisticsView> {

    public void ship(String token, int subOrderId) {
        view.showProgress();
        OkGoUtil.get(API.GET_SHIP)
                .tag(view)
                .headers("Jssd-Mall-Token",token)
                .params("subOrderId", subOrderId)
                .execute(new JsonCallback<LazyResponse<ShipBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<ShipBean>> response) {
                        // Only errno 0 counts as success and delivers data. Any other value shows
                        // the server's errmsg as a toast.
                        if (response.body().errno==0){
                            view.getShipSuccess(response.body().data);
                        }else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<ShipBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    // onFinish follows onSuccess and onError alike, so the progress shown at the
                    // start of ship is hidden on every outcome.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }
}
