/*
 * These are the callbacks MbTelOnePresenter invokes on success: the token bean, the whole envelope
 * from placing a call, and the balance bean.
 */
package com.torvatix.yuuko.module.tel;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.voip.GetBalanceBean;
import com.torvatix.yuuko.Bean.voip.TokenBean;

public interface MbTelOneView extends BaseView {
    void getSuccess(TokenBean data);

    void callback(LazyResponse response);

    void getBalance(GetBalanceBean data);
}
