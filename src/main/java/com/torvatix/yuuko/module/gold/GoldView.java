/*
 * Results from GoldPresenter. goldgoods receives parsed data only after errno 0, while the other
 * three receive the whole response and must check errno themselves.
 */
package com.torvatix.yuuko.module.gold;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.gold.GoldGoodsListBean;

public interface GoldView extends BaseView {
    void portion(LazyResponse response);

    void goldgoods(GoldGoodsListBean data);

    void oldPaypwd(LazyResponse lazyResponse);

    void sendGoldCard(LazyResponse lazyResponse);
}
