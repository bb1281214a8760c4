/*
 * Presenter bound to CreditView that adds nothing to what BasePresent already supplies.
 */
package com.torvatix.yuuko.module.Pay;

import com.torvatix.baselib.mvp.BasePresent;

public class CreditPresenter extends BasePresent<CreditView> {

}
