/*
 * Receives the body of an errno-0 reply from UnsealPresenter.
 */
package com.torvatix.yuuko.module.home;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;

public interface UnsealView extends BaseView {
    void unseal(LazyResponse body);
}
