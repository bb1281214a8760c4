/*
 * Declares no members; it only binds BasePresent to NoneView.
 */
package com.torvatix.yuuko.module.none;

import com.torvatix.baselib.mvp.BasePresent;

public class NonePresenter extends BasePresent<NoneView> {

}
