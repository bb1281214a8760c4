/*
 * Drives a TelAddListView through six independent requests: a paged list (getHd), placing a call,
 * pre-paying an order, checking the old payment password, loading packages and buying one. Every
 * method follows the same pattern. It shows progress, builds a JSON body when there are fields,
 * and sends the request through OkGo tagged with the view. It then delivers data on errno 0 or the
 * server's errmsg otherwise, shows a fixed message on transport failure, and hides progress in
 * onFinish. No state is kept between calls, so they can be issued in any order, each pairing its
 * own showProgress and hideProgress.
 */
package com.torvatix.yuuko.module.tel;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.voip.GetHdBean;
import com.torvatix.yuuko.Bean.voip.GetPakeageListBean;
import com.torvatix.yuuko.Bean.voip.RechargeBean;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TelAddListPresenter extends BasePresent<TelAddListView> {
    /**
     * curPage is sent as given, together with accessToken. No Jssd-Mall-Token header is added, so
     * accessToken is this request's only credential. The caller keeps track of which page to ask
     * for.
     */
    public void getHd(int curPage, String accessToken) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("curPage", curPage);
            jsonObject.put("accessToken", accessToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_GETHD)
                .tag(view)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse<GetHdBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<GetHdBean>> response) {
                        // An errno of 0 passes this page's GetHdBean to the view; any other value
                        // shows errmsg, and the view receives no data.
                        if (response.body().errno == 0) {
                            view.getHd(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<GetHdBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        // onFinish follows both success and error, so progress is hidden however
                        // the request ends.
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }

    /**
     * This is the same request as MbTelOnePresenter.callback: caller, calle164 and accessToken go
     * in the body, token goes in the Jssd-Mall-Token header, and the whole envelope is handed to
     * the view.
     */
    public void callback(String token, String caller, String calle164, String accessToken) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("caller", caller);
            jsonObject.put("calle164", calle164);
            jsonObject.put("accessToken", accessToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_CALLBACK)
                .tag(view)
                .upJson(jsonObject)
                .headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if (response.body().errno == 0) {
                            view.callback(response.body());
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
     * Posts orderId and payType to the pre-pay endpoint, as ChoosePayPresenter.Payway does. Here
     * the reply is parsed only as a raw LazyResponse, so the view gets the envelope and must read
     * any payload from it itself.
     */
    public void Payway(String token, String orderId, int payType) {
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
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if (response.body().errno == 0) {
                            view.paywaySuccess(response.body());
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
     * Sends the old payment password in the body to the check endpoint. Success is signalled only
     * by errno 0, and the view receives the envelope with no typed data.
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
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if (response.body().errno == 0) {
                            view.oldPaypwd(response.body());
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
     * This is a GET with no body, no parameters and no token header; the data in the reply is a
     * list of packages.
     */
    public void getPackagelist() {
        view.showProgress();

        OkGoUtil.get(API.POST_GETPACKAGELIST)
                .tag(view)
                .execute(new JsonCallback<LazyResponse<List<GetPakeageListBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<GetPakeageListBean>>> response) {
                        if (response.body().errno == 0) {
                            // Whatever list the server returns, including an empty one, goes
                            // straight to the view without being filtered or sorted.
                            view.getPackagelist(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<GetPakeageListBean>>> response) {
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
     * packageId, mobile and buyType are all sent as JSON strings; token goes in the
     * Jssd-Mall-Token header.
     */
    public void recharge(String token, String packageId, String mobile, String buyType) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("packageId", packageId);
            jsonObject.put("mobile", mobile);
            jsonObject.put("buyType", buyType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_RECHARGE)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse<RechargeBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<RechargeBean>> response) {
                        if (response.body().errno == 0) {
                            // On errno 0 the RechargeBean payload goes to the view; a non-zero
                            // errno shows errmsg instead.
                            view.recharge(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<RechargeBean>> response) {
                        super.onError(response);
                        // Failures that happen before a body is parsed get the fixed message,
                        // because there is no errmsg to show.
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
