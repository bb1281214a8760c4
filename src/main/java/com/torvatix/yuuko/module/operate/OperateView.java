/*
 * Callbacks a presenter can invoke on the operate screen: a package list, a goods grant record,
 * two card-sending results passed as raw response wrappers, and a no-argument finish signal.
 */
package com.torvatix.yuuko.module.operate;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.operate.GrantBean;
import com.torvatix.yuuko.Bean.operate.PackageListBean;

import java.util.List;

public interface OperateView extends BaseView {
    void packagelist(List<PackageListBean> data);

    void smartfinish();

    void goodsinfo(GrantBean data);

    void sendCard(LazyResponse body);

    void sendAllCard(LazyResponse body);
}
