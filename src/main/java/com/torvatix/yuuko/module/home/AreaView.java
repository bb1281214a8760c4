/*
 * Callbacks that AreaPresenter uses to deliver start-up data and a column's goods page.
 */
package com.torvatix.yuuko.module.home;

import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;
import com.torvatix.yuuko.Bean.column.ColumnBean;

public interface AreaView extends BaseView {
    void init(InitBean test);

    void getListSuccess(ColumnBean data);
}
