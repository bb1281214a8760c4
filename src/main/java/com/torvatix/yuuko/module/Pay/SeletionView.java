/*
 * Success callbacks for SeletionPresenter. channelList and lastOneRecord receive typed data, while
 * paymentStop and noNeedBind receive the raw LazyResponse. Progress and toast come from BaseView.
 */
package com.torvatix.yuuko.module.Pay;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.Bank.Credit.LastOneBean;
import com.torvatix.yuuko.Bean.Bank.channel.CardChannelBean;

import java.util.List;

public interface SeletionView extends BaseView{
    void channelList(List<CardChannelBean> data);
    void lastOneRecord(LastOneBean data);
    void paymentStop(LazyResponse data);

    void noNeedBind(LazyResponse data);
}
