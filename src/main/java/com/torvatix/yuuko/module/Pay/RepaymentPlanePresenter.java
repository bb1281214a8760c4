/*
 * Drives the repayment-plan requests, each of which reports to RepaymentPlaneView. Every public
 * method shows progress and sends one request tagged with the view. On errno 0 it hands the
 * payload to the matching view callback; otherwise it toasts errmsg, and onFinish hides the
 * progress. The two submit methods post JSON bodies to the same endpoint, and submitPaymentAll
 * adds three consume location fields. The four lookups are GETs with query parameters. All methods
 * except Init send the token in the Jssd-Mall-Token header. No state is kept between calls;
 * results reach the screen only through the view.
 */
package com.torvatix.yuuko.module.Pay;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.Bank.CashCityBean;
import com.torvatix.yuuko.Bean.Bank.PaymentRuleBean;
import com.torvatix.yuuko.Bean.Bank.info.BankInfoBean;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RepaymentPlanePresenter extends BasePresent<RepaymentPlaneView> {
    /*信卡还款以及自动还款 提交还款*/
    public void submitPaymentAll(String token, String creditId, String channelId, String amount,
                                 String totalCount, String dayCount, String dayPayCount, String consumeProvince,
                                 String consumeCity,String consumeCityCode, String planStartTime, String planOverTime,
                                 String reservedAmount,String orderIp,String terminalId,String terminalType,String appType) {
        // Progress is shown before the body is built; its matching hideProgress runs in onFinish
        // below. Every argument except token becomes a body field of the same name, passed as a
        // string without checks. Under Android's JSONObject, a null argument removes its key, so
        // that field is left out of the body.
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("creditId", creditId);
            jsonObject.put("channelId", channelId);
            jsonObject.put("amount", amount);
            jsonObject.put("totalCount", totalCount);
            jsonObject.put("dayCount", dayCount);
            jsonObject.put("dayPayCount", dayPayCount);
            jsonObject.put("consumeProvince", consumeProvince);
            jsonObject.put("consumeCity", consumeCity);
            jsonObject.put("consumeCityCode", consumeCityCode);
            jsonObject.put("planStartTime", planStartTime);
            jsonObject.put("planOverTime", planOverTime);
            jsonObject.put("reservedAmount", reservedAmount);
            jsonObject.put("orderIp", orderIp);
            jsonObject.put("terminalId", terminalId);
            jsonObject.put("terminalType", terminalType);
            jsonObject.put("appType", appType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same endpoint as submitPayment; this call differs only by carrying consumeProvince,
        // consumeCity and consumeCityCode.
        OkGoUtil.post(API.POST_SUBMITPAYMENT)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        // On errno 0 the view gets the whole untyped LazyResponse rather than its
                        // data field; any other errno toasts the server's errmsg.
                        if (response.body().errno == 0) {
                            view.submitPaymentAll(response.body());
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    // Network or conversion failures land here and show a fixed 请求失败 message
                    // rather than server text.
                    @Override
                    public void onError(Response<LazyResponse> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish after onSuccess or onError, so this is the single
                        // place the progress from showProgress is cleared.
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }
    /**
     * Same request as submitPaymentAll without the three consume location fields: thirteen body
     * fields plus the token header. Success goes to view.submitPayment instead of
     * submitPaymentAll, which is how the view tells the two flows apart.
     */
    public void submitPayment(String token, String creditId, String channelId, String amount,
                              String totalCount, String dayCount, String dayPayCount, String planStartTime, String planOverTime,
                              String reservedAmount,String orderIp,String terminalId,String terminalType,String appType) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("creditId", creditId);
            jsonObject.put("channelId", channelId);
            jsonObject.put("amount", amount);
            jsonObject.put("totalCount", totalCount);
            jsonObject.put("dayCount", dayCount);
            jsonObject.put("dayPayCount", dayPayCount);
            jsonObject.put("planStartTime", planStartTime);
            jsonObject.put("planOverTime", planOverTime);
            jsonObject.put("reservedAmount", reservedAmount);
            jsonObject.put("orderIp", orderIp);
            jsonObject.put("terminalId", terminalId);
            jsonObject.put("terminalType", terminalType);
            jsonObject.put("appType", appType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_SUBMITPAYMENT)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if (response.body().errno == 0) {
                            view.submitPayment(response.body());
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

    /*根据信用卡id获取银行卡信息*/
    public void userBankInfo(String token, String id) {

        // GET with id as its only query parameter. The data field, typed as BankInfoBean, is
        // passed to the view as is, so a null data on errno 0 reaches userBankInfo as null.
        view.showProgress();
        OkGoUtil.get(API.GET_QUERYUSERBANKCARD)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .params("id", id)
                .execute(new JsonCallback<LazyResponse<BankInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<BankInfoBean>> response) {
                        if (response.body().errno == 0) {
                            view.userBankInfo(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<BankInfoBean>> response) {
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

    /*根据省Id查询该省下的市区 cashcity*/

    public void cashcity(String token, String pid, String channelId) {

        // pid and channelId both go as query parameters. The list in data is handed to
        // view.cashcity without copying or filtering, so an empty list on errno 0 still reaches
        // the view.
        view.showProgress();
        OkGoUtil.get(API.GET_CASHCITY)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .params("pid", pid)
                .params("channelId", channelId)
                .execute(new JsonCallback<LazyResponse<List<CashCityBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<CashCityBean>>> response) {
                        if (response.body().errno == 0) {
                            view.cashcity(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<CashCityBean>>> response) {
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

    /*获取还款计划规则*/
    public void paymentRule(String token, String totalCount, String totalAmount, String dayConsumeCount, String
            startDate, String channelId) {

        // Five string query parameters sent as given; for example totalCount "10" and totalAmount
        // "5000" become ?totalCount=10&totalAmount=5000 and so on. The parsed PaymentRuleBean in
        // data goes to view.paymentRule.
        view.showProgress();
        OkGoUtil.get(API.GET_PAYMENTPLANRULE)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .params("totalCount", totalCount)
                .params("totalAmount", totalAmount)
                .params("dayConsumeCount", dayConsumeCount)
                .params("startDate", startDate)
                .params("channelId", channelId)
                .execute(new JsonCallback<LazyResponse<PaymentRuleBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<PaymentRuleBean>> response) {
                        if (response.body().errno == 0) {
                            view.paymentRule(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<PaymentRuleBean>> response) {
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

    /*初始化*/
    public void Init() {

        // Unlike the other calls, this GET sends no token header and no parameters, so it needs no
        // token argument. The InitBean in data goes to view.init.
        view.showProgress();
        OkGoUtil.get(API.GET_INIT)
                .tag(view)
                .execute(new JsonCallback<LazyResponse<InitBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<InitBean>> response) {
                        if (response.body().errno == 0) {
                            view.init(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<InitBean>> response) {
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
