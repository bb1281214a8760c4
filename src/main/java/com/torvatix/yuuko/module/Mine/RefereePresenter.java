/*
 * Sets a referrer by mobile number and looks up a user by mobile for the attached RefereeView.
 * Both calls show progress, carry the token header, are tagged with the view, show a fixed failure
 * toast on error and hide progress in onFinish. getUserMobile checks errno and passes only data on
 * success. Referee passes the whole body for any errno and leaves the check to the view.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.mine.GetUserMobileBean;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RefereePresenter extends BasePresent<RefereeView>{
    /**
     * The referrer's mobile goes in a JSON body posted to API.POST_ACCOUNTREFERRER.
     */
    public void Referee(String mToken,String mMobile){
        view.showProgress();

        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("mobile",mMobile);
        }catch (JSONException e){
            e.printStackTrace();
        }

        OkGoUtil.<LazyResponse>post(API.POST_ACCOUNTREFERRER)
                .tag(view)
                .headers("Jssd-Mall-Token",mToken)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        // errmsg is not shown as a toast here, so RefereeSuccess must handle a
                        // non-zero errno itself.
                        view.RefereeSuccess(response.body());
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

    public void getUserMobile(String mToken,String mMobile){
        view.showProgress();

        // This is a GET, so the mobile travels as a query parameter rather than JSON; on errno 0
        // only data, a GetUserMobileBean, reaches the view.
        OkGoUtil.<LazyResponse<GetUserMobileBean>>get(API.GET_USERINFOBYMOBILE)
                .tag(view)
                .params("mobile",mMobile)
                .headers("Jssd-Mall-Token",mToken)
                .execute(new JsonCallback<LazyResponse<GetUserMobileBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<GetUserMobileBean>> response) {
                        if(response.body().errno == 0){
                            view.getUserMobileSuccess(response.body().data);
                        }else {
                            view.toast(response.body().errmsg);
                        }

                    }

                    @Override
                    public void onError(Response<LazyResponse<GetUserMobileBean>> response) {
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
