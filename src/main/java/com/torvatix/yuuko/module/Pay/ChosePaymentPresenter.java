/*
 * Sends a prepay request for an order and payment type, then reports the reply to
 * ChosePaymentView. Payway and weChat build the same JSON body and post it to the same endpoint
 * with the token header. They differ only in the bean the reply is parsed into and the view
 * callback that gets its data. Each method shows progress first. It toasts the server errmsg when
 * errno is nonzero, or a fixed message when the request fails. In every case it hides progress in
 * onFinish.
 */
package com.torvatix.yuuko.module.Pay;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.orders.Payed.PrePayBean1;
import com.torvatix.yuuko.Bean.orders.Payed.WeChatPayBean;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ChosePaymentPresenter extends BasePresent<ChosePaymentView> {

    /**
     * Use this variant when the reply should be read as PrePayBean1; its data field goes to
     * paywaySuccess.
     */
    public void Payway(String token, int payType, int orderId) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            jsonObject.put("payType", payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // tag(view) registers the request under the view object in OkGo, so it can be cancelled by
        // that tag.
        OkGoUtil.post(API.POST_PREPAY)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<PrePayBean1>() {
                    @Override
                    public void onSuccess(Response<PrePayBean1> response) {
                        // errno 0 is the success signal; any other value shows the server's errmsg
                        // instead of calling the view.
                        if (response.body().errno == 0) {
                            view.paywaySuccess(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<PrePayBean1> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        // OkGo runs onFinish after either onSuccess or onError, so the progress
                        // shown at the start is hidden on every outcome.
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }

    /**
     * Same request as Payway; only the reply bean (WeChatPayBean) and the callback (weChatSuccess)
     * differ, so the caller picks the method by the reply shape it expects.
     */
    public void weChat(String token, int payType, int orderId) {
        view.showProgress();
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
                .execute(new JsonCallback<WeChatPayBean>() {
                    @Override
                    public void onSuccess(Response<WeChatPayBean> response) {
                        if (response.body().errno == 0) {
                            view.weChatSuccess(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<WeChatPayBean> response) {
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
