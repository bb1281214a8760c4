/*
 * Callback fired with the server envelope once the feedback is accepted.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;

public interface FeeBackView extends BaseView {
    void feeback(LazyResponse bean);
}
