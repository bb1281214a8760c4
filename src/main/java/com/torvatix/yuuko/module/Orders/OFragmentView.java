/*
 * Callbacks through which OFragmentPresenter reports each order operation. submitSuccess,
 * submitBigMbSuccess and oldPaypwd also receive server errors, so implementers must check errno in
 * those three.
 */
package com.torvatix.yuuko.module.Orders;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.orders.info.OrdersInfoBean;
import com.torvatix.yuuko.Bean.orders.list.OrdersListBean;
import com.torvatix.yuuko.Bean.orders.submit.SubmitBean;

public interface OFragmentView extends BaseView {
    void getListSuccess(OrdersListBean result);

    void submitSuccess(LazyResponse<SubmitBean> result, SubmitBean data);

    void orderCancel(LazyResponse result);

    void orderDelete(LazyResponse result);

    void orderConfirm(LazyResponse result);

    void submitBigMbSuccess(LazyResponse result);

    void oldPaypwd(LazyResponse result);

    void OrdersInfo(OrdersInfoBean data);
}
