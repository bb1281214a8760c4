/*
 * Sends the refund requests: loading refund reasons, uploading image files as a multipart POST,
 * posting a refund and loading order detail. Each call shows progress, tags the request with the
 * view and hides progress in onFinish, which follows success and error alike. errno 0 delivers
 * data to the matching OrdersRefundView callback. Other values show errmsg, and network failures
 * show a fixed request-failed toast.
 */
package com.torvatix.yuuko.module.Orders;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.orders.info.OrdersInfoBean;
import com.torvatix.yuuko.Bean.orders.refund.ReasonsBean;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrdersRefundPresenter extends BasePresent<OrdersRefundView> {
    /**
     * Fetches the refund reasons with no token header and no params. On errno 0 the whole list
     * goes to view.ReasonsList.
     */
    public void ReasonsList() {
        view.showProgress();
        OkGoUtil.get(API.GET_REASONLIST)
                .tag(view)
                .execute(new JsonCallback<LazyResponse<List<ReasonsBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<ReasonsBean>>> response) {
                        if (response.body().errno==0){
                            view.ReasonsList(response.body().data);
                        }else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<ReasonsBean>>> response) {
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
     * Every field, including the ids, type and amount, is posted as a string. The exception is
     * picUrls, which is nested in the body as a JSON array.
     */
    public void orderRefund(String token, String suborderId, String reasonId, String instructions, JSONArray picUrls,
                            String type,String amount,String packageDesc) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subOrderId", suborderId);
            jsonObject.put("reasonId", reasonId);
            jsonObject.put("instructions", instructions);
            // A null picUrls makes put remove the key, so the body then has no picUrls field at
            // all.
            jsonObject.put("picUrls", picUrls);
            jsonObject.put("type", type);
            jsonObject.put("amount", amount);
            jsonObject.put("packageDesc", packageDesc);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_ORDERREFUND)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                             @Override
                             public void onSuccess(Response<LazyResponse> response) {
                                 // Only errno 0 reaches view.orderRefund, which receives the full
                                 // response wrapper.
                                 if (response.body().errno == 0) {
                                     view.orderRefund(response.body());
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
                         }
                );
    }

    //订单退款上传图片
    public void upLoad(String accessToken, List<File> files, onCallBackListener listener) {
        view.showProgress();
        HttpParams params = new HttpParams();
        // The file part is added only when the list is non-null and non-empty. Otherwise the
        // multipart POST is sent with no file fields. All files share the single field name
        // "files".
        if (files != null && !files.equals("") && !files.isEmpty()) {
            params.putFileParams("files", files);
        }
        OkGoUtil.post(API.POST_UOLOADS)
                .tag(view)
                .headers("Jssd-Mall-Token", accessToken)
                .params(params)
                .isMultipart(true)
                .execute(new JsonCallback<LazyResponse<List<String>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<String>>> response) {
                        // On errno 0 the returned string list goes to both the view and the
                        // listener. On any other errno, errmsg is shown as a toast and also passed
                        // to listener.onError.
                        if (response.body().errno==0){
                            view.uploadSuccess(response.body().data);
                            listener.onSuccess(response.body().data);
                        }else {
                            view.toast(response.body().errmsg);
                            listener.onError(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<String>>> response) {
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
     * Per-call listener for upLoad. It receives the returned string list on success, or the
     * server's errmsg on a non-zero errno.
     */
    public interface onCallBackListener {
        void onSuccess(List<String> data);
        void onError(String msg);
    }

    /**
     * Sends the same detail request as OrdersApplicationPresenter.OrdersDetail, with orderId and
     * subOrderId as GET query params and the mall token header. On errno 0 the data goes to
     * OrdersRefundView.OrdersDetail.
     */
    public void OrdersDetail(String accessToken, int orderId, int subOrderId) {
        view.showProgress();

        OkGoUtil.get(API.GET_ORDERDETAIL)
                .tag(view)
                .headers("Jssd-Mall-Token", accessToken)
                .params("orderId", orderId)
                .params("subOrderId", subOrderId)
                .execute(new JsonCallback<LazyResponse<OrdersInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<OrdersInfoBean>> response) {
                        if (response.body().errno == 0) {
                            view.OrdersDetail(response.body().data);
                        } else {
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
}
