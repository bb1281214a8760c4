/*
 * Declares nothing beyond BaseView. It only types CreditTestPresenter's view.
 */
package com.torvatix.yuuko.module.home;

import com.torvatix.baselib.mvp.BaseView;

public interface CreditTestView extends BaseView {
}
