/*
 * Help screen for when a verification code does not arrive. It shows an HTML page bundled in the
 * app's assets inside a WebView, under a toolbar with a back arrow and the title 收不到验证码.
 */
package com.torvatix.yuuko.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.none.NonePresenter;
import com.torvatix.yuuko.module.none.NoneView;

public class CodeActivity extends BaseActivity<NoneView, NonePresenter> implements NoneView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_code)
    WebView tvCode;

    @Override
    public NonePresenter initPresenter() {
        return new NonePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_code;
    }

    @Override
    public void initVariable() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvCode.loadUrl("file:///android_asset/code.html");
        imgBack.setOnClickListener(view -> finish());
        toolbarTitle.setText("收不到验证码");

    }

    @Override
    public void initData() {

    }

    /**
     * Back closes the screen straight away, the same as the toolbar arrow, rather than stepping
     * back through the WebView's page history.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
