/*
 * Posts the old and new passwords with the token header for the attached UpdataPwdView. On errno 0
 * it calls updatapwdSuccess and logs the result; any other errno is shown from errmsg. A failed
 * request shows a fixed toast, and onFinish hides progress either way.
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

public class UpdataPwdPresenter extends BasePresent<UpdataPwdView> {
    public void UpdataPwd(String mToken,String mOldPassword,String mNewPassword){
        view.showProgress();

        JSONObject jsonObject = new JSONObject();
        // Both values are sent as given, with no client-side comparison or format check, so the
        // server's errmsg is the only feedback on a rejected password.
        try{
            jsonObject.put("oldPassword",mOldPassword);
            jsonObject.put("newPassword",mNewPassword);
        }catch (JSONException e){
            e.printStackTrace();
        }

        OkGoUtil.<LazyResponse>post(API.POST_UPDATAPASSWORD)
                .tag(view)
                .headers("Jssd-Mall-Token",mToken)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if(response.body().errno == 0){
                            view.updatapwdSuccess(response.body());
                            // The log comes after the view callback, so an exception thrown in
                            // updatapwdSuccess would skip it.
                            Log.i("UpdataPaypwd","返回为0则修改登录密码成功" + response.body().errno);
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
