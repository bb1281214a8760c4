/*
 * Single callback for a password change that the server accepted with errno 0.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;

public interface UpdataPwdView extends BaseView{
    void updatapwdSuccess(LazyResponse mLazyResponse);
}
