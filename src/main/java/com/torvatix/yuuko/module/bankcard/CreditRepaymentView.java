/*
 * View contract adding nothing beyond BaseView; CreditRepaymentPresenter is typed against it.
 */
package com.torvatix.yuuko.module.bankcard;

import com.torvatix.baselib.mvp.BaseView;

public interface CreditRepaymentView extends BaseView {
    }
