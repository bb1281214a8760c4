/*
 * Callbacks for the real-name presenter; realnameSuccess and handlerSuccess receive both the body
 * and its typed data, the other two only the body.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.details.BizTokenBean;

public interface RealNameView extends BaseView{
    void captchaSuccess(LazyResponse mLazyResponse);

    void realnameSuccess(LazyResponse<Boolean> mLazyResponse, Boolean data);

    void OcrauthticationSuccess(LazyResponse mLazyResponse);

    void handlerSuccess(LazyResponse<BizTokenBean> response, BizTokenBean data);
}
