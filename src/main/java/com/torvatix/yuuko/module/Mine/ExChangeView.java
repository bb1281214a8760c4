/*
 * Result callbacks for the transfer screen, each receiving the raw LazyResponse so it can read
 * errno and errmsg itself; banklist also gets the decoded card list.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;

import java.util.List;

public interface ExChangeView extends BaseView {
    void exchange(LazyResponse bean);
    void redexchange(LazyResponse bean);
    void mb(LazyResponse bean);
    void feifu(LazyResponse bean);
    void banklist(LazyResponse<List<BankListBean>> response, List<BankListBean> bean);
    void maxmb(LazyResponse bean);
    void redmaxmb(LazyResponse bean);
    void minmb(LazyResponse bean);
    void oldPaypwd(LazyResponse bean);
}
