/*
 * These are the success callbacks for TelAddListPresenter, one per request. The call, pre-pay and
 * password-check callbacks receive the whole LazyResponse envelope because those requests parse no
 * typed data.
 */
package com.torvatix.yuuko.module.tel;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.voip.GetHdBean;
import com.torvatix.yuuko.Bean.voip.GetPakeageListBean;
import com.torvatix.yuuko.Bean.voip.RechargeBean;

import java.util.List;

public interface TelAddListView extends BaseView {

    void getHd(GetHdBean data);

    void callback(LazyResponse response);

    void paywaySuccess(LazyResponse response);

    void oldPaypwd(LazyResponse response);

    void getPackagelist(List<GetPakeageListBean> data);

    void recharge(RechargeBean data);
}
