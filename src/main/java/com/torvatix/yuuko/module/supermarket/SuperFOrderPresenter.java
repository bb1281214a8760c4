/*
 * Handles supermarket cart orders: unPayOrder sends selected cart ids for confirmation, and
 * orderSubmit places the order with a remark, an address and a buy type. Both post a JSON body
 * with the token in the Jssd-Mall-Token header and bracket the call with showProgress and
 * hideProgress. Both forward the body and its data to the view without checking a status code.
 */
package com.torvatix.yuuko.module.supermarket;

import android.util.Log;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.orders.UnPay.UnPayBean;
import com.torvatix.yuuko.Bean.orders.submit.SubmitBean;
import com.lzy.okgo.model.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuperFOrderPresenter extends BasePresent<SuperFOrderView> {

    /*提交订单*/
    public void orderSubmit(String token, JSONArray cartIds, String remark, int addressId,int buyType) {
        view.showProgress();
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("cartIds",cartIds);
            jsonObject.put("remark",remark);
            jsonObject.put("addressId",addressId);
            jsonObject.put("buyType",buyType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_ORDERSUBMIT)
                .headers("Jssd-Mall-Token",token)
                .tag(view)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse<SubmitBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<SubmitBean>> response) {
                        view.submitSuccess(response.body(),response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<SubmitBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                        // Besides the toast, the failed response is written to logcat at info
                        // level.
                        Log.i("请求失败", "" + response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }
    /*订单确认*/
    public void unPayOrder(String token, JSONArray cartIds) {
        view.showProgress();
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("cartIds",cartIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_SUREORDER)
                .headers("Jssd-Mall-Token",token)
                .tag(view)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse<UnPayBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<UnPayBean>> response) {
                        view.unPayOrderSuccess(response.body(),response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<UnPayBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                        Log.i("请求失败", "" + response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }

}
