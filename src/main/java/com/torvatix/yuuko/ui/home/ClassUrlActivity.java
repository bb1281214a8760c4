/*
 * Works in two modes, chosen in initData by whether a page address came with the intent. With an
 * address it loads it directly. Without one it asks the presenter for the first page of courses,
 * and courseList later applies the first entry's title and address. The title shows a default
 * until a course supplies one. The back key walks the WebView's history before it closes the
 * screen.
 */
package com.torvatix.yuuko.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.home.ClassListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.home.ClassPresenter;
import com.torvatix.yuuko.module.home.ClassView;

/**
 * 课堂: shows the course page given as "Class_url"/"Class_title" (from ClassListActivity). Opened
 * without them (home tile) it loads the course list and shows the first course.
 */
public class ClassUrlActivity extends BaseActivity<ClassView, ClassPresenter> implements ClassView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.wb_class)
    WebView wbClass;

    @Override
    public ClassPresenter initPresenter() {
        return new ClassPresenter();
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
        // The toolbar arrow finishes straight away, skipping the WebView history that the back key
        // walks.
        imgBack.setOnClickListener(view -> finish());
        wbClass.getSettings().setJavaScriptEnabled(true);
        // A wide viewport with overview mode lays the page out at its own width and zooms out to
        // fit the screen.
        wbClass.getSettings().setUseWideViewPort(true);
        wbClass.getSettings().setLoadWithOverviewMode(true);
        wbClass.setWebChromeClient(new WebChromeClient());
        wbClass.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("Class_url");
        String title = intent.getStringExtra("Class_title");
        toolbarTitle.setText(TextUtils.isEmpty(title) ? "课堂" : title);
        if (TextUtils.isEmpty(url)) {
            // Asks for page 1 with 20 entries, although only the first entry is used.
            presenter.courseList(1, 20);
        } else {
            wbClass.loadUrl(url);
        }
    }

    @Override
    public void courseList(ClassListBean data) {
        // A null result, a null list and an empty list all end in a toast and leave the WebView
        // blank.
        if (data == null || data.getList() == null || data.getList().isEmpty()) {
            toast("暂无课程");
            return;
        }
        ClassListBean.ListBean first = data.getList().get(0);
        // Each field is applied only when present. An entry without a title keeps the current one,
        // and an entry without an address loads nothing.
        if (!TextUtils.isEmpty(first.getTitle())) {
            toolbarTitle.setText(first.getTitle());
        }
        if (!TextUtils.isEmpty(first.getUrl())) {
            wbClass.loadUrl(first.getUrl());
        }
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
