/*
 * Callbacks for SuperOrderPresenter: orderList receives one page of orders and orderGoodsList the
 * goods of one order, each together with the full reply.
 */
package com.torvatix.yuuko.module.supermarket;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.supermarket.SuperOrderGoodsBean;
import com.torvatix.yuuko.Bean.supermarket.SuperOrderListBean;

import java.util.List;

public interface SuperOrderView extends BaseView {
    void orderList(LazyResponse<SuperOrderListBean> response,SuperOrderListBean bean);
    void orderGoodsList(LazyResponse<List<SuperOrderGoodsBean>> response, List<SuperOrderGoodsBean> data);
}
