/*
 * Callbacks that MbWalletPresenter uses to deliver wallet data and the credit-card list; banklist
 * also gets the envelope so the view can check errno.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.torvatix.yuuko.Bean.mine.WalletBean;

import java.util.List;

public interface MbWalletView extends BaseView {
    void walletList(WalletBean walletBean);
    void banklist(LazyResponse<List<BankListBean>> listLazyResponse,List<BankListBean> bankListBeans);
}
