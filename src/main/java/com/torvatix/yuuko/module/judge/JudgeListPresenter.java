/*
 * Loads one page of JudgeListBean data for a goods id. judgelist shows the progress indicator and
 * sends goodsId, pageNum and pageSize as query parameters under the token header. On errno 0 it
 * passes the bean to judgelistSuccess; otherwise it toasts errmsg. Transport errors toast a fixed
 * message.
 */
package com.torvatix.yuuko.module.judge;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.judge.JudgeListBean;
import com.lzy.okgo.model.Response;

public class JudgeListPresenter extends BasePresent<JudgeListView> {
    public void judgelist(String token,int goodsId,int pageNum,int pageSize) {
        view.showProgress();
        OkGoUtil.get(API.GET_COMMENTLIST).tag(view)
                .headers("Jssd-Mall-Token",token)
                .params("goodsId",goodsId)
                .params("pageNum",pageNum)
                .params("pageSize",pageSize)
                .execute(new JsonCallback<LazyResponse<JudgeListBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<JudgeListBean>> response) {
                        if (response.body().errno == 0){
                            view.judgelistSuccess(response.body().data);
                        }else{
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<JudgeListBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    // onFinish runs after both onSuccess and onError, so hiding progress here
                    // pairs with the showProgress at the start whatever the outcome.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }
}
