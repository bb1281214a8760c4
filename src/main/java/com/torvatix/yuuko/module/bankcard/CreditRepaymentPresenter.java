/*
 * Binds CreditRepaymentView to BasePresent without adding any requests of its own.
 */
package com.torvatix.yuuko.module.bankcard;

import com.torvatix.baselib.mvp.BasePresent;

public class CreditRepaymentPresenter extends BasePresent<CreditRepaymentView> {

}
