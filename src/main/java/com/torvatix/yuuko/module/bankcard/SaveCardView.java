/*
 * Callbacks SaveCardPresenter uses to deliver the bank list, the user info and the raw responses
 * of the captcha and both card-binding requests; progress and toast methods come from BaseView.
 */
package com.torvatix.yuuko.module.bankcard;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.Bank.Save.lineBankBean;
import com.torvatix.yuuko.Bean.UserInfoBean;

import java.util.List;

public interface SaveCardView extends BaseView {
        void lineBankSuccess(List<lineBankBean> data);

        void userBindCard(LazyResponse body);

        void getSuccess(UserInfoBean data);

        void captchaSuccess(LazyResponse body);

        void userBindCreditCard(LazyResponse body);


}
