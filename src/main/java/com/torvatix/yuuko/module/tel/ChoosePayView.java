/*
 * These are the callbacks ChoosePayPresenter uses to hand back pre-pay data, one for each reply
 * bean type.
 */
package com.torvatix.yuuko.module.tel;

import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.orders.Payed.PrePayBean1;
import com.torvatix.yuuko.Bean.orders.Payed.WeChatPayBean;

public interface ChoosePayView extends BaseView {
    void paywaySuccess(PrePayBean1.DataBean data);

    void weChatSuccess(WeChatPayBean.WeChatBean data);
}
