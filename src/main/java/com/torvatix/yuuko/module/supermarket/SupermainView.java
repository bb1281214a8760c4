/*
 * Single callback that receives the market list envelope and its SuperMainBean data from
 * SupermainPresenter.
 */
package com.torvatix.yuuko.module.supermarket;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.supermarket.SuperMainBean;

public interface SupermainView extends BaseView {
    void marketList(LazyResponse<SuperMainBean> res, SuperMainBean marketListBeans);
}
