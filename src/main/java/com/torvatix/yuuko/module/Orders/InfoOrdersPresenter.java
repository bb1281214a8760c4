/*
 * Serves an order's detail screen: loading the order, submitting it by id, checking the payment
 * password, paying, confirming receipt and cancelling. Each method sends the token in the
 * Jssd-Mall-Token header and tags the request with the view. It forwards the result to
 * InfoOrdersView only when errno is 0; otherwise the server's errmsg is shown as a toast. Only
 * orderSubmit shows and hides progress. OrdersDetail and orderSubmit unwrap the data payload for
 * the view, while the rest pass the whole response body.
 */
package com.torvatix.yuuko.module.Orders;

import android.util.Log;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.orders.info.OrdersInfoBean;
import com.torvatix.yuuko.Bean.orders.submit.SubmitBean;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoOrdersPresenter extends BasePresent<InfoOrdersView> {
    //判断订单状体接口
    public void OrdersDetail(String token,int orderId,int subOrderId) {
        // orderId and subOrderId are sent as query parameters. On success only the OrdersInfoBean
        // payload reaches the view, so the view never sees errno or errmsg.
        OkGoUtil.get(API.GET_ORDERDETAIL)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .params("orderId", orderId)
                .params("subOrderId", subOrderId)
                .execute(new JsonCallback<LazyResponse<OrdersInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<OrdersInfoBean>> response) {
                        if (response.body().errno==0){
                            view.OrdersInfo(response.body().data);
                        }else{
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
                        // Nothing to hide here, because OrdersDetail never shows progress.
                        super.onFinish();
                    }
                });
    }

    /**
     * Submits an existing order by its id alone. It uses the same endpoint that
     * FillOrdersPresenter.orderSubmit calls with cart ids.
     */
    public void orderSubmit(String token,int orderId) {
        view.showProgress();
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
                        // On a non-zero errno, submitSuccess is skipped, but onFinish still clears
                        // the progress shown above.
                        if (response.body().errno==0){
                            view.submitSuccess(response.body().data);
                        }else{
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<SubmitBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");

                        // Logs the failed response's string form as well as showing the toast, and
                        // uses the toast text as the log tag.
                        Log.i("请求失败",""+response);
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }
    //验证支付密码
    public void oldPaypwd(String token,String oldPaymentPwd) {
        // Sends the entered password under oldPaymentPwd. view.oldPaypwd is reached only when
        // errno is 0, so the view can treat that callback as a passed check.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oldPaymentPwd", oldPaymentPwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_CHECKPAYMENTPWD)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if (response.body().errno==0){
                            view.oldPaypwd(response.body());
                        }else{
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
                    }
                });
    }
    //提交大觅币
    public void Payway(String token,String orderId,String payType) {
        // orderId and payType arrive as Strings and are put as JSON strings, so an orderId of "12"
        // is sent as "12" rather than 12. On success the whole body goes to submitBigMbSuccess.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            jsonObject.put("payType", payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_PREPAY)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if (response.body().errno==0){
                            view.submitBigMbSuccess(response.body());
                        }else{
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse> response) {
                        super.onError(response);
                        view.toast("请求失败");
                        Log.i("请求失败",""+response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
    //确认收货
    public void orderConfirm(String token,int subOrderId) {
        // Acts on a single sub-order through subOrderId, not on the parent orderId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subOrderId", subOrderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_ORDERCONFIRM)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if (response.body().errno==0){
                            view.orderConfirm(response.body());
                        }else{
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
                    }
                });
    }
    //取消订单
    public void orderCancel(String token,int orderId) {
        // Acts on the whole order through orderId, unlike orderConfirm, which works on one
        // sub-order.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_ORDERCANCEL)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if (response.body().errno==0){
                            view.orderCancel(response.body());
                        }else{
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
                    }
                });
    }
}
