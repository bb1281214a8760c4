/*
 * Drives a stored-value screen: it fetches a market's detail and starts a recharge whose reply is
 * read either as PrePayBean1 or as WeChatPayBean. Every call shows progress, sends the token in
 * the Jssd-Mall-Token header, and hides progress in onFinish. Unlike the shopping presenter, the
 * success handlers pass the whole body plus its data to the view without checking any error code,
 * so the view must inspect the body itself.
 */
package com.torvatix.yuuko.module.supermarket;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.orders.Payed.PrePayBean1;
import com.torvatix.yuuko.Bean.orders.Payed.WeChatPayBean;
import com.torvatix.yuuko.Bean.supermarket.SuperDetailsBean;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SuperDetailPresenter extends BasePresent<SuperDetailView> {

    //储值详情
    public void marketDetail(String token, String marketId) {
        view.showProgress();
        OkGoUtil.get(API.GET_MARKETDETAIL)
                .tag(view)
                .params("marketId",marketId)
                .headers("Jssd-Mall-Token",token)
                .execute(new JsonCallback<LazyResponse<SuperDetailsBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<SuperDetailsBean>> response) {
                        view.marketDetail(response.body(),response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<SuperDetailsBean>> response) {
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
    //储值页面
    public void Payway(String token, String payType, String amount) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed; the request is still sent with whatever fields were put
        // before it.
        try {
            jsonObject.put("amount", amount);
            jsonObject.put("payType", payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_MARKETRECHARGE)
                .tag(view)
                .headers("Jssd-Mall-Token",token)
                .upJson(jsonObject)
                .execute(new JsonCallback<PrePayBean1>() {
                    @Override
                    public void onSuccess(Response<PrePayBean1> response) {
                        view.paywaySuccess(response.body(),response.body().data);
                    }

                    @Override
                    public void onError(Response<PrePayBean1> response) {
                        super.onError(response);
                        // Both recharge calls use a generic request-failed toast, not the
                        // network-error text that marketDetail uses.
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }
    //微信储值
    public void weChat(String token, String payType, String amount) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("amount", amount);
            jsonObject.put("payType", payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_MARKETRECHARGE)
                .tag(view)
                .headers("Jssd-Mall-Token",token)
                .upJson(jsonObject)
                .execute(new JsonCallback<WeChatPayBean>() {
                    @Override
                    public void onSuccess(Response<WeChatPayBean> response) {
                        view.weChatSuccess(response.body(),response.body().data);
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
