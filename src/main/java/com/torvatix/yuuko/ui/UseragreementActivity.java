/*
 * Shows the service agreement and privacy policy page bundled in the app's assets inside a
 * WebView, under a fixed toolbar title. Its back icon returns result code 100. It uses
 * NonePresenter, and initVariable and initData do nothing.
 */
package com.torvatix.yuuko.ui;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.none.NonePresenter;
import com.torvatix.yuuko.module.none.NoneView;

public class UseragreementActivity extends BaseActivity<NoneView, NonePresenter> implements NoneView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_code)
    WebView tvCode;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    public NonePresenter initPresenter() {
        return new NonePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_useragreement;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvCode.loadUrl("file:///android_asset/service.html");
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("服务协议与隐私政策");
    }

    @Override
    public void initData() {

    }
}
