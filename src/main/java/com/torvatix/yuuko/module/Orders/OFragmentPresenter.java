/*
 * Sends the server calls for the order list and its actions: paging the list, cancelling, deleting
 * and confirming orders, requesting prepay data, submitting an order, checking a payment password
 * and loading order detail. Each method builds a GET with query params or a POST with a JSON body.
 * It sends the mall token header, tags the request with the view and routes the reply back through
 * one OFragmentView callback. Most methods bracket the call with showProgress and hideProgress,
 * but OrdersList and orderSubmit show no progress and leave onFinish with only the base behaviour.
 * Every network failure ends in a fixed request-failed toast.
 */
package com.torvatix.yuuko.module.Orders;

import android.util.Log;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.orders.info.OrdersInfoBean;
import com.torvatix.yuuko.Bean.orders.list.OrdersListBean;
import com.torvatix.yuuko.Bean.orders.submit.SubmitBean;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OFragmentPresenter extends BasePresent<OFragmentView> {
    /**
     * Loads one page of orders filtered by showType, and pageNumber is sent as pageNum. Unlike the
     * other methods, it checks view for null before every callback, so a reply that arrives while
     * view is null is dropped instead of throwing.
     */
    public void OrdersList(String token, int pageNumber, int pageSize, int showType) {

        OkGoUtil.get(API.GET_ORDERLIST)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .params("pageNum", pageNumber)
                .params("pageSize", pageSize)
                .params("showType", showType)
                .execute(new JsonCallback<LazyResponse<OrdersListBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<OrdersListBean>> response) {
                        // errno 0 is treated as success. Any other value carries a server message
                        // in errmsg, which is shown as a toast.
                        if (response.body().errno == 0) {
                            if (view != null) {
                                view.getListSuccess(response.body().data);

                            }
                        } else {
                            if (view != null) {
                                view.toast(response.body().errmsg);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<OrdersListBean>> response) {
                        super.onError(response);
                        if (view != null) {
                            view.toast("请求失败");
                        }
                    }

                    // Only the base onFinish runs here, because this method showed no progress and
                    // so has none to hide.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                });
    }

    /**
     * Cancels an order by posting {"orderId": orderId} as JSON. On errno 0 the full response
     * wrapper, not just its data, goes to view.orderCancel. Any other errno shows errmsg.
     */
    public void orderCancel(String token, int orderId) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        // With a literal key and an int value, put does not throw in practice. If it did, the
        // exception would only be printed and the request would still be sent.
        try {
            jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tagging with the view groups the request under that view, so OkGo can cancel every
        // request for it by tag.
        OkGoUtil.post(API.POST_ORDERCANCEL)
                .tag(view)
                .headers("Jssd-Mall-Token",token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                             @Override
                             public void onSuccess(Response<LazyResponse> response) {
                                 if (response.body().errno == 0) {
                                     view.orderCancel(response.body());
                                 } else {
                                     view.toast(response.body().errmsg);
                                 }
                             }

                             @Override
                             public void onError(Response<LazyResponse> response) {
                                 super.onError(response);
                                 view.toast("请求失败");
                             }

                             @Override
                             public void onFinish() {
                                 // onFinish runs after either onSuccess or onError, so this
                                 // hideProgress balances the showProgress at the top on every
                                 // outcome. The same pairing holds in the methods below.
                                 super.onFinish();
                                 view.hideProgress();
                             }
                         }
                );
    }

    /**
     * Deletes an order by sending both subOrderId and orderId in one JSON body. Header, body and
     * tag are set in a different order from orderCancel, which does not change the request.
     */
    public void orderDelete(String accessToken, int subOrderId, int orderId) {
        view.showProgress();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subOrderId", subOrderId);
            jsonObject.put("orderId",orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGoUtil.post(API.POST_ORDERDELETE)
                .headers("Jssd-Mall-Token", accessToken)
                .upJson(jsonObject)
                .tag(view)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if (response.body().errno == 0) {
                            view.orderDelete(response.body());
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse> response) {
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

    /**
     * Posts the given id in the JSON body under the key subOrderId. On errno 0 it passes the full
     * response to view.orderConfirm.
     */
    public void orderConfirm(String accessToken, int orderId) {
        view.showProgress();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subOrderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_ORDERCONFIRM)
                .headers("Jssd-Mall-Token", accessToken)
                .upJson(jsonObject)
                .tag(view)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if (response.body().errno == 0) {
                            view.orderConfirm(response.body());
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse> response) {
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

    /**
     * Requests prepay data for orderId with the given payType, and both go in the JSON body as
     * strings. onSuccess forwards the body to submitBigMbSuccess without checking errno, so that
     * callback also receives server-side errors and has to read errno itself.
     */
    public void Payway(String accessToken, String orderId, String payType) {
        view.showProgress();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            jsonObject.put("payType", payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_PREPAY)
                .headers("Jssd-Mall-Token", accessToken)
                .upJson(jsonObject)
                .tag(view)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        view.submitBigMbSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<LazyResponse> response) {
                        super.onError(response);
                        view.toast("请求失败");

                        // Besides the toast, logs the whole Response through its toString under
                        // the same failure text as the log tag.
                        Log.i("请求失败", response + "");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }

    /**
     * Submits an order by id with no progress indicator. Both the wrapper and its data go to
     * submitSuccess whatever the errno, so submitSuccess is also reached on server errors and must
     * check errno before it uses data.
     */
    public void orderSubmit(String token, int orderId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGoUtil.post(API.POST_ORDERSUBMIT)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse<SubmitBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<SubmitBean>> response) {
                        view.submitSuccess(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<SubmitBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                        Log.i("请求失败", response + "");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }

    /**
     * Checks a payment password by posting it under oldPaymentPwd to POST_CHECKPAYMENTPWD, the
     * same endpoint and key that OrdersPaypwdPresenter.checkPaypwd uses. The response goes to
     * view.oldPaypwd whatever its errno, so the view decides whether the password was accepted.
     */
    public void oldPaypwd(String token, String oldPaymentPwd) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oldPaymentPwd", oldPaymentPwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_CHECKPAYMENTPWD)
                .tag(view)
                .headers("Jssd-Mall-Token",token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                             @Override
                             public void onSuccess(Response<LazyResponse> response) {
                                 view.oldPaypwd(response.body());
                             }

                             @Override
                             public void onError(Response<LazyResponse> response) {
                                 super.onError(response);
                                 view.toast("请求失败");
                             }

                             @Override
                             public void onFinish() {
                                 super.onFinish();
                                 view.hideProgress();
                             }
                         }
                );
    }

    /**
     * Loads the detail of one order and sub-order, sending both ids as GET query params. Only
     * errno 0 delivers data to OrdersInfo. OrdersApplicationPresenter and OrdersRefundPresenter
     * send this same request to their own views.
     */
    public void OrdersDetail(String token,int orderId, int subOrderId){
        view.showProgress();
        OkGoUtil.get(API.GET_ORDERDETAIL)
                .tag(view)
                .headers("Jssd-Mall-Token",token)
                .params("orderId", orderId)
                .params("subOrderId", subOrderId)
                .execute(new JsonCallback<LazyResponse<OrdersInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<OrdersInfoBean>> response) {
                        if (response.body().errno==0){
                            view.OrdersInfo(response.body().data);
                        }else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<OrdersInfoBean>> response) {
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
