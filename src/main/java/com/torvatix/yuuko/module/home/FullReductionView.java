/*
 * Two callbacks for FullReductionPresenter: a column goods page that has already passed the errno
 * check, and the cart reply passed whole with its data.
 */
package com.torvatix.yuuko.module.home;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.Cart.CartBean;
import com.torvatix.yuuko.Bean.column.ColumnBean;

public interface FullReductionView extends BaseView {
    void getListSuccess(ColumnBean data);

    void getcartlistSuccess(LazyResponse<CartBean> response,CartBean data);
}
