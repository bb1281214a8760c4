/*
 * Callbacks for SupermaketPresenter's wallet requests. oldPaypwd and bonus take a raw LazyResponse
 * with no data argument. The other three also receive the parsed data, which for banklist is a
 * list of cards.
 */
package com.torvatix.yuuko.module.supermarket;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.torvatix.yuuko.Bean.mine.RecordBean;
import com.torvatix.yuuko.Bean.supermarket.SuperWalletBean;

import java.util.List;

public interface SupermaketView extends BaseView {
    void oldPaypwd(LazyResponse body);
    void wallet(LazyResponse<SuperWalletBean> response, SuperWalletBean superMainBeans);
    void recordList(LazyResponse<RecordBean> response, RecordBean superMainBeans);
    void bonus(LazyResponse body);
    void banklist(LazyResponse<List<BankListBean>> response, List<BankListBean> superMainBeans);
}
