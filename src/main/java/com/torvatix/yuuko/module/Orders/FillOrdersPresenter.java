/*
 * Handles the server calls for filling in an order: sending cart item ids with an address,
 * submitting the order, starting payment, checking the payment password, and looking up and
 * binding a service number. Each method builds a JSON body or query parameters and sends the
 * request tagged with the view, with the caller's token in the Jssd-Mall-Token header. The result
 * comes back through the matching FillOrdersView method. Every method except
 * checkUserBindServiceNo shows progress before sending and hides it in onFinish. Only oldPaypwd
 * screens errno itself; the rest pass the body on as received and show a generic toast when the
 * request fails.
 */
package com.torvatix.yuuko.module.Orders;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.orders.ServiceNoBean;
import com.torvatix.yuuko.Bean.orders.UnPay.UnPayBean;
import com.torvatix.yuuko.Bean.orders.submit.SubmitBean;
import com.lzy.okgo.model.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FillOrdersPresenter extends BasePresent<FillOrdersView> {
    /**
     * Posts the cart ids as a JSON array, together with addressId. An empty cartIds array is sent
     * as an empty list, since nothing here checks it.
     */
    public void unPayOrder(String token, JSONArray cartIds,int addressId) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cartIds", cartIds);
            jsonObject.put("addressId", addressId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_SUREORDER)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse<UnPayBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<UnPayBean>> response) {
                        // data is read without looking at errno, so the view must check errno
                        // before relying on it.
                        view.unPayOrderSuccess(response.body(),response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<UnPayBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Clears the indicator set at the start of unPayOrder, whether the request
                        // succeeded or failed, since OkGo calls onFinish after either callback.
                        view.hideProgress();
                    }
                });
    }

    /**
     * Takes the same cartIds and addressId as unPayOrder, plus remark, buyType, receiveAccount and
     * shareMobile. org.json's put removes a key whose value is null, so a null remark,
     * receiveAccount or shareMobile is left out of the body instead of being sent as null.
     */
    public void orderSubmit(String token, JSONArray cartIds, String remark, int addressId,int buyType,String receiveAccount,String shareMobile) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cartIds", cartIds);
            jsonObject.put("shareMobile", shareMobile);
            jsonObject.put("remark", remark);
            jsonObject.put("addressId", addressId);
            jsonObject.put("buyType", buyType);
            jsonObject.put("receiveAccount", receiveAccount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_ORDERSUBMIT)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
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
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }

    /**
     * Both values go as JSON numbers. InfoOrdersPresenter.Payway sends the same keys to the same
     * POST_PREPAY endpoint as strings.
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
        OkGoUtil.post(API.POST_PREPAY)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        view.paywaySuccess(response.body());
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
    public void oldPaypwd(String token,String oldPaymentPwd) {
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
                        // The presenter filters here: only errno 0 reaches view.oldPaypwd. Any
                        // other result is shown as a toast of errmsg, so the view callback never
                        // sees a rejected password.
                        if (response.body().errno==0){
                        view.oldPaypwd(response.body());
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
    /**
     * The POST carries only the token header and no body. It shows no progress, so its onFinish
     * leaves the indicator alone.
     */
    public void checkUserBindServiceNo(String token) {
        OkGoUtil.post(API.POST_CHECKUSERBINDSERVICENO)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        view.checkUserBindServiceNo(response.body());
                    }

                    @Override
                    public void onError(Response<LazyResponse> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
    public void queryServiceNoInfo(String token,String serviceNo) {
        view.showProgress();
        // serviceNo travels as a URL query parameter on this GET, whereas bindBonusServiceNo sends
        // it in a JSON body.
        OkGoUtil.get(API.GET_QUERYSERVICENOINFO)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .params("serviceNo", serviceNo)
                .execute(new JsonCallback<LazyResponse<ServiceNoBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<ServiceNoBean>> response) {
                        view.queryServiceNoInfo(response.body(),response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<ServiceNoBean>> response) {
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
     * The response is forwarded to bindBonusServiceNo without an errno check.
     */
    public void bindBonusServiceNo(String token,String serviceNo) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("serviceNo", serviceNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_BINDBONUSSERVICENO)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        view.bindBonusServiceNo(response.body());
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
