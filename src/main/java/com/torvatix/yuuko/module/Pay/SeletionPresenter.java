/*
 * Issues four separate server requests and reports each to SeletionView. Each method shows
 * progress, sends the token in the Jssd-Mall-Token header and tags the request with the view. On
 * errno 0 it forwards the payload to the SeletionView callback of the same name; otherwise it
 * toasts errmsg, and onFinish hides progress. Three methods are GETs with query parameters, while
 * noNeedBind posts a JSON body. No fields are kept, so calls may run in any order and overlap.
 */
package com.torvatix.yuuko.module.Pay;

import android.util.Log;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.Bank.Credit.LastOneBean;
import com.torvatix.yuuko.Bean.Bank.channel.CardChannelBean;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SeletionPresenter extends BasePresent<SeletionView> {

    /**
     * id and businessType go as query parameters; the List<CardChannelBean> in data is passed to
     * view.channelList without copying or filtering.
     */
    public void channelList(String token, String id, String businessType) {
        view.showProgress();
        OkGoUtil.get(API.GET_QUERYCHANNELBYCARD)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .params("id", id)
                .params("businessType", businessType)
                .execute(new JsonCallback<LazyResponse<List<CardChannelBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<CardChannelBean>>> response) {
                        if (response.body().errno == 0) {
                            view.channelList(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<CardChannelBean>>> response) {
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
     * Both ids go as query parameters. The decoded LastOneBean is read once into a local, so the
     * same object is passed to the view and then logged.
     */
    public void lastOneRecord(String token, String bankId, String channelId) {
        view.showProgress();
        OkGoUtil.get(API.GET_LASTONERECORDDETAIL)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .params("bankId", bankId)
                .params("channelId", channelId)
                .execute(new JsonCallback<LazyResponse<LastOneBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<LastOneBean>> response) {
                        if (response.body().errno == 0) {
                            LastOneBean data = response.body().data;
                            view.lastOneRecord(data);
                            // Logs at error level under tag pppppp after the view has been
                            // updated; string concatenation renders a null data as "null" rather
                            // than throwing.
                            Log.e("pppppp","onSuccess: "+data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<LastOneBean>> response) {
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
     * recordId is the only query parameter; the reply is parsed as a raw LazyResponse with no
     * typed data.
     */
    public void paymentStop(String token, String recordId) {
        view.showProgress();
        OkGoUtil.get(API.GET_PAYMENTRECORDAPPLYSTOP)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .params("recordId", recordId)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        if (response.body().errno == 0) {
                            view.paymentStop(response.body());
                            // Runs after the callback; the untyped data prints through its
                            // toString, or as "null" when absent.
                            Log.e("pppppp","paymentStop: "+response.body().data);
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
     * Unlike the other three methods, this one posts JSON: id and channelId become body fields. A
     * JSONException only prints, and the request still goes out with the keys put so far.
     */
    public void noNeedBind(String token, String id,String channelId) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("channelId", channelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_NONEEDBINDCARDCHANNEL)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        // As with paymentStop, success hands over the whole LazyResponse, since no
                        // typed payload is declared for this reply.
                        if (response.body().errno == 0) {
                            view.noNeedBind(response.body());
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
                        // hideProgress here pairs with showProgress at the top of the method; each
                        // method in this presenter keeps that pairing, so a new one should too.
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }
}
