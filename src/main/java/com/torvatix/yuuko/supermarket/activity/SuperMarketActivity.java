/*
 * Shows nearby supermarkets as markers on an AMap map, with a list below it that can slide away.
 * initViews creates the location client, and init() gets the map and starts a single location
 * request. initData asks for location permission, starts location again once it is granted, and
 * wires up keyword search. Each successful fix stores lat/lon, asks the presenter for stores and
 * centres the camera. The presenter's answer comes back through marketList, which rebuilds the
 * markers and the list. The lat/lon fields (0.0 until a fix), the current info-window marker with
 * its flag, and the measured list height are shared across these callbacks.
 */
package com.torvatix.yuuko.supermarket.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.supermarket.SuperMainBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.supermarket.SupermainPresenter;
import com.torvatix.yuuko.module.supermarket.SupermainView;
import com.yanzhenjie.permission.AndPermission;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements SupermainView so that the presenter's store query result is delivered back to this
 * activity through marketList.
 */
public class SuperMarketActivity extends BaseActivity<SupermainView, SupermainPresenter> implements SupermainView {
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_store)
    RecyclerView rvStore;
    @BindView(R.id.iv_clidk)
    ImageView ivClidk;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.ll_click)
    LinearLayout llClick;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    Adapter mAdapter;
    private AMap aMap;
    /**
     * Both stay 0.0 until the first successful fix; the search and permission paths treat "both
     * print as 0.0" as having no position and send empty coordinates.
     */
    private double lat;
    private double lon;
    private MyLocationStyle myLocationStyle;
    /**
     * Measured once in the pre-draw listener and used as the slide distance, in pixels, by start()
     * and end().
     */
    private int height;
    int pageNum = 1;
    int pageSize = 20;
    //包含经纬度的数组
    private String[][] coordss;
    /**
     * Set by the marker click listener and read by the map click listener to decide whether a map
     * tap should hide this marker's info window.
     */
    private Marker curShowWindowMarker;
    /**
     * Reset to false on each marker click; the first map tap after that only sets it to true, so a
     * freshly opened window survives one tap and is hidden by the next.
     */
    private boolean infoWindowShown = false;
    private InfoWindowAdapter InfoWindowAdapter;
    /**
     * These four hold the current store's values inside the marketList loop; after the loop they
     * keep the last store's values.
     */
    private String longitude;//经度
    private String latitude;//纬度
    private String name;//名字
    private String id;//商超id
    /**
     * Handed to the adapter as its initial data; later results are passed to setNewData and not
     * copied into this list.
     */
    List<SuperMainBean.ListBean> mSuperBeans = new ArrayList<>();//适配器中数据集合

    /**
     * Created in initViews before init(), because setUpMap applies options to this client and
     * starts it.
     */
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null result is ignored, and so is any non-zero error code apart from the handling
            // in the else branch.
            if (null != loc) {
                //解析定位结果
                if (loc.getErrorCode() == 0) {

                    int mapType = loc.getLocationType();
                    double curLat = loc.getLatitude();
                    double log = loc.getLongitude();
                    float accuracy = loc.getAccuracy();
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(loc.getTime());
                    String timestamp = df.format(date);
                    String address = loc.getAddress();
                    String Country = loc.getCountry();
                    String province = loc.getProvince();
                    String city = loc.getCity();
                    String district = loc.getDistrict();
                    String street = loc.getStreet();
                    String streetNum = loc.getStreetNum();
                    String cityCode = loc.getCityCode();
                    String adCode = loc.getAdCode();
                    String poiName = loc.getAoiName();
                    lat = loc.getLatitude();
                    lon = loc.getLongitude();
                    Log.v("pcw", "lat : " + lat + " lon : " + lon);
                    Log.v("pcw", "Country : " + Country + " province : " + province + " City : " + city +
                            " District : " + district);
                    // Every successful fix sends a query with an empty keyword and the device
                    // position, using page 1 and page size 20.
                    presenter.marketList("", String.valueOf(lat), String.valueOf(lon), pageNum, pageSize);
                    //将地图移动到定位点
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 13));
                    aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
                    aMap.getUiSettings().setLogoBottomMargin(-50);//隐藏logo
                    // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
                    aMap.setMyLocationEnabled(true);
                    //设置定位的样式
                    myLocationStyle = new MyLocationStyle();
                    // Markers whose title is the literal text "null" are only logged. Any other
                    // marker becomes the current info-window marker and gets a freshly built info
                    // window adapter. Returning false lets the map apply its default marker-click
                    // handling.
                    AMap.OnMarkerClickListener markerClickListener = marker -> {
                        if (marker.getTitle().equals("null")) {
                            Log.e("wwwwwwwwwwwwww", "onMarkerClick:地理位置相同 ");
                        } else {
                            curShowWindowMarker = marker;
                            infoWindowShown = false;
                            setAdapter();
                        }

                        return false;
                    };
                    // Registered on each successful fix, so a later fix replaces the earlier
                    // listener instead of adding a second one.
                    aMap.setOnMarkerClickListener(markerClickListener);
                    //设置定位模式
                    myLocationStyle.myLocationType(5);

                    //设置定位蓝点精度圆环的边框颜色
                    myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
                    //设置定位蓝点精度圆环的填充颜色的方法。
                    myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
                    aMap.setMyLocationStyle(myLocationStyle);

                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                    if (loc.getErrorCode() == 12) {
                        // Error 12 opens the app-settings dialog and error 13 shows a toast; every
                        // error, including those two, is also logged.
                        dealwithPermiss(SuperMarketActivity.this);

                    } else if (loc.getErrorCode() == 13) {
                        Toast.makeText(SuperMarketActivity.this, "当前设备GPS状态差。", Toast.LENGTH_SHORT).show();
                    }
                    Log.e("AmapError", "location Error, ErrCode:"
                            + loc.getErrorCode() + ", errInfo:"
                            + loc.getErrorInfo());
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_super_maket;
    }

    @Override
    public void initVariable() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ivBack.setOnClickListener(v -> finish());
        mapView.onCreate(savedInstanceState);// 同步地图生命周期
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        // Must run before aMap.setOnMapClickListener below, because aMap is only assigned inside
        // init(); it also starts the first location request.
        init();
        // Registered before the first frame, so the list height is captured while the list is
        // still laid out.
        initOnPreDrawListener();
        mAdapter = new Adapter(mSuperBeans);

        rvStore.setLayoutManager(new LinearLayoutManager(this));
        rvStore.setAdapter(mAdapter);

        // Uses the list's visibility as the panel state: GONE means collapsed, so a click slides
        // it up; otherwise the click slides it down.
        llClick.setOnClickListener(v -> {
            if (rvStore.getVisibility() == View.GONE) {
                start();
            } else {
                end();
            }
        });
        // Re-centres on the last stored fix at zoom 13; before any fix this is latitude 0,
        // longitude 0.
        ivIcon.setOnClickListener(v -> aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 13)));

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            /**
             * 点击adapter跳转至商超详情
             */
            Intent intent = new Intent(this, SuperInfoActivity.class);
            List<SuperMainBean.ListBean> data = mAdapter.getData();
            // The market id is passed as a string; the info-window path passes the marker snippet,
            // which holds the same id as a string.
            intent.putExtra("marketId", String.valueOf(data.get(position).getMarketId()));
            startActivityForResult(intent, 100);
        });
        // Does nothing until a marker has been clicked. After that, the first tap with the window
        // open only arms the flag, and a later tap hides the window.
        aMap.setOnMapClickListener(latLng -> {
            if (curShowWindowMarker == null) {
                return;
            }
            if (curShowWindowMarker.isInfoWindowShown() && !infoWindowShown) {
                infoWindowShown = true;
                return;
            } else if (curShowWindowMarker.isInfoWindowShown() && infoWindowShown) {
                curShowWindowMarker.hideInfoWindow();
            }
        });
    }

    /**
     * 初始化Marker的构造类
     */
    private void addMarkersToMap(String[][] coordss) {
        // 设置覆盖物
        ArrayList<MarkerOptions> markerOptionlst = new ArrayList<>();
        // Each row must hold [latitude, longitude, title, snippet]. parseDouble throws on a null
        // or non-numeric coordinate, which stops the loop before any marker from this call is
        // added.
        for (String[] locations : coordss) {
            MarkerOptions markerOption = new MarkerOptions();
            LatLng latLng = new LatLng(Double.parseDouble(locations[0]), Double.parseDouble(locations[1]));
            markerOption.position(latLng);
            //设置Marker锚点
            markerOption.anchor(0.5f, 0.5f);
            // The store name becomes the title the info window shows, and the market id becomes
            // the snippet that its title click sends as marketId.
            markerOption.title(locations[2]);
            markerOption.snippet(locations[3]);
            // 设置图标样式
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_merchants_icon));
            markerOptionlst.add(markerOption);

            LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
            getAddress(latLonPoint);

        }
        aMap.addMarkers(markerOptionlst, true);
    }

    private void getAddress(final LatLonPoint latLonPoint) {
    }

    /**
     * Builds a new adapter on every marker click. Each adapter inflates its view once on first use
     * and reuses it for later markers.
     */
    private void setAdapter() {
        InfoWindowAdapter = new InfoWindowAdapter() {
            View infoWindow = null;

            @Override
            public View getInfoWindow(Marker marker) {

                // Returning null keeps the map's default window frame and places getInfoContents'
                // view inside it.
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                LatLng latLng = new LatLng(lat, lon);
                LatLng latLng2 = marker.getPosition();
                if (infoWindow == null) {
                    infoWindow = LayoutInflater.from(SuperMarketActivity.this).inflate(R.layout.view_supermarket, null);
                }
                // Rebinds the title and its click listener on every call, because one inflated
                // view is shared by every marker this adapter shows.
                render(marker, infoWindow);
                return infoWindow;
            }

            /**
             * 自定义信息窗口
             * @param marker
             * @param view
             */
            public void render(Marker marker, View view) {
                TextView title = view.findViewById(R.id.title);
                title.setText(marker.getTitle());
                title.setOnClickListener(v -> {
                    Intent intent = new Intent(SuperMarketActivity.this, SuperInfoActivity.class);
                    intent.putExtra("marketId", marker.getSnippet());
                    startActivityForResult(intent, 100);
                });
            }
        };

        aMap.setInfoWindowAdapter(InfoWindowAdapter);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initData() {
        // Example: lat = 0.0 and lon = 0.0 both print as "0.0", so the query goes out with empty
        // coordinates; any fix sends them as text.
        tvSearch.setOnClickListener(view -> {
            String key = etSearch.getText().toString().trim();
            if (String.valueOf(lon).equals("0.0") && String.valueOf(lat).equals("0.0")) {
                presenter.marketList(key, "", "", pageNum, pageSize);
            } else {
                presenter.marketList(key, String.valueOf(lat), String.valueOf(lon), pageNum, pageSize);
            }
        });
        //点击键盘上的回车搜索
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            String key = etSearch.getText().toString().trim();
            //回车键的keyCode是66，down和up各触发一次事件
            if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (String.valueOf(lon).equals("0.0") && String.valueOf(lat).equals("0.0")) {
                    presenter.marketList(key, "", "", pageNum, pageSize);
                } else {
                    presenter.marketList(key, String.valueOf(lat), String.valueOf(lon), pageNum, pageSize);
                }
                return true;
            }
            return false;
        });
        // On first request, the rationale dialog's positive button resumes the request through
        // executor.execute().
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .rationale((context, data, executor) -> {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                            .setTitle("示例应用")
                            .setMessage("这里需要获取位置权限")
                            .setPositiveButton("好的", (dialog1, which) -> executor.execute())
                            .setNegativeButton("取消", null);
                    dialog.create().show();
                })
                .onGranted(permissions -> {
                    // Location is started again now that permission is held. Until a fix arrives
                    // the query is sent with empty coordinates. A later successful fix issues its
                    // own query.
                    mLocationClient.startLocation();
                    if (String.valueOf(lon).equals("0.0") && String.valueOf(lat).equals("0.0")) {
                        presenter.marketList("", "", "", pageNum, pageSize);
                    } else {
                        presenter.marketList("", String.valueOf(lat), String.valueOf(lon), pageNum, pageSize);
                    }
                })
                .onDenied(permissions -> {
                    // A permanently denied permission leads to the app-settings dialog; otherwise
                    // a toast is shown and location stays off.
                    if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                        dealwithPermiss(this);
                    } else {
                        Toast.makeText(SuperMarketActivity.this, "开启权限失败", Toast.LENGTH_SHORT).show();
                    }
                })
                .start();
    }

    /**
     * 处理定位权限弹窗
     */
    public void dealwithPermiss(Activity context) {
        // The dialog is always built on this activity; the context argument is used only for the
        // package name and to launch settings.
        AlertDialog builder = new AlertDialog.Builder(SuperMarketActivity.this).create();
        // An empty BitmapDrawable replaces the default dialog background, so only the custom
        // layout's own background shows.
        builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
        builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);
        // show() comes before setContentView because AlertDialog installs its own content when
        // first shown, which would replace a layout set earlier.
        builder.show();
        if (builder.getWindow() == null) return;
        builder.getWindow().setContentView(R.layout.pop_user);
        builder.getWindow().setGravity(Gravity.CENTER);
        TextView tvMsg = builder.findViewById(R.id.tv_msg);
        TextView btn_cancle = builder.findViewById(R.id.btn_cancle);
        TextView btn_sure = builder.findViewById(R.id.btn_sure);
        // If the layout lacks any of the three views, the dialog stays open with no text or
        // buttons wired.
        if (null == tvMsg || null == btn_cancle || null == btn_sure) return;
        tvMsg.setText("未开启GPS无法获取定位，是否立即设置？");
        btn_cancle.setOnClickListener(v -> {
            Toast.makeText(SuperMarketActivity.this, "取消操作", Toast.LENGTH_SHORT).show();
            builder.dismiss();

        });
        btn_sure.setOnClickListener(v -> {
            // Opens this app's details page in system settings, identified by a package: URI built
            // from the package name.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getApplicationContext().getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
            builder.dismiss();
        });
    }

    private void initOnPreDrawListener() {
        final ViewTreeObserver viewTreeObserver = getWindow().getDecorView().getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Runs once: the listener removes itself after recording the list's measured
                // height. Returning true lets this first draw go ahead.
                height = rvStore.getMeasuredHeight();
                getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
                rvStore.setVisibility(View.VISIBLE);
                return true;
            }
        });
    }

    private void end() {
        // Slides the bottom panel down by height over 500 ms. Only when it ends is the list set
        // GONE and the arrow icon swapped.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, height);
        translateAnimation.setDuration(500);
        llBottom.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rvStore.setVisibility(View.GONE);
                ivClidk.setImageResource(R.mipmap.store_up_icon);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void start() {
        // The list is made visible before the animation so the panel has its full height; the
        // panel then slides from height pixels below up to 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, height, 0);
        translateAnimation.setDuration(500);
        rvStore.setVisibility(View.VISIBLE);
        llBottom.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivClidk.setImageResource(R.mipmap.store_an_icon);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public SupermainPresenter initPresenter() {
        return new SupermainPresenter();
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // The map is fetched only once, but setUpMap runs on every call and restarts location.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        setUpMap();
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);

        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 同步地图生命周期
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 同步地图生命周期
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 停止定位
     */
    @Override
    protected void onStop() {
        super.onStop();
        //停止定位
        mLocationClient.stopLocation();
    }

    /**
     * 同步地图生命周期
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 销毁定位
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed first, then the location client.
        mapView.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        mLocationClient.onDestroy();
    }

    @Override
    public void marketList(LazyResponse<SuperMainBean> lazyResponse, SuperMainBean data) {
        // Hides the keyboard before any result handling, so a search from the text field closes it
        // even on error.
        hideInput();

        if (lazyResponse.errno == 0) {

            // A null payload with errno 0 returns early, leaving the current markers and list
            // unchanged.
            if (data != null) {
                // Clears the map before markers are added, so each result replaces the previous
                // stores instead of stacking on them.
                aMap.clear();
            } else {
                return;
            }

            // Example: a list of three stores leads to three addMarkersToMap calls, each with a
            // one-row array and each adding one marker.
            for (int i = 0; i < data.getList().size(); i++) {
                latitude = data.getList().get(i).getLatitude();
                longitude = data.getList().get(i).getLongitude();
                name = data.getList().get(i).getName();
                id = String.valueOf(data.getList().get(i).getMarketId());
                coordss = new String[][]{{latitude, longitude, name, id}};
                addMarkersToMap(coordss);
            }
            // addMarkers is called with true, which lets the map move toward the markers. The
            // camera is therefore put back on the device position at zoom 13 after all stores are
            // added, when a fix is known.
            if (lat != 0.0 || lon != 0.0) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 13));
            }

            // The adapter is handed the new list directly; the list starts at page 1 with each
            // result.
            mAdapter.setNewData((data.getList()));
            // An empty result sets the list to GONE, so the next llClick click runs start() and
            // shows the empty list again.
            if (data.getList().size() == 0) {
                rvStore.setVisibility(View.GONE);
            } else {
                rvStore.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(mInstance, lazyResponse.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds one store per row from the item_supermarket layout; row clicks are handled in
     * initViews.
     */
    class Adapter extends BaseQuickAdapter<SuperMainBean.ListBean, BaseViewHolder> {
        public Adapter(@Nullable List<SuperMainBean.ListBean> data) {
            super(R.layout.item_supermarket, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final SuperMainBean.ListBean listBean) {
            ImageView imageView = helper.itemView.findViewById(R.id.img_supermain);
            // The loading image is shown until Glide finishes fetching the store's main picture.
            Glide.with(imageView).load(listBean.getMainPicUrl()).placeholder(R.mipmap.loading).into(imageView);
            helper.setText(R.id.tv_store, listBean.getName());
            helper.setText(R.id.tv_km, listBean.getDistance());
            if (listBean.getMainBusiness().size() == 0) {
                helper.setText(R.id.tv_info, "");
            } else {
                // A List prints as "[a, b]". For example, ["Fruit", "Veg"] becomes "Fruit、 Veg":
                // commas turn into 、, the space after each comma remains, and the brackets are
                // removed. Commas inside an item are replaced too.
                helper.setText(R.id.tv_info, "主营：" + String.valueOf(listBean.getMainBusiness()).replace(",", "、").replace("[", "").replace("]", ""));
            }
        }

        /**
         * Appends to the adapter's own data and refreshes every row, instead of replacing the list
         * as setNewData does.
         */
        public void setApendData(List<SuperMainBean.ListBean> list) {
            getData().addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 自定义窗口的接口
     */
    public interface InfoWindowAdapter extends AMap.InfoWindowAdapter {
        @Override
        public View getInfoContents(Marker marker);


        @Override
        View getInfoWindow(Marker marker);
    }

}
