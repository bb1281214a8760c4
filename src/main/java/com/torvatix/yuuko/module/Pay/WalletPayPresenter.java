/*
 * Presenter bound to WalletPayView that adds nothing to what BasePresent already supplies.
 */
package com.torvatix.yuuko.module.Pay;

import com.torvatix.baselib.mvp.BasePresent;

public class WalletPayPresenter extends BasePresent<WalletPayView> {

}
