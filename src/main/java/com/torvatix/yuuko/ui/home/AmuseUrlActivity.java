/*
 * Hosts a web page in the SDK WebView. initViews configures the view for JavaScript and zoom,
 * installs a client that routes every navigation, and loads the start page with the stored phone
 * number. Back steps through the page history before closing the screen.
 */
package com.torvatix.yuuko.ui.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.home.ClassListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.home.ClassPresenter;
import com.torvatix.yuuko.module.home.ClassView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: (娱乐web)
 */
public class AmuseUrlActivity extends BaseActivity<ClassView, ClassPresenter> implements ClassView {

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
        SharedPreferences sharedPreferences = getSharedPreferences("UserPwd_mmh", 0);
        // An empty string when no phone is stored, which leaves the phone query parameter empty in
        // the start URL.
        String phone = sharedPreferences.getString("phone_mmh", "");

        imgBack.setOnClickListener(view -> {
            finish();
        });

        Intent intent = getIntent();
        String title = intent.getStringExtra("Title_Name");

        toolbarTitle.setText(title);
        // JavaScript is needed by the loaded page; wide viewport and overview mode scale the page
        // to the screen, and zoom lets the user enlarge it.
        wbClass.getSettings().setJavaScriptEnabled(true);
        wbClass.getSettings().setSupportZoom(true);
        wbClass.getSettings().setBuiltInZoomControls(true);
        wbClass.getSettings().setUseWideViewPort(true);
        wbClass.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wbClass.getSettings().setLoadWithOverviewMode(true);


        wbClass.setWebChromeClient(new WebChromeClient());
        wbClass.setWebViewClient(new WebViewClient() {
        });
        wbClass.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Payment-scheme URLs cannot be shown in the WebView, so they are handed to
                // whichever installed app handles them; if none exists the error is only logged.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("urllllll", "no app for payment scheme");
                    }
                    // Returning true tells the WebView the URL was handled here, so it does not
                    // also try to load the scheme itself.
                    return true;
                }

                // Every other navigation is reloaded in this view with a Referer header, which a
                // plain link load would not send; returning true stops the WebView loading the URL
                // a second time without it.
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Referer", "https://wap.mall.example");
                view.loadUrl(url, extraHeaders);
                return true;
            }
        });
        // The phone number is appended unencoded, so characters such as "&" or "+" in it would
        // change the query.
        wbClass.loadUrl("https://wap.mall.example/wap/mb_test_name_new.php?phone=" + phone);
        Log.e("urllllll", "https://cs.mall.example/wap/mb_test_name_new.php");
    }

    @Override
    public void initData() {

    }


    @Override
    public void courseList(ClassListBean data) {

    }

    //设置返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with page history goes back one page and consumes the key; otherwise the key goes
        // to the default handling, which reaches onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && wbClass.canGoBack()) {
            wbClass.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Same history-first rule for back presses that do not come through onKeyDown.
        if (wbClass.canGoBack()) {
            wbClass.goBack();
        } else {
            finish();
        }
    }
}
