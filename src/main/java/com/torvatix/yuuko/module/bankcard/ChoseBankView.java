/*
 * Callback contract through which ChoseBankPresenter hands the view a bank's payment history.
 */
package com.torvatix.yuuko.module.bankcard;

import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.Bank.HistoryBean;

import java.util.List;

public interface ChoseBankView extends BaseView {
        void historylist(List<HistoryBean> data);

}
