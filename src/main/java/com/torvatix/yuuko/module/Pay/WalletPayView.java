/*
 * Declares the same two callbacks as ChosePaymentView, taking PrePayBean1.DataBean and
 * WeChatPayBean.WeChatBean payloads, as a separate interface.
 */
package com.torvatix.yuuko.module.Pay;

import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.orders.Payed.PrePayBean1;
import com.torvatix.yuuko.Bean.orders.Payed.WeChatPayBean;

public interface WalletPayView extends BaseView {
    void paywaySuccess(PrePayBean1.DataBean data);

    void weChatSuccess(WeChatPayBean.WeChatBean data);
}
