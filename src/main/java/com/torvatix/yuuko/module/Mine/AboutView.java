/*
 * Callbacks the about presenter uses to deliver init data, update info and version info after a
 * request succeeds.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;
import com.torvatix.yuuko.Bean.mine.AppUpdateBean;

public interface AboutView extends BaseView {
    void phoneSuccess(InitBean bean);
    void appUpdate(AppUpdateBean bean);
    void version(AppUpdateBean bean);
}
