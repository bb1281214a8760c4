/*
 * Marker view for ChannelPresenter that declares nothing beyond BaseView.
 */
package com.torvatix.yuuko.module.Pay;

import com.torvatix.baselib.mvp.BaseView;

public interface ChannelView extends BaseView {
}
