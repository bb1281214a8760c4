/*
 * Callbacks through which AddressListPresenter delivers each request's result after errno 0,
 * beside BaseView's progress and toast methods.
 */
package com.torvatix.yuuko.module.address;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.Address.AddressListBean;

public interface AddressListView extends BaseView {
    void getListSuccess(AddressListBean data);
    void deleteListSuccess(LazyResponse body);
    void newaddSuccess(Integer body);
    void updateaddSuccess(Integer body);
}
