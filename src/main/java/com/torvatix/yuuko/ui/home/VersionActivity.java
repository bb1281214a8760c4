/*
 * Shows the version name and release notes fetched through the presenter, on a screen with a fixed
 * feature-introduction title. initViews starts the request and the version callback fills the two
 * text views. The other AboutView callbacks do nothing on this screen.
 */
package com.torvatix.yuuko.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;
import com.torvatix.yuuko.Bean.mine.AppUpdateBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Mine.AboutPresenter;
import com.torvatix.yuuko.module.Mine.AboutView;

public class VersionActivity extends BaseActivity<AboutView, AboutPresenter> implements AboutView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    @Override
    public AboutPresenter initPresenter() {
        return new AboutPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_version;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(v -> finish());
        toolbarTitle.setText("功能介绍");
        // One request is sent each time the views are set up, and its answer arrives in version.
        presenter.version();

    }

    @Override
    public void initData() {

    }

    /**
     * Required by AboutView; this screen takes no action on update data.
     */
    @Override
    public void appUpdate(AppUpdateBean data) {

    }

    @Override
    public void phoneSuccess(InitBean data) {

    }

    /**
     * Null data leaves both text views as laid out. Otherwise the update info is read without a
     * null check, and each value is shown after a fixed label, with the release notes starting on
     * a new line.
     */
    @Override
    public void version(AppUpdateBean data) {
        if (data != null){
            tvCode.setText("版本号:" + data.getUpdateInfo().getVersionName());
            tvInfo.setText("更新内容:\n" + data.getUpdateInfo().getVersionInfo());
        }
    }
}
