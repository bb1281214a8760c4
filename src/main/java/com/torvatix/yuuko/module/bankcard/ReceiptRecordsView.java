/*
 * Receives RecordsBean results from ReceiptRecordsPresenter's bank-only query and its date-ranged,
 * paged query.
 */
package com.torvatix.yuuko.module.bankcard;

import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.Bank.record.RecordsBean;

public interface ReceiptRecordsView extends BaseView {

        void historylist(RecordsBean bean);


        void cashhistorylist(RecordsBean bean);

}
