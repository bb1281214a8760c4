/*
 * Sends the supermarket VIP-area requests for a SuperVipView: a paged goods listing, two quick-buy
 * posts and an order submission. Each method shows progress, builds a GET query or a JSON POST
 * body, and tags the request with the view. It then hands the parsed LazyResponse and its data
 * field to one view callback. Errors toast a fixed message, and onFinish hides progress again, so
 * each showProgress is paired with a hideProgress. The token-bearing posts pass the caller's token
 * in the Jssd-Mall-Token header.
 */
package com.torvatix.yuuko.module.supermarket;

import android.util.Log;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.orders.submit.SubmitBean;
import com.torvatix.yuuko.Bean.supermarket.SuperMembersGoodsBean;
import com.lzy.okgo.model.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuperVipPresenter extends BasePresent<SuperVipView> {
    //超市-超市vip专区
    public void marketMembersGoods(int pageSize , int pageNum){
        // The matching hideProgress is in onFinish, which OkGo runs after either onSuccess or
        // onError.
        view.showProgress();
        // Tagging with the view lets OkGo cancel this screen's pending requests by tag, and no
        // token header is sent. The signature takes pageSize first but the query is built with
        // pageNum first, so a call of (10, 1) asks for page 1 of 10 items.
        OkGoUtil.get(API.GET_MARKETMEMBERGOODS)
                .tag(view)
                .params("pageNum",pageNum)
                .params("pageSize",pageSize)
                .execute(new JsonCallback<LazyResponse<SuperMembersGoodsBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<SuperMembersGoodsBean>> response) {
                        // Both the envelope and its data are passed, so the view can read the
                        // status fields next to the goods bean.
                        view.marketMembersGoods(response.body(),response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<SuperMembersGoodsBean>> response) {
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
     * Posts the seven product fields as JSON to the quick-buy endpoint with the token header and
     * reports the Integer data to buyDetailSuccess. productId, number and goodsId go out as JSON
     * strings, and goodsType, columnId, membersType and marketId go out as numbers.
     */
    public void buyDetails(String headers,String productId , String number,String goodsId,int goodsType,int columnId,int membersType,int marketId){
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        // org.json put throws only for a null key or a non-finite number, and the keys here are
        // literals. If it does throw, the exception is only printed and the request still goes out
        // with the fields added so far.
        try {
            jsonObject.put("productId",productId);
            jsonObject.put("number",number);
            jsonObject.put("goodsId",goodsId);
            jsonObject.put("goodsType",goodsType);
            jsonObject.put("columnId",columnId);
            jsonObject.put("membersType",membersType);
            jsonObject.put("marketId",marketId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_QUICKBUY)
                .tag(view)
                .headers("Jssd-Mall-Token",headers)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse<Integer>>() {

                    @Override
                    public void onSuccess(Response<LazyResponse<Integer>> response) {
                        view.buyDetailSuccess(response.body(),response.body().data);
                    }
                    @Override
                    public void onError(Response<LazyResponse<Integer>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                        // Besides the toast, this logs the response's string form at info level.
                        Log.i("请求失败", ""+response);
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }
    // 线下购买流程-订单提交
    public void offline(String headers,String productId , String number,String goodsId,int goodsType,int columnId,int membersType,int marketId){
        // This is the same request as buyDetails, with the same endpoint, header and body keys.
        // Only the success callback differs: it goes to view.offline, so the view handles the
        // offline purchase flow separately.
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productId",productId);
            jsonObject.put("number",number);
            jsonObject.put("goodsId",goodsId);
            jsonObject.put("goodsType",goodsType);
            jsonObject.put("columnId",columnId);
            jsonObject.put("membersType",membersType);
            jsonObject.put("marketId",marketId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_QUICKBUY)
                .tag(view)
                .headers("Jssd-Mall-Token",headers)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse<Integer>>() {

                    @Override
                    public void onSuccess(Response<LazyResponse<Integer>> response) {
                        view.offline(response.body(),response.body().data);
                    }
                    @Override
                    public void onError(Response<LazyResponse<Integer>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                        Log.i("请求失败", ""+response);
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }
    //订单提交
    public void orderSubmit(String headers,JSONArray cartIds,String remark,int addressId,int bytType){
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            // cartIds is nested as a real JSON array, so an array of two ids gives a body like
            // {"cartIds":[3,7],...}.
            jsonObject.put("cartIds",cartIds);
            jsonObject.put("remark",remark);
            jsonObject.put("addressId",addressId);
            // The argument named bytType is sent under the JSON key buyType.
            jsonObject.put("buyType",bytType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts to the order-submit endpoint with the token header, and the SubmitBean in data
        // goes to submitSuccess.
        OkGoUtil.post(API.POST_ORDERSUBMIT)
                .tag(view)
                .headers("Jssd-Mall-Token",headers)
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
                        Log.i("请求失败", ""+response);
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }
}
