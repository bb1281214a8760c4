/*
 * Chains two POSTs. checkPaypwd sends the typed password to the password-check endpoint and, on
 * errno 0, calls Paypwd. Paypwd posts orderId and payType to the prepay endpoint and delivers the
 * PrePayBean to paypwdSuccess. Both requests carry the mall token header and are tagged with the
 * view. A server error at either step shows as an errmsg toast, and a network failure as a fixed
 * request-failed toast.
 */
package com.torvatix.yuuko.module.Orders;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.orders.Payed.PrePayBean;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests prepay data for an order with the chosen pay type, once the pay password is checked.
 */
public class OrdersPaypwdPresenter extends BasePresent<OrdersPaypwdView> {
    /**
     * Checks the typed pay password with POST_CHECKPAYMENTPWD. Only an accepted password goes on
     * to pay the order through Paypwd; otherwise the server's errmsg is shown.
     */
    public void checkPaypwd(String accessToken, String paymentPwd, int payType, int orderId) {
        // The password is sent under the key oldPaymentPwd, the same key
        // OFragmentPresenter.oldPaypwd sends to this endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oldPaymentPwd", paymentPwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_CHECKPAYMENTPWD)
                .headers("Jssd-Mall-Token", accessToken)
                .upJson(jsonObject)
                .tag(view)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if (response.body().errno == 0) {
                            // accessToken, payType and orderId are captured from checkPaypwd's
                            // parameters, so the second request reuses them unchanged.
                            Paypwd(accessToken, payType, orderId);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }
                });
    }

    /**
     * Unlike OFragmentPresenter.Payway, which sends string values and forwards every response,
     * this method posts orderId and payType as numbers and passes on data only when errno is 0.
     */
    public void Paypwd(String accessToken, int payType, int orderId) {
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
                .execute(new JsonCallback<LazyResponse<PrePayBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<PrePayBean>> response) {
                        if (response.body().errno==0){
                            view.paypwdSuccess(response.body().data);
                        }else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<PrePayBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    // onFinish hides progress once the prepay call ends, whether it succeeded or
                    // failed.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }
}
