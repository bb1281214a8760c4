/*
 * Callback contract that MainPresenter drives, one success method per request type. Most success
 * methods receive the full LazyResponse plus its data, so the view can read status fields and the
 * payload together. homeFalse, cartFalse and mineFalse are end-of-request hooks called from
 * onFinish after success or failure. Toast and progress methods used by the presenter come through
 * BaseView.
 */
package com.torvatix.yuuko.main;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;
import com.torvatix.yuuko.Bean.Cart.CartBean;
import com.torvatix.yuuko.Bean.UserInfoBean;
import com.torvatix.yuuko.Bean.classify.ClassifyListBean;
import com.torvatix.yuuko.Bean.classify.ClassifyRightListBean;
import com.torvatix.yuuko.Bean.column.ColumnBean;
import com.torvatix.yuuko.Bean.details.CollectTrueBean;
import com.torvatix.yuuko.Bean.home.HomeBean;
import com.torvatix.yuuko.Bean.home.LikeBean;
import com.torvatix.yuuko.Bean.invite.ShareMsgBean;
import com.torvatix.yuuko.Bean.mine.AppUpdateBean;
import com.torvatix.yuuko.Bean.mine.OrderCountBean;
import com.torvatix.yuuko.Bean.mine.SignBean;
import com.torvatix.yuuko.Bean.orders.UnPay.UnPayBean;

import java.util.List;

public interface MainView extends BaseView {
    /**
     * Receives index results; errno is not checked beforehand, so the body may carry a server
     * error.
     */
    void homeSuccess(LazyResponse<HomeBean> body, HomeBean data);

    /**
     * Called when index, shareMsg or popwindow finishes, after either success or error.
     */
    void homeFalse();

    void getLikeList(LazyResponse<LikeBean> body, LikeBean data);

    void orderCount(LazyResponse<List<OrderCountBean>> body, List<OrderCountBean> data);

    void sign(LazyResponse<SignBean> body, SignBean data);

    void getSuccess(LazyResponse<UserInfoBean> body, UserInfoBean data);

    /**
     * Called when getUserInfo or Update finishes, after either success or error.
     */
    void mineFalse();

    void getcartlistSuccess(LazyResponse<CartBean> body, CartBean data);

    /**
     * Called only when cartlist finishes, after either success or error.
     */
    void cartFalse();

    void getclassifySuccess(LazyResponse<List<ClassifyListBean>> body, List<ClassifyListBean> data);

    void getclassifychildrenSuccess(LazyResponse<ClassifyRightListBean> body, ClassifyRightListBean data);

    void Checked(LazyResponse<CartBean> body, CartBean data);

    void update(LazyResponse<CartBean> body, CartBean data);

    void delete(LazyResponse<CartBean> body, CartBean data);

    void sureOrderSuccess(LazyResponse<UnPayBean> body, UnPayBean data);

    void getListSuccess(LazyResponse<ColumnBean> body, ColumnBean data);

    void collectSuccess(LazyResponse<CollectTrueBean> body, CollectTrueBean data);

    void appUpdate(LazyResponse<AppUpdateBean> body, AppUpdateBean data);

    void Update(LazyResponse<AppUpdateBean> body, AppUpdateBean data);

    void getShareMSg(LazyResponse<ShareMsgBean> body, ShareMsgBean data);

    /**
     * Receives the same kind of home data as homeSuccess, but for requests started by popwindow.
     */
    void popwindow(LazyResponse<HomeBean> body, HomeBean data);

    /**
     * Takes only data because MainPresenter calls it only after errno is 0; other replies go to
     * toast instead.
     */
    void mineFlagSuccess(InitBean data);
}
