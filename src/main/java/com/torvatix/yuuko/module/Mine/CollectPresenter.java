/*
 * Loads the user's paged collection list and posts add-or-remove toggles for one goods item, both
 * authenticated by the Jssd-Mall-Token header. collect forwards the server envelope and its data
 * untouched, leaving the errno check to the view. collectDetails checks errno itself and toasts
 * errmsg when it is nonzero. Neither call shows or hides a progress indicator, and failures of
 * either only produce a generic toast.
 */
package com.torvatix.yuuko.module.Mine;

import android.util.Log;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.details.CollectTrueBean;
import com.torvatix.yuuko.Bean.mine.CollectBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectPresenter extends BasePresent<CollectView> {

    /**
     * Sends pageNum and pageSize as query parameters next to the token header; collect(token, 2,
     * 10) asks for page 2 with 10 items per page.
     */
    public void collect(String token, int num, int size) {
        //收藏列表
        ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) OkGoUtil.get(API.GET_COLLECTLIST)
                .tag(view))
                .headers("Jssd-Mall-Token", token))
                .params("pageNum", num))
                .params("pageSize", size))
                .execute(new JsonCallback<LazyResponse<CollectBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<CollectBean>> response) {
                        // The full LazyResponse and its data both go to the view without an errno
                        // check, so the view has to read errno and errmsg from the first argument
                        // itself.
                        view.collectSuccess(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<CollectBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    //商品收藏/取消
    public void collectDetails(String token, int goodsId, int columnId) {
        // The body carries goodsId and columnId as JSON numbers, so collectDetails(token, 5, 2)
        // posts {"goodsId":5,"columnId":2}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("columnId", columnId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((PostRequest) ((PostRequest) ((PostRequest) OkGoUtil.post(API.POST_ADDORDELETE)
                .tag(view))
                .headers("Jssd-Mall-Token", token))
                .upJson(jsonObject))
                .execute(new JsonCallback<LazyResponse<CollectTrueBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<CollectTrueBean>> response) {
                        if (response.body().errno == 0) {
                            // Only an errno of 0 reaches collectTrueSuccess; other codes show the
                            // server's errmsg.
                            view.collectTrueSuccess(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<CollectTrueBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                        // Logs the failed Response object under the tag 请求失败, in addition to the
                        // toast.
                        Log.i("请求失败", "" + response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

}
