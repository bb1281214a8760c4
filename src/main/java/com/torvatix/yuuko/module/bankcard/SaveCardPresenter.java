/*
 * Backs a card-binding screen through SaveCardView. lineBank loads the list of banks, getUserInfo
 * fetches a UserInfoBean for a token, and Captcha posts a mobile number and type. userBindCard and
 * userBindCredit submit card details as JSON, the credit variant with four extra fields. Every
 * call shows progress, tags the request with the view, passes the body or its data to its own view
 * callback when errno is 0, toasts errmsg otherwise or a fixed message on transport failure, and
 * hides progress in onFinish. The binding calls take validateCode from the caller; nothing here
 * links them to Captcha.
 */
package com.torvatix.yuuko.module.bankcard;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.Bank.Save.lineBankBean;
import com.torvatix.yuuko.Bean.UserInfoBean;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveCardPresenter extends BasePresent<SaveCardView> {



    /**
     * Takes no token or parameters; the list of lineBankBean entries is delivered through
     * lineBankSuccess.
     */
    public void lineBank(){
        view.showProgress();
        OkGoUtil.<LazyResponse<List<lineBankBean>>>get(API.GET_QUERYALLBANLIST)
        .tag(view)
        .execute(new JsonCallback<LazyResponse<List<lineBankBean>>>() {

        @Override
        public void onSuccess(Response<LazyResponse<List<lineBankBean>>> response) {
            // errno 0 selects lineBankSuccess with the decoded list; any other errno shows errmsg
            // and leaves the view's bank list untouched.
            if (response.body().errno == 0) {
                view.lineBankSuccess(response.body().data);
            }else{
                view.toast(response.body().errmsg);
            }
        }

        @Override
        public void onError(Response<LazyResponse<List<lineBankBean>>> response){
            super.onError(response);
            view.toast("请求失败");
        }

        @Override
        public void onFinish(){
            // OkGo calls onFinish after either outcome, so the progress shown in lineBank is
            // closed both on success and on failure.
            super.onFinish();
            view.hideProgress();
        }

    });
}
    /**
     * Authorization is the token value placed in the request header, and the decoded UserInfoBean
     * reaches view.getSuccess.
     */
    public void getUserInfo(String Authorization) {
        view.showProgress();
        OkGoUtil.<LazyResponse<UserInfoBean>>get(API.GET_USERINFO)
                .tag(view)
                .headers( "Jssd-Mall-Token",Authorization)
                .execute(new JsonCallback<LazyResponse<UserInfoBean>>() {


                    @Override
                    public void onSuccess(Response<LazyResponse<UserInfoBean>> response) {
                        if (response.body().errno == 0) {
                            view.getSuccess(response.body().data);
                        }else{
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<UserInfoBean>> response) {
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
     * Sent without a token header. type is an int, so put writes it as a JSON number, while mobile
     * stays a string.
     */
    public void Captcha(String mobile, int type){
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        // A null mobile is dropped from the body by JSONObject.put. If a put throws, the trace is
        // printed and the POST still goes out with whatever fields were added.
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.<LazyResponse>post( API.POST_CAPTCHA)
                .tag(view)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>(){
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {

                        // The whole LazyResponse, not just its data, is passed to captchaSuccess,
                        // so the view can read errmsg or data itself.
                        if (response.body().errno == 0) {
                            view.captchaSuccess(response.body());
                        }else{
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse> response){
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish(){
                        super.onFinish();
                        view.hideProgress();
                    }

                });
    }

    /**
     * bankId is an int and becomes a JSON number; every other field, bankNumber included, is sent
     * as a string. Any null string argument is left out of the body by JSONObject.put.
     */
    public void userBindCard(String token,int bankId,String bankNumber,String bankType, String province, String city, String county, String branch
    , String reservedMobile, String validateCode, String name, String idCard){
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        // A JSONException here only prints a trace; execution continues and the request is sent
        // with the fields put so far.
        try {
            jsonObject.put("bankId", bankId);
            jsonObject.put("bankNumber", bankNumber);
            jsonObject.put("bankType", bankType);
            jsonObject.put("province", province);
            jsonObject.put("city", city);
            jsonObject.put("county", county);
            jsonObject.put("branch", branch);
            jsonObject.put("reservedMobile", reservedMobile);
            jsonObject.put("validateCode", validateCode);
            jsonObject.put("name", name);
            jsonObject.put("idCard", idCard);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts with the token header, and on errno 0 the raw response reaches userBindCard.
        OkGoUtil.<LazyResponse>post( API.POST_USERBINDCARD)
        .tag(view)
        .headers("Jssd-Mall-Token",token)
        .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>(){
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {

                        if (response.body().errno == 0) {
                            view.userBindCard(response.body());
                        }else{
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse> response){
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish(){
                        super.onFinish();
                        view.hideProgress();
                    }

                });
    }

    /**
     * Takes every field of userBindCard plus bankBillsDate, bankData, bankDueDate and safeCode,
     * which are written to the body first. bankId is again a number and the rest are strings.
     */
    public void userBindCredit(String token,String bankBillsDate,String bankData,String bankDueDate,String safeCode ,int bankId,String bankNumber,String bankType, String province, String city, String county, String branch
            , String reservedMobile, String validateCode, String name, String idCard){
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bankBillsDate", bankBillsDate);
            jsonObject.put("bankData", bankData);
            jsonObject.put("bankDueDate", bankDueDate);
            jsonObject.put("safeCode", safeCode);
            jsonObject.put("bankId", bankId);
            jsonObject.put("bankNumber", bankNumber);
            jsonObject.put("bankType", bankType);
            jsonObject.put("province", province);
            jsonObject.put("city", city);
            jsonObject.put("county", county);
            jsonObject.put("branch", branch);
            jsonObject.put("reservedMobile", reservedMobile);
            jsonObject.put("validateCode", validateCode);
            jsonObject.put("name", name);
            jsonObject.put("idCard", idCard);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the same endpoint and header as userBindCard; only the four extra body fields and
        // the success callback, userBindCreditCard, differ.
        OkGoUtil.<LazyResponse>post( API.POST_USERBINDCARD)
                .tag(view)
                .headers("Jssd-Mall-Token",token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>(){
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {

                        if (response.body().errno == 0) {
                            // Delivered to userBindCreditCard rather than userBindCard, so the
                            // view can react to the two bindings separately.
                            view.userBindCreditCard(response.body());
                        }else{
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse> response){
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish(){
                        super.onFinish();
                        view.hideProgress();
                    }

                });
    }
}
