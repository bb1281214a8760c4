/*
 * Presenter for the bank-card screen. Each public method shows progress on the attached view,
 * sends one OkGo request with the session token in the Jssd-Mall-Token header, and reports back
 * through UntieView. The two queries (channels for a card, the user's card details) send GET
 * parameters. The four POSTs send a JSON body of id and channelId, and the credit-card bind adds a
 * validate code. Every callback hides progress in onFinish, and a nonzero errno becomes a toast of
 * the server's errmsg.
 */
package com.torvatix.yuuko.module.bankcard;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.Bank.channel.CardChannelBean;
import com.torvatix.yuuko.Bean.Bank.info.BankInfoBean;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UntiePresenter extends BasePresent<UntieView> {

    /**
     * Fetches the channels available for the card id. bankFlag is sent unchanged as the
     * businessType query parameter, and on errno 0 the data list goes to view.channelList.
     */
    public void channelList(String token, String id, String bankFlag) {
        // Shown before the request so that onFinish has a matching hideProgress, whether the call
        // succeeds or fails.
        view.showProgress();
        // The type argument makes JsonCallback parse the body as a LazyResponse wrapping a list.
        // Tagging with the view lets OkGo cancel the request by that tag.
        OkGoUtil.<LazyResponse<List<CardChannelBean>>>get(API.GET_QUERYCHANNELBYCARD).tag(view)
                .headers("Jssd-Mall-Token", token)
                .params("id",id)
                .params("businessType",bankFlag)
                .execute(new JsonCallback<LazyResponse<List<CardChannelBean>>>() {

                    @Override
                    public void onSuccess(Response<LazyResponse<List<CardChannelBean>>> response) {
                        // errno 0 is the success code. Any other value means the HTTP call worked
                        // but the request itself did not, so errmsg is shown instead of data.
                        if (response.body().errno == 0){
                            view.channelList(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<CardChannelBean>>> response) {
                        // onError covers transport or parse failures, where no readable body
                        // exists, so a fixed failure message is shown rather than errmsg.
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish after both onSuccess and onError, so this is the one
                        // place progress is hidden.
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }

    /**
     * Same flow as channelList, but for one card's details by id, which are delivered to
     * view.userBankInfo.
     */
    public void userBankInfo(String token, String id) {
        view.showProgress();
        OkGoUtil.<LazyResponse<BankInfoBean>>get(API.GET_QUERYUSERBANKCARD).tag(view)
                .headers("Jssd-Mall-Token", token)
                .params("id",id)
                .execute(new JsonCallback<LazyResponse<BankInfoBean>>() {

                    @Override
                    public void onSuccess(Response<LazyResponse<BankInfoBean>> response) {
                        if (response.body().errno == 0){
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

    /**
     * Posts id and channelId as a JSON body to bind a debit card. On errno 0 the whole response,
     * not just its data, goes to view.bindSaveCard.
     */
    public void bindSaveCard(String token, String id, String channelId) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        // If put throws, the stack trace is printed and the request is still sent with whatever
        // fields were added before it.
        try {
            jsonObject.put("id", id);
            jsonObject.put("channelId", channelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Raw LazyResponse with no data type declared, so the view receives the whole wrapper.
        OkGoUtil.<LazyResponse>post(API.POST_BINDCARDEBIT).tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {

                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if (response.body().errno == 0){
                            view.bindSaveCard(response.body());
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

    /**
     * Like bindSaveCard, but the body also carries validateCode and is posted to the credit-card
     * bind endpoint.
     */
    public void bindCreditCard(String token, String id, String channelId, String validateCode) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("channelId", channelId);
            jsonObject.put("validateCode", validateCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.<LazyResponse>post(API.POST_USERBINDCARDCREDIT).tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {

                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if (response.body().errno == 0){
                            view.bindCreditCard(response.body());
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

    /**
     * Posts the same id and channelId body as bindSaveCard to request a bind SMS code. The view
     * receives the whole response on errno 0.
     */
    public void getBindCardSmsCode(String token, String id, String channelId) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("channelId", channelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.<LazyResponse>post(API.POST_GETBINDCARDSMSCODE).tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {

                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if (response.body().errno == 0){
                            view.getBindCardSmsCode(response.body());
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

    /**
     * Unbinds by posting id and channelId to the unbind endpoint. On success the response is
     * passed to view.unBindSaveCard.
     */
    public void unBindSaveCard(String token, String id, String channelId) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("channelId", channelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.<LazyResponse>post(API.POST_UNBINDBANK).tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {

                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if (response.body().errno == 0){
                            view.unBindSaveCard(response.body());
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
}
