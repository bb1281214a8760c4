/*
 * Handles the bank-card screen: loads the user's profile, lists saved cards of a given type and
 * deletes a card by id, reporting each result to a MyBankView. Every request sends the token in
 * the Jssd-Mall-Token header and is tagged with the view. Each pairs showProgress with
 * hideProgress in onFinish. A reply whose errno is not 0 is shown as a toast of errmsg and never
 * reaches the view's success callbacks. The three calls share no state and need no fixed order.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.torvatix.yuuko.Bean.UserInfoBean;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBankPresenter extends BasePresent<MyBankView>{
    /**
     * Uses the same endpoint and handling as MinePresenter.getUserInfo, but delivers the profile
     * to a MyBankView.
     */
    public void getUserInfo(String token) {
        view.showProgress();
        OkGoUtil.get(API.GET_USERINFO)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<UserInfoBean>> response) {
                        if (response.body().errno == 0) {
                            view.getSuccess(response.body().data);
                        } else {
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
     * cardType goes out as a query parameter; unlike MbWalletPresenter.BankList, only the data
     * list reaches the view, and only when errno is 0.
     */
    public void BankList(String token,String cardType){
        view.showProgress();
        OkGoUtil.get(API.GET_USERCREDITLIST)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .params("cardType", cardType)
                .execute(new JsonCallback<LazyResponse<List<BankListBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<BankListBean>>> response) {
                        if(response.body().errno==0){
                            view.banklist(response.body().data);
                        }else{
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<BankListBean>>> response) {
                        super.onError(response);
                        // Network or parse failures show a fixed message; onFinish still hides the
                        // progress afterwards.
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
     * The id goes in a JSON body rather than the query string; for example, id 42 is sent as
     * {"id":42}.
     */
    public void delectBankcard(String token,int id){
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_DELETEBANKCARD)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if(response.body().errno==0){
                            // The view receives the untyped envelope, and only when errno is 0.
                            view.delectBankcard(response.body());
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
}
