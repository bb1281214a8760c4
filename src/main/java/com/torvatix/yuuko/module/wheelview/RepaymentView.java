/*
 * Empty view contract that serves only as SplashPresenter's type parameter.
 */
package com.torvatix.yuuko.module.wheelview;

import com.torvatix.baselib.mvp.BaseView;

public interface RepaymentView extends BaseView {

}
