/*
 * Wallet screen callbacks; sign and signInfo get the envelope as well as its data because
 * MyWalletPresenter does not check errno for them.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.mine.SignBean;
import com.torvatix.yuuko.Bean.mine.WalletBean;

public interface MyWalletView extends BaseView{
    void walletList(WalletBean walletBean);
    void sign(LazyResponse<SignBean> lazyResponse,SignBean signBean);
    void signInfo(LazyResponse<SignBean> lazyResponse,SignBean signBean);
}
