/*
 * Shows the activity_fans_explain layout with a toolbar title and a back icon that closes the
 * screen; NonePresenter is wired in, but nothing loads data.
 */
package com.torvatix.yuuko.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.none.NonePresenter;
import com.torvatix.yuuko.module.none.NoneView;

public class MineFansExplainActivity extends BaseActivity<NoneView, NonePresenter> implements NoneView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.view)
    View view;

    @Override
    public NonePresenter initPresenter() {
        return new NonePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans_explain;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("粉丝说明");
        // No result code is set before finishing, so a caller that started this screen for a
        // result receives RESULT_CANCELED.
        imgBack.setOnClickListener((view) -> {
            finish();
        });
    }

    @Override
    public void initData() {

    }
}
