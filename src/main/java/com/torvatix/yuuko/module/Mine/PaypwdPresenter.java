/*
 * Sends four payment-password requests for the attached PaypwdView: setting a new payment
 * password, checking the old one, requesting a captcha for a mobile number, and verifying that
 * code. Each method shows progress, builds a JSON body, posts it through OkGoUtil tagged with the
 * view, and reads the reply as a LazyResponse. An errno of 0 sends the body to the matching view
 * callback. Any other errno shows errmsg as a toast, and a failed request shows a fixed failure
 * toast. The methods share no state, so the view decides the order they are called in.
 */
package com.torvatix.yuuko.module.Mine;

import android.util.Log;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PaypwdPresenter extends BasePresent<PaypwdView>{
    /**
     * Only paymentPassword goes in the body and the token goes in a header; the value is sent as
     * given, with no length or format check on the client.
     */
    public void Paypwd(String mToken,String mPaymentPassword){

        view.showProgress();

        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed; the post below still runs with whatever fields were put
        // before it.
        try{
            jsonObject.put("paymentPassword",mPaymentPassword);
        }catch (JSONException e){
            e.printStackTrace();
        }

        // Tagging the request with the view lets pending calls be cancelled by that tag, for
        // example when the screen goes away.
        OkGoUtil.<LazyResponse>post(API.POST_PAYPASSWORD)
                .tag(view)
                .headers("Jssd-Mall-Token",mToken)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        // errno 0 is the only success code; for example, errno 1 skips
                        // paypwdSuccess and shows the server's errmsg instead.
                        if(response.body().errno == 0){
                            view.paypwdSuccess(response.body());
                            // The log runs after the view callback and records the errno, which is
                            // always 0 on this branch.
                            Log.i("SetPaypwd","返回为0则设置支付密码成功" + response.body().errno);
                        }else {
                            view.toast(response.body().errmsg);
                        }

                    }

                    // Runs when OkGo reports the request as failed; no server errmsg is read here,
                    // so a fixed message is shown.
                    @Override
                    public void onError(Response<LazyResponse> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    // OkGo calls onFinish after either onSuccess or onError, so the progress shown
                    // at the start is hidden on every path.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }

    /**
     * Posts the old payment password under the oldPaymentPwd key with the same token header and
     * error handling as Paypwd; on errno 0 the body goes to view.oldPaypwd.
     */
    public void oldPaypwd(String mToken,String mOldPaymentPwd){
        view.showProgress();

        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("oldPaymentPwd",mOldPaymentPwd);
        }catch (JSONException e){
            e.printStackTrace();
        }

        OkGoUtil.<LazyResponse>post(API.POST_CHECKPAYMENTPWD)
                .tag(view)
                .headers("Jssd-Mall-Token",mToken)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if(response.body().errno == 0){
                            view.oldPaypwd(response.body());
                        }else {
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
     * No token header is sent, and mType is put as an int, so the body carries a JSON number, e.g.
     * {"mobile":"...","type":2}.
     */
    public void Captcha(String mMobile,int mType){

        view.showProgress();

        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("mobile",mMobile);
            jsonObject.put("type",mType);
        }catch (JSONException e){
            e.printStackTrace();
        }

        OkGoUtil.<LazyResponse>post(API.POST_CAPTCHA)
                .tag(view)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if(response.body().errno == 0){
                            view.captchaSuccess(response.body());
                        }else {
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
     * Sends the mobile number with the captcha code, again without a token header; success is
     * reported through view.verifyCode.
     */
    public void verifyCode(String mMobile,String mCode){

        view.showProgress();

        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("mobile",mMobile);
            jsonObject.put("code",mCode);
        }catch (JSONException e){
            e.printStackTrace();
        }

        OkGoUtil.<LazyResponse>post(API.POST_VERIFYCODE)
                .tag(view)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {

                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if(response.body().errno == 0){
                            view.verifyCode(response.body());
                        }else {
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
