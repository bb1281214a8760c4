/*
 * Shows a searchable, paged list of supermarkets, asking the presenter for results near the
 * device's location when one is known. Startup binds a map view, configures a one-shot
 * high-accuracy location client, and requests the two location permissions. A successful fix
 * stores latitude and longitude and loads page one; failures and refusals load it without
 * coordinates. Search, pull-to-refresh and load-more all share pageNum, the search text and the
 * stored coordinates. The presenter then calls marketList, which either replaces or appends
 * adapter rows depending on pageNum.
 */
package com.torvatix.yuuko.supermarket.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.amap.api.maps.MapView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.supermarket.SuperMainBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.supermarket.SupermainPresenter;
import com.torvatix.yuuko.module.supermarket.SupermainView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.permission.AndPermission;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the SupermainView for its own presenter, so marketList here is the callback that
 * receives every list response the activity requests.
 */
public class SuperMainActivity extends BaseActivity<SupermainView, SupermainPresenter> implements SupermainView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_position)
    ImageView ivPosition;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_super)
    RecyclerView rvSuper;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Backs the RecyclerView; it is built over mSuperMainBeans in initViews, so it is null before
     * that runs.
     */
    Adapter mAdapter;

    private AMap aMap;
    List<SuperMainBean.ListBean> mSuperMainBeans = new ArrayList<>();
    /**
     * pageNum is 1-based and shared by every request path: search and refresh reset it to 1,
     * load-more adds 1, and a failed response rolls it back. pageSize stays at 20 for every call.
     */
    int pageNum = 1, pageSize = 20;
    /**
     * Both stay 0.0 until a location callback succeeds; the request builders treat the pair
     * 0.0/0.0 as "no location" and send empty strings instead.
     */
    private double lat, lon;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_super_main;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle state) {
        // The map view must receive the saved state here and the lifecycle calls below (resume,
        // pause, destroy) to render correctly.
        mapview.onCreate(state);
        // The client is created before init() because setUpMap applies options to it and starts
        // it, so swapping these lines would dereference a null field.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        init();
        ivBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            // Returns result code 100 with an empty intent to whichever screen opened this one.
            setResult(100, intent);
            finish();
        });
        // 地图
        ivPosition.setOnClickListener(v -> {
            Intent intent = new Intent(mInstance, SuperMarketActivity.class);
            startActivity(intent);
        });
        // 用户中心
        ivMine.setOnClickListener(v -> {
            Intent intent = new Intent(mInstance, SuperUserInfoActivity.class);
            startActivity(intent);
        });
        // Switches the right-hand control while typing: an empty box shows the user-centre icon,
        // any text shows the search button instead.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ivMine.setVisibility(View.VISIBLE);
                tvSearch.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    ivMine.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.GONE);
                } else {
                    ivMine.setVisibility(View.GONE);
                    tvSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end of the text after each edit.
                etSearch.setSelection(etSearch.getText().length());
            }
        });
        tvSearch.setOnClickListener(view -> {
            String record = etSearch.getText().toString().trim();
            // A new search always starts from page one, so marketList replaces the rows rather
            // than appending to the old results.
            pageNum = 1;
            // Sends coordinates only when at least one of them is non-zero; for example, lat 31.2
            // and lon 121.4 go out as "31.2" and "121.4", while 0.0 and 0.0 go out as two empty
            // strings.
            if (String.valueOf(lon).equals("0.0") && String.valueOf(lat).equals("0.0")){
                presenter.marketList(record, "", "",
                        pageNum, pageSize);
            }else {
                presenter.marketList(record, String.valueOf(lat), String.valueOf(lon),
                        pageNum, pageSize);
            }

        });
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            // Only the Enter key-down event triggers a search; returning true consumes it, and
            // other keys return false so the text field still handles them.
            if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                String record = etSearch.getText().toString().trim();
                pageNum = 1;
                if (String.valueOf(lon).equals("0.0") && String.valueOf(lat).equals("0.0")){
                    presenter.marketList(record, "", "",
                            pageNum, pageSize);
                }else {
                    presenter.marketList(record, String.valueOf(lat), String.valueOf(lon),
                            pageNum, pageSize);
                }
                return true;
            }
            return false;
        });
        mAdapter = new Adapter(mSuperMainBeans);
        rvSuper.setLayoutManager(new LinearLayoutManager(this));
        rvSuper.setAdapter(mAdapter);
        //刷新
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances to the next page before requesting; if that response fails, marketList
                // steps pageNum back so the next pull asks for the same page again.
                pageNum += 1;
                String record = etSearch.getText().toString().trim();
                if (String.valueOf(lon).equals("0.0") && String.valueOf(lat).equals("0.0")){
                    presenter.marketList(record, "", "",
                            pageNum, pageSize);
                }else {
                    presenter.marketList(record, String.valueOf(lat), String.valueOf(lon),
                            pageNum, pageSize);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to page one and reuses the current search text, so a refresh
                // keeps the active filter.
                pageNum = 1;
                String record = etSearch.getText().toString().trim();
                if (String.valueOf(lon).equals("0.0") && String.valueOf(lat).equals("0.0")){
                    presenter.marketList(record, "", "",
                            pageNum, pageSize);
                }else {
                    presenter.marketList(record, String.valueOf(lat), String.valueOf(lon),
                            pageNum, pageSize);
                }
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, SuperInfoActivity.class);
            // The market id is passed as a string extra, and the detail screen is opened with
            // request code 100.
            intent.putExtra("marketId", String.valueOf(mAdapter.getData().get(position).getMarketId()));
            startActivityForResult(intent, 100);
        });
    }

    @Override
    @SuppressLint("WrongConstant")
    public void initData() {
        // Both coarse and fine location are requested together; the outcome decides whether the
        // first list load happens with or without coordinates.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .rationale((context, data, executor) -> {
                    AlertDialog alertDialog = new AlertDialog.Builder(context)
                            .setTitle("麦唛行")
                            .setMessage("这里需要获取位置权限")
                            .setPositiveButton("好的", (dialog, which) -> {
                                // Continues the pending permission request and also loads page one
                                // without coordinates right away, before any location fix.
                                executor.execute();
                                presenter.marketList("", "", "",
                                        pageNum, pageSize);
                            })
                            .setNegativeButton("取消", null)
                            .create();
                    alertDialog.show();

                })
                .onGranted(permission -> {
                    // Location permissions are allowed.
                    mLocationClient.startLocation();
                })
                .onDenied(permissions -> {
                    // Location permissions are not allowed.

                    if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                        // The permission is refused, or the prompt is no longer reminded.
                        dealwithPermiss(this);
                        return;
                    } else {
                        Toast.makeText(this, "开启权限失败", Toast.LENGTH_SHORT).show();
                        presenter.marketList("", "", "",
                                pageNum, pageSize);
                    }
                })
                .start();
    }

    /**
     * Shows a custom dialog offering to open this app's system settings page, where location
     * permission can be enabled by hand.
     */
    public void dealwithPermiss(Activity context) {
        AlertDialog builder = new AlertDialog.Builder(this).create();
        // Gives the window a blank background and 60-pixel side padding so only the custom layout
        // shows.
        builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
        builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);
        // The dialog is shown before its content is replaced, so pop_user is installed into an
        // already-created window and the lookups below can find its views.
        builder.show();
        if (builder.getWindow() == null) {
            return;
        }
        builder.getWindow().setContentView(R.layout.pop_user);
        builder.getWindow().setGravity(Gravity.CENTER);
        TextView tvMsg = builder.findViewById(R.id.tv_msg);
        TextView btn_cancle = builder.findViewById(R.id.btn_cancle);
        TextView btn_sure = builder.findViewById(R.id.btn_sure);
        // If the layout lacks either button, the dialog stays open with no listeners attached.
        if (btn_cancle == null || btn_sure == null) {
            return;
        }
        tvMsg.setText("未开启GPS无法获取定位，是否立即设置？");
        btn_cancle.setOnClickListener(v -> {
            Toast.makeText(this, "取消操作", Toast.LENGTH_SHORT).show();
            builder.dismiss();
        });
        btn_sure.setOnClickListener(v -> {
            final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Builds a package: URI from this app's package name, so the settings screen opens on
            // this app's own details page.
            final Uri uri = Uri.fromParts("package", context.getApplicationContext().getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
            builder.dismiss();
        });
    }

    @Override
    public SupermainPresenter initPresenter() {
        return new SupermainPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        mapview.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the location client before the map view and before the base class teardown.
        mLocationClient.onDestroy();
        mapview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void marketList(LazyResponse<SuperMainBean> body, SuperMainBean data) {
        // Hides the soft keyboard on every response, both success and error.
        hideInput();
        // An errno of 0 means success; with non-null data, page one replaces the rows and any
        // later page appends to them.
        if (body.errno == 0) {
            if (data != null) {
                if (pageNum == 1) {
                    mAdapter.replaceData(data.getList());
                    smartRefreshLayout.finishRefresh();
                    // An empty first page swaps the list for the empty-state layout, and a
                    // non-empty one swaps back.
                    if (data.getList().size() == 0) {
                        llNull.setVisibility(View.VISIBLE);
                        rvSuper.setVisibility(View.GONE);
                    } else {
                        llNull.setVisibility(View.GONE);
                        rvSuper.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Appends through the adapter's own helper instead of replacing, so rows
                    // loaded earlier stay in place.
                    mAdapter.setApendData(data.getList());
                    smartRefreshLayout.finishLoadMore();
                }

            }

        } else {
            // On failure, both refresh and load-more indicators are closed, because it isn't
            // tracked which of them started the request.
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // Undoes the load-more increment: if page 3 fails, pageNum goes back to 2, and the
            // next load-more asks for 3 again.
            if (pageNum > 1) {
                pageNum -= 1;
            }
        }
    }

    /**
     * Gets the map object only once, then configures and starts the location client.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapview.getMap();
        }
        setUpMap();
    }

    private void setUpMap() {
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Created in initViews; it must exist before setUpMap and onDestroy use it.
     */
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null location produces no request at all.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    amapLocation.getLatitude();//获取纬度
                    amapLocation.getLongitude();//获取经度
                    amapLocation.getAccuracy();//获取精度信息
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(amapLocation.getTime());
                    df.format(date);//定位时间
                    amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                    amapLocation.getCountry();//国家信息
                    amapLocation.getProvince();//省信息
                    amapLocation.getCity();//城市信息
                    amapLocation.getDistrict();//城区信息
                    amapLocation.getStreet();//街道信息
                    amapLocation.getStreetNum();//街道门牌号信息
                    amapLocation.getCityCode();//城市编码
                    amapLocation.getAdCode();//地区编码
                    amapLocation.getAoiName();//获取当前定位点的AOI信息
                    // The stored pair is what later searches, refreshes and load-more requests
                    // send; until this runs they send empty coordinates.
                    lat = amapLocation.getLatitude();
                    lon = amapLocation.getLongitude();
                    Log.v("pcw", "lat : " + lat + " lon : " + lon);
                    Log.v("pcw", "Country : " + amapLocation.getCountry() + " province : " + amapLocation.getProvince()
                            + " City : " + amapLocation.getCity() + " District : " + amapLocation.getDistrict());
                    // Loads with an empty search keyword and the current pageNum, which is 1
                    // unless a paging action has already changed it.
                    presenter.marketList("", String.valueOf(lat), String.valueOf(lon),
                            pageNum, pageSize);
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    // On a location error, the list still loads, but without coordinates, so the
                    // screen is not left empty.
                    presenter.marketList("", "", "",
                            pageNum, pageSize);
                }
            }
        }
    };

    /**
     * Binds each market into item_supermain: picture, name, business hours, distance, address and
     * main-business line.
     */
    class Adapter extends BaseQuickAdapter<SuperMainBean.ListBean, BaseViewHolder> {

        public Adapter(@Nullable List<SuperMainBean.ListBean> data) {
            super(R.layout.item_supermain, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SuperMainBean.ListBean item) {
            ImageView imageView = helper.itemView.findViewById(R.id.img_supermain);
            // Glide shows the loading image until the picture at the item's URL arrives.
            Glide.with(imageView).load(item.getMainPicUrl()).placeholder(R.mipmap.loading).into(imageView);
            helper.setText(R.id.tv_store, item.getName())//店名
                    .setText(R.id.tv_time, item.getBusinessTime())
                    .setText(R.id.tv_km, item.getDistance())
                    .setText(R.id.tv_address, item.getAddress());
            if (item.getMainBusiness().size() == 0) {
                helper.setText(R.id.tv_info, "");
            } else {
                // Turns the list's string form into a readable line: a list of "fruit" and "bread"
                // prints as "[fruit, bread]", becomes "[fruit、 bread]" after the comma swap, and
                // ends up as "主营：fruit、 bread" once both brackets are removed.
                helper.setText(R.id.tv_info, "主营：" + String.valueOf(item.getMainBusiness())
                        .replace(",", "、")
                        .replace("[", "")
                        .replace("]", ""));
            }
        }

        /**
         * Adds the new items to the adapter's current data list, then redraws every row instead of
         * only the inserted range.
         */
        public void setApendData(List<SuperMainBean.ListBean> data) {
            this.getData().addAll(data);
            notifyDataSetChanged();
        }
    }

}
