/*
 * Callbacks BuyPresenter invokes with unwrapped data: the package list, one page of recharge
 * records and a recharge result, each only on errno 0.
 */
package com.torvatix.yuuko.module.operate;

import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.operate.PackageListBean;
import com.torvatix.yuuko.Bean.operate.RechargeBean;
import com.torvatix.yuuko.Bean.operate.RechargeRecord;

import java.util.List;

public interface BuyView extends BaseView {
    void packagelist(List<PackageListBean> data);

    void rechargerecord(RechargeRecord data);

    void recharge(RechargeBean data);
}
