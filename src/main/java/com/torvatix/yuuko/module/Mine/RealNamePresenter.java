/*
 * Drives a real-name check for the attached RealNameView: requesting a captcha, posting identity
 * details, posting to API.POST_OCRAUTHTICATION, and fetching a BizTokenBean. The first three show
 * progress, post through OkGoUtil tagged with the view, show a fixed failure toast on error and
 * hide progress in onFinish. Only Captcha filters by errno. realnameSuccess and Ocrauthtication
 * pass the body to the view whatever its errno, so the view must read it. getBizToken calls OkGo
 * directly, with no tag, progress or toast, and reports only success.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.details.BizTokenBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNamePresenter extends BasePresent<RealNameView> {

    /**
     * Same request as the payment-password captcha: mobile plus an int type, no token header, and
     * an errmsg toast when errno is not 0.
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
     * Four identity fields go in the body and the token goes in the header; the reply is typed
     * LazyResponse<Boolean>, so data is the Boolean result given to the view.
     */
    public void realnameSuccess(String mToken,String mIdCard,String mMobile,String mName,String mCode){

        view.showProgress();

        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("idCard",mIdCard);
            jsonObject.put("mobile",mMobile);
            jsonObject.put("name",mName);
            jsonObject.put("code",mCode);
        }catch (JSONException e){
            e.printStackTrace();
        }

        OkGoUtil.<LazyResponse<Boolean>>post(API.POST_REALNAME)
                .tag(view)
                .headers("Jssd-Mall-Token",mToken)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<Boolean>> response) {
                        // Both the body and its data are passed, so the view can read errno,
                        // errmsg and the Boolean together.
                        view.realnameSuccess(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<Boolean>> response) {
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
     * Sends no body, only the token header; whatever comes back goes to OcrauthticationSuccess.
     */
    public void Ocrauthtication(String mToken){

        view.showProgress();

        OkGoUtil.<LazyResponse>post(API.POST_OCRAUTHTICATION)
                .tag(view)
                .headers("Jssd-Mall-Token",mToken)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        view.OcrauthticationSuccess(response.body());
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
     * Uses OkGo.get directly rather than OkGoUtil and sets no tag, so the view tag does not cover
     * this call and no progress is shown.
     */
    public void getBizToken(String token) {
        OkGo.<LazyResponse<BizTokenBean>>get(API.GET_BIZTOKEN)
                .headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse<BizTokenBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<BizTokenBean>> response) {
                        view.handlerSuccess(response.body(), response.body().data);
                    }

                    // Failures reach only the parent's onError; the view is not called.
                    @Override
                    public void onError(Response<LazyResponse<BizTokenBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }
}
