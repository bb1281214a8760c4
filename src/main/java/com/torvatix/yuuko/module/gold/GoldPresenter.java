/*
 * Presenter for gold actions: sending a portion to a user account, loading gold goods, checking
 * the old payment password and sending a gold card. Each method shows progress, sends one OkGo
 * request with the Jssd-Mall-Token header, and hides progress in onFinish, which runs on success
 * or failure. Only goldgoods checks errno itself. The three POSTs pass the whole LazyResponse to
 * GoldView whatever its errno, so the view decides on success. Transport failures show a fixed
 * message.
 */
package com.torvatix.yuuko.module.gold;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.gold.GoldGoodsListBean;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GoldPresenter extends BasePresent<GoldView> {
    /**
     * Posts number, userAccount and remark as JSON to the lot-send endpoint. number is sent as the
     * string it was given, not as a JSON number.
     */
    public void portion(String token, String number, String userAccount, String remark) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        // A failed put only prints a stack trace, and the request still goes out with the fields
        // added before it.
        try {
            jsonObject.put("number", number);
            jsonObject.put("userAccount", userAccount);
            jsonObject.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.<LazyResponse>post(API.POST_LOTSEND).tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {

                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        // The response reaches the view even when errno is nonzero, so
                        // view.portion must check errno and errmsg itself.
                        view.portion(response.body());
                    }

                    @Override
                    public void onError(Response<LazyResponse> response) {
                        // onError handles transport or parse failures, for which there is no
                        // errmsg to show.
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        // onFinish follows both outcomes, which keeps showProgress and
                        // hideProgress paired.
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }

    /**
     * GET of the gold goods. Unlike the POSTs here, errno is checked, so the view gets only data
     * on success and a toast of errmsg otherwise.
     */
    public void goldgoods(String token) {
        view.showProgress();
        OkGoUtil.<LazyResponse<GoldGoodsListBean>>get(API.GET_GOLDGOODSINFO).tag(view)
                .headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse<GoldGoodsListBean>>() {

                    @Override
                    public void onSuccess(Response<LazyResponse<GoldGoodsListBean>> response) {
                        if (response.body().errno == 0){
                            view.goldgoods(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<GoldGoodsListBean>> response) {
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
     * Posts the old payment password for checking. The raw LazyResponse goes to view.oldPaypwd,
     * which must read errno to learn the outcome.
     */
    public void oldPaypwd(String token,String oldPaymentPwd) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oldPaymentPwd", oldPaymentPwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.<LazyResponse>post(API.POST_CHECKPAYMENTPWD).tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {

                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                            view.oldPaypwd(response.body());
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
     * Posts ten delivery and order fields as one JSON body. headquartersSendOut is the only
     * non-string and is stored as a JSON boolean; the others are stored as the strings given.
     */
    public void sendGoldCard(String token, String userName, String mobile, String address, String goodsLevel, String goodsId, String number, String userAccount, boolean headquartersSendOut, String type, String remark) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userName", userName);
            jsonObject.put("mobile", mobile);
            jsonObject.put("address", address);
            jsonObject.put("goodsLevel", goodsLevel);
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("number", number);
            jsonObject.put("userAccount", userAccount);
            jsonObject.put("headquartersSendOut", headquartersSendOut);
            jsonObject.put("type", type);
            jsonObject.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.<LazyResponse>post(API.POST_SENDCARD).tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {

                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        // As with portion, there is no errno check, so the view gets the whole
                        // response.
                        view.sendGoldCard(response.body());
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
