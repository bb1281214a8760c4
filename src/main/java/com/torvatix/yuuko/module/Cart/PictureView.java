/*
 * Callback that receives PicturePresenter's click-count response.
 */
package com.torvatix.yuuko.module.Cart;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;

public interface PictureView extends BaseView {
    void clicknumber(LazyResponse response);
}
