/*
 * Callback contract that HandlerPresenter uses to deliver the bank initialization response and its
 * payload.
 */
package com.torvatix.yuuko.module.wheelview;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;

public interface HandlerView extends BaseView {

    void handlerSuccess(LazyResponse<InitBean> body, InitBean data);
}
