/*
 * Success callbacks for ChosePaymentPresenter, one per reply bean; progress and toast calls come
 * from BaseView.
 */
package com.torvatix.yuuko.module.Pay;

import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.orders.Payed.PrePayBean1;
import com.torvatix.yuuko.Bean.orders.Payed.WeChatPayBean;

public interface ChosePaymentView extends BaseView {
    void paywaySuccess(PrePayBean1.DataBean data);

    void weChatSuccess(WeChatPayBean.WeChatBean data);
}
