/*
 * View interface that declares nothing beyond what BaseView declares.
 */
package com.torvatix.yuuko.module.none;

import com.torvatix.baselib.mvp.BaseView;

public interface NoneView extends BaseView {
}
