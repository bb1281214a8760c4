/*
 * Receives send record lists, user records and one record's detail from GrantPresenter, plus
 * smartfinish after each request.
 */
package com.torvatix.yuuko.module.operate;

import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.operate.SendBean;
import com.torvatix.yuuko.Bean.operate.SendInfoBean;

public interface GrantView extends BaseView {
    void sendRecord(SendBean data);

    void UserRecord(SendBean data);

    void sendRecordInfo(SendInfoBean data);

    void smartfinish();
}
