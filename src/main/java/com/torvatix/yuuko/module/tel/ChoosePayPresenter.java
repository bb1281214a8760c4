/*
 * Starts pre-payment for a phone order and reports the result to a ChoosePayView. Each of the two
 * methods puts orderId and payType into a JSON body and posts it, with the Jssd-Mall-Token header,
 * to the same pre-pay endpoint. The two methods differ only in the bean the reply is parsed into
 * and in which view method receives its data. Progress is shown before the request and hidden in
 * onFinish.
 */
package com.torvatix.yuuko.module.tel;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.orders.Payed.PrePayBean1;
import com.torvatix.yuuko.Bean.orders.Payed.WeChatPayBean;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoosePayPresenter extends BasePresent<ChoosePayView> {
    /**
     * The reply is parsed as PrePayBean1, and on success its data goes to paywaySuccess.
     */
    public void Payway(String token, String orderId, int payType) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        // With these literal keys and an int, JSONObject.put has nothing here that would make it
        // throw; if it did throw, the request would still be sent with the fields added so far.
        try {
            jsonObject.put("orderId", orderId);
            jsonObject.put("payType", payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tagging the request with the view lets OkGo cancel it by that tag.
        OkGoUtil.post(API.POST_TELPREPAY)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<PrePayBean1>() {
                    @Override
                    public void onSuccess(Response<PrePayBean1> response) {
                        // An errno of 0 marks success; any other value is a server-side refusal,
                        // and its errmsg is shown instead of data.
                        if (response.body().errno == 0) {
                            view.paywaySuccess(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<PrePayBean1> response) {
                        super.onError(response);
                        // Transport or parse failures show a fixed message rather than the
                        // server's errmsg.
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after either onSuccess or onError, so the progress shown
                        // at the start is hidden on every path.
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }

    /**
     * This sends the same request as Payway; only the reply type, WeChatPayBean, and the
     * weChatSuccess callback differ.
     */
    public void weChat(String token, String orderId, int payType) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            jsonObject.put("payType", payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_TELPREPAY)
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
