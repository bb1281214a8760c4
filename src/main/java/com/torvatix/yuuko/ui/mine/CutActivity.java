/*
 * Shows two buttons: one opens PhpActivity, the other restarts MainActivity as a fresh task on tab
 * position 0, and the back icon just finishes. It implements AboutView with AboutPresenter to fit
 * BaseActivity, but its view callbacks and initViews are empty, so it sends no presenter requests.
 */
package com.torvatix.yuuko.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;
import com.torvatix.yuuko.Bean.mine.AppUpdateBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.module.Mine.AboutPresenter;
import com.torvatix.yuuko.module.Mine.AboutView;

public class CutActivity extends BaseActivity<AboutView, AboutPresenter> implements AboutView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_php)
    Button btnPhp;
    @BindView(R.id.btn_andriod)
    Button btnAndriod;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cut;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {


    }

    @Override
    public void initData() {
        // Unlike AboutActivity, going back here sets no result.
        imgBack.setOnClickListener(v -> finish());
        btnPhp.setOnClickListener(view -> {
            Intent intent = new Intent(CutActivity.this, PhpActivity.class);
            startActivity(intent);
        });
        btnAndriod.setOnClickListener(view -> {
            Intent intent = new Intent(CutActivity.this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity in the task, this one included,
            // before MainActivity starts.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("Main_POSITION", 0);
            startActivity(intent);
        } );

    }

    @Override
    public AboutPresenter initPresenter() {
        return new AboutPresenter();
    }

    @Override
    public void phoneSuccess(InitBean data) {

    }

    @Override
    public void version(AppUpdateBean data) {

    }

    @Override
    public void appUpdate(AppUpdateBean data) {

    }
}
