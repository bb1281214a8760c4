/*
 * Result callbacks for SuperFOrderPresenter. Each receives the whole reply and its data, and
 * checking status is left to the implementer.
 */
package com.torvatix.yuuko.module.supermarket;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.orders.UnPay.UnPayBean;
import com.torvatix.yuuko.Bean.orders.submit.SubmitBean;

public interface SuperFOrderView extends BaseView {
    void submitSuccess(LazyResponse<SubmitBean> response, SubmitBean bean);
    void unPayOrderSuccess(LazyResponse<UnPayBean> response, UnPayBean data);

}
