/*
 * Shows a web page from the "Announce" extra in an X5 WebView, titled from "Title", with a share
 * button. shouldOverrideUrlLoading hands non-http links and APKs to other apps, opens the goods
 * detail screen for order links, reports clicks through the presenter and opens the share panel
 * for "&share" links. Unmatched http links go to the super call. The share button shares the page
 * tagged with "from=groupmessage" and the stored phone number, or asks the user to log in when no
 * phone is stored. isDownload is shared by the link handler and the download listener.
 */
package com.torvatix.yuuko.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Cart.PicturePresenter;
import com.torvatix.yuuko.module.Cart.PictureView;
import com.torvatix.yuuko.ui.LoginActivity;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class PopWindowShareActivity extends BaseActivity<PictureView, PicturePresenter> implements PictureView {


    @BindView(R.id.wb_annouce)
    WebView wbAnnouce;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    @Override
    public PicturePresenter initPresenter() {
        return new PicturePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_popwindow_share;
    }

    @Override
    public void initVariable() {

    }


    /**
     * Sets the title first, then configures the WebView and installs both clients before the page
     * load, so the first page goes through them.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String url = intent.getStringExtra("Announce");
        String title = intent.getStringExtra("Title");
        tvTitle.setText(title);


        WebSettings webSettings = wbAnnouce.getSettings();
        // The javascript: injection in onPageFinished only runs while JavaScript is enabled.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        wbAnnouce.setWebChromeClient(new WebChromeClient());
        wbAnnouce.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                // When a finished page's URL contains "orderxqy/send_pick", this removes the first
                // element with the classes "mui-bar mui-bar-nav". hideOther is defined by the
                // first load and called by the second, so the two must stay in this order.
                if (s.contains("orderxqy/send_pick")) {
                    String cssCode = "javascript:function hideOther() {document.getElementsByClassName('mui-bar mui-bar-nav')[0].remove();}";
                    wbAnnouce.loadUrl(cssCode);
                    wbAnnouce.loadUrl("javascript:hideOther();");
                }
            }

            // Returning true marks the URL as handled here. Branches that do not return continue
            // to the super call at the end.
            @SuppressLint("QueryPermissionsNeeded")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any non-http scheme is handed to the system as an ACTION_VIEW intent and
                // reported as handled even if starting it fails. isDownload is reset so that the
                // next download callback is skipped.
                if (!url.startsWith("http")) {
                    try {
                        // 以下固定写法
                        final Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));

                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        isDownload = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    // APK links, ending in ".apk" or with a query after ".apk?", are opened by
                    // another app and then continue to the super call.
                    if (url.endsWith(".apk")) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else if (url.contains(".apk?")) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else if (url.contains("index.html")) {
                        // Pages containing "index.html" are loaded here explicitly, but the method
                        // does not return true, so the call still continues to the super call.
                        view.loadUrl(url);
                    } else if (url.contains("orderxqy/index.php?") || url.contains("orderxqy/testindex.php?")) {
                        // Example: "…orderxqy/testindex.php?goodsid=40&columnid=2&activityId=9"
                        // gives goodsid "40" (after the 8 characters of "goodsid=" up to the next
                        // "&"), columnid "2" (after 9 characters) and activityId "9" (all text
                        // after "activityId="). goodsid and columnid must each be followed by
                        // another parameter, and activityId must come last.
                        String goodsid = url.substring(url.indexOf("goodsid="));
                        goodsid = goodsid.substring(8, goodsid.indexOf("&"));
                        String columnid = url.substring(url.indexOf("columnid="));
                        columnid = columnid.substring(9, columnid.indexOf("&"));
                        String s = url.substring(url.indexOf("activityId="));
                        String activityId = s.substring(11);
                        Intent intent = new Intent(mInstance, DetailsActivity.class);
                        intent.putExtra("Details_goodsid", goodsid);
                        intent.putExtra("Details_columnId", columnid);
                        intent.putExtra("Details_activityId", activityId + "");
                        intent.putExtra("Area_level", "");
                        // This screen stays open beneath the detail screen, so going back from
                        // details returns here.
                        startActivity(intent);

                    } else if (url.contains("inke.cn/app/hot/live") || url.contains("m.ixigua.com/item") ||
                            url.contains("live.bilibili.com") || url.contains("m.douyu.com") ||
                            url.contains("v.douyin.com") || url.contains("m.huya.com") || url.contains("wap.shop.example/orderxqy")) {
                        // Links to the listed live-stream hosts and shop order pages report a
                        // click for the stored token, then continue to the super call.
                        presenter.clicknumber(SPUtils.getInstance().getString("token"));
                    } else if (url.contains("&share")) {
                        // A URL containing "&share" opens the WeChat and WeChat Moments share
                        // panel for that URL, with a fixed title and description and the app logo
                        // as thumbnail.
                        UMImage image = new UMImage(PopWindowShareActivity.this, R.mipmap.logo_one);
                        UMWeb web = new UMWeb(url);
                        web.setTitle("麦唛行");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("5G生态圈，赶紧来看看吧~");//描述
                        new ShareAction(PopWindowShareActivity.this)
                                .withMedia(web)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener)
                                .open();
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);

            }
        });
        // 下载链接显示到浏览器
        wbAnnouce.setDownloadListener((url1, userAgent, contentDisposition, mimetype, contentLength) -> {
            // A download opens in an external browser only while isDownload is true. The field
            // starts false and the non-http branch resets it, so the first download after creation
            // or after such a launch is skipped. Every call then sets the flag back to true.
            if (isDownload) {
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url1);
                intent1.addCategory(Intent.CATEGORY_BROWSABLE);
                intent1.setData(uri);
                startActivity(intent1);
            }
            isDownload = true;
        });


        wbAnnouce.loadUrl(url);
        // The phone number is read once, here, and is empty when nothing is stored. Both the login
        // check and the share link below use this captured value, even if the user logs in later
        // while this screen stays open.
        SharedPreferences preferences = getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE);
        String phone = preferences.getString("phone_mmh", "");
        UMImage image = new UMImage(this, R.mipmap.logo_one);
        UMWeb web = new UMWeb(url + (url != null && url.contains("?") ? "&" : "?") + "from=groupmessage&phone=" + phone);
        web.setTitle("麦唛行");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("快来围堵直播间,只为您精心挑选哦~");//描述


        imgBack.setOnClickListener(view -> finish());
        // With no stored phone, the share button shows a login prompt instead of sharing.
        ivShare.setOnClickListener(v -> {
            if (TextUtils.isEmpty(phone) || phone.equals("")) {
                // The dialog is shown first and its window content is then replaced with the
                // pop_user layout, with a bitmap background and 60-pixel side padding. The lookups
                // below therefore find views from that layout.
                AlertDialog builder = new AlertDialog.Builder(this).create();
                builder.show();
                if (builder.getWindow() == null) return;
                builder.getWindow().setContentView(R.layout.pop_user);
                builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
                builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);
                TextView msg = (TextView) builder.findViewById(R.id.tv_msg);
                TextView textView = (TextView) builder.findViewById(R.id.tv_name);
                TextView cancle = (TextView) builder.findViewById(R.id.btn_cancle);
                TextView sure = (TextView) builder.findViewById(R.id.btn_sure);
                textView.setVisibility(View.GONE);
                // Button wiring stops here if the message or either button is missing from the
                // layout.
                if (msg == null || cancle == null || sure == null) {
                    return;
                }
                msg.setText("您还未登录，是否先去登录？");
                cancle.setOnClickListener(view -> builder.dismiss());
                // Confirm opens the login screen and closes the dialog; cancel only closes it.
                sure.setOnClickListener(view -> {
                    Intent intent_login = new Intent(PopWindowShareActivity.this, LoginActivity.class);
                    startActivity(intent_login);
                    builder.dismiss();
                });
            } else {
                // Shares the link built above, not the page currently shown, through the same
                // WeChat targets and listener.
                new ShareAction(this)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .open();
            }

        });

    }


    @Override
    public void initData() {

    }

    /**
     * The back key steps back through web history and consumes the event while any history exists.
     * Otherwise it gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && wbAnnouce.canGoBack()) {
            wbAnnouce.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes only when the WebView has no earlier page left.
     */
    @Override
    public void onBackPressed() {
        if (wbAnnouce.canGoBack()) {
            wbAnnouce.goBack();
        } else {
            finish();
        }
    }

    /**
     * Set and read only by the link handler and the download listener; starts false.
     */
    private boolean isDownload;
    /**
     * Only failures and cancellations give feedback, as long toasts. Start and success do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {


        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(PopWindowShareActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(PopWindowShareActivity.this, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Callback for the click report. The server message is shown only when errno is nonzero.
     */
    @Override
    public void clicknumber(LazyResponse body) {
        if (body.errno != 0) {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }
}
