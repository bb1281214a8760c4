/*
 * Shows a web page from the "Announce" intent extra in an X5 WebView, with the "Title" extra in
 * the toolbar, and decides what happens to each link the page tries to open.
 * shouldOverrideUrlLoading sends each URL to one of several places: another app, an in-place
 * reload with a Referer header, the goods detail screen, a click report through the presenter, or
 * the share panel. The isDownload field is shared by the non-http link branch and the download
 * listener. The back key walks the web history before the screen closes, and the click report's
 * result comes back through clicknumber.
 */
package com.torvatix.yuuko.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Cart.PicturePresenter;
import com.torvatix.yuuko.module.Cart.PictureView;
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

import java.util.HashMap;
import java.util.Map;

public class PopWindowActivity extends BaseActivity<PictureView, PicturePresenter> implements PictureView {


    @BindView(R.id.wb_annouce)
    WebView wbAnnouce;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    public PicturePresenter initPresenter() {
        return new PicturePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_popwindow;
    }

    @Override
    public void initVariable() {

    }


    /**
     * Reads the page URL and toolbar text from the intent, configures the WebView and installs
     * both clients before the first load starts, so the first page already goes through them.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String url = intent.getStringExtra("Announce");
        String title = intent.getStringExtra("Title");


            WebSettings webSettings = wbAnnouce.getSettings();
            // The injection in onPageFinished uses javascript: URLs, which only run while
            // JavaScript is enabled.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setGeolocationEnabled(true);
            webSettings.setDomStorageEnabled(true);
            wbAnnouce.setWebChromeClient(new WebChromeClient());
            wbAnnouce.setWebViewClient(new WebViewClient() {
                // When a finished page's URL contains "orderxqy/send_pick", this removes the first
                // element carrying the classes "mui-bar mui-bar-nav" from that page.
                @Override
                public void onPageFinished(WebView webView, String s) {
                    super.onPageFinished(webView, s);
                    if (s.contains("orderxqy/send_pick")) {
                        String cssCode = "javascript:function hideOther() {document.getElementsByClassName('mui-bar mui-bar-nav')[0].remove();}";
                        // The first javascript: load only defines hideOther and the second one
                        // calls it, so the two must stay in this order or the call finds no
                        // function.
                        wbAnnouce.loadUrl(cssCode);
                        wbAnnouce.loadUrl("javascript:hideOther();");
                    }
                }

                // Returning true tells the WebView this activity has handled the URL and it must
                // not load it. Branches that do not return fall through to the super call at the
                // end.
                @SuppressLint("QueryPermissionsNeeded")
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Any non-http scheme is handed to the system as an ACTION_VIEW intent. A
                    // failure to start it is only printed, and the URL is still reported as
                    // handled. isDownload is reset so that the next download callback is skipped.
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
                        // APK links, either ending in ".apk" or followed by a query after ".apk?",
                        // are opened by another app and then continue to the super call.
                        if (url.endsWith(".apk")) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } else if (url.contains(".apk?")) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } else if (url.contains("index.html")) {
                            view.loadUrl(url);
                            return true;
                        } else if (url.contains("orderxqy/index.php?") || url.contains("orderxqy/testindex.php?")) {
                            // Example: "…orderxqy/index.php?goodsid=12&columnid=5&activityId=7"
                            // gives goodsid "12" (text after the 8-character "goodsid=" up to the
                            // next "&"), columnid "5" (after 9 characters) and activityId "7"
                            // (everything after the 11 characters of "activityId="). The parsing
                            // expects goodsid and columnid each to be followed by another
                            // parameter, and activityId to come last.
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
                            startActivity(intent);
                            // This screen closes once the detail screen is started, so going back
                            // from details does not return here.
                            PopWindowActivity.this.finish();

                        } else if (url.contains("inke.cn/app/hot/live") || url.contains("m.ixigua.com/item") ||
                                url.contains("live.bilibili.com") || url.contains("m.douyu.com") ||
                                url.contains("v.douyin.com") || url.contains("m.huya.com") || url.contains("wap.shop.example/orderxqy")) {
                            // Links to the listed live-stream hosts and shop order pages report a
                            // click for the stored token. The URL is then passed to the super call
                            // instead of being handled here.
                            presenter.clicknumber(SPUtils.getInstance().getString("token"));
                        } else if (url.startsWith("weixin://wap/pay?")) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } else if (url.contains("&share")) {
                            // A URL containing "&share" opens the share panel for WeChat and
                            // WeChat Moments. The shared link is the page URL itself, with a fixed
                            // title and description and the app logo as thumbnail.
                            UMImage image = new UMImage(PopWindowActivity.this, R.mipmap.logo_one);
                            UMWeb web = new UMWeb(url);
                            web.setTitle("麦唛行");
                            web.setThumb(image);
                            web.setDescription("5G生态圈，赶紧来看看吧~");
                            new ShareAction(PopWindowActivity.this)
                                    .withMedia(web)
                                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .setCallback(shareListener)
                                    .open();
                            return true;
                        } else {
                            // Every other http URL is loaded in place, with a Referer header
                            // pointing at the shop site.
                            Map<String, String> extraHeaders = new HashMap<>();
                            extraHeaders.put("Referer", "http://wap.shop.example");
                            view.loadUrl(url, extraHeaders);
                            return true;
                        }
                    }


                    return super.shouldOverrideUrlLoading(view, url);

                }
            });
            // 下载链接显示到浏览器
            wbAnnouce.setDownloadListener((url1, userAgent, contentDisposition, mimetype, contentLength) -> {
                // A download is opened in an external browser only while isDownload is true. The
                // field starts false and the non-http branch resets it, so the first download
                // after creation or after such a launch is skipped. Every call then sets the flag
                // back to true.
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


        // The toolbar back arrow closes the screen directly, without stepping back through the web
        // history.
        imgBack.setOnClickListener(view -> finish());
        toolbarTitle.setText(title);

    }


    @Override
    public void initData() {

    }

    /**
     * The back key steps back through web history and consumes the event while there is any
     * history. Otherwise it gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //WebView处理返回键
        if(keyCode == KeyEvent.KEYCODE_BACK&&wbAnnouce.canGoBack()){
            wbAnnouce.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes only once the WebView has no page left to go back to.
     */
    @Override
    public void onBackPressed() {
        if (wbAnnouce.canGoBack()) {
            wbAnnouce.goBack();
        }else {
            finish();
        }
    }

    /**
     * Set and read only by the link handler and the download listener; starts false.
     */
    private boolean isDownload;
    /**
     * Only failures and cancellations give the user feedback, as long toasts. Start and success do
     * nothing.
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
            Toast.makeText(PopWindowActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("platformsss", "onCancel: " + platform);

            Toast.makeText(PopWindowActivity.this, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Callback for the click report. A toast with the server message appears only when errno is
     * nonzero; success is silent.
     */
    @Override
    public void clicknumber(LazyResponse body) {
        if (body.errno != 0) {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }
}
