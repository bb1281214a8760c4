/*
 * Callbacks for NickNamePresenter; nickNameSuccess fires only on errno 0, while registered fires
 * on every parsed reply.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;

public interface NickNameView extends BaseView {
    void nickNameSuccess(LazyResponse lazyResponse);
    void registered(LazyResponse lazyResponse);
}
