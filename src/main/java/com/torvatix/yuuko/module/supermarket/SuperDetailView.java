/*
 * Receives SuperDetailPresenter results. Each method gets the whole reply plus its data part, so
 * implementations can check status fields on the body before using the data.
 */
package com.torvatix.yuuko.module.supermarket;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.orders.Payed.PrePayBean1;
import com.torvatix.yuuko.Bean.orders.Payed.WeChatPayBean;
import com.torvatix.yuuko.Bean.supermarket.SuperDetailsBean;

public interface SuperDetailView extends BaseView {
    void marketDetail(LazyResponse<SuperDetailsBean> response,SuperDetailsBean bean);
    void paywaySuccess(PrePayBean1 body, PrePayBean1.DataBean bean);
    void weChatSuccess(WeChatPayBean body, WeChatPayBean.WeChatBean bean);
}
