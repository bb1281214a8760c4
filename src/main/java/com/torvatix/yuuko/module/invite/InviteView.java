/*
 * Declares the result callbacks InvitePresenter calls, alongside the progress and toast methods it
 * takes from BaseView.
 */
package com.torvatix.yuuko.module.invite;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.column.ColumnBean;
import com.torvatix.yuuko.Bean.invite.InviteBean;
import com.torvatix.yuuko.Bean.invite.InviteListBean;

public interface InviteView extends BaseView {

    void getListSuccess(ColumnBean data);

    /**
     * Gets the full response as well as its data, because the presenter skips the errno check for
     * this call.
     */
    void buyDetailSuccess(LazyResponse<Integer> integerLazyResponse, Integer data);

    void list(InviteListBean inviteListBean);

    void invite(InviteBean inviteBean);
}
