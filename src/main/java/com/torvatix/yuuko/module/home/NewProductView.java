/*
 * Receives a page of column goods from NewProductPresenter.
 */
package com.torvatix.yuuko.module.home;

import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.column.ColumnBean;

public interface NewProductView extends BaseView {
    void getListSuccess(ColumnBean data);
}
