/*
 * Callbacks that MyBankPresenter invokes only on errno 0: the card list, the user profile and the
 * envelope of a deletion.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.torvatix.yuuko.Bean.UserInfoBean;

import java.util.List;

public interface MyBankView extends BaseView {
    void banklist(List<BankListBean> list);
    void getSuccess(UserInfoBean userInfoBean);
    void delectBankcard(LazyResponse lazyResponse);
}
