/*
 * Shows a paged product list for one full-reduction column, with a banner, a countdown, a share
 * button and a bottom bar of cart totals. The column id and name arrive as intent extras, requests
 * go through the presenter, and its callbacks getListSuccess and getcartlistSuccess fill the
 * views. Each list response triggers a cart request, rebuilds the banner's parallel lists and
 * restarts the countdown timer, which is disposed before a new one starts and again in onDestroy.
 * pageNum is shared state: requests set or bump it, and the list callback reads it to decide
 * between replacing and appending rows.
 */
package com.torvatix.yuuko.ui.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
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

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Cart.CartBean;
import com.torvatix.yuuko.Bean.column.ColumnBean;
import com.torvatix.yuuko.Bean.column.ColumnListBean;
import com.torvatix.yuuko.Bean.details.SpecificationListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.module.home.FullReductionPresenter;
import com.torvatix.yuuko.module.home.FullReductionView;
import com.torvatix.yuuko.ui.LoginActivity;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.torvatix.yuuko.ui.invite.InviteActivity;
import com.torvatix.yuuko.utils.MyImageLoader;
import com.torvatix.yuuko.utils.dialog.AddFullReductionDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zk.banner.Banner;
import com.zk.banner.Transformer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class FullReductionActivity extends BaseActivity<FullReductionView, FullReductionPresenter> implements FullReductionView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_discount_title)
    TextView tvDiscountTitle;
    @BindView(R.id.rv_discount)
    RecyclerView rvDiscount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_goCar)
    TextView tvGoCar;
    @BindView(R.id.banner_discount)
    Banner banner;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.tv_s)
    TextView tvS;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Page to request next from the presenter; 1 means a fresh load that replaces the rows, and
     * anything higher appends them.
     */
    private int pageNum = 1;
    /**
     * Rows per request; the scroll listener in initData asks for the next page once the last fully
     * visible row is within nine rows of the end.
     */
    private int pageSize = 20;
    private String classifyId,classifyName;
    FullReductionAdapter fullReductionAdapter;
    List<Long> countDown;
    private MyImageLoader mMyImageLoader;
    /**
     * Display height in pixels, taken once in initViews and handed to each AddFullReductionDialog.
     */
    private int screenHeight;
    private List<ColumnListBean> columnListBeans = new ArrayList<>();
    private List<ColumnListBean.GoodsProductListBean> productListBeans = new ArrayList<>();
    private List<SpecificationListBean> specificationListBeans = new ArrayList<>();
    private SharedPreferences preferences;
    /**
     * phone is read from shared preferences in onStart; an empty value makes the share button show
     * a login prompt instead of sharing.
     */
    private String phone, shareMobile;
    private String url;
    private List<String> urls = new ArrayList<>();
    /**
     * columnId through titles are parallel lists: index i of each holds one field of banner i.
     * getListSuccess clears and refills them together so the banner click handler can look up a
     * tapped position in each.
     */
    private List<Integer> columnId = new ArrayList<>();
    private List<Integer> showType = new ArrayList<>();
    private List<Integer> goodsId = new ArrayList<>();
    private List<String> levels = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private List<String> links = new ArrayList<>();
    private List<String> types = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.item_top)
    LinearLayout itemTop;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    /**
     * Current countdown subscription, kept so it can be disposed before a replacement starts and
     * in onDestroy.
     */
    private Disposable mSubscribe;
    /**
     * Row whose add button last opened the add-to-cart dialog.
     */
    private ColumnListBean mColumnListBean;
    /**
     * Show type of the column from the latest list response, passed on to AddFullReductionDialog.
     */
    private int isArea;
    @Override
    public int getLayoutId() {
        return R.layout.activity_discount;
    }

    @Override
    public void initVariable() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = getIntent();
        classifyId = intent.getStringExtra("classifyId");
        classifyName = intent.getStringExtra("classifyName");
        // Runs every time the activity becomes visible and reloads the list from the first page.
        // classifyId must be a decimal integer string, or parseInt throws.
        pageNum = 1;
        presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, Integer.parseInt(classifyId));
        // The phone is read after the request is sent; the share URL and the share-button check in
        // getListSuccess use this value.
        preferences = getSharedPreferences("UserPwd_mmh", MODE_PRIVATE);
        phone = preferences.getString("phone_mmh", "");
    }

    @Override
    public void initData() {
        // Extras are read again here so the title can be set; classifyId is parsed again on every
        // request below.
        Intent intent = getIntent();
        classifyId = intent.getStringExtra("classifyId");
        classifyName = intent.getStringExtra("classifyName");
        tvTitle.setText(classifyName);

        // Pull-down reloads page 1 and pull-up asks for the next page; getListSuccess later ends
        // the matching refresh or load-more animation depending on pageNum.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is bumped before the request, so getListSuccess sees a value above 1 and
                // appends instead of replacing.
                pageNum++;
                presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, Integer.parseInt(classifyId));
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, Integer.parseInt(classifyId));
            }
        });
        fullReductionAdapter = new FullReductionAdapter(columnListBeans);
        rvDiscount.setNestedScrollingEnabled(false);
        rvDiscount.setLayoutManager(new LinearLayoutManager(mInstance));
        rvDiscount.setAdapter(fullReductionAdapter);
        // Tapping a row opens DetailsActivity with the row's goods id and column id as strings,
        // and an empty activity id and level.
        fullReductionAdapter.setOnItemClickListener((adapter, view, position) -> {
            String id = String.valueOf(fullReductionAdapter.getData().get(position).getId());
            String columnid = String.valueOf(fullReductionAdapter.getData().get(position).getColumnId());
            if (!id.isEmpty()) {
                Intent irv = new Intent(this, DetailsActivity.class);
                irv.putExtra("Details_goodsid", id);
                irv.putExtra("Details_columnId", columnid);
                irv.putExtra("Details_activityId", "");
                irv.putExtra("Area_level", "");
                startActivity(irv);
            }
        });
        // Child clicks come from the iv_add button registered in convert; they open
        // AddFullReductionDialog with the row's specifications, products, column, the screen
        // height and isArea.
        fullReductionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int activityId = fullReductionAdapter.getData().get(position).getActivityId();
                int columnId = fullReductionAdapter.getData().get(position).getColumnId();
                specificationListBeans = fullReductionAdapter.getData().get(position).getSpecificationList();
                productListBeans = fullReductionAdapter.getData().get(position).getGoodsProductList();
                mColumnListBean = fullReductionAdapter.getData().get(position);
                AddFullReductionDialog dialog = new AddFullReductionDialog(mInstance, specificationListBeans, productListBeans, mColumnListBean, columnId, screenHeight, activityId, isArea, "0", shareMobile, 0);
                dialog.show();
                // When the dialog reports a cart change, the list reloads from page 1 and the
                // bottom bar shows the totals from the returned cart, the same three fields that
                // getcartlistSuccess writes.
                dialog.setOnViewClickListener(cartBean -> {
                    pageNum = 1;
                    presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, Integer.parseInt(classifyId));
                    tvPrice.setText("¥ " + cartBean.getCartInfo().getCheckedGoodsAmount());
                    tvPoint.setText("" + cartBean.getCartInfo().getCheckedMinMbAmount());
                    tvDiscount.setText("可立减¥ " + cartBean.getGroupCashFullReductionPrice());
                });
            }
        });

        // Opens MainActivity at position 2 and finishes this screen, so it is removed from the
        // back stack.
        tvGoCar.setOnClickListener(v -> {
            Intent icart = new Intent(this, MainActivity.class);
            icart.putExtra("Main_POSITION", 2);
            startActivity(icart);
            finish();
        });

        //列表滚动到接近底部时加载下一页
        rvDiscount.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the most recent scroll callback; it is true only when the last
            // onScrolled had a positive dy.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滚动时
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    Log.e("tttttttttttt", "滑动到第 " + (lastVisibleItem + 1) + "个了,一共有" + totalItemCount);
                    // 判断是否接近底部，并且正在向下滚动
                    if (lastVisibleItem + 1 >= (totalItemCount - 9) && isSlidingToLast) {
                        Log.e("tttttttttttt", "加载新数据拉 ");
                        //加载更多功能的代码
                        pageNum++;
                        presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, Integer.parseInt(classifyId));
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    //大于0表示，正在向下滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0 表示停止或向上滚动
                    isSlidingToLast = false;
                }
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Back sets result code 100 with an empty intent, then closes the screen.
        imgBack.setOnClickListener(v -> {
            Intent intent=new Intent();
            setResult(100,intent);
            finish();
        });
        initBanner();
        // The default display's height in pixels is stored for the add-to-cart dialog.
        WindowManager wmd = getWindowManager();
        Display dd = wmd.getDefaultDisplay();
        screenHeight = dd.getHeight();
    }

    /**
     * Sets up the banner once with an image loader, a 3 second auto play and the click routing;
     * the images arrive later through banner.update in getListSuccess.
     */
    private void initBanner() {
        mMyImageLoader = new MyImageLoader();
        banner.setImageLoader(mMyImageLoader);
        banner.setDelayTime(3000);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        banner.start();
        // A tap reads the tapped position from each parallel list, so those lists must match the
        // current images. The type string picks the route: "2" opens the link in
        // PopWindowShareActivity, "3" branches on showtype, "4" opens product details, and any
        // other type opens the link in PopWindowActivity.
        banner.setOnBannerListener(position -> {
            String link = links.get(position);
            String type = types.get(position);
            String title = titles.get(position);
            String name = names.get(position);
            String level = levels.get(position);
            int columnid =columnId.get(position);
            int showtype =showType.get(position);
            int goodsid =goodsId.get(position);
            if (type.equals("2")) {//直播
                if (link != null && !TextUtils.isEmpty(link) && !link.equals("")) {
                    Intent intent = new Intent(mInstance, PopWindowShareActivity.class);
                    intent.putExtra("Announce", link);
                    intent.putExtra("Title", "示例商城直播");
                    startActivity(intent);
                }
            } else if (type.equals("3")) {//跳转
                // Show types 0 and 6 to 9 open ClassifyActivity, 4, 10 and 11 open
                // AreaClassifyActivity, and 13 opens InviteActivity; a value with no case, such as
                // 12, does nothing.
                switch (showtype) {
                    case 0:
                        Intent iprice = new Intent(mInstance, ClassifyActivity.class);
                        iprice.putExtra("classifyId", columnid + "");
                        iprice.putExtra("classifyName", name);
                        startActivity(iprice);
                        break;
                    case 1:
                        Intent inewproduct = new Intent(mInstance, NewProductActivity.class);
                        inewproduct.putExtra("columnId", columnid + "");
                        inewproduct.putExtra("classifyName", name);
                        startActivity(inewproduct);
                        break;
                    case 2:
                        Intent itime = new Intent(mInstance, LimitActivity.class);
                        itime.putExtra("LimitColumnId", columnid + "");
                        startActivity(itime);
                        break;
                    case 3:
                        Intent iarea = new Intent(mInstance, AreaActivity.class);
                        iarea.putExtra("POSITION", 0);
                        iarea.putExtra("areacolumnId", columnid + "");
                        iarea.putExtra("classifyName", name);
                        startActivity(iarea);
                        break;
                    case 4:
                        Intent iss = new Intent(mInstance, AreaClassifyActivity.class);
                        iss.putExtra("classifyId", columnid + "");
                        iss.putExtra("classifyName", name);
                        startActivity(iss);
                        break;
                    case 5:
                        Intent ibmb = new Intent(mInstance, ClassifyInfoActivity.class);
                        ibmb.putExtra("classifyId", columnid + "");
                        ibmb.putExtra("classifyName", name);
                        startActivity(ibmb);
                        break;
                    case 6:
                        Intent ibmb1 = new Intent(mInstance, ClassifyActivity.class);
                        ibmb1.putExtra("classifyId", columnid + "");
                        ibmb1.putExtra("classifyName", name);
                        startActivity(ibmb1);
                        break;
                    case 7:
                        Intent ibmb2 = new Intent(mInstance, ClassifyActivity.class);
                        ibmb2.putExtra("classifyId", columnid + "");
                        ibmb2.putExtra("classifyName", name);
                        startActivity(ibmb2);
                        break;
                    case 8:
                        Intent ibmb3 = new Intent(mInstance, ClassifyActivity.class);
                        ibmb3.putExtra("classifyId", columnid + "");
                        ibmb3.putExtra("classifyName", name);
                        startActivity(ibmb3);
                        break;
                    case 9:
                        Intent ibmb4 = new Intent(mInstance, ClassifyActivity.class);
                        ibmb4.putExtra("classifyId", columnid + "");
                        ibmb4.putExtra("classifyName", name);
                        startActivity(ibmb4);
                        break;
                    case 10:
                        Intent imd = new Intent(mInstance, AreaClassifyActivity.class);
                        imd.putExtra("classifyId", columnid + "");
                        imd.putExtra("classifyName", name);
                        startActivity(imd);
                        break;
                    case 11:
                        Intent iyzf = new Intent(mInstance, AreaClassifyActivity.class);
                        iyzf.putExtra("classifyId", columnid + "");
                        iyzf.putExtra("classifyName", name);
                        startActivity(iyzf);
                        break;
                    case 13://好友邀请
                        Intent invite = new Intent(mInstance, InviteActivity.class);
                        invite.putExtra("classifyId", columnid + "");
                        invite.putExtra("classifyName", name);
                        startActivity(invite);
                        break;
                }
            } else if (type.equals("4")) {//商品
                // Ids and level go out as strings; a null level becomes the text null through the
                // concatenation.
                Intent intent = new Intent(mInstance, DetailsActivity.class);
                intent.putExtra("Details_goodsid", ""+goodsid);
                intent.putExtra("Details_columnId", ""+columnid);
                intent.putExtra("Area_level",""+level);
                intent.putExtra("Details_activityId", "");
                startActivity(intent);
            } else {
                // The link must be non-empty for the web page to open; a missing title is sent as
                // an empty string.
                if (link != null && !TextUtils.isEmpty(link) && !link.equals("")) {
                    Intent intent = new Intent(mInstance, PopWindowActivity.class);
                    intent.putExtra("Announce", link);
                    if (!TextUtils.isEmpty(title)) {
                        intent.putExtra("Title", "" + title);
                    } else {
                        intent.putExtra("Title", "");
                    }
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public FullReductionPresenter initPresenter() {
        return new FullReductionPresenter();
    }

    @Override
    public void getListSuccess(ColumnBean data) {
        if (data != null) {
            isArea=data.getShowType();
            //初始化购物车
            presenter.cartlist(SPUtils.getInstance().getString("token"));
            // The share page depends on whether the API base string contains admin; both pages get
            // the phone, column id, show type and column name as query values.
            if (API.API.indexOf("admin") != -1) {
                url = "http://wap.shop.example/orderxqy/prefer_active.php?phone=" + phone + "&columnid=" + Integer.parseInt(classifyId) + "&showtype=" + data.getShowType() + "&title=" + classifyName;
            } else {
                 url = "http://wap.shop.example/orderxqy/test_prefer_active.php?phone=" + phone + "&columnid=" + Integer.parseInt(classifyId) + "&showtype=" + data.getShowType()+ "&title=" + classifyName;
            }
            // The listener is set again on every response, so a share uses the latest response's
            // share info and the url field as it stands at click time.
            ivShare.setOnClickListener(v -> {
                if (TextUtils.isEmpty(phone) || phone.equals("")) {
                    // Without a stored phone, a custom dialog asks the user to log in. show must
                    // come first, because the dialog installs its own layout when first shown;
                    // setting the content view afterwards is what makes pop_user appear.
                    AlertDialog builder = new AlertDialog.Builder(this).create();
                    builder.show();
                    if (builder.getWindow() == null) return;
                    builder.getWindow().setContentView(R.layout.pop_user);
                    builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
                    builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);
                    TextView msg = builder.findViewById(R.id.tv_msg);
                    TextView textView = builder.findViewById(R.id.tv_name);
                    TextView cancle = builder.findViewById(R.id.btn_cancle);
                    TextView sure = builder.findViewById(R.id.btn_sure);
                    textView.setVisibility(View.GONE);
                    if (msg == null || cancle == null || sure == null) return;
                    msg.setText("您还未登录，是否先去登录？");
                    cancle.setOnClickListener(view -> {
                        builder.dismiss();
                    });
                    sure.setOnClickListener(view -> {
                        Intent intent_login = new Intent(this, LoginActivity.class);
                        startActivity(intent_login);
                        builder.dismiss();
                    });
                } else {
                    // With a phone present, a web share is built from the response's share info
                    // and the URL above and offered in a panel with two share targets;
                    // shareListener toasts only on failure or cancel.
                    String picurl = data.getShareInfo().getPicUrl();
                    String title = data.getShareInfo().getTitle();
                    String subtitle = data.getShareInfo().getSubtitle();
                    UMImage thumb = new UMImage(this, picurl);
                    UMWeb web = new UMWeb(url);
                    web.setTitle(title);//标题
                    web.setThumb(thumb);  //缩略图
                    web.setDescription(subtitle);//描述
                    new ShareAction(this)
                            .withMedia(web)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener)
                            .open();
                }

            });
            //产品列表
            if (pageNum == 1) {
                // Page 1 replaces all rows and ends a pull-to-refresh; an empty first page hides
                // the list and shows the empty-cart layout instead.
                fullReductionAdapter.replaceData(data.getColumnDataList().getList());
                smartRefreshLayout.finishRefresh();
                if (data.getColumnDataList().getList().size() == 0) {
                    layoutCartnull.setVisibility(View.VISIBLE);
                    rvDiscount.setVisibility(View.GONE);
                } else {
                    layoutCartnull.setVisibility(View.GONE);
                    rvDiscount.setVisibility(View.VISIBLE);
                }
            } else {
                // Later pages are appended and end a load-more; an empty later page leaves the
                // list and empty-layout visibility as they were.
                fullReductionAdapter.setApendData(data.getColumnDataList().getList());
                smartRefreshLayout.finishLoadMore();
            }
            tvDiscountTitle.setText(data.getFullReductionTitle());
            // countDown holds the hours, minutes and seconds left; for [1, 2, 3] the total is 3600
            // + 120 + 3 = 3723 seconds. It needs at least three entries.
            countDown = data.getCountDown();
            long count = ((countDown.get(0) * 60 * 60) + (countDown.get(1) * 60) + countDown.get(2));
            // The previous timer is stopped first, so that after a reload two timers never write
            // the same text views.
            if (mSubscribe != null && !mSubscribe.isDisposed()) {
                mSubscribe.dispose();
            }
            // intervalRange emits 1 up to count, the first value at once and then one each second,
            // so the remaining time runs from count - 1 down to 0. With count 0 nothing is emitted
            // and the labels keep their old text.
            mSubscribe = Observable.intervalRange(1, count, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        long minus = count - aLong;
                        // The remaining seconds are formatted as a UTC time after the epoch, so d
                        // is 1 for anything under a day: 3722 seconds gives 1-01-02-02, which
                        // shows 01, 02 and 02.
                        SimpleDateFormat formatter = new SimpleDateFormat("d-HH-mm-ss", Locale.getDefault());
                        formatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                        String[] split = formatter.format(minus * 1000).split("-");
                        String hour = String.valueOf(Integer.parseInt(split[1]));
                        // Past a day the hour label shows total hours instead: 90000 seconds
                        // formats as 2-01-00-00, giving (2 - 1) * 24 + 1 = 25.
                        String day = String.valueOf((Integer.parseInt(split[0]) - 1) * 24 + Integer.parseInt(split[1]));
                        hour = hour.length() == 1 ? "0" + hour : hour;
                        if (Integer.parseInt(split[0]) <= 1) {
                            tvHour.setText(hour);
                        } else {
                            tvHour.setText(day);
                        }
                        tvMin.setText(split[2]);
                        tvS.setText(split[3]);
                        // When the hour-of-day and both other fields are 00, the cart totals are
                        // requested again; this happens at 0 and also at whole days, such as 86400
                        // seconds, which formats as 2-00-00-00.
                        if (hour.equals("00") && split[2].equals("00") && split[3].equals("00")) {
                            if (mInstance != null) {
                                presenter.cartlist(SPUtils.getInstance().getString("token"));
                            }
                        }
                    });
            // The banner lists are cleared and refilled in one loop, so every list has exactly one
            // entry per banner, in the same order as the image URLs passed to banner.update.
            List<ColumnBean.FullReductionBannerBean> banners = data.getFullReductionBanner();
            urls.clear();
            names.clear();
            links.clear();
            types.clear();
            levels.clear();
            titles.clear();
            columnId.clear();
            showType.clear();
            goodsId.clear();
            List<String> imgUrls = new ArrayList<>();
            for (int i = 0; i < banners.size(); i++) {
                imgUrls.add(banners.get(i).getUrl());
                links.add(banners.get(i).getLink());
                names.add(banners.get(i).getColumnName());
                types.add(banners.get(i).getType());
                titles.add(banners.get(i).getTitle());
                columnId.add(banners.get(i).getColumnId());
                showType.add(banners.get(i).getShowType());
                goodsId.add(banners.get(i).getGoodsId());
                levels.add(banners.get(i).getColumnLevel());
            }
            banner.update(imgUrls);
        }
    }

    @Override
    public void getcartlistSuccess(LazyResponse<CartBean> body, CartBean data) {
        // Only an errno of 0 with non-null data updates the bottom bar; any other result leaves
        // the previous totals on screen.
        if (body.errno == 0) {
            if (data != null) {
                double checkedGoodsAmount = data.getCartInfo().getCheckedGoodsAmount();
                double checkedMinMbAmount = data.getCartInfo().getCheckedMinMbAmount();
                double groupCashFullReductionPrice = data.getGroupCashFullReductionPrice();
                tvPrice.setText("¥ " + checkedGoodsAmount);
                tvPoint.setText("" + checkedMinMbAmount);
                tvDiscount.setText("可立减¥ " + groupCashFullReductionPrice);
            }
        }
    }

    /**
     * Binds each ColumnListBean to item_discount; getData is the list that the item click handlers
     * in initData index by position.
     */
    class FullReductionAdapter extends BaseQuickAdapter<ColumnListBean, BaseViewHolder> {
        String des = "";

        public FullReductionAdapter(@Nullable List<ColumnListBean> data) {
            super(R.layout.item_discount, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ColumnListBean item) {
            String replace = ("" + item.getKeywords()).replace("[", "").replace("]", "").replace(",", "   ");
            if (replace.equals("null") || TextUtils.isEmpty(replace)) {
                des = " ";
            } else {
                des = replace;
            }
            ImageView ivProduct = helper.getView(R.id.img_goods);
            helper.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_des, "")
                    .setText(R.id.tv_discount, item.getFullReductionTitle());
            TextView tvPrice = helper.getView(R.id.tv_price);
            // Registers iv_add so that its taps reach the onItemChildClick handler in initData
            // with this row's position.
            helper.addOnClickListener(R.id.iv_add);
            // The text is the currency sign, a space, the cash price, a plus sign, the points
            // label and the formatted points value; the span covers only index 0, the currency
            // sign, and draws it at 32 pixels.
            SpannableString spanString = new SpannableString("¥ " + item.getGroupCashPrice() + "+" + "积分" + doubleToString(item.getGroupMinMbPrice()));
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(32);
            spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPrice.setText(spanString);
            // An empty picture URL shows the default image; otherwise the URL is loaded with a
            // loading placeholder.
            if (item.getPicUrl().equals("")) {
                Glide.with(ivProduct).load(R.mipmap.my_default_head).into(ivProduct);
            } else {
                //加载图片
                Glide.with(ivProduct).load(item.getPicUrl()).placeholder(R.mipmap.loading).into(ivProduct);
            }
        }

        /**
         * Adds the rows to the adapter's own data list and redraws every row instead of notifying
         * an inserted range.
         */
        public void setApendData(List<ColumnListBean> data) {
            getData().addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Share callbacks show a toast only on failure, with the error message, and on cancel; start
     * and success do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(FullReductionActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(FullReductionActivity.this, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onDestroy() {
        // The countdown is disposed here, so no later tick updates views or calls the presenter
        // once the screen is gone.
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
        super.onDestroy();
    }
}
