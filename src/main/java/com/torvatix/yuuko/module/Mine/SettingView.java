/*
 * Receives the update info fetched by the settings presenter.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.mine.AppUpdateBean;

public interface SettingView extends BaseView {
    void Update(AppUpdateBean bean);
}
