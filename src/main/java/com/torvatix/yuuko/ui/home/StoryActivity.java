/*
 * Loads one fixed page into the shared web layout: initViews sets the title and configures the
 * WebView, then initData loads the page. The back key walks back through pages visited inside the
 * WebView and closes the screen only when there is no history left. The toolbar arrow closes it at
 * once.
 */
package com.torvatix.yuuko.ui.home;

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
 * 故事 (home tile): the shop's story page on the web.
 */
public class StoryActivity extends BaseActivity<NoneView, NonePresenter> implements NoneView {
    static final String STORY_URL = "http://wap.shop.example/webh5/story.html";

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
        toolbarTitle.setText("故事");
        imgBack.setOnClickListener(view -> finish());
        wbClass.getSettings().setJavaScriptEnabled(true);
        // A wide viewport with overview mode renders the page at its designed width, scaled down
        // to fit the screen.
        wbClass.getSettings().setUseWideViewPort(true);
        wbClass.getSettings().setLoadWithOverviewMode(true);
        wbClass.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps followed links in this view, so the history that
        // onBackPressed walks builds up here.
        wbClass.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        wbClass.loadUrl(STORY_URL);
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
