/*
 * Presenter with no members of its own, bound to RepaymentView.
 */
package com.torvatix.yuuko.module.wheelview;

import com.torvatix.baselib.mvp.BasePresent;

public class SplashPresenter extends BasePresent<RepaymentView> {

}
