/*
 * View contract paired with CloseBankInfoPresenter that adds no methods to BaseView.
 */
package com.torvatix.yuuko.module.close;

import com.torvatix.baselib.mvp.BaseView;

public interface CloseBankInfoView extends BaseView {
}
