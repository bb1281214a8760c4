/*
 * Callback that receives the decoded income data after a successful request.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.mine.FfIncomeBean;

public interface MbFfIncomeView extends BaseView {
    void ffIncome(FfIncomeBean bean);
}
