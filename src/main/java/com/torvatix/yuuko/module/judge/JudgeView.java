/*
 * Callbacks JudgePresenter uses for its five requests. The two JSON POSTs deliver the whole
 * untyped response; the others deliver only the payload.
 */
package com.torvatix.yuuko.module.judge;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.judge.ExpressBean;
import com.torvatix.yuuko.Bean.orders.info.OrdersInfoBean;

import java.util.List;

public interface JudgeView extends BaseView {

    /**
     * Receives the strings returned by the upload endpoint, which upLoad also passes unchanged to
     * its listener.
     */
    void uploadSuccess(List<String> data);

    void OrdersDetail(OrdersInfoBean ordersInfoBean);

    void expressList(List<ExpressBean> expressbean);

    void Comment(LazyResponse body);

    void backSend(LazyResponse body);
}
