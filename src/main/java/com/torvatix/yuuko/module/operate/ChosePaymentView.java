/*
 * Receives the data part of each prepay reply: PrePayBean1.DataBean from Payway and
 * WeChatPayBean.WeChatBean from weChat.
 */
package com.torvatix.yuuko.module.operate;

import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.orders.Payed.PrePayBean1;
import com.torvatix.yuuko.Bean.orders.Payed.WeChatPayBean;

public interface ChosePaymentView extends BaseView {
    void paywaySuccess(PrePayBean1.DataBean data);


    void weChatSuccess(WeChatPayBean.WeChatBean data);
}
