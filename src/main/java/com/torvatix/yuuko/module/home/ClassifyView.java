/*
 * Receives a page of column goods from ClassifyPresenter.
 */
package com.torvatix.yuuko.module.home;

import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.column.ColumnBean;

public interface ClassifyView extends BaseView {
    void getListSuccess(ColumnBean data);
}
