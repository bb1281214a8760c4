/*
 * Presenter bound to CloseBankInfoView that adds nothing to BasePresent.
 */
package com.torvatix.yuuko.module.close;

import com.torvatix.baselib.mvp.BasePresent;

public class CloseBankInfoPresenter extends BasePresent<CloseBankInfoView> {
}
