/*
 * Loads recharge packages and paged recharge records, and submits recharges, for the BuyView. Each
 * method shows progress, runs one OkGo request tagged with the view, and on HTTP success checks
 * the envelope's errno: 0 passes data to the matching view method, and anything else toasts
 * errmsg. onError toasts a fixed failure message, and onFinish hides progress after either branch.
 * The record and recharge calls carry the caller's token in the Jssd-Mall-Token header; the
 * package list is requested without it.
 */
package com.torvatix.yuuko.module.operate;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.operate.PackageListBean;
import com.torvatix.yuuko.Bean.operate.RechargeBean;
import com.torvatix.yuuko.Bean.operate.RechargeRecord;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyPresenter extends BasePresent<BuyView> {
    //套餐列表
    public void packagelist(int type) {
        view.showProgress();
        OkGoUtil.<LazyResponse<List<PackageListBean>>>get(API.GET_PACKAGELIST).tag(view)
                .params("type", type)
                .execute(new JsonCallback<LazyResponse<List<PackageListBean>>>() {

                    @Override
                    public void onSuccess(Response<LazyResponse<List<PackageListBean>>> response) {
                        // errno 0 is the only success code accepted here. An empty list in data is
                        // passed on as it is.
                        if (response.body().errno == 0) {
                            view.packagelist(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<PackageListBean>>> response) {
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

    //充值记录
    public void rechargerecord(String token, int type, int pagenum) {
        view.showProgress();
        OkGoUtil.<LazyResponse<RechargeRecord>>get(API.GET_RECHARGERECORD).tag(view)
                .params("type", type).params("pageNum", pagenum)
                .headers("Jssd-Mall-Token",token)
                .execute(new JsonCallback<LazyResponse<RechargeRecord>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<RechargeRecord>> response) {
                        if (response.body().errno == 0) {
                            view.rechargerecord(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<RechargeRecord>> response) {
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

    //充值
    public void recharge(String token, String packageId, String number, int type) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
                jsonObject.put("packageId", packageId);
                jsonObject.put("number", number);
                jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // POST with a JSON body plus the token header. The RechargeBean result reaches
        // view.recharge only when errno is 0.
        OkGoUtil.<LazyResponse<RechargeBean>>post(API.POST_AGENTRECHARGE).tag(view)
                .upJson(jsonObject).headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse<RechargeBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<RechargeBean>> response) {
                        if (response.body().errno == 0) {
                            view.recharge(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<RechargeBean>> response) {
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
