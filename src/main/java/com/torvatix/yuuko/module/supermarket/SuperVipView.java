/*
 * Callbacks driven by SuperVipPresenter, one per request, each receiving the LazyResponse envelope
 * and its unwrapped data. The progress and toast calls the presenter makes come from BaseView.
 */
package com.torvatix.yuuko.module.supermarket;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.orders.submit.SubmitBean;
import com.torvatix.yuuko.Bean.supermarket.SuperMembersGoodsBean;

public interface SuperVipView extends BaseView {
    void marketMembersGoods(LazyResponse<SuperMembersGoodsBean> response, SuperMembersGoodsBean superVipPresenter);
    void buyDetailSuccess(LazyResponse<Integer> response, Integer value);
    void offline(LazyResponse<Integer> response, Integer value);
    void submitSuccess(LazyResponse<SubmitBean> body, SubmitBean data);
}
