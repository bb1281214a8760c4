/*
 * Hosts a platform WebView screen with a toolbar. Back first walks back through the page history
 * and closes the screen only when there is none.
 */
package com.torvatix.yuuko.ui.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.none.NonePresenter;
import com.torvatix.yuuko.module.none.NoneView;

/**
 * @description: (应用web)
 */
public class ApplyActivity extends BaseActivity<NoneView, NonePresenter> implements NoneView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.wb_apply)
    WebView wbApply;
    @BindView(R.id.view)
    View view;

    @Override
    public NonePresenter initPresenter() {
        return new NonePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    //设置返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with page history moves back one page and consumes the key; otherwise the key goes
        // on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && wbApply.canGoBack()) {
            wbApply.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Same history-first rule for back presses that arrive without a key event.
        if (wbApply.canGoBack()) {
            wbApply.goBack();
        } else {
            finish();
        }
    }
}
