/*
 * Callbacks for the collection presenter: one receives the paged list together with its raw
 * envelope, the other the outcome of adding or removing a collected item.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.details.CollectTrueBean;
import com.torvatix.yuuko.Bean.mine.CollectBean;

public interface CollectView extends BaseView {
    void collectSuccess(LazyResponse<CollectBean> response, CollectBean collectBean);
    void collectTrueSuccess(CollectTrueBean collectBean);
}
