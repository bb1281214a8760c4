/*
 * Opens the web shop for the signed-in user. initData reads the saved phone number from the same
 * preference file RealNameActivity uses and appends it to the fixed shop address. Links the page
 * follows go through the custom WebViewClient, which hands one scheme to an outside app and loads
 * every other link in place. The back key walks the WebView history before it closes the screen.
 */
package com.torvatix.yuuko.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.none.NonePresenter;
import com.torvatix.yuuko.module.none.NoneView;

/**
 * The web (PHP) version of the shop, chosen on CutActivity, for the logged-in phone number.
 */
public class PhpActivity extends BaseActivity<NoneView, NonePresenter> implements NoneView {
    static final String PHP_URL = "http://wap.shop.example/orderxqy/index.php?phone=";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.wb_class)
    WebView wbClass;

    @Override
    public NonePresenter initPresenter() {
        return new NonePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_web;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("麦唛行");
        imgBack.setOnClickListener(view -> finish());
        wbClass.getSettings().setJavaScriptEnabled(true);
        wbClass.getSettings().setUseWideViewPort(true);
        wbClass.getSettings().setLoadWithOverviewMode(true);
        wbClass.setWebChromeClient(new WebChromeClient());
        wbClass.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WeChat pay links go to the WeChat app, the rest stay in the page.
                if (url.startsWith("weixin://")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    // Returning true tells the WebView this load was handled here, so it does not
                    // try the link itself.
                    return true;
                }
                // Loading the link explicitly and returning true keeps every other link in this
                // WebView, which builds the history that onBackPressed walks.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void initData() {
        // Mode 0 is a private file. When no number is saved, an empty string is used and the phone
        // parameter goes out blank.
        String phone = getSharedPreferences("UserPwd_mmh", 0).getString("phone_mmh", "");
        wbClass.loadUrl(PHP_URL + phone);
    }

    @Override
    public void onBackPressed() {
        if (wbClass.canGoBack()) {
            wbClass.goBack();
        } else {
            finish();
        }
    }
}
