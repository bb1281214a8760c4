/*
 * Requests prepay data for an order from API.POST_AGENTPREPAY in two shapes: Payway parses the
 * reply as PrePayBean1, and weChat parses it as WeChatPayBean. Both post the same JSON body of
 * orderId and payType with the token header. They differ only in the response type and the view
 * method they feed. Progress is shown before the request and hidden in onFinish; errno 0 forwards
 * data, and anything else toasts errmsg.
 */
package com.torvatix.yuuko.module.operate;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.yuuko.Bean.orders.Payed.PrePayBean1;
import com.torvatix.yuuko.Bean.orders.Payed.WeChatPayBean;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ChosePaymentPresenter extends BasePresent<ChosePaymentView> {
    /**
     * Both values are JSON numbers, so orderid 105 and paytype 1 give {"orderId":105,"payType":1}.
     * The reply is read as PrePayBean1.
     */
    public void Payway(String token,int paytype, int orderid) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderid);
            jsonObject.put("payType", paytype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // PrePayBean1 is the callback type itself rather than being wrapped in LazyResponse, yet
        // it is read through the same errno, errmsg and data fields.
        OkGoUtil.<PrePayBean1>post(API.POST_AGENTPREPAY).tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<PrePayBean1>() {

                    @Override
                    public void onSuccess(Response<PrePayBean1> response) {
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
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }

    //微信
    public void weChat(String token,int paytype, int orderid) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderid);
            jsonObject.put("payType", paytype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.<WeChatPayBean>post(API.POST_AGENTPREPAY).tag(view)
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
