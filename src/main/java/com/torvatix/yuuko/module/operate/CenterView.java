/*
 * Receives agent info with its envelope, plus smartfinish, which is called once a request
 * completes either way.
 */
package com.torvatix.yuuko.module.operate;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.operate.AgentInfoBean;

public interface CenterView extends BaseView {
    void info(LazyResponse<AgentInfoBean> body, AgentInfoBean data);

    void smartfinish();
}
