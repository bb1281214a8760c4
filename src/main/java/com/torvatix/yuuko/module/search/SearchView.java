/*
 * Callbacks for the search screen: search results delivered on errno 0, and guess-like keyword
 * strings.
 */
package com.torvatix.yuuko.module.search;

import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.search.SearchBean;

import java.util.List;

public interface SearchView extends BaseView {
    void searchlistSuccess(SearchBean data);

     void guesslikeSuccess(List<String> data);
}
