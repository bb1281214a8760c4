/*
 * Callbacks fed by SearchResultsPresenter. The two SearchBean methods separate plain searches from
 * sorted ones, although both hit the same endpoint.
 */
package com.torvatix.yuuko.module.search;

import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.search.SearchBean;

import java.util.List;

public interface SearchResultsView extends BaseView {
    void getsearchlistSuccess(SearchBean data);

    void guesslikeSuccess(List<String> data);

    void searchChooselist(SearchBean data);

    void seachsuggestion(List<String> data);
}
