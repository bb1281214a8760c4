/*
 * Sends five requests for order follow-up screens: a multipart file upload, two GETs (order detail
 * and an express list), and two JSON POSTs. Each shows the progress indicator before sending and
 * hides it in onFinish. When errno is 0, the result goes to the matching JudgeView method;
 * otherwise the server's errmsg is toasted. upLoad also reports to a caller-supplied listener. The
 * two JSON POSTs pass the whole response rather than a typed payload to the view.
 */
package com.torvatix.yuuko.module.judge;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.judge.ExpressBean;
import com.torvatix.yuuko.Bean.orders.info.OrdersInfoBean;
import com.torvatix.yuuko.module.Orders.OrdersRefundPresenter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JudgePresenter extends BasePresent<JudgeView> {
    /**
     * Posts the files as multipart under the single key "files". A null or empty list adds no file
     * part, but the request is still sent. On errno 0, the returned List<String> goes to both the
     * view and the listener; otherwise errmsg goes to both.
     */
    public void upLoad (String token , List<File> files,OrdersRefundPresenter.onCallBackListener listener){
        view.showProgress();
        HttpParams params = new HttpParams();
        if (files != null && !files.isEmpty()) {
            params.putFileParams("files",files);
        }
        OkGoUtil.post(API.POST_UOLOADS)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .params(params)
                .isMultipart(true)
                .execute(new JsonCallback<LazyResponse<List<String>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<String>>> response) {
                        if (response.body().errno == 0) {
                            view.uploadSuccess(response.body().data);
                            // The view callback runs first, so if it throws, the listener is not
                            // reached.
                            listener.onSuccess(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                            listener.onError(response.body().errmsg);
                        }
                    }
                    @Override
                    public void onError(Response<LazyResponse<List<String>>> response) {
                        super.onError(response);
                        // On a transport failure only the toast is shown. listener.onError is
                        // called only from the nonzero-errno branch of onSuccess, so a caller
                        // waiting on the listener gets no call in this case.
                        view.toast("请求失败");
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }

    //订单详情
    public void OrdersDetail(String token,int orderId,int subOrderId){
        view.showProgress();
        OkGoUtil.get(API.GET_ORDERDETAIL).tag(view)
                .headers("Jssd-Mall-Token",token)
                .params("orderId",orderId)
                .params("subOrderId",subOrderId)
                .execute(new JsonCallback<LazyResponse<OrdersInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<OrdersInfoBean>> response) {
                        if (response.body().errno == 0){
                            view.OrdersDetail(response.body().data);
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
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }

    //物流公司列表
    public void ExpressList(){
        view.showProgress();
        OkGoUtil.get(API.GET_EXPRESSLIST).tag(view)
                .execute(new JsonCallback<LazyResponse<List<ExpressBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<ExpressBean>>> response) {
                        if (response.body().errno == 0){
                            view.expressList(response.body().data);
                        }else{
                            view.toast(response.body().errmsg);
                        }
                    }
                    @Override
                    public void onError(Response<LazyResponse<List<ExpressBean>>> response) {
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

    //提交评论
    public void Comment(String token,String subOrderId,String content,JSONArray picUrls,String desStar,
                        String logisticsStar,String serviceStar,int anonymous){
        view.showProgress();

        JSONObject jsonObject = new JSONObject();
        // JSONObject.put drops keys whose value is null, so a null String or picUrls argument
        // omits that field from the body.
        try {
            jsonObject.put("subOrderId",subOrderId);
            jsonObject.put("content",content);
            jsonObject.put("picUrls",picUrls);
            jsonObject.put("desStar",desStar);
            jsonObject.put("logisticsStar",logisticsStar);
            jsonObject.put("serviceStar",serviceStar);
            jsonObject.put("anonymous",anonymous);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGoUtil.post(API.POST_COMMENT)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if (response.body().errno == 0){
                            // The callback declares no payload type, so the untyped LazyResponse
                            // itself goes to the view with no separate data argument.
                            view.Comment(response.body());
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
                        view.hideProgress();
                    }
                });

    }

    //退货发货
    public void BackSend(String token,String subOrderId,String shipChannel,JSONArray picUrls,String instructions,String shipSn){
        view.showProgress();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subOrderId",subOrderId);
            jsonObject.put("shipChannel",shipChannel);
            jsonObject.put("picUrls",picUrls);
            jsonObject.put("instructions",instructions);
            jsonObject.put("shipSn",shipSn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_BACKSEND).tag(view)
                .headers("Jssd-Mall-Token",token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if (response.body().errno == 0){
                            view.backSend(response.body());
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
                        view.hideProgress();
                    }
                });
    }
}
