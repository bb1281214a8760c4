/*
 * Shows the user's bank-card web page in a WebView and adds the device's area code and district to
 * the page request once one location fix arrives. initViews creates the location client with
 * mLocationListener and starts a single high-accuracy fix through init and setUpMap. It then
 * configures the WebView, requests location permission and starts the client again when permission
 * is granted. The listener reads the stored account and loads the page with or without the area
 * parameters, depending on the fix's error code. onDestroy releases the client and the map, and
 * both back paths step through the web history before closing.
 */
package com.torvatix.yuuko.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.home.ClassListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.home.ClassPresenter;
import com.torvatix.yuuko.module.home.ClassView;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yanzhenjie.permission.AndPermission;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MineBankUrlActivity extends BaseActivity<ClassView, ClassPresenter> implements ClassView {


    @BindView(R.id.wb_class)
    WebView wbClass;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.mapview)
    MapView mapview;
    /**
     * Fetched from the MapView only once, in init; it stays null until initViews runs.
     */
    private AMap aMap;


    /**
     * Created in initViews, which must happen before init because setUpMap calls methods on it.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Built fresh in setUpMap each time it runs and then handed to mLocationClient.
     */
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Receives each location result and decides which page URL is loaded, so the page stays blank
     * until the first callback arrives.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null result loads nothing and logs nothing.
            if (amapLocation != null) {

                // An error code of 0 marks a successful fix, and only then are the area parameters
                // available for the URL.
                if (amapLocation.getErrorCode() == 0) {
                    amapLocation.getLocationType();//可在其中解析amapLocation获取相应内容。
                    amapLocation.getLatitude();//获取纬度
                    amapLocation.getLongitude();//获取经度
                    amapLocation.getAccuracy();//获取精度信息
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(amapLocation.getTime());
                    df.format(date);//定位时间
                    amapLocation.getAddress();//地址
                    amapLocation.getCountry();//国家信息
                    amapLocation.getProvince();//省信息
                    amapLocation.getCity();//城市信息
                    amapLocation.getDistrict();//城区信息
                    amapLocation.getStreet();//街道信息
                    amapLocation.getStreetNum();//街道门牌号信息
                    amapLocation.getCityCode();//城市编码
                    amapLocation.getAdCode();//地区编码
                    amapLocation.getAoiName();//获取当前定位点的AOI信息

                    // The area code and district go into the query string, while lat and lon are
                    // only written to the log.
                    lat = amapLocation.getLatitude();
                    lon = amapLocation.getLongitude();
                    AdCode = amapLocation.getAdCode();
                    District = amapLocation.getDistrict();
                    Log.v("pcw", "lat : " + lat + " lon : " + lon);
                    Log.v("pcw", "Country : " + amapLocation.getCountry() + " province : " + amapLocation.getProvince()
                            + " getStreet : " + amapLocation.getStreet() + " getDistrict : " + amapLocation.getDistrict());
                    // The account comes from the same preferences file and key that initViews
                    // reads; with no stored value the uid parameter is empty.
                    SharedPreferences userinfo = getSharedPreferences("UserPwd_mmh", 0);
                    final String userAccount = userinfo.getString("mmnumber_mmh", "");
                    wbClass.loadUrl("https://wap.shop.example/moneyC/bank_show.php?uid=" + userAccount + "&addcode=" + AdCode + "&addcity=" + District);
                } else {
                    // A failed fix still opens the page, with just the uid parameter, and logs the
                    // error code and message.
                    SharedPreferences userinfo = getSharedPreferences("UserPwd_mmh", 0);
                    final String userAccount = userinfo.getString("mmnumber_mmh", "");
                    wbClass.loadUrl("https://wap.shop.example/moneyC/bank_show.php?uid=" + userAccount);
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());

                }
            }
        }
    };
    private double lat;
    private double lon;
    private String AdCode;
    private String District;

    @Override
    public ClassPresenter initPresenter() {
        return new ClassPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_webmap;
    }

    @Override
    public void initVariable() {

    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "WrongConstant"})
    public void initViews(Bundle savedInstanceState) {
        // The MapView needs the activity's lifecycle calls forwarded to it; this one is paired
        // with mapview.onDestroy in onDestroy.
        mapview.onCreate(savedInstanceState);
        // The application context is used so that the client is not tied to this activity
        // instance.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        // This must follow the two lines above, because setUpMap sets options on mLocationClient
        // and starts it.
        init();

        imgBack.setOnClickListener(v -> {
            finish();
        });
        toolbarTitle.setText("我的银行卡");


        // Read once here and captured as final so the WebViewClient below can use it.
        SharedPreferences userinfo = getSharedPreferences("UserPwd_mmh", 0);
        final String userAccount = userinfo.getString("mmnumber_mmh", "");

        // Geolocation is switched on so the page can ask for the position; the chrome client below
        // decides each such request.
        WebSettings webSettings = wbClass.getSettings();
        webSettings.setJavaScriptEnabled(true);//允许使用js
        webSettings.setGeolocationEnabled(true);//启用地理定位
        webSettings.setDomStorageEnabled(true);

        wbClass.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback geolocationPermissionsCallback) {
                // Only the bank page's host is granted, and that grant is retained; every other
                // origin is refused and the refusal is not retained.
                if (isBankPageOrigin(s)) {
                    geolocationPermissionsCallback.invoke(s, true, true);
                } else {
                    geolocationPermissionsCallback.invoke(s, false, false);
                }
                super.onGeolocationPermissionsShowPrompt(s, geolocationPermissionsCallback);
            }

        });

         /*
         *在APP内打开网页
         */
        wbClass.setWebViewClient(new WebViewClient() {

            // Every link the page follows is loaded inside this WebView with an empty extra-header
            // map, instead of being handed to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Map<String, String> extraHeaders = new HashMap<>();

                wbClass.loadUrl("https://wap.shop.example/moneyC/bank_show.php?uid=" + userAccount);
                view.loadUrl(url, extraHeaders);
                return true;//表示当前webview可以打开该链接,并且由当前webvivew打开
            }
        });

        // setUpMap has already started one fix, but a grant here starts the client again. A
        // permanent denial opens the settings dialog, and any other denial only shows a toast.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .rationale((context, data, executor) -> {
                    // The rationale dialog continues the request only through the positive button;
                    // the negative button leaves it unfinished.
                    new AlertDialog.Builder(context)
                            .setTitle("麦唛行")
                            .setMessage("这里需要获取位置权限")
                            .setPositiveButton("好的", (dialog, which) -> executor.execute())
                            .setNegativeButton("取消", null)
                            .create()
                            .show();
                })
                .onGranted(permissions -> {
                    mLocationClient.startLocation();
                })
                .onDenied(
                        permissions -> {

                            if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                                dealwithPermiss(this);
                            } else {
                                Toast.makeText(this, "开启权限失败", Toast.LENGTH_SHORT).show();
                            }
                        })
                .start();
    }

    /**
     * Parses the origin and compares only its host, ignoring case, so any scheme or port on the
     * bank host passes. A null origin returns false, and a string without a host also returns
     * false, because equalsIgnoreCase(null) is false.
     */
    private static boolean isBankPageOrigin(String origin) {
        if (origin == null) {
            return false;
        }
        String host = Uri.parse(origin).getHost();
        return "wap.shop.example".equalsIgnoreCase(host);
    }

    /*
     *开始定位
     */
    private void init() {
        // Lazily binds the map, then configures and starts location through setUpMap.
        if (aMap == null) {
            aMap = mapview.getMap();
        }
        setUpMap();
    }

    /**
     * Asks for one high-accuracy fix with address details, because the listener reads the district
     * and area code from the result.
     */
    private void setUpMap() {
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位
        mLocationOption.setOnceLocation(true);// 设置是否只定位一次
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //不允许模拟定位
        mLocationOption.setMockEnable(false);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    //自定义对话框
    public void dealwithPermiss(Activity context) {

        // A bare dialog whose window is restyled: an empty BitmapDrawable draws nothing, so only
        // the custom layout shows, inset by 60 pixels on each side.
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
        builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);
        // The custom layout is set after show, because the dialog installs its own content while
        // it is being shown and would replace a layout set earlier.
        builder.show();
        if (builder.getWindow() == null)
            return;
        builder.getWindow()
                .setContentView(R.layout.pop_user);
        builder.getWindow().setGravity(Gravity.CENTER); //设置居中
        // These views come from the pop_user layout, so they can only be found after
        // setContentView above.
        TextView tvMsg = (TextView) builder.findViewById(R.id.tv_msg);
        TextView btn_cancle = (TextView) builder.findViewById(R.id.btn_cancle);
        TextView btn_sure = (TextView) builder.findViewById(R.id.btn_sure);
        if (btn_cancle == null || btn_sure == null)
            return;
        tvMsg.setText("未开启GPS无法获取定位，是否立即设置？");
        btn_cancle.setOnClickListener(v -> {
            Toast.makeText(this, "取消操作", Toast.LENGTH_SHORT).show();
            builder.dismiss();
        });
        btn_sure.setOnClickListener(v -> {
            // Opens this app's system details page, addressed by a package: URI, so the user can
            // grant the location permission there.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getApplicationContext().getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
            builder.dismiss();
        });

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        // Stops the pending fix before destroying the client so that no callback reaches the
        // finished activity.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mapview.onDestroy();
        super.onDestroy();
    }


    @Override
    public void courseList(ClassListBean data) {

    }

    /*
     * 按键（後退键）响应事件 使WebView支持回退  *
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // While the WebView has history, the back key goes back one page and is consumed;
        // otherwise the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && wbClass.canGoBack()) {
            wbClass.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {

        // Goes back one page while history exists and only closes the activity when there is none
        // left.
        if (wbClass.canGoBack()) {
            wbClass.goBack();
        } else {
            finish();
        }


    }
}
