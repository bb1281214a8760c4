/*
 * Presenter bound to CreditTestView that adds no requests of its own.
 */
package com.torvatix.yuuko.module.home;

import com.torvatix.baselib.mvp.BasePresent;

public class CreditTestPresenter extends BasePresent<CreditTestView> {
}
