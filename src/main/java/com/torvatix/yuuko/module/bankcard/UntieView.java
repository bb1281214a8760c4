/*
 * Callbacks UntiePresenter uses to deliver results. The two queries pass parsed data, while the
 * bind, SMS and unbind calls pass the whole LazyResponse, and all of them are called only after
 * errno 0.
 */
package com.torvatix.yuuko.module.bankcard;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.Bank.channel.CardChannelBean;
import com.torvatix.yuuko.Bean.Bank.info.BankInfoBean;

import java.util.List;

public interface UntieView extends BaseView {

    void channelList(List<CardChannelBean> data);

    void userBankInfo(BankInfoBean data);

    void bindSaveCard(LazyResponse lazyResponse);

    void bindCreditCard(LazyResponse lazyResponse);

    void getBindCardSmsCode(LazyResponse lazyResponse);

    void unBindSaveCard(LazyResponse lazyResponse);
}
