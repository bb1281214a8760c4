/*
 * Callback that receives a page of fans together with its response envelope, which carries the
 * server's status code.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.mine.MineFansBean;

public interface MineFansView extends BaseView {
    void fansList(LazyResponse<MineFansBean> lazyResponse, MineFansBean mineFansBean);
}
