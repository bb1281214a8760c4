/*
 * Serves the search results screen with four GET requests: filtered search, filtered and sorted
 * search, guess-like keywords and live suggestions. The two search methods hit the same endpoint.
 * They differ only in sortType and order and in which view callback gets the result, so the view
 * can tell a plain refresh from a sorted one. No method here shows or hides progress, and each
 * onFinish only calls super. Every success handler forwards data when errno is 0 and toasts errmsg
 * otherwise.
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

public class SearchResultsPresenter extends BasePresent<SearchResultsView> {
    /**
     * lowestPrice, highestPrice and columnId are passed as strings straight into query parameters,
     * and the token travels in the Jssd-Mall-Token header.
     */
    public void searchlist(String token, String keyword, String lowestPrice, String highestPrice, int pageNum, int pageSize, String columnId) {
        OkGoUtil.get(API.GET_SEARCH).tag(view).params("keyword", keyword).params("lowestPrice", lowestPrice).params("highestPrice", highestPrice).params("pageNum", pageNum).params("pageSize", pageSize).params("columnId", columnId).headers("Jssd-Mall-Token", token).execute(new JsonCallback<LazyResponse<SearchBean>>() {
            @Override
            public void onSuccess(Response<LazyResponse<SearchBean>> response) {
                if (response.body().errno == 0) {
                    // The result goes to getsearchlistSuccess rather than searchChooselist, so the
                    // view knows no sorting was requested.
                    view.getsearchlistSuccess(response.body().data);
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
            }
        });
    }

    /**
     * Uses the same filters and paging as searchlist, adds sortType and order, and delivers the
     * result to searchChooselist instead.
     */
    public void searchChooselist(String token, String keyword, String lowestPrice, String highestPrice, int pageNum, int pageSize, String sortType, String order, String columnId) {
        OkGoUtil.get(API.GET_SEARCH).tag(view).params("keyword", keyword).params("pageNum", pageNum).params("pageSize", pageSize).params("lowestPrice", lowestPrice).params("highestPrice", highestPrice).params("sortType", sortType).params("order", order).params("columnId", columnId).headers("Jssd-Mall-Token", token).execute(new JsonCallback<LazyResponse<SearchBean>>() {
            @Override
            public void onSuccess(Response<LazyResponse<SearchBean>> response) {
                if (response.body().errno == 0) {
                    view.searchChooselist(response.body().data);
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
            }
        });
    }

    /**
     * Fetches guess-like keywords with no token and no parameters, and skips the progress handling
     * that SearchPresenter's like() performs.
     */
    public void like() {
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
                super.onFinish();
            }
        });
    }

    /**
     * Sends the keyword under the query name text, not keyword, and passes the returned suggestion
     * strings to seachsuggestion.
     */
    public void seachsuggestion(String keyword) {
        OkGoUtil.get(API.GET_SEARCHSUGGESTION).tag(view).params("text", keyword).execute(new JsonCallback<LazyResponse<List<String>>>() {
            @Override
            public void onSuccess(Response<LazyResponse<List<String>>> response) {
                if (response.body().errno == 0) {
                    view.seachsuggestion(response.body().data);
                } else {
                    view.toast(response.body().errmsg);
                }
            }

            @Override
            public void onError(Response<LazyResponse<List<String>>> response) {
                super.onError(response);
                // Transport failures show a fixed message, and since no callback reaches the view,
                // whatever suggestions it shows stay as they were.
                view.toast("请求失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
