/*
 * Posts the user's balance transfers, withdrawals and payment-password check, and fetches the bank
 * card list, reporting each raw server envelope to ExChangeView. Each method shows progress,
 * builds a JSON body from the form values and sends it with the Jssd-Mall-Token header and the
 * view as request tag. Progress is hidden in onFinish after success or failure. No callback here
 * inspects errno, so the view receives the whole LazyResponse and must branch on it. Transport
 * failures only produce a generic toast. Amounts and type codes are sent exactly as the caller's
 * strings.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExChangePresenter extends BasePresent<ExChangeView> {

    /**
     * Sends paymentPwd, mobile and amount, all as strings, so an amount of "100.50" travels as the
     * JSON string "100.50" rather than as a number.
     */
    public void exchange(String token, String paymentPwd, String mobile, String amount) {
        //加载
        view.showProgress();
        // JSONObject.put removes the key when given a null value, so a null argument is left out
        // of the body instead of being sent as null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("paymentPwd", paymentPwd);
            jsonObject.put("mobile", mobile);
            jsonObject.put("amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((PostRequest) ((PostRequest) ((PostRequest) OkGoUtil.post(API.POST_MUTUALTRANSFERMINMB)
                .tag(view))
                .headers("Jssd-Mall-Token", token))
                .upJson(jsonObject))
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        // The envelope is passed on whatever errno says; exchanges() also reports
                        // through this same view.exchange callback.
                        view.exchange(response.body());
                    }

                    @Override
                    public void onError(Response<LazyResponse> response) {
                        super.onError(response);
                        // A failed request never reaches view.exchange; this toast and the
                        // hideProgress in onFinish are the only feedback.
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after onSuccess or onError, so the indicator opened by showProgress
                        // is closed on every outcome.
                        view.hideProgress();
                    }
                });
    }
    //红包转余额
    public void redexchange(String token, String type, String paymentPwd, String mobile, String amount) {
        //加载
        view.showProgress();
        // Unlike exchange, this body adds a type field ahead of password, mobile and amount, and
        // goes to POST_BONUS; the reply is delivered to view.redexchange.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("paymentPwd", paymentPwd);
            jsonObject.put("mobile", mobile);
            jsonObject.put("amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((PostRequest) ((PostRequest) ((PostRequest) OkGoUtil.post(API.POST_BONUS)
                .tag(view))
                .headers("Jssd-Mall-Token", token))
                .upJson( jsonObject ))
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        // Passes the raw envelope on, so any success or error message has to come
                        // from the view reading errno and errmsg.
                        view.redexchange(response.body());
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

    //fbmb
    public void exchanges(String token, String type, String paymentPwd, String mobile, String amount) {
        //加载
        view.showProgress();
        // Builds the same four-field body as redexchange, but posts it to POST_MUTUALTRANSFERMB
        // and calls view.exchange rather than a separate callback.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("paymentPwd", paymentPwd);
            jsonObject.put("mobile", mobile);
            jsonObject.put("amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((PostRequest) ((PostRequest) ((PostRequest) OkGoUtil.post(API.POST_MUTUALTRANSFERMB)
                .tag(view))
                .headers("Jssd-Mall-Token", token))
                .upJson( jsonObject ))
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        view.exchange(response.body());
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

    /*
    转飞付
     */
    public void feifu(String token, String type, String paymentPwd, String amount, int cardId,
                      String userName, String idCard, String bankName, String bankNumber, String mobile) {
        //加载
        view.showProgress();
        // The body for POST_MBWITHDRAW combines the selected card's cardId with holder name, ID
        // number, bank name, account number and mobile, plus type, password and amount. cardId is
        // the only field sent as a JSON number.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("paymentPwd", paymentPwd);
            jsonObject.put("amount", amount);
            jsonObject.put("cardId", cardId);
            jsonObject.put("userName", userName);
            jsonObject.put("idCard", idCard);
            jsonObject.put("bankName", bankName);
            jsonObject.put("bankNumber", bankNumber);
            jsonObject.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((PostRequest) ((PostRequest) ((PostRequest) OkGoUtil.post(API.POST_MBWITHDRAW)
                .tag(view))
                .headers("Jssd-Mall-Token", token))
                .upJson(jsonObject))
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        // The envelope reaches view.feifu unchecked, so a rejected withdrawal
                        // arrives there with a nonzero errno rather than as a toast.
                        view.feifu(response.body());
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

    /*
    我的卡银行卡列表/获取银行卡列表
     */
    public void BankList(String token, String cardType){
        //加载
        view.showProgress();
        ((GetRequest) ((GetRequest) ((GetRequest) OkGoUtil.get(API.GET_USERCREDITLIST)
                .tag(view))
                .headers("Jssd-Mall-Token", token))
                .params("cardType",cardType))
                .execute(new JsonCallback<LazyResponse<List<BankListBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<BankListBean>>> response) {
                        // Delivers the envelope and its decoded card list together. cardType
                        // travels as a query parameter, so BankList(token, "1") requests the list
                        // with cardType=1.
                        view.banklist(response.body(),response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<BankListBean>>> response) {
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

    //最大买兑区余额转余额
    public void maxmb(String token, String type, String paymentPwd, String amount){
        //加载
        view.showProgress();
        // Sends type, paymentPwd and amount but no mobile. redmaxmb and minmb use the same
        // three-field shape and differ only in endpoint and in the view callback they call.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("paymentPwd", paymentPwd);
            jsonObject.put("amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((PostRequest) ((PostRequest) ((PostRequest) OkGoUtil.post(API.POST_CONVERTMAXMBMB)
                .tag(view))
                .headers("Jssd-Mall-Token", token))
                .upJson(jsonObject))
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        // The envelope goes to view.maxmb unchecked; the view decides from errno
                        // whether the conversion succeeded.
                        view.maxmb(response.body());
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
    //最大买兑区余额转红包
    public void redmaxmb(String token, String type, String paymentPwd, String amount){
        //加载
        view.showProgress();
        // Same three fields as maxmb, posted to POST_MAXMBTRANSFERBONUS.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("paymentPwd", paymentPwd);
            jsonObject.put("amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((PostRequest) ((PostRequest) ((PostRequest) OkGoUtil.post(API.POST_MAXMBTRANSFERBONUS)
                .tag(view))
                .headers("Jssd-Mall-Token", token))
                .upJson(jsonObject))
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        // Replies through view.redmaxmb so the view can tell this result from
                        // maxmb's.
                        view.redmaxmb(response.body());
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

    //余额转最大买兑区
    public void minmb(String token, String type, String paymentPwd, String amount){
        //加载
        view.showProgress();
        // Same body as maxmb, sent to POST_CONVERTMINMBMAXMB and answered through view.minmb.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("paymentPwd", paymentPwd);
            jsonObject.put("amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((PostRequest) ((PostRequest) ((PostRequest) OkGoUtil.post(API.POST_CONVERTMINMBMAXMB)
                .tag(view))
                .headers("Jssd-Mall-Token", token))
                .upJson(jsonObject))
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        view.minmb(response.body());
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

    //判断原支付密码是否正确
    public void oldPaypwd(String token, String oldPaymentPwd){
        //加载
        view.showProgress();
        // Sends only oldPaymentPwd. Because no errno check happens here, the view learns whether
        // the password matched solely from the envelope passed to view.oldPaypwd.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oldPaymentPwd", oldPaymentPwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((PostRequest) ((PostRequest) ((PostRequest) OkGoUtil.post(API.POST_CHECKPAYMENTPWD)
                .tag(view))
                .headers("Jssd-Mall-Token", token))
                .upJson(jsonObject))
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        view.oldPaypwd(response.body());
                    }

                    @Override
                    public void onError(Response<LazyResponse> response) {
                        super.onError(response);
                        // On a transport or parse failure view.oldPaypwd is never called, so the
                        // view gets no match result for that attempt, only this toast.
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
