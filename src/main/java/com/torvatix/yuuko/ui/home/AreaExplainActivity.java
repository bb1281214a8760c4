/*
 * Shows one web page in the shared web layout. initViews sets up the toolbar and the WebView, then
 * initData appends the area id from the intent to the fixed page address and loads it. The back
 * arrow and the system back key both go through onBackPressed, which sets the result before
 * finishing. The caller therefore sees the same result whichever way the page is closed.
 */
package com.torvatix.yuuko.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.none.NonePresenter;
import com.torvatix.yuuko.module.none.NoneView;

/**
 * 专区说明: the explanation page of the area given as "areaId" (from AreaActivity). Closing it
 * returns result 100, on which AreaActivity reloads its list.
 */
public class AreaExplainActivity extends BaseActivity<NoneView, NonePresenter> implements NoneView {
    static final String EXPLAIN_URL = "http://wap.shop.example/webh5/areaExplain.html?areaId=";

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
        toolbarTitle.setText("专区说明");
        imgBack.setOnClickListener(view -> onBackPressed());
        wbClass.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link loads inside this WebView instead of handing them to an
        // outside browser.
        wbClass.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        String areaId = getIntent().getStringExtra("areaId");
        // A missing id still loads the page, with an empty id parameter.
        wbClass.loadUrl(EXPLAIN_URL + (areaId == null ? "" : areaId));
    }

    @Override
    public void onBackPressed() {
        // Unlike StoryActivity, back does not step through the WebView's history; it closes the
        // screen at once.
        setResult(100, new Intent());
        finish();
    }
}
