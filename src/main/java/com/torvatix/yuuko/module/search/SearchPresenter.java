/*
 * Drives the search screen with two GET requests. The first is a keyword search paged by pageNum
 * and pageSize, with the token header. The second is a guess-like list fetched with no token or
 * parameters. Both follow the same pattern: show progress, deliver data only when errno is 0 and
 * otherwise toast errmsg, toast a fixed message on transport errors, and hide progress in
 * onFinish.
 */
package com.torvatix.yuuko.module.search;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.search.SearchBean;
import com.lzy.okgo.model.Response;

import java.util.List;

public class SearchPresenter extends BasePresent<SearchView> {
    public void searchlist(String token, String keyword, int pageNum, int pageSize) {
        view.showProgress();
        // tag(view) marks the request with the view, so OkGo can cancel it by that tag.
        OkGoUtil.get(API.GET_SEARCH).tag(view).params("keyword", keyword).params("pageNum", pageNum).params("pageSize", pageSize).headers("Jssd-Mall-Token", token).execute(new JsonCallback<LazyResponse<SearchBean>>() {
            @Override
            public void onSuccess(Response<LazyResponse<SearchBean>> response) {
                if (response.body().errno == 0) {
                    view.searchlistSuccess(response.body().data);
                } else {
                    view.toast(response.body().errmsg);
                }
            }

            @Override
            public void onError(Response<LazyResponse<SearchBean>> response) {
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
     * Unlike searchlist, this request sends no token header and no query parameters.
     */
    public void like() {
        view.showProgress();
        OkGoUtil.get(API.GET_GUESSLIKE).tag(view).execute(new JsonCallback<LazyResponse<List<String>>>() {
            @Override
            public void onSuccess(Response<LazyResponse<List<String>>> response) {
                if (response.body().errno == 0) {
                    view.guesslikeSuccess(response.body().data);
                } else {
                    view.toast(response.body().errmsg);
                }
            }

            @Override
            public void onError(Response<LazyResponse<List<String>>> response) {
                super.onError(response);
                view.toast("请求失败");
            }

            @Override
            public void onFinish() {
                // This runs after both onSuccess and onError, which pairs it with the showProgress
                // call at the start of like().
                super.onFinish();
                view.hideProgress();
            }
        });
    }
}
