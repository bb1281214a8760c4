/*
 * Wraps four server calls for an invite screen: three GET requests and one JSON POST. Each call
 * sends the caller's token in the Jssd-Mall-Token header and tags the request with the view. For
 * the GET calls, the OkGo callback passes the data payload to a matching InviteView method when
 * errno is 0, and otherwise shows the server's errmsg as a toast. Only buyDetails drives the
 * progress indicator, showing it before sending and hiding it in onFinish. Every callback
 * dereferences the inherited view field, so that field must be non-null whenever a response
 * arrives.
 */
package com.torvatix.yuuko.module.invite;

import android.util.Log;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.column.ColumnBean;
import com.torvatix.yuuko.Bean.invite.InviteBean;
import com.torvatix.yuuko.Bean.invite.InviteListBean;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class InvitePresenter extends BasePresent<InviteView> {
    /**
     * Requests one page of ColumnBean data for a single column and passes the result to
     * getListSuccess. pageNum, pageSize and columnId all go out as query parameters. No progress
     * indicator is shown for this call.
     */
    public void ClassifyList(String token, int pageNum, int pageSize, int columnId) {
        OkGoUtil.get(API.GET_NEWGOODSLIST)
                .tag(view)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("columnId", columnId)
                .headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse<ColumnBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<ColumnBean>> response) {
                        if (response.body().errno == 0) {
                            view.getListSuccess(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<ColumnBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                        // Besides the toast, logs the response's string form under the tag "请求失败",
                        // so failures of this call also appear in logcat.
                        Log.i("请求失败", ""+response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Fetches one page of InviteListBean data with the same paging pair as ClassifyList but no
     * column filter, and passes it to view.list. Its error toast text differs from ClassifyList's.
     */
    public void list(String token,int pageNum,int pageSize){
        OkGoUtil.get(API.GET_SPELLGROUPLIST)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .params("pageNum",pageNum)
                .params("pageSize",pageSize)
                .execute(new JsonCallback<LazyResponse<InviteListBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<InviteListBean>> response) {
                        if (response.body().errno == 0) {
                            view.list(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }
                    @Override
                    public void onError(Response<LazyResponse<InviteListBean>> response) {
                        super.onError(response);
                        view.toast("网络异常");
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Sends openSpellId and columnId as string query parameters and passes the resulting
     * InviteBean to view.invite. Like list, it shows no progress indicator.
     */
    public void invite(String token,String openSpellId,String columnId){
        OkGoUtil.get(API.GET_INVITESPELL)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .params("openSpellId",openSpellId)
                .params("columnId",columnId)
                .execute(new JsonCallback<LazyResponse<InviteBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<InviteBean>> response) {
                        if (response.body().errno == 0) {
                            view.invite(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }
                    @Override
                    public void onError(Response<LazyResponse<InviteBean>> response) {
                        super.onError(response);
                        view.toast("网络异常");
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Builds a JSON body from nine fields and posts it with the token header. OkGo runs onFinish
     * after either onSuccess or onError, so the progress shown here is always hidden.
     */
    public void buyDetails(String token,String productId,String number ,String goodsId,int goodsType,int columnId,String activityId,String shareMobile,String spellGroupType,String openSpellId) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        // Android's JSONObject.put removes the key when the value is null, so a null String
        // argument is left out of the body rather than sent as null. If put throws, the stack
        // trace is printed and the partly filled object is still posted.
        try {
            jsonObject.put("productId", productId);
            jsonObject.put("number", number);
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("goodsType", goodsType);
            jsonObject.put("columnId", columnId);
            jsonObject.put("activityId", activityId);
            jsonObject.put("shareMobile", shareMobile);
            jsonObject.put("spellGroupType", spellGroupType);
            jsonObject.put("openSpellId", openSpellId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_QUICKBUY)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse<Integer>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<Integer>> response) {
                        // Unlike the other calls, errno is not checked here. The whole
                        // LazyResponse and its Integer data go to buyDetailSuccess, leaving the
                        // view to decide what a nonzero errno means.
                        view.buyDetailSuccess(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<Integer>> response) {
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
