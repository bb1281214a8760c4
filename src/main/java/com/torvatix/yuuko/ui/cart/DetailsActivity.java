/*
 * Builds a product detail page and keeps it in step with several presenter requests. Each onStart
 * asks the presenter for the product details, the saved address list and the service list, and the
 * callbacks (getDetailSuccess, addressList, basisSuccess, queryJdstock and others) fill the views
 * from the results. getDetailSuccess uses the goods showType (isArea) to choose the price block,
 * the purchase buttons and the banner pages, and it stores the specs and products for AddDialog.
 * The dialog's callback stores productIds, numbers and goodsTypes, which the add and buy buttons
 * later send to addDetails or buyDetails; buyDetailSuccess then opens the order form. The
 * ScrollView position moves the tab indicator and fades in the title bar, using thresholds taken
 * from three section heights. The banner pager ends in an extra hint page that scrolls the page
 * down to the details section, and the address row opens either a saved-address dialog or a
 * four-level region picker backed by address.json.
 */
package com.torvatix.yuuko.ui.cart;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.TaskStackBuilder;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.SPUtils;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Address.AddressListBean;
import com.torvatix.yuuko.Bean.Address.ListBean;
import com.torvatix.yuuko.Bean.details.AttributeListBean;
import com.torvatix.yuuko.Bean.details.BasisBean;
import com.torvatix.yuuko.Bean.details.CollectTrueBean;
import com.torvatix.yuuko.Bean.details.CommentListBean;
import com.torvatix.yuuko.Bean.details.DataBean;
import com.torvatix.yuuko.Bean.details.DetailsBean;
import com.torvatix.yuuko.Bean.details.GoodsInfoBean;
import com.torvatix.yuuko.Bean.details.JDStockBean;
import com.torvatix.yuuko.Bean.details.Lunbo;
import com.torvatix.yuuko.Bean.details.OpenSpellGroupListBean;
import com.torvatix.yuuko.Bean.details.ProductListBean;
import com.torvatix.yuuko.Bean.details.ShareInfoBean;
import com.torvatix.yuuko.Bean.details.SpecificationListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.DetailsDisCountAdapter;
import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.module.Cart.DetailsPresenter;
import com.torvatix.yuuko.module.Cart.DetailsView;
import com.torvatix.yuuko.ui.LoginActivity;
import com.torvatix.yuuko.ui.Orders.FillOrdersActivity;
import com.torvatix.yuuko.ui.home.FullReductionActivity;
import com.torvatix.yuuko.ui.home.ParityActivity;
import com.torvatix.yuuko.ui.judge.JudgeListActivity;
import com.torvatix.yuuko.ui.mine.CollectActivity;
import com.torvatix.yuuko.utils.ToastUtilss;
import com.torvatix.yuuko.utils.camera.CircleImageView;
import com.torvatix.yuuko.utils.dialog.AddDialog;
import com.torvatix.yuuko.utils.dialog.AreaSelectorDialog;
import com.torvatix.yuuko.utils.dialog.AttributeDialog;
import com.torvatix.yuuko.utils.dialog.BaseisDialog;
import com.torvatix.yuuko.utils.jdAreaSelect.Address;
import com.torvatix.yuuko.utils.jdAreaSelect.AreaFragment;
import com.torvatix.yuuko.utils.jdAreaSelect.AreaViewPageAdapter;
import com.torvatix.yuuko.utils.jdAreaSelect.DensityUtil;
import com.torvatix.yuuko.utils.jdAreaSelect.LimitSlideDirectionViewPager;
import com.torvatix.yuuko.utils.jdAreaSelect.SwipeDirection;
import com.torvatix.yuuko.utils.loader.MyJzvdStd;
import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.PermissionUtils;
import com.pedaily.yc.ycdialoglib.dialogFragment.BottomDialogFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;
import com.zzhoujay.richtext.RichText;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * 商品详情页
 */
public class DetailsActivity extends BaseActivity<DetailsView, DetailsPresenter> implements DetailsView, TabLayout.OnTabSelectedListener, AddDialog.OnViewClickListener {

    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    /**
     * Floating button that stays hidden near the top and is shown once the scroll passes
     * heightTwo; clicking it smooth-scrolls back to the top.
     */
    @BindView(R.id.fab_up_slide)
    FloatingActionButton btnslide;
    /**
     * Renders the HTML detail only for goods type 1; initData widens it past both screen edges
     * with negative margins.
     */
    @BindView(R.id.iv_detailsinfo)
    WebView mWebView;
    /**
     * Shows the detail through RichText when the goods type is not 1, and takes the place of the
     * WebView in that case.
     */
    @BindView(R.id.tv_detailsinfo)
    TextView mTextView;
    /**
     * Every scroll change on this view recomputes the section thresholds and updates the tab bar,
     * the title alpha and the up button.
     */
    @BindView(R.id.scroll)
    ScrollView mScrollView;
    /**
     * Holds the three section tabs; it is invisible while scrollY is 0 and its alpha follows the
     * same ratio as the title background.
     */
    @BindView(R.id.tl_title)
    TabLayout mTabLayout;
    /**
     * The background alpha of this bar runs from 0 at the top to 255 once the banner has scrolled
     * under it; its height is subtracted from every section threshold.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    /**
     * iv_one, iv_two and iv_three are the three stacked sections whose heights are summed into
     * heightOne, heightTwo and heightThree.
     */
    @BindView(R.id.iv_one)
    LinearLayout iv_one;
    /**
     * Tapping this section opens the full review list for the current goods id.
     */
    @BindView(R.id.iv_two)
    LinearLayout iv_two;
    @BindView(R.id.iv_three)
    LinearLayout iv_three;
    /**
     * Opens the customer-service chat when a stored user id exists; otherwise it opens the login
     * prompt.
     */
    @BindView(R.id.ll_Servers)
    LinearLayout llServers;
    /**
     * Banner pager that BannerAdapter fills with the video page, the image pages and one trailing
     * hint page.
     */
    @BindView(R.id.viewPager)
    ViewPager mViewpager;
    /**
     * Its icon switches between the collected and uncollected images after both the details load
     * and the collect toggle.
     */
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.rl_puzzle)
    RelativeLayout rlPuzzle;
    @BindView(R.id.view_puzzle)
    View viewPuzzle;
    @BindView(R.id.iv_puzzle_bg)
    LinearLayout ivPuzzleBg;
    /**
     * Opens AddDialog in mode 2 so the user can pick a product without buying or adding it.
     */
    @BindView(R.id.ll_chose)
    LinearLayout llChose;
    /**
     * Seckill price block; tapping it either returns result 99 to the caller or opens
     * ParityActivity, and either way the page finishes.
     */
    @BindView(R.id.rl_parity)
    RelativeLayout rlParity;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.tv_neirong)
    TextView tvNeirong;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_image)
    TextView tvImage;
    @BindView(R.id.ll_img_video)
    LinearLayout llImgVideo;
    @BindView(R.id.tv_serve)
    TextView tvServe;
    @BindView(R.id.tv_groupCashPrice)
    TextView tvGroupCashPrice;
    @BindView(R.id.ll_server)
    LinearLayout llServer;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btnAdd)
    TextView btnAdd;
    @BindView(R.id.btnBuy)
    TextView btnBuy;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_Collect)
    LinearLayout llCollect;
    @BindView(R.id.iv_usertouxiang)
    CircleImageView ivUsertouxiang;
    @BindView(R.id.tv_userid)
    TextView tvUserid;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    /**
     * Vertical list of open group buys; it auto-rolls only when there are more than two entries.
     */
    @BindView(R.id.rv_discount)
    AutoPollRecyclerView rvDiscount;
    /**
     * Hidden when the response carries no open group buys.
     */
    @BindView(R.id.ll_discount_user)
    LinearLayout rlDiscountUser;
    /**
     * Banner container; onResume sets its height to the screen width so the banner is square.
     */
    @BindView(R.id.fl_details)
    RelativeLayout ivDetails;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_pingjia)
    LinearLayout llPingjia;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_chekanall)
    TextView tvChekanall;
    @BindView(R.id.tv_collects)
    TextView tvCollect;
    /**
     * tvHour, tvMin and tvS show the showType 2 countdown, refreshed once a second.
     */
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_icon)
    TextView tvIcon;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.tv_s)
    TextView tvS;


    /**
     * priceDeadline, originalPriceDeadline and tvGroupdeadline fill the deadline layout that only
     * showType 2 without a seckill tip uses.
     */
    @BindView(R.id.price_deadline)
    TextView priceDeadline;
    @BindView(R.id.original_price_deadline)
    TextView originalPriceDeadline;
    @BindView(R.id.tv_groupdeadline)
    TextView tvGroupdeadline;
    @BindView(R.id.ll_deadline)
    LinearLayout llDeadline;
    /**
     * The regular price layout; it is made visible for every showType handled by the final price
     * branch and hidden for showType 2.
     */
    @BindView(R.id.ll_undeadline)
    RelativeLayout llUndeadline;
    @BindView(R.id.tv_contrastPrice)
    TextView tvContrastPrice;
    @BindView(R.id.tv_retailPrice)
    TextView tvRetailPrice;
    /**
     * Visible only for showType 14; tapping it opens FullReductionActivity for the goods column.
     */
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;

    @BindView(R.id.tv_pepole)
    TextView tvPepole;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_puzzle_price)
    TextView tvPuzzlePrice;


    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_puzzle_title)
    TextView tvPuzzleTitle;
    @BindView(R.id.tv_parity_price)
    TextView tvParityPrice;
    @BindView(R.id.tv_parity_cash)
    TextView tvParityCash;
    @BindView(R.id.tv_parity_contrastPrice)
    TextView tvParityContrastPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.thing_title_info)
    TextView thingTitleInfo;
    @BindView(R.id.tv_return_price)
    TextView tvReturnPrice;
    @BindView(R.id.tv_share_price)
    TextView tvSharePrice;
    @BindView(R.id.tv_monthNum)
    TextView tvMonthNum;
    /**
     * Shows the shipping-from location text of the goods.
     */
    @BindView(R.id.tv_location)
    TextView tvLocation;

    /**
     * Address row; it is hidden for non-type-1 goods, and tapping it starts the region or
     * saved-address selection.
     */
    @BindView(R.id.ll_towhere)
    LinearLayout llTowhere;
    @BindView(R.id.tv_parity_original)
    TextView tvParityOriginal;
    @BindView(R.id.tv_towhere)
    TextView tvTowhere;
    @BindView(R.id.ll_share_price)
    LinearLayout llSharePrice;
    /**
     * Opens AttributeDialog with the attribute list kept from the last details response.
     */
    @BindView(R.id.ll_attribute)
    LinearLayout llAttribute;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    /**
     * The add and buy handlers compare its trimmed text with "请选择商品" to decide between opening
     * AddDialog and sending the stored selection.
     */
    @BindView(R.id.tv_choseStyle)
    TextView tvChoseStyle;

    @BindView(R.id.tv_posting)
    TextView tvPosting;
    /**
     * Shown only for showType 16 when supervipDiscount is 3 or 5.
     */
    @BindView(R.id.tv_exclusive)
    TextView tvExclusive;
    @BindView(R.id.tv_introduction_title)
    TextView tvIntroductionTitle;
    @BindView(R.id.tv_introduction_info)
    TextView tvIntroductionInfo;

    @BindView(R.id.frame_ad)
    FrameLayout frameAd;
    @BindView(R.id.tv_parity_time)
    TextView tvParityTime;

    /**
     * Bottom region-picker dialog created by showAreaDialog; updateArea and updateArea2 dismiss
     * it, so they depend on showAreaDialog having run first.
     */
    public BottomDialogFragment dialogFragment = null;
    /**
     * 活动类型
     */
    private int mActivityType;


    /**
     * 自动滚动的拼团数据
     */
    private List<OpenSpellGroupListBean> mOpenSpellGroupListBeans = new ArrayList<>();
    /**
     * 右上角菜单
     */
    private TopRightMenu topRightMenu;
    /**
     * 网络访问返回的基本商品信息bean
     */
    private GoodsInfoBean goodsInfoBeans;

    /**
     * 评价列表
     */
    private List<DataBean> dataBeans;

    /**
     * 分享数据接收
     */
    private ShareInfoBean mShareBean;

    /**
     * Rebuilt on every setBannerview call; the page listener reads its arrowImage and slideText to
     * animate the hint page.
     */
    private BannerAdapter mBannerAdapter;
    /**
     * Kept so that setBannerview can detach the previous listener before it attaches a new one;
     * otherwise every refresh would add another listener to the pager.
     */
    private ViewPagerOnPageChangeListener mPageChangeListener;
    /**
     * Per-second countdown subscription for showType 2; it is disposed before a new countdown
     * starts and in onDestroy, so two timers never write the same views.
     */
    private Disposable mCountDownDisposable;
    /**
     * 商品展示类型
     */
    private Integer isArea;
    /**
     * 判断下架or删除
     */
    private int onSale, delete;
    /**
     * 各活动剩余时间
     */
    private List<Long> countDown;
    /**
     * Created and registered again each time the top-right menu is opened.
     */
    private IWXAPI api;
    /**
     * 货品数据
     */

    private List<ProductListBean> productListBeans = new ArrayList<>();
    /**
     * 属性数据
     */
    private List<AttributeListBean> attributeListBeans = new ArrayList<>();
    /**
     * 规格数据
     */
    private List<SpecificationListBean> specificationListBeans = new ArrayList<>();
    /**
     * 是否已记录浏览足迹
     */
    private int isFirst = 0;
    /**
     * 判断视频还是图片
     */
    private int bannertype = 1;
    /**
     * Read from the "Intent_mine" extra with a default of 1, and handed back under the "mineId"
     * extra when the page returns result 100 on back.
     */
    private int mineId;

    /**
     * Recreated from the group-buy list on every details response.
     */
    private AutoRollAdapter mAutoRollAdapter;
    private DetailsDisCountAdapter mDetailsDisCountAdapter;
    /**
     * Video address of the goods; when it is non-empty, banner page 0 is the video and image
     * numbering shifts by one.
     */
    public String videourl;

    /**
     * initViews first reads the default preferences ("password"), and onStart replaces both pref
     * and telphone with the "UserPwd_mmh" file's "pwd_mmh" value.
     */
    private SharedPreferences pref;
    /**
     * An empty value is treated as not logged in, and share actions then open the login prompt
     * instead.
     */
    public String telphone;
    /**
     * Scroll thresholds: each one is the bottom of a section minus the title bar height,
     * recomputed on every scroll event.
     */
    private int heightOne, heightTwo, heightThree;
    /**
     * 页面接收的参数
     */
    public String ids, columnid, activityId, areaLevel, phone;
    /**
     * True only when showType is 14; it is sent with addDetails.
     */
    private boolean fullReduction;
    /**
     * Filled by the AddDialog callbacks; once a product is chosen, the add and buy buttons send
     * these without opening the dialog again.
     */
    public String productIds, numbers, goodsIds;
    /**
     * spellGroupType is "0" on the add and choose paths and "1" on the buy path, and it is passed
     * both to AddDialog and to buyDetails.
     */
    public String spellGroupType, openSpellId;
    /**
     * 1 when the buy button text contains "拼团购买", otherwise 0; it is passed to AddDialog and
     * forwarded to FillOrdersActivity.
     */
    private int invite;
    /**
     * addressId starts from the address in the details response and is replaced when a saved
     * address is picked; supervipDiscount comes from the intent with a default of -1.
     */
    private int goodsTypes, addressId, supervipDiscount;
    /**
     * updateArea joins all four names for the address row and updateArea2 joins the first three.
     */
    public String mProvince, mCity, mCounty, mTown, mProvinceid, mCityid, mCountyid, mTownid;
    /**
     * Screen size read once in initViews; dialog heights and the WebView and menu widths derive
     * from it.
     */
    private int screenHeight, screenWidth;

    /**
     * 轮播图数据 1为视频 2为图片
     */
    private List<Lunbo> video_imgUrl = new ArrayList<>();
    /**
     * Saved addresses from addressList; when the list is empty, the address row opens the region
     * picker directly.
     */
    private List<ListBean> mlistBean = new ArrayList<>();
    /**
     * Customer-service helper built in initViews and used by the llServers click handler.
     */
    private KfStartHelper helper;

    /**
     * Resumes the video once if isPlayResume is set, keeps the player portrait in both modes, and
     * sizes the banner before calling super.
     */
    @Override
    protected void onResume() {
        if (isPlayResume) {
            MyJzvdStd.goOnPlayOnResume();
            isPlayResume = false;
        }
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        WindowManager wm1 = this.getWindowManager();
        // Halving and then doubling rounds an odd width down to an even one, so a width of 1081
        // gives h = 540 and a banner height of 1080.
        int width1 = wm1.getDefaultDisplay().getWidth();
        int h = width1 / 2;
        int s = h * 2;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivDetails.getLayoutParams();
        params.height = s;
        ivDetails.setLayoutParams(params);


        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_details;
    }

    /**
     * Static, so one parsed copy is shared by all instances; it stays null until the background
     * read in initData finishes.
     */
    public static Address area;

    /**
     * Example: section heights 800, 300 and 2000 with a 150 px title give heightOne 650, heightTwo
     * 950 and heightThree 2950.
     */
    private void initHeight() {
        heightOne = iv_one.getHeight() - rl_title.getHeight();
        heightTwo = iv_one.getHeight() + iv_two.getHeight() - rl_title.getHeight();
        heightThree = iv_one.getHeight() + iv_two.getHeight() + iv_three.getHeight() - rl_title.getHeight();
    }

    /**
     * Registers the one scroll listener that links ScrollView position to the tab bar, the title
     * background and the up button.
     */
    private void setListeners() {
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // Heights are read on every scroll event because the sections grow after the details,
            // reviews and HTML have loaded.
            initHeight();
            int scrollY = DetailsActivity.this.mScrollView.getScrollY();//滑动距离
            if (scrollY > 0) {
                mTabLayout.setVisibility(View.VISIBLE);
            } else {
                mTabLayout.setVisibility(View.INVISIBLE);
            }
            if (scrollY < 0) {
                DetailsActivity.this.rl_title.getBackground().mutate().setAlpha(0);
            } else {
                // The ratio is scrollY over the banner height minus the title height, capped at 1;
                // with a 1080 px banner and a 150 px title, scrollY 465 gives 0.5 and alpha 127.
                // The 1f forces float division, and mutate keeps the alpha change from reaching
                // other users of the same drawable.
                float radio = Math.min(1, scrollY / (ivDetails.getHeight() - rl_title.getHeight() * 1f));
                rl_title.getBackground().mutate().setAlpha((int) (255 * radio));
                mTabLayout.setAlpha(radio);
                // Below heightOne the indicator sits on tab 0, between heightOne and heightTwo on
                // tab 1, between heightTwo and heightThree on tab 2, and the up button shows from
                // heightTwo on. A scrollY exactly equal to a threshold matches no branch and
                // leaves both unchanged.
                if (scrollY < heightOne) {
                    mTabLayout.setScrollPosition(0, 0, true);
                    btnslide.hide();
                } else if (scrollY > heightOne && scrollY < heightTwo) {
                    mTabLayout.setScrollPosition(0, 1f, true);
                    btnslide.hide();
                } else if (scrollY > heightTwo && scrollY < heightThree) {
                    mTabLayout.setScrollPosition(1, 1f, true);
                    btnslide.show();
                } else if (scrollY > heightThree) {
                    mTabLayout.setScrollPosition(2, 1f, true);
                    btnslide.show();
                }
            }
        });
    }

    /**
     * Adds the goods, reviews and details tabs in that order and routes selection to this
     * activity's onTabSelected.
     */
    private void initTabLayout() {
        mTabLayout.addTab(mTabLayout.newTab().setText("商品"));
        mTabLayout.addTab(mTabLayout.newTab().setText("评价"));
        mTabLayout.addTab(mTabLayout.newTab().setText("详情"));

        mTabLayout.addOnTabSelectedListener(this);
    }

    /**
     * Jumps the ScrollView to the start of the chosen section: 0 for goods, heightOne for reviews
     * and heightTwo for details.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                mScrollView.setScrollY(0);
                break;
            case 1:
                mScrollView.setScrollY(heightOne);
                break;
            case 2:
                mScrollView.setScrollY(heightTwo);
                break;
            case 3:
                mScrollView.setScrollY(heightThree);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Sets up the RichText cache directory that the non-type-1 detail rendering in
     * getDetailSuccess uses.
     */
    @Override
    public void initVariable() {
        RichText.initCacheDir(this);
    }

    /**
     * Stores the new intent so that later getIntent calls return its extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Creates the WeChat API object with APP_ID and registers the app under the same id.
     */
    public void regToWeiXin() {
        //注册微信分享
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * Id passed to both createWXAPI and registerApp.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID"; // 应用ID

    /**
     * Reloads the data every time the page becomes visible, so returning from login, orders or
     * other screens shows fresh details, addresses and service items.
     */
    @Override
    protected void onStart() {
        super.onStart();
        pref = getSharedPreferences("UserPwd_mmh", MODE_PRIVATE);
        telphone = pref.getString("pwd_mmh", "");
        // The "Details_columnId" extra must hold an integer string, because Integer.parseInt
        // throws otherwise; the same holds for every parseInt(columnid) in this class.
        presenter.getDetails(SPUtils.getInstance().getString("token"), ids, Integer.parseInt(columnid), activityId);
        // Requests page 1 with a page size of 100, so at most 100 saved addresses reach mlistBean.
        presenter.addressList(SPUtils.getInstance().getString("token"), 1, 100);
        presenter.basisSecurity();
        // Clears the banner lists before the new response arrives; getDetailSuccess clears them
        // again before it rebuilds.
        video_imgUrl.clear();
        mViewlist.clear();
    }

    /**
     * On Android M and above, hands the result for request code 17 to PermissionUtils, which
     * drives the listener given in initViews.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            PermissionUtils.onRequestPermissionsResult(this, 17, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, grantResults);
        }
    }

    /**
     * 未登录提示弹窗
     */
    private void loginDialog() {
        AlertDialog builder = new AlertDialog.Builder(this).create();
        // The dialog is shown before setContentView so that its window already exists when the
        // custom layout replaces the default content.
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
        // Returns quietly, leaving the bare dialog open, when the layout lacks any of the message
        // or button views.
        if (msg == null || cancle == null || sure == null) {
            return;
        }
        msg.setText("您还未登录，是否先去登录？");
        cancle.setOnClickListener(view -> builder.dismiss());
        sure.setOnClickListener(view -> {
            Intent intent_login = new Intent(DetailsActivity.this, LoginActivity.class);
            startActivity(intent_login);
            builder.dismiss();
        });
    }

    /**
     * Pauses the video when the user leaves page 0 and resumes it on return;
     * setOnPageChangeListener replaces only the single legacy listener and does not touch the one
     * added through addOnPageChangeListener.
     */
    private void initviewpager() {
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    JzvdStd.goOnPlayOnResume();
                } else {
                    JzvdStd.goOnPlayOnPause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Image URLs from the goods; they are cast to ArrayList when handed to Picture2Activity, so
     * the bean must return an ArrayList.
     */
    private List<String> gallery = new ArrayList<>();
    /**
     * Banner page views; BannerAdapter keeps this same list and reads its size only when the
     * adapter is built.
     */
    private List<View> mViewlist = new ArrayList<>();

    /**
     * Installs the scroll and tab listeners, configures the WebView for HTML detail pages, and
     * starts the address.json read off the main thread.
     */
    @Override
    public void initData() {
        setListeners();
        initTabLayout();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setGeolocationEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);//支持DOM Storage存储信息
        mWebView.getSettings().setUseWideViewPort(true);// 调整图片至适合webview的大小
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        rvDiscount.setNestedScrollingEnabled(false);
        // The margin is 15 percent of the screen width: on a 1080 px screen left is 162, so the
        // WebView spans 1404 px and overflows both edges. It relies on initViews having already
        // set screenWidth.
        int left = (int) (screenWidth * 0.15);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
        lp.setMargins(-left, 0, -left, 0);
        mWebView.setLayoutParams(lp);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });

        //从assets目录下读取json数据
        new Thread(() -> getJsonFromAssets()).start();
    }

    /**
     * Reads the launch extras, sets up the refresh and the click handlers, checks storage and
     * phone permissions, and prepares customer service.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        ids = intent.getStringExtra("Details_goodsid");
        mineId = intent.getIntExtra("Intent_mine", 1);
        columnid = intent.getStringExtra("Details_columnId");
        activityId = intent.getStringExtra("Details_activityId");
        areaLevel = intent.getStringExtra("Area_level");
        phone = intent.getStringExtra("Details_phone");
        // Both default to -1, which trips neither invalid-goods check (delete == 1 or onSale ==
        // 0).
        onSale = intent.getIntExtra("Detailse_onSale", -1);
        delete = intent.getIntExtra("Detailse_delete", -1);
        // -1 means no activity type was passed; 1 blocks buying with a "not started" toast, and
        // any other value makes the seckill block return result 99.
        mActivityType = intent.getIntExtra("mActivityType", -1);
        supervipDiscount = intent.getIntExtra("supervipDiscount", -1);
        //获取share主键文件
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        telphone = pref.getString("password", "");
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();

        btnslide.hide();

        rl_title.getBackground().mutate().setAlpha(0);
        // Pull-to-refresh requests only the details again; getDetailSuccess and basisSuccess end
        // the refresh animation.
        smartRefreshLayout.setHeaderHeight(105);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener((refreshLayout) ->
                presenter.getDetails(SPUtils.getInstance().getString("token"), ids, Integer.parseInt(columnid), activityId));

        // bannertype starts at 1, so the video label is highlighted until the page listener
        // changes it.
        if (bannertype == 0) {
            tvImage.setTextColor(Color.parseColor("#FF7200"));
            tvVideo.setTextColor(Color.parseColor("#333333"));
        } else {
            tvImage.setTextColor(Color.parseColor("#333333"));
            tvVideo.setTextColor(Color.parseColor("#FF7200"));
        }
        // Copies the title to the clipboard and returns false, so the long press is not marked as
        // consumed.
        thingTitleInfo.setOnLongClickListener(v -> {
            // 将TextView中的内容复制到剪贴板
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(thingTitleInfo.getText());
            Toast.makeText(mInstance, "复制标题成功", Toast.LENGTH_SHORT).show();
            return false;
        });
        // The share icon needs only a login; it opens DetailsShareActivity with the goods and
        // share beans, the column, the activity and the area level.
        ivShare.setOnClickListener(v -> {
            if (TextUtils.isEmpty(telphone)) {
                loginDialog();
            } else {
                Intent ishare = new Intent(this, DetailsShareActivity.class);
                ishare.putExtra("GoodsInfo", goodsInfoBeans);
                ishare.putExtra("ShareInfo", mShareBean);
                ishare.putExtra("columnid", Integer.parseInt(columnid));
                ishare.putExtra("activityId", activityId);
                ishare.putExtra("level", areaLevel);
                startActivity(ishare);
            }
        });
        // The menu is 31 percent of the screen width, for example 334 px on a 1080 px screen.
        int width = (int) (screenWidth * 0.31);
        Log.e("qqqqqqqqqqqqq", "initViews: " + width);
        // Builds the four-item dropdown on each tap: share, home, my collection and cart, shown
        // 260 px left of the icon.
        ivRight.setOnClickListener(view -> {
            regToWeiXin();
            topRightMenu = new TopRightMenu(this);
            List<MenuItem> menuItems = new ArrayList<>();
            menuItems.add(new MenuItem(R.mipmap.goods_share_iocn, "分享"));
            menuItems.add(new MenuItem(R.mipmap.goods_home_icon, "首页"));
            menuItems.add(new MenuItem(R.mipmap.goods_collection_icon, "我的收藏"));
            menuItems.add(new MenuItem(R.mipmap.goods_shopping_icon, "购物车"));
            topRightMenu
                    .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                    .setWidth(width)
                    .showIcon(true)     //显示菜单图标
                    .dimBackground(true)           //背景变暗
                    .needAnimationStyle(true)   //显示动画
                    .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                    .addMenuList(menuItems)     //添加菜单项
                    .setOnMenuItemClickListener(position -> {
                        switch (position) {
                            case 0: //分享
                                // The menu share checks login first and then the invalid flags,
                                // and it also passes the tapped position.
                                if (TextUtils.isEmpty(telphone)) {
                                    loginDialog();
                                } else if (delete == 1 || onSale == 0) {
                                    Toast.makeText(mInstance, "商品已失效，无法分享~", Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent ishare = new Intent(this, DetailsShareActivity.class);
                                    ishare.putExtra("GoodsInfo", goodsInfoBeans);
                                    ishare.putExtra("ShareInfo", mShareBean);
                                    ishare.putExtra("columnid", Integer.parseInt(columnid));
                                    ishare.putExtra("activityId", activityId);
                                    ishare.putExtra("level", areaLevel);
                                    ishare.putExtra("position", position);
                                    startActivity(ishare);
                                }
                                break;
                            // Home and cart both open MainActivity with Main_POSITION 0 or 2 and
                            // then finish this page.
                            case 1:
                                Intent ihome = new Intent(this, MainActivity.class);
                                ihome.putExtra("Main_POSITION", 0);
                                startActivity(ihome);
                                finish();
                                break;
                            case 2://我的收藏
                                Intent icollect = new Intent(this, CollectActivity.class);
                                startActivity(icollect);
                                break;
                            case 3://购物车
                                Intent icart = new Intent(this, MainActivity.class);
                                icart.putExtra("Main_POSITION", 2);
                                startActivity(icart);
                                finish();
                                break;
                        }
                    }).showAsDropDown(ivRight, -260, 0);
        });
        // Same navigation as onBackPressed: when the parent must be recreated or this is the task
        // root, the parent stack is started; otherwise the page returns result 100 with mineId and
        // resets isFirst.
        ivLeft.setOnClickListener(view -> {
            Intent upIntent = NavUtils.getParentActivityIntent(this);
            if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
                TaskStackBuilder.create(this)
                        .addNextIntentWithParentStack(upIntent)
                        .startActivities();
            } else {
                Intent intents = new Intent();
                intents.putExtra("mineId", mineId);
                setResult(100, intents);
                isFirst = 0;
                finish();
            }
        });
        btnslide.setOnClickListener(view -> mScrollView.smoothScrollTo(0, 0));
        llAttribute.setOnClickListener(view -> {
            AttributeDialog dialog = new AttributeDialog(mInstance, attributeListBeans, screenHeight);
            dialog.show();
        });
        // With no saved addresses the region picker opens at once. Otherwise the saved-address
        // dialog opens, and its type 0 reply switches to the region picker while any other reply
        // stores the address id, shows the text and requests stock for that region.
        llTowhere.setOnClickListener(v -> {
            if (mlistBean.size() == 0) {
                showAreaDialog();
            } else {
                AreaSelectorDialog dialog = new AreaSelectorDialog(this, mlistBean, screenHeight);
                dialog.show();
                dialog.setOnViewClickListener((provincesId, cityId, countyId, townsId, address, type, addressid) -> {
                    if (type == 0) {
                        showAreaDialog();
                    } else {
                        addressId = addressid;
                        tvTowhere.setText(address);
                        presenter.queryJdstock(ids, provincesId, cityId, countyId, townsId, "1");
                    }
                });
            }
        });
        // Lists the service items that basisSuccess last stored; the list is empty until that
        // callback has run.
        llServer.setOnClickListener(view -> {
            BaseisDialog dialog = new BaseisDialog(mInstance, basisBeans, screenHeight);
            dialog.show();
        });
        iv_two.setOnClickListener(view -> {
            Intent ijudge = new Intent(this, JudgeListActivity.class);
            ijudge.putExtra("judge_goodsIds", ids);
            startActivity(ijudge);
        });
        // Toggles collection on the server unless the goods are marked deleted or off sale;
        // collectSuccess updates the icon. The goods id must also parse as an integer.
        llCollect.setOnClickListener(view -> {
            if (delete == 1 || onSale == 0) {
                Toast.makeText(mInstance, "商品已失效，无法收藏~", Toast.LENGTH_SHORT).show();
            } else {
                presenter.collectDetails(SPUtils.getInstance().getString("token"), Integer.parseInt(ids), Integer.parseInt(columnid), activityId);
            }
        });
        // On Android M and above, when PermissionUtils reports the three permissions as always
        // denied, they are requested under code 17; a denial shows a toast and finishes the page 2
        // seconds later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.hasAlwaysDeniedPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionUtils.requestPermissions(this, 17, new String[]
                        {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {

                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions) {
                        Toast.makeText(DetailsActivity.this, R.string.notpermession, Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(() -> {
                            //结束当前页
                            DetailsActivity.this.finish();
                        }, 2000);
                    }
                });
            }
        }
        /**
         * 客服
         */
        helper = new KfStartHelper(this);
        // The phone and id are read once here; "未知" stands for a missing value, and the click
        // handler uses what was stored when the page was created.
        SharedPreferences pre = getSharedPreferences("UserPwd_mmh", MODE_PRIVATE);
        String userphone = pre.getString("phone_mmh", "未知");
        String userid = pre.getString("id_mmh", "未知");
        llServers.setOnClickListener(view -> {
            if (userid.equals("未知")) {
                loginDialog();
            } else {
                helper.initSdkChat("YOUR_KF_ACCESS_ID",
                        userphone, userid);
            }
        });
    }

    /**
     * Supplies the presenter that BaseActivity exposes as presenter for every request in this
     * page.
     */
    @Override
    public DetailsPresenter initPresenter() {
        return new DetailsPresenter();
    }

    /**
     * 商品详情
     */
    @SuppressLint("CheckResult")
    @Override
    public void getDetailSuccess(LazyResponse<DetailsBean> body, DetailsBean data) {
        // A non-zero errno shows the server message and changes nothing; a zero errno with null
        // data also does nothing.
        if (body.errno == 0) {
            if (data != null) {
                goodsInfoBeans = data.getGoodsInfo();
                mShareBean = data.getShareInfo();
                // showType drives nearly every later branch; it is unboxed in each comparison, so
                // the response must carry it.
                isArea = goodsInfoBeans.getShowType();
                // The group-buy list must be non-null here, since its size is read right away.
                mOpenSpellGroupListBeans = data.getOpenSpellGroupList();
                if (mOpenSpellGroupListBeans.size() == 0) {
                    rlDiscountUser.setVisibility(View.GONE);
                } else {
                    rlDiscountUser.setVisibility(View.VISIBLE);
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                rvDiscount.setLayoutManager(linearLayoutManager);
                ViewGroup.LayoutParams lp = rvDiscount.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // More than two entries give a 100dp list that auto-rolls, exactly two give a
                // static 100dp list, and zero or one give a static 50dp list.
                if (mOpenSpellGroupListBeans.size() > 2) {
                    lp.height = getResources().getDimensionPixelOffset(R.dimen.dp_100);
                    rvDiscount.start();
                } else if (mOpenSpellGroupListBeans.size() == 2) {
                    lp.height = getResources().getDimensionPixelOffset(R.dimen.dp_100);
                    rvDiscount.stop();
                } else {
                    lp.height = getResources().getDimensionPixelOffset(R.dimen.dp_50);
                    rvDiscount.stop();
                }
                rvDiscount.setLayoutParams(lp);
                mAutoRollAdapter = new AutoRollAdapter(this, mOpenSpellGroupListBeans, columnid);
                rvDiscount.setAdapter(mAutoRollAdapter);
                // The footprint is recorded once per page visit; refreshes and onStart reloads
                // skip it until a back action resets isFirst to 0.
                if (isFirst == 0) {
                    presenter.browse(SPUtils.getInstance().getString("token"), Integer.parseInt(ids),
                            Integer.parseInt(columnid), isArea, areaLevel, activityId);
                    isFirst = 1;
                }
                // For group-buy goods the two buttons show the retail and group prices; the "拼团购买"
                // text later sets invite to 1.
                if (isArea == 13) {
                    btnAdd.setText("¥ " + goodsInfoBeans.getRetailPrice() + "\n原价购买");
                    btnBuy.setText("¥ " + goodsInfoBeans.getSpellGroupPrice() + "\n拼团购买");
                }
                if (isArea == 14) {
                    fullReduction = true;
                } else {
                    fullReduction = false;
                }
                // Collection is hidden for showTypes 2, 15, 16 and 17.
                if (isArea != 2 && isArea != 15 && isArea != 16 && isArea != 17) {
                    llCollect.setVisibility(View.VISIBLE);
                } else {
                    llCollect.setVisibility(View.GONE);
                }
                smartRefreshLayout.finishRefresh();
                // The stock line shows desc in red, a comma and then estimate; the line is hidden
                // only when both parts are empty.
                String des = data.getJDStockBean().getDesc();
                String estimate = data.getJDStockBean().getEstimate();
                String textinfo = "<font color='#FF3000'>" + des + "</font>，" + estimate;
                if (TextUtils.isEmpty(des) && TextUtils.isEmpty(estimate)) {
                    tvInfo.setVisibility(View.GONE);
                } else {
                    tvInfo.setVisibility(View.VISIBLE);
                }
                tvInfo.setText(textinfo);
                tvInfo.setText(Html.fromHtml(textinfo));
                CommentListBean commentListBean = data.getCommentList();
                if (data.getAddressInfo() != null) {
                    addressId = data.getAddressInfo().getAddressId();
                }
                // Initial benefit texts come from the goods; the AddDialog callbacks replace them
                // with the values of the chosen product.
                tvReturnPrice.setText("红包 ¥ " + doubleToString(data.getGoodsInfo().getOneselfBenefit()));
                tvSharePrice.setText("预估分享赚 ¥ " + doubleToString(data.getGoodsInfo().getShareBenefit()));
                tvPingjia.setText("宝贝评价 ( " + commentListBean.getCount() + " )");
                if (data.getAddressInfo() != null && !TextUtils.isEmpty(data.getAddressInfo().getDetail())) {
                    tvTowhere.setText(data.getAddressInfo().getDetail());
                }
                // dataBeans changes only when the response has comments, and a positive count
                // requires a non-empty list because element 0 is read.
                if (commentListBean.getData() != null) dataBeans = commentListBean.getData();
                if (commentListBean.getCount() == 0) {
                    llPingjia.setVisibility(View.GONE);
                    tvNull.setVisibility(View.VISIBLE);
                    tvNeirong.setVisibility(View.GONE);
                } else {
                    llPingjia.setVisibility(View.VISIBLE);
                    tvNeirong.setVisibility(View.VISIBLE);
                    tvNull.setVisibility(View.GONE);
                    // Loads the first reviewer's avatar, or the default head image when the avatar
                    // is null or empty.
                    if (dataBeans.get(0).getAvatar() != null && !dataBeans.get(0).getAvatar().isEmpty() && !dataBeans.get(0).getAvatar().equals("")) {
                        Glide.with(ivUsertouxiang).load(dataBeans.get(0).getAvatar()).placeholder(R.mipmap.my_default_head).into(ivUsertouxiang);
                    } else {
                        Glide.with(ivUsertouxiang).load(R.mipmap.my_default_head).into(ivUsertouxiang);
                    }
                    // Anonymous reviews show "匿名用户"; otherwise the nickname is used, falling back
                    // to the account when the nickname is empty.
                    if (dataBeans.get(0).getAnonymous() == 1) {
                        tvUserid.setText("匿名用户");
                    } else {
                        if (dataBeans.get(0).getNickname() != null && !dataBeans.get(0).getNickname().isEmpty() && !dataBeans.get(0).getNickname().equals("")) {
                            tvUserid.setText(dataBeans.get(0).getNickname());
                        } else {
                            tvUserid.setText(dataBeans.get(0).getUserAccount());
                        }
                    }
                    tvNeirong.setText(dataBeans.get(0).getContent());
                }
                DetailsBean.JDStockBean jdStockBean = data.getJDStockBean();
                if (goodsInfoBeans.getDetail() != null) {
                    int type = goodsInfoBeans.getType();
                    // Type 1 loads the HTML into the WebView, first rewriting the inline "width:
                    // 750px;" to 750rem, and sets up the buttons from the stock state. Any other
                    // type strips the p and br tags, renders the result with RichText and hides
                    // the address row.
                    if (type == 1) {
                        String info = goodsInfoBeans.getDetail().replaceAll("width: 750px;", "width: 750rem;");
                        mWebView.loadData(info, "text/html; charset=UTF-8", "utf-8");
                        mWebView.setVisibility(View.VISIBLE);
                        mTextView.setVisibility(View.GONE);
                        llTowhere.setVisibility(View.VISIBLE);
                        // These showTypes are buy-only: the add button is hidden and the buy
                        // button takes weight 4. Stock state 0 turns it into a disabled "缺货"
                        // button.
                        if (isArea == 3 || isArea == 4 || isArea == 5 || isArea == 10 || isArea == 11
                                || isArea == 12 || isArea == 15 || isArea == 16 || isArea == 17) {
                            btnAdd.setVisibility(View.GONE);
                            if (goodsInfoBeans.getType() == 1 && jdStockBean.getState() == 0) {
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnBuy.getLayoutParams();
                                params.weight = 4;
                                btnBuy.setBackground(getResources().getDrawable(R.drawable.yuan_buy_none));
                                btnBuy.setLayoutParams(params);
                                btnBuy.setText("缺货");
                                btnBuy.setEnabled(false);
                            } else {
                                btnBuy.setEnabled(true);
                                btnBuy.setBackground(getResources().getDrawable(R.drawable.yuan_buy_only));
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnBuy.getLayoutParams();
                                params.weight = 4;
                                btnBuy.setLayoutParams(params);
                                btnBuy.setText("立即购买");
                            }
                        } else {
                            // For the other showTypes, out-of-stock goods get the same single
                            // disabled button; in stock they get both buttons, with the buy button
                            // at weight 2.
                            if (goodsInfoBeans.getType() == 1 && jdStockBean.getState() == 0) {
                                btnAdd.setVisibility(View.GONE);
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnBuy.getLayoutParams();
                                params.weight = 4;
                                btnBuy.setBackground(getResources().getDrawable(R.drawable.yuan_buy_none));
                                btnBuy.setLayoutParams(params);
                                btnBuy.setText("缺货");
                                btnBuy.setEnabled(false);
                            } else {
                                btnAdd.setVisibility(View.VISIBLE);
                                btnBuy.setEnabled(true);
                                btnBuy.setBackground(getResources().getDrawable(R.drawable.yuan_buy));
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnBuy.getLayoutParams();
                                params.weight = 2;
                                btnBuy.setLayoutParams(params);
                                btnBuy.setText(isArea == 13 ? "¥ " + goodsInfoBeans.getSpellGroupPrice() + "\n拼团购买" : "立即购买");
                            }
                        }
                    } else {
                        RichText.fromHtml(goodsInfoBeans.getDetail().replace("<p>", "").replace("</p>", "")
                                .replace("<br>", "").replace("<br />", "").replace("</br>", "").replace("<br/>", "")).into(mTextView);
                        mWebView.setVisibility(View.GONE);
                        mTextView.setVisibility(View.VISIBLE);
                        llTowhere.setVisibility(View.GONE);
                    }
                }
                // Sales fall back to "0" when the goods give no value.
                if (TextUtils.isEmpty(goodsInfoBeans.getSales())) {
                    tvMonthNum.setText("销量" + "0");
                } else {
                    tvMonthNum.setText("销量" + goodsInfoBeans.getSales());
                }
                // A null, empty or "0" level shows no badge. Levels "401", "301", "201" and "409"
                // show the badge and pad the title with fifteen spaces so the text starts after
                // it, and only "301" shows the group cash price; any other level shows no badge.
                if (areaLevel == null || TextUtils.isEmpty(areaLevel) || areaLevel.equals("") || areaLevel.equals("0")) {
                    tvIcon.setVisibility(View.GONE);
                    thingTitleInfo.setText(goodsInfoBeans.getName());
                } else {
                    if (areaLevel.equals("401")) {
                        tvIcon.setVisibility(View.VISIBLE);
                        tvGroupCashPrice.setVisibility(View.GONE);
                        thingTitleInfo.setText("               " + goodsInfoBeans.getName());
                    } else if (areaLevel.equals("301")) {
                        tvIcon.setText("银牌");
                        tvGroupCashPrice.setVisibility(View.VISIBLE);
                        tvIcon.setVisibility(View.VISIBLE);
                        thingTitleInfo.setText("               " + goodsInfoBeans.getName());
                    } else if (areaLevel.equals("201")) {
                        tvIcon.setText("铜牌");
                        tvGroupCashPrice.setVisibility(View.GONE);
                        tvIcon.setVisibility(View.VISIBLE);
                        thingTitleInfo.setText("               " + goodsInfoBeans.getName());
                    } else if (areaLevel.equals("409")) {
                        tvIcon.setText("金牌");
                        tvGroupCashPrice.setVisibility(View.GONE);
                        tvIcon.setVisibility(View.VISIBLE);
                        thingTitleInfo.setText("               " + goodsInfoBeans.getName());
                    } else {
                        tvIcon.setVisibility(View.GONE);
                        thingTitleInfo.setText(goodsInfoBeans.getName());
                    }
                }
                tvLocation.setText(goodsInfoBeans.getLocation());
                if (goodsInfoBeans.getPackageMail()) {
                    tvPosting.setText("快递:包邮");
                } else {
                    tvPosting.setText("快递:不包邮");
                }
                // Column id and title are captured now for the full-reduction click; a null column
                // id makes the click do nothing.
                Integer classifyId = data.getGoodsInfo().getColumnId();
                String classifyName = data.getGoodsInfo().getTitles();
                llDiscount.setOnClickListener(v -> {
                    if (classifyId != null) {
                        Intent intent = new Intent(mInstance, FullReductionActivity.class);
                        intent.putExtra("classifyId", "" + classifyId);
                        intent.putExtra("classifyName", classifyName);
                        startActivity(intent);
                    }
                });
                // With an activity type passed in, the seckill column and activity go back to the
                // caller as result 99; otherwise ParityActivity opens with them. Both paths finish
                // this page.
                rlParity.setOnClickListener(v -> {
                    if (mActivityType != -1) {
                        Intent intent15 = new Intent();
                        intent15.putExtra("LimitColumnId", String.valueOf(goodsInfoBeans.getSeckillColumnId()));
                        intent15.putExtra("ActivityId", goodsInfoBeans.getSeckillActivityId());
                        setResult(99, intent15);
                        finish();
                    } else {
                        Intent intent15 = new Intent(mInstance, ParityActivity.class);
                        intent15.putExtra("LimitColumnId", String.valueOf(goodsInfoBeans.getSeckillColumnId()));
                        intent15.putExtra("ActivityId", goodsInfoBeans.getSeckillActivityId());
                        startActivity(intent15);
                        finish();
                    }
                });
                String seckilltimetip = goodsInfoBeans.getSeckillTimeTip();
                // A non-empty seckill tip with one of these showTypes switches to the parity
                // layout. Because 2 is in the set, a showType 2 item with a tip never starts the
                // countdown.
                if (!TextUtils.isEmpty(seckilltimetip)
                        && (isArea == 0 || isArea == 1 || isArea == 2 || isArea == 5 || isArea == 6 || isArea == 7 || isArea == 8 || isArea == 9 || isArea == 14 || isArea == 15 || isArea == 16)) {
                    tvMark.setVisibility(View.GONE);
                    llSharePrice.setVisibility(View.GONE);
                    tvContrastPrice.setVisibility(View.GONE);
                    tvGroupCashPrice.setVisibility(View.GONE);
                    tvRetailPrice.setVisibility(View.GONE);
                    rlParity.setVisibility(View.VISIBLE);
                    SpannableString spanString = new SpannableString("¥ " + goodsInfoBeans.getGroupCashPrice() + "+积分" + goodsInfoBeans.getGroupMinMbPrice());
                    // AbsoluteSizeSpan takes pixels here, so only the leading "¥" is drawn at 26
                    // px.
                    AbsoluteSizeSpan span = new AbsoluteSizeSpan(26);
                    spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tvParityOriginal.setText(spanString);
                    tvParityPrice.setText(goodsInfoBeans.getMbPrice() + "麦豆+" + goodsInfoBeans.getMinMbPrice() + "积分");
                    tvParityCash.setText("¥ " + goodsInfoBeans.getRetailPrice());
                    tvParityContrastPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvParityContrastPrice.setText("¥ " + goodsInfoBeans.getContrastPrice());
                    tvParityTime.setText("" + goodsInfoBeans.getSeckillTimeTip());
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // Moves the video and image labels above the parity block, centred, with 100
                    // px side margins and an 80 px bottom margin.
                    layoutParams.setMargins(100, 0, 100, 80);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.fl_details);
                    layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_parity);
                    llImgVideo.setLayoutParams(layoutParams);
                } else if (isArea == 2) {
                    llSharePrice.setVisibility(View.VISIBLE);
                    llUndeadline.setVisibility(View.GONE);
                    llDeadline.setVisibility(View.VISIBLE);
                    originalPriceDeadline.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    originalPriceDeadline.setText("¥ " + goodsInfoBeans.getContrastPrice());
                    priceDeadline.setText("" + goodsInfoBeans.getRetailPrice());
                    tvGroupdeadline.setText("¥ " + goodsInfoBeans.getGroupCashPrice() + "+积分" + goodsInfoBeans.getGroupMinMbPrice());
                    // The countdown list holds hours, minutes and seconds, and all three must be
                    // non-negative for the timer to start.
                    if (goodsInfoBeans.getCountDown().get(0) >= 0 && goodsInfoBeans.getCountDown().get(1) >= 0 && goodsInfoBeans.getCountDown().get(2) >= 0) {
                        countDown = goodsInfoBeans.getCountDown();
                        // Example: [1, 2, 3] gives 3600 + 120 + 3 = 3723 seconds.
                        long count = (countDown.get(0) * 60 * 60) + (countDown.get(1) * 60) + countDown.get(2);
                        if (mCountDownDisposable != null) {
                            mCountDownDisposable.dispose();
                        }
                        // intervalRange emits 1 to count, the first at once and then once a
                        // second, so the remaining l runs from count - 1 down to 0 and the
                        // subscription completes after the last tick.
                        mCountDownDisposable = Observable.intervalRange(1, count, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                            long l = count - aLong;
                            // Formatting the remaining milliseconds as a time of day in GMT+0
                            // gives the minutes and seconds without a time-zone shift; the hours
                            // come from the whole count, so 90122 s shows as 25-02-02.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("HH-mm-ss", Locale.getDefault());
                            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                            String time = dateFormat.format(l * 1000);
                            String[] split = time.split("-");
                            String hour = String.valueOf(l / 3600);
                            // 0 + hour is string concatenation, so "5" becomes "05", while 100 or
                            // more hours keep all their digits.
                            hour = (hour.length() == 1 ? 0 + hour : hour);
                            tvHour.setText(hour);
                            tvMin.setText(split[1]);
                            tvS.setText(split[2]);
                        });
                    }
                } else {
                    // Every showType that reaches this chain gets a struck-through contrast price.
                    tvContrastPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    if (isArea == 0 || isArea == 1 || isArea == 3) {
                        // For showTypes 0, 1 and 3 areaLevel must be non-null, since equals is
                        // called on it; level "301" prices in cash plus 麦豆 instead of cash plus
                        // 积分.
                        if (areaLevel.equals("301")) {
                            llSharePrice.setVisibility(View.GONE);
                            SpannableString spanString = new SpannableString("¥ " + doubleToString(goodsInfoBeans.getGroupCashPrice()) + "+麦豆" + doubleToString(goodsInfoBeans.getMbPrice()));
                            AbsoluteSizeSpan span = new AbsoluteSizeSpan(32);
                            spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            tvGroupCashPrice.setText(spanString);
                        } else {
                            // showType 3 hides the share-earnings row, while 0 and 1 show it.
                            if (isArea == 3) {
                                llSharePrice.setVisibility(View.GONE);
                            } else {
                                llSharePrice.setVisibility(View.VISIBLE);
                            }
                            SpannableString spanString = new SpannableString("¥ " + doubleToString(goodsInfoBeans.getGroupCashPrice()) + "+积分" + doubleToString(goodsInfoBeans.getGroupMinMbPrice()));
                            AbsoluteSizeSpan span = new AbsoluteSizeSpan(32);
                            spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            tvGroupCashPrice.setText(spanString);
                        }
                        tvRetailPrice.setText("" + goodsInfoBeans.getRetailPrice());
                        tvContrastPrice.setVisibility(View.VISIBLE);
                        tvGroupCashPrice.setVisibility(View.VISIBLE);
                    } else if (isArea == 4) {
                        llSharePrice.setVisibility(View.GONE);
                        tvRetailPrice.setText("大麦豆" + doubleToString(goodsInfoBeans.getBigMbPrice()));
                        tvRetailPrice.setTextSize(20);
                        tvRetailPrice.setTextColor(Color.parseColor("#F13D13"));
                        tvMark.setText("");
                        tvContrastPrice.setVisibility(View.GONE);
                        tvGroupCashPrice.setVisibility(View.GONE);
                    } else if (isArea == 5) {
                        llSharePrice.setVisibility(View.VISIBLE);
                        tvRetailPrice.setText("" + goodsInfoBeans.getRetailPrice());
                        tvRetailPrice.setTextSize(25);
                        tvMark.setTextSize(14);
                        tvMark.setTextColor(Color.parseColor("#F13D13"));
                        tvRetailPrice.setTextColor(Color.parseColor("#F13D13"));
                        tvContrastPrice.setVisibility(View.VISIBLE);
                        tvGroupCashPrice.setVisibility(View.GONE);
                    } else if (isArea == 10 || isArea == 11) {
                        llSharePrice.setVisibility(View.GONE);
                        tvRetailPrice.setText("麦豆" + doubleToString(goodsInfoBeans.getMbPrice()));
                        tvRetailPrice.setTextSize(20);
                        tvRetailPrice.setTextColor(Color.parseColor("#F13D13"));
                        tvMark.setText("");
                        tvContrastPrice.setVisibility(View.GONE);
                        tvGroupCashPrice.setVisibility(View.GONE);
                    } else if (isArea == 12) {
                        llSharePrice.setVisibility(View.GONE);
                        // A zero shopping cash amount, formatted as "0.00", drops the cash part
                        // and shows only the points.
                        if (doubleToString(goodsInfoBeans.getShoppingCash()).equals("0.00")) {
                            tvRetailPrice.setText("购物积分" + doubleToString(goodsInfoBeans.getShoppingPoints()));
                        } else {
                            tvRetailPrice.setText("¥ " + doubleToString(goodsInfoBeans.getShoppingCash()) + "+购物积分" + doubleToString(goodsInfoBeans.getShoppingPoints()));
                        }
                        tvRetailPrice.setTextSize(18);
                        tvRetailPrice.setTextColor(Color.parseColor("#F13D13"));
                        tvMark.setText(" ");
                        tvContrastPrice.setVisibility(View.GONE);
                        tvGroupCashPrice.setVisibility(View.GONE);
                    } else if (isArea == 13) {
                        llSharePrice.setVisibility(View.GONE);
                        tvMark.setText("原价 ¥ ");
                        tvMark.setTextSize(18);
                        tvRetailPrice.setText("" + goodsInfoBeans.getRetailPrice());
                        tvRetailPrice.setTextSize(25);
                        tvRetailPrice.setTextColor(Color.parseColor("#F13D13"));
                        tvMark.setTextColor(Color.parseColor("#F13D13"));
                        tvContrastPrice.setVisibility(View.GONE);
                        tvGroupCashPrice.setVisibility(View.GONE);
                        ivPuzzleBg.setVisibility(View.VISIBLE);
                        tvPepole.setVisibility(View.VISIBLE);
                        tvNum.setVisibility(View.VISIBLE);
                        rlDiscount.setVisibility(View.VISIBLE);
                        viewPuzzle.setVisibility(View.VISIBLE);
                        tvPepole.setText(goodsInfoBeans.getSpellGroupNumber() + "人团");
                        tvNum.setText("已拼" + goodsInfoBeans.getTotalSpellGroupNumber() + "件");
                        SpannableString spanString = new SpannableString("¥ " + goodsInfoBeans.getSpellGroupPrice());
                        // Enlarges only the leading "¥" of the group price to 50 px.
                        AbsoluteSizeSpan span = new AbsoluteSizeSpan(50);
                        spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        tvPuzzlePrice.setText(spanString);
                    } else if (isArea == 14) {
                        llDiscount.setVisibility(View.VISIBLE);
                        tvDiscount.setText(data.getGoodsInfo().getGoodsFullReductionTile());
                        llSharePrice.setVisibility(View.VISIBLE);
                        tvRetailPrice.setText("" + doubleToString(goodsInfoBeans.getRetailPrice()));
                        SpannableString spanString = new SpannableString("¥ " + doubleToString(goodsInfoBeans.getGroupCashPrice()) + "+积分" + doubleToString(goodsInfoBeans.getGroupMinMbPrice()));
                        AbsoluteSizeSpan span = new AbsoluteSizeSpan(32);
                        spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        tvGroupCashPrice.setText(spanString);
                    } else if (isArea == 15) {
                        llSharePrice.setVisibility(View.GONE);
                        tvRetailPrice.setText("麦豆" + doubleToString(goodsInfoBeans.getMbPrice()) + "+积分" + doubleToString(goodsInfoBeans.getMinMbPrice()));
                        tvRetailPrice.setTextSize(20);
                        tvRetailPrice.setTextColor(Color.parseColor("#F13D13"));
                        tvMark.setText("");
                        tvContrastPrice.setVisibility(View.GONE);
                        tvGroupCashPrice.setVisibility(View.GONE);
                    } else if (isArea == 16) {
                        // Only supervipDiscount 3 or 5 shows the exclusive tag; any other value
                        // hides the retail line, which then holds the store price text.
                        if (supervipDiscount == 3 || supervipDiscount == 5) {
                            tvExclusive.setVisibility(View.VISIBLE);
                        } else {
                            tvRetailPrice.setVisibility(View.GONE);
                            tvExclusive.setVisibility(View.GONE);
                        }
                        llSharePrice.setVisibility(View.GONE);
                        tvGroupCashPrice.setText("¥ " + goodsInfoBeans.getGroupCashPrice() + "+积分" + doubleToString(goodsInfoBeans.getGroupMinMbPrice()));
                        tvRetailPrice.setTextSize(12);
                        tvRetailPrice.setTextColor(Color.parseColor("#888888"));
                        tvRetailPrice.setText("商城价:¥ " + goodsInfoBeans.getContrastPrice());
                        tvMark.setText("");
                        tvContrastPrice.setVisibility(View.GONE);
                    } else if (isArea == 17) {
                        llSharePrice.setVisibility(View.GONE);
                        tvRetailPrice.setText("" + goodsInfoBeans.getRetailPrice());
                        tvRetailPrice.setTextSize(25);
                        tvMark.setTextSize(14);
                        tvMark.setTextColor(Color.parseColor("#F13D13"));
                        tvRetailPrice.setTextColor(Color.parseColor("#F13D13"));
                        tvGroupCashPrice.setVisibility(View.GONE);
                    } else {
                        llSharePrice.setVisibility(View.VISIBLE);
                        tvRetailPrice.setText("" + doubleToString(goodsInfoBeans.getRetailPrice()));
                        SpannableString spanString = new SpannableString("¥ " + doubleToString(goodsInfoBeans.getGroupCashPrice()) + "+积分" + doubleToString(goodsInfoBeans.getGroupMinMbPrice()));
                        AbsoluteSizeSpan span = new AbsoluteSizeSpan(32);
                        spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        tvGroupCashPrice.setText(spanString);
                    }
                    // Every path through the non-deadline chain ends with the regular layout shown
                    // and the contrast price filled in.
                    llUndeadline.setVisibility(View.VISIBLE);
                    llDeadline.setVisibility(View.GONE);
                    tvContrastPrice.setText("¥ " + doubleToString(goodsInfoBeans.getContrastPrice()));
                }
                attributeListBeans = data.getAttributeList();
                if (attributeListBeans != null && attributeListBeans.size() > 0) {
                    // The first attribute's value is shown as the brand.
                    tvBrand.setText(attributeListBeans.get(0).getValue());
                }
                specificationListBeans = data.getSpecificationList();
                productListBeans = data.getProductList();
                // The products list must be non-null for the dialog to open, and spellGroupType
                // and invite are reset to the plain-purchase values first.
                llChose.setOnClickListener(view -> {
                    if (productListBeans != null) {
                        spellGroupType = "0";
                        invite = 0;
                        AddDialog dialog = new AddDialog(mInstance, specificationListBeans, productListBeans,
                                goodsInfoBeans, Integer.parseInt(columnid), 2, screenHeight, activityId,
                                isArea, addressId, "" + phone, areaLevel, spellGroupType, openSpellId, invite);
                        dialog.show();
                        // Stores the chosen product, quantity and goods type for later add or buy
                        // requests, and shows that product's specs, benefits and parity prices.
                        dialog.setOnViewClickListener((productListBean, goodsInfoBean, number) -> {
                            tvChoseStyle.setText("已选:" + productListBean.getSpecifications());
                            numbers = String.valueOf(number);
                            productIds = String.valueOf(productListBean.getId());
                            goodsIds = String.valueOf(goodsInfoBeans.getId());
                            goodsTypes = goodsInfoBeans.getShowType();
                            tvReturnPrice.setText("返利 ¥ " + doubleToString(productListBean.getOneselfBenefit()));
                            tvSharePrice.setText("预估分享赚 ¥ " + doubleToString(productListBean.getShareBenefit()));
                            SpannableString spanString1 = new SpannableString("¥ " + productListBean.getGroupCashPrice() + "+积分" + productListBean.getGroupMinMbPrice());
                            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(26);
                            spanString1.setSpan(span1, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            tvParityOriginal.setText(spanString1);
                            tvParityPrice.setText(productListBean.getMbPrice() + "麦豆+" + productListBean.getMinMbPrice() + "积分");
                            tvParityCash.setText("¥ " + productListBean.getRetailPrice());
                            tvParityContrastPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            tvParityTime.setText("" + productListBean.getSeckillTimeTip());
                        });
                    }
                });
                // The buy-only button layout is applied here again for these showTypes whatever
                // the goods type; they get no add handler because the add button stays hidden.
                if (isArea == 3 || isArea == 4 || isArea == 5 || isArea == 10 || isArea == 11
                        || isArea == 12 || isArea == 15 || isArea == 16 || isArea == 17) {
                    btnAdd.setVisibility(View.GONE);
                    if (goodsInfoBeans.getType() == 1 && jdStockBean.getState() == 0) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnBuy.getLayoutParams();
                        params.weight = 4;
                        btnBuy.setBackground(getResources().getDrawable(R.drawable.yuan_buy_none));
                        btnBuy.setLayoutParams(params);
                        btnBuy.setText("缺货");
                        btnBuy.setEnabled(false);
                    } else {
                        btnBuy.setEnabled(true);
                        btnBuy.setBackground(getResources().getDrawable(R.drawable.yuan_buy_only));
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnBuy.getLayoutParams();
                        params.weight = 4;
                        btnBuy.setLayoutParams(params);
                        btnBuy.setText("立即购买");
                    }
                } else {
                    // The add button opens AddDialog while no product is chosen; its text decides
                    // the mode, 1 for "加入购物车" and 0 for others such as the group-buy "原价购买". Once
                    // a product is chosen it adds to the cart or buys directly with spellGroupType
                    // "0".
                    btnAdd.setOnClickListener(view -> {
                        if (delete == 1 || onSale == 0) {
                            Toast.makeText(mInstance, "商品已失效，无法加入购物车", Toast.LENGTH_SHORT).show();
                        } else {
                            spellGroupType = "0";
                            if (tvChoseStyle.getText().toString().trim().equals("请选择商品")) {
                                invite = 0;
                                if (btnAdd.getText().toString().equals("加入购物车")) {
                                    AddDialog dialog = new AddDialog(mInstance, specificationListBeans, productListBeans,
                                            goodsInfoBeans, Integer.parseInt(columnid), 1, screenHeight, activityId,
                                            isArea, addressId, "" + phone, areaLevel, spellGroupType, openSpellId, invite);
                                    dialog.show();
                                    dialog.setOnViewClickListener((productListBean, goodsInfoBean, number) -> {
                                        tvChoseStyle.setText("已选:" + productListBean.getSpecifications());
                                        numbers = String.valueOf(number);
                                        productIds = String.valueOf(productListBean.getId());
                                        goodsIds = String.valueOf(goodsInfoBeans.getId());
                                        goodsTypes = goodsInfoBeans.getShowType();
                                        tvReturnPrice.setText("返利 ¥ " + doubleToString(productListBean.getOneselfBenefit()));
                                        tvSharePrice.setText("预估分享赚 ¥ " + doubleToString(productListBean.getShareBenefit()));
                                        SpannableString spanString1 = new SpannableString("¥ " + productListBean.getGroupCashPrice() + "+积分" + productListBean.getGroupMinMbPrice());
                                        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(26);
                                        spanString1.setSpan(span1, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                        tvParityOriginal.setText(spanString1);
                                        tvParityPrice.setText(productListBean.getMbPrice() + "麦豆+" + productListBean.getMinMbPrice() + "积分");
                                        tvParityCash.setText("¥ " + productListBean.getRetailPrice());
                                        tvParityContrastPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        tvParityTime.setText("" + productListBean.getSeckillTimeTip());
                                    });
                                } else {
                                    AddDialog dialog = new AddDialog(mInstance, specificationListBeans, productListBeans,
                                            goodsInfoBeans, Integer.parseInt(columnid), 0, screenHeight, activityId,
                                            isArea, addressId, "" + phone, areaLevel, spellGroupType, openSpellId, invite);
                                    dialog.show();
                                    dialog.setOnViewClickListener((productListBean, goodsInfoBean, number) -> {
                                        tvChoseStyle.setText("已选:" + productListBean.getSpecifications());
                                        numbers = String.valueOf(number);
                                        productIds = String.valueOf(productListBean.getId());
                                        goodsIds = String.valueOf(goodsInfoBeans.getId());
                                        goodsTypes = goodsInfoBeans.getShowType();
                                        tvReturnPrice.setText("返利 ¥ " + doubleToString(productListBean.getOneselfBenefit()));
                                        tvSharePrice.setText("预估分享赚 ¥ " + doubleToString(productListBean.getShareBenefit()));
                                        SpannableString spanString1 = new SpannableString("¥ " + productListBean.getGroupCashPrice() + "+积分" + productListBean.getGroupMinMbPrice());
                                        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(26);
                                        spanString1.setSpan(span1, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                        tvParityOriginal.setText(spanString1);
                                        tvParityPrice.setText(productListBean.getMbPrice() + "麦豆+" + productListBean.getMinMbPrice() + "积分");
                                        tvParityCash.setText("¥ " + productListBean.getRetailPrice());
                                        tvParityContrastPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        tvParityTime.setText("" + productListBean.getSeckillTimeTip());
                                    });
                                }
                            } else {
                                if (btnAdd.getText().toString().equals("加入购物车")) {
                                    presenter.addDetails(SPUtils.getInstance().getString("token"), productIds, numbers,
                                            ids, goodsTypes, Integer.parseInt(columnid), activityId, phone, fullReduction);
                                } else {
                                    invite = 0;
                                    presenter.buyDetails(SPUtils.getInstance().getString("token"), productIds, numbers,
                                            ids, goodsTypes, Integer.parseInt(columnid), activityId, "" + phone, "0", openSpellId);
                                }
                            }
                        }
                    });
                }
                // The buy button refuses activities that have not started and invalid goods. It
                // sets spellGroupType "1" and invite from its own text, then opens AddDialog in
                // mode 0 or sends buyDetails with the stored selection.
                btnBuy.setOnClickListener(view -> {
                    if (mActivityType == 1) {
                        Toast.makeText(mInstance, "活动还未开始，无法购买~", Toast.LENGTH_SHORT).show();
                    } else if (delete == 1 || onSale == 0) {
                        Toast.makeText(mInstance, "商品已失效，无法购买", Toast.LENGTH_SHORT).show();
                    } else {
                        spellGroupType = "1";
                        if (tvChoseStyle.getText().toString().trim().equals("请选择商品")) {
                            if (btnBuy.getText().toString().indexOf("拼团购买") != -1) {
                                invite = 1;
                            } else {
                                invite = 0;
                            }
                            AddDialog dialog = new AddDialog(mInstance, specificationListBeans, productListBeans,
                                    goodsInfoBeans, Integer.parseInt(columnid), 0, screenHeight, activityId,
                                    isArea, addressId, "" + phone, areaLevel, spellGroupType, openSpellId, invite);
                            dialog.show();
                            dialog.setOnViewClickListener((productListBean, goodsInfoBean, number) -> {
                                tvChoseStyle.setText("已选:" + productListBean.getSpecifications());
                                numbers = String.valueOf(number);
                                productIds = String.valueOf(productListBean.getId());
                                goodsIds = String.valueOf(goodsInfoBeans.getId());
                                goodsTypes = goodsInfoBeans.getShowType();
                                tvReturnPrice.setText("返利 ¥ " + doubleToString(productListBean.getOneselfBenefit()));
                                tvSharePrice.setText("预估分享赚 ¥ " + doubleToString(productListBean.getShareBenefit()));
                                SpannableString spanString1 = new SpannableString("¥ " + productListBean.getGroupCashPrice() + "+积分" + productListBean.getGroupMinMbPrice());
                                AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(26);
                                spanString1.setSpan(span1, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                tvParityOriginal.setText(spanString1);
                                tvParityPrice.setText(productListBean.getMbPrice() + "麦豆+" + productListBean.getMinMbPrice() + "积分");
                                tvParityCash.setText("¥ " + productListBean.getRetailPrice());
                                tvParityContrastPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                tvParityTime.setText("" + productListBean.getSeckillTimeTip());
                            });
                        } else {
                            if (btnBuy.getText().toString().indexOf("拼团购买") != -1) {
                                invite = 1;
                            } else {
                                invite = 0;
                            }
                            presenter.buyDetails(SPUtils.getInstance().getString("token"), productIds, numbers,
                                    ids, goodsTypes, Integer.parseInt(columnid), activityId, "" + phone, spellGroupType, openSpellId);
                        }
                    }
                });
                // A value of 1 shows the collected icon and the orange label; any other value
                // shows the plain icon.
                if (data.getUserHasCollect() == 1) {
                    Glide.with(ivCollect).load(R.mipmap.shopping_received_icon).into(ivCollect);
                    tvCollect.setTextColor(Color.parseColor("#FF7200"));
                } else {
                    Glide.with(ivCollect).load(R.mipmap.shopping_collection_icon).into(ivCollect);
                    tvCollect.setTextColor(Color.parseColor("#333333"));
                }
                videourl = goodsInfoBeans.getVideoUrl();
                gallery = goodsInfoBeans.getGallery();
                video_imgUrl.clear();
                mViewlist.clear();
                // The video, when present, is always the first banner entry (tag "1"), followed by
                // each gallery image (tag "2").
                if (!TextUtils.isEmpty(videourl)) {
                    rlVideo.setVisibility(View.VISIBLE);
                    Lunbo lunbo = new Lunbo(videourl, "1");
                    video_imgUrl.add(lunbo);
                } else {
                    rlVideo.setVisibility(View.GONE);
                }
                // The gallery must be non-null, since its size is read.
                if (gallery.size() > 0) {
                    tvImage.setVisibility(View.VISIBLE);
                    for (int i = 0; i < gallery.size(); i++) {
                        Lunbo lunbo = new Lunbo(gallery.get(i), "2");
                        video_imgUrl.add(lunbo);
                    }
                } else {
                    tvImage.setVisibility(View.GONE);
                }
                setBannerview(video_imgUrl);
                initviewpager();
            }
        } else {
            ToastUtilss.showToast(mInstance, body.errmsg);
        }
    }

    /**
     * Only logs a successful footprint record.
     */
    @Override
    public void browseSuccess(LazyResponse body) {
        if (body.errno == 0) {
            Log.e("ddddddddd", "请求足迹一次 ");
        }
    }

    /**
     * Inflates one page per banner entry and builds a fresh adapter and page listener; entries
     * whose tag is neither "1" nor "2" are skipped.
     */
    protected void setBannerview(List<Lunbo> lunbos) {
        // 获取轮播视图view
        for (int i = 0; i < lunbos.size(); i++) {
            final int index = i;
            if (lunbos.get(i).getTag().equals("1")) {
                View view = LayoutInflater.from(this).inflate(R.layout.view_guide_video, null);
                JzvdStd videoplayer = view.findViewById(R.id.videoplayer);
                // The player takes its address from videourl, and Glide loads the thumbnail from
                // the same entry URL.
                videoplayer.setUp(videourl, "");
                videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                videoplayer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DetailsActivity.this, Picture2Activity.class);
                        intent.putStringArrayListExtra("Gallery", (ArrayList<String>) gallery);
                        // index counts pager pages, so when a video is present the first image
                        // opens Picture2Activity at position 1.
                        intent.putExtra("position", index); //点第几个开始显示
                        if (!TextUtils.isEmpty(videourl)) {
                            intent.putExtra("VideoUrl", videourl);
                        }
                        startActivity(intent);
                    }
                });
                Glide.with(this).load(lunbos.get(i).getUrl()).into(videoplayer.thumbImageView);
                mViewlist.add(view);
            } else if (lunbos.get(i).getTag().equals("2")) {
                View view = LayoutInflater.from(this).inflate(R.layout.view_guide_two, null);
                PhotoView imageview = view.findViewById(R.id.iv_center);
                imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DetailsActivity.this, Picture2Activity.class);
                        intent.putStringArrayListExtra("Gallery", (ArrayList<String>) gallery);
                        intent.putExtra("position", index); //点第几个开始显示
                        if (!TextUtils.isEmpty(videourl)) {
                            intent.putExtra("VideoUrl", videourl);
                        }
                        startActivity(intent);
                    }
                });
                Glide.with(imageview).load(lunbos.get(i).getUrl()).into(imageview);
                mViewlist.add(view);
            }
        }
        // 设置适配器，将轮播视图放进去
        mBannerAdapter = new BannerAdapter(mViewlist);
        mViewpager.setAdapter(mBannerAdapter);
        if (mPageChangeListener != null) {
            mViewpager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPagerOnPageChangeListener();
        mViewpager.addOnPageChangeListener(mPageChangeListener);
    }

    /**
     * 收藏
     * 注意页面的收藏状态变化
     * isUserHasCollect返回true就表示已经收藏了，false表示没有收藏
     */
    @Override
    public void collectSuccess(CollectTrueBean data) {
        if (data != null) {
            if (data.isUserHasCollect()) {
                Glide.with(ivCollect).load(R.mipmap.shopping_received_icon).into(ivCollect);
                tvCollect.setTextColor(Color.parseColor("#FF7200"));
                Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
            } else {
                Glide.with(ivCollect).load(R.mipmap.shopping_collection_icon).into(ivCollect);
                tvCollect.setTextColor(Color.parseColor("#333333"));
                Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void basisSuccess(List<BasisBean> data) {
        if (data != null) {
            smartRefreshLayout.finishRefresh();
            basisBeans = data;
            if (basisBeans.size() > 0) {
                tvServe.setText(basisBeans.get(0).getTitle());
            }
        }
    }

    /**
     * 添加购物车
     */
    @Override
    public void addDetailSuccess(LazyResponse body) {
        if (body.errno == 0) {
            Toast.makeText(this, "添加成功，在购物车等亲~", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaced by basisSuccess; it is empty until that callback runs.
     */
    private List<BasisBean> basisBeans = new ArrayList<>();

    /**
     * 收货地址列表
     */
    @Override
    public void addressList(LazyResponse<AddressListBean> body, AddressListBean data) {
        if (body.errno == 0) {
            if (data != null) {
                mlistBean = data.getList();
            }
        } else {
            ToastUtilss.showToast(mInstance, body.errmsg);
        }
    }

    /**
     * 立即购买
     */
    @Override
    public void buyDetailSuccess(LazyResponse<Integer> body, Integer data) {
        if (body.errno == 0) {
            List<Integer> ll = new ArrayList<>();
            if (data != null) {
                ll.add(data);
                Intent intent = new Intent(this, FillOrdersActivity.class);
                intent.putIntegerArrayListExtra("Cart_jsonArray", (ArrayList<Integer>) ll);
                intent.putExtra("ShowType", isArea);
                intent.putExtra("addressId", addressId);
                intent.putExtra("Details_phone", "" + phone);
                intent.putExtra("Area_Name", areaLevel);
                intent.putExtra("invite", invite);
                startActivity(intent);
            }
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 京东查询库存
     */
    @Override
    public void queryJdstock(LazyResponse<JDStockBean> body, JDStockBean data) {
        if (body.errno == 0) {
            if (isArea == 3 || isArea == 4 || isArea == 5 || isArea == 10 || isArea == 11
                    || isArea == 12 || isArea == 15 || isArea == 16 || isArea == 17) {
                btnAdd.setVisibility(View.GONE);
                if (goodsInfoBeans.getType() == 1 && data.getState() == 0) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnBuy.getLayoutParams();
                    params.weight = 4;
                    btnBuy.setBackground(getResources().getDrawable(R.drawable.yuan_buy_none));
                    btnBuy.setLayoutParams(params);
                    btnBuy.setText("缺货");
                    btnBuy.setEnabled(false);
                } else {
                    btnBuy.setEnabled(true);
                    btnBuy.setBackground(getResources().getDrawable(R.drawable.yuan_buy_only));
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnBuy.getLayoutParams();
                    params.weight = 4;
                    btnBuy.setLayoutParams(params);
                    btnBuy.setText("立即购买");
                }
            } else {
                if (goodsInfoBeans.getType() == 1 && data.getState() == 0) {
                    btnAdd.setVisibility(View.GONE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnBuy.getLayoutParams();
                    params.weight = 4;
                    btnBuy.setBackground(getResources().getDrawable(R.drawable.yuan_buy_none));
                    btnBuy.setLayoutParams(params);
                    btnBuy.setText("缺货");
                    btnBuy.setEnabled(false);
                } else {
                    btnAdd.setVisibility(View.VISIBLE);
                    btnBuy.setEnabled(true);
                    btnBuy.setBackground(getResources().getDrawable(R.drawable.yuan_buy));
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnBuy.getLayoutParams();
                    params.weight = 2;
                    btnBuy.setLayoutParams(params);
                    btnBuy.setText("立即购买");
                }
            }
            String des = data.getDesc();
            String estimate = data.getEstimate();
            String textinfo = "<font color='#FF3000'>" + des + "</font>，" + estimate;
            Log.e("aaaaaaa", "queryJdstock: " + textinfo);
            if (TextUtils.isEmpty(des) && TextUtils.isEmpty(estimate)) {
                tvInfo.setVisibility(View.GONE);
            } else {
                tvInfo.setVisibility(View.VISIBLE);
            }
            tvInfo.setText(textinfo);
            tvInfo.setText(Html.fromHtml(textinfo));
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialogs here get their own listeners through setOnViewClickListener, so this interface
     * method does nothing.
     */
    @Override
    public void onAttViewClick(ProductListBean productListBean, GoodsInfoBean goodsInfoBean, int goodsNumber) {

    }

    /**
     * 监听 手机横竖屏切换的事件
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            super.onConfigurationChanged(newConfig);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
            TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(upIntent)
                    .startActivities();
            super.onBackPressed();
        } else {
            Intent intents = new Intent();
            intents.putExtra("mineId", mineId);
            setResult(100, intents);
            isFirst = 0;
            finish();
        }
    }

    /**
     * Pages are the banner views plus one hint page at index size. The views are reused rather
     * than inflated per position, so each one must be detached from any old parent before it is
     * added.
     */
    class BannerAdapter extends PagerAdapter {
        //视图集合
        private List<View> viewList;
        //缓存页数，超过时销毁移出的页面
        private final int cacheCount = 3;
        /**
         * Fixed when the adapter is built, so the adapter has to be replaced, as setBannerview
         * does, whenever the view list changes.
         */
        private int size;

        /**
         * 滑动提示标签视图
         */
        private TextView slideText;
        /**
         * 滑动提示箭头
         */
        private ImageView arrowImage;

        public BannerAdapter(List<View> viewList) {
            this.viewList = viewList;
            size = viewList.size();
        }

        //destroyItem(ViewGroup container, int position, Object object) 删除一个页面
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // With three or fewer views no banner page is removed here and each stays attached to
            // the pager; above that, banner pages dropped by the pager are detached. The hint page
            // is always detached.
            if (position >= size) {
                container.removeView((View) object);
            } else if (viewList.size() > cacheCount) {
                container.removeView(viewList.get(position % size));
            }
        }

        /**
         * instantiateItem(ViewGroup container, int position) 这个方法用来实例化页面
         *
         * @param container 容器
         * @param position  位置
         * @return 返回显示的单元视图
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (position < size) {
                // A view that still has a parent would make addView throw, so it is detached
                // first.
                ViewGroup parent = (ViewGroup) viewList.get(position % size).getParent();
                if (parent != null) {
                    parent.removeView(viewList.get(position % size));
                }
                container.addView(viewList.get(position % size));
                return viewList.get(position % size);
            } else if (size > 0) {
                //在额外添加一个滑动视图
                View hintView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_guide_view, container, false);
                slideText = hintView.findViewById(R.id.tv);
                arrowImage = hintView.findViewById(R.id.iv);
                container.addView(hintView);
                return hintView;
            }
            return null;
        }

        //最后一个额外的滑动视图
        @Override
        public int getCount() {   // 指定负责“翻页”视图的个数
            // One more than the number of banner views, to make room for the trailing hint page.
            return size + 1;
        }

        @Override
        public boolean isViewFromObject(View v, Object o) { // 此处使用固定模板代码即可
            // Pages are the views themselves, so identity is enough.
            return v == o;
        }

    }

    /**
     * 配合ViewPager使用的页面切换监听器
     */
    public class ViewPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {
        int currPosition = 0;
        boolean canJump = false;
        boolean canLeft = true;
        boolean isObjAnmatitor = true;
        boolean isObjAnmatitor2 = false;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // With a video, page 0 highlights the video label, and images are numbered from page
            // 1: with a video and 3 images, page 2 reads "图片2/3". Without a video, page 0 reads
            // "图片1/3".
            if (!TextUtils.isEmpty(videourl)) {
                rlVideo.setVisibility(View.VISIBLE);
                if (position == 0) {
                    bannertype = 1;
                    tvImage.setText("图片");
                    tvImage.setTextColor(Color.parseColor("#333333"));
                    tvVideo.setTextColor(Color.parseColor("#FF7200"));
                } else {
                    bannertype = 0;
                    tvImage.setText("图片" + position + "/" + gallery.size());
                    tvImage.setTextColor(Color.parseColor("#FF7200"));
                    tvVideo.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                tvImage.setText("图片" + (position + 1) + "/" + gallery.size());
                tvImage.setTextColor(Color.parseColor("#333333"));
                rlVideo.setVisibility(View.GONE);
            }
            // On the last real page, dragging more than 35 percent toward the hint page arms the
            // jump and turns the arrow from 0 to 180 degrees. Dragging back to 35 percent or less
            // disarms it and turns the arrow from 180 to 360.
            if (position == video_imgUrl.size() - 1) {
                if (positionOffset > 0.35) {
                    canJump = true;
                    if (mBannerAdapter.arrowImage != null && mBannerAdapter.slideText != null && isObjAnmatitor) {
                        isObjAnmatitor = false;
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mBannerAdapter.arrowImage, "rotation", 0, 180);
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                mBannerAdapter.slideText.setText("松开跳到详情");
                                isObjAnmatitor2 = true;
                            }
                        });
                        animator.setDuration(500).start();
                    }
                } else if (positionOffset <= 0.35 && positionOffset > 0) {
                    canJump = false;
                    if (mBannerAdapter.arrowImage != null && mBannerAdapter.slideText != null && isObjAnmatitor2) {
                        isObjAnmatitor2 = false;
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mBannerAdapter.arrowImage, "rotation", 180, 360);
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                mBannerAdapter.slideText.setText("继续滑动跳到详情");
                                isObjAnmatitor = true;
                            }
                        });
                        animator.setDuration(500).start();
                    }
                }
                canLeft = false;
            } else {
                canLeft = true;
            }
        }

        @Override
        public void onPageSelected(int position) {
            this.currPosition = position;
        }

        // state取值滑动开始为1->2->惯性滑动停止为0
        @Override
        public void onPageScrollStateChanged(int state) {
            if (currPosition == video_imgUrl.size() - 1) {
                if (!canLeft && state == 2) {
                    if (canJump) {
                        mScrollView.setScrollY(heightTwo);
                    }
                    new Handler().post(() -> {
                        mViewpager.setCurrentItem(video_imgUrl.size() - 1);
                    });
                }
            }
        }
    }

    /**
     * Pauses the video whenever the page leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }

    /**
     * Releases all players, stops the countdown and stops the auto-rolling list.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        JzvdStd.releaseAllVideos();
        if (mCountDownDisposable != null) {
            mCountDownDisposable.dispose();
        }
        if (rvDiscount != null) {
            rvDiscount.stop();
        }
        if (rvDiscount != null) {
            rvDiscount.stop();
        }
    }

    /**
     * localjson生成address的Bean
     */
    private void getJsonFromAssets() {
        //将json数据变成字符串
        StringBuilder newstringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            InputStream inputStream = getResources().getAssets().open("address.json");
            //通过管理器打开文件并读取
            InputStreamReader isr = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(isr);
            String jsonLine;
            while ((jsonLine = reader.readLine()) != null) {
                newstringBuilder.append(jsonLine);
            }
            reader.close();
            isr.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String result = newstringBuilder.toString();
        Gson gson = new Gson();
        area = gson.fromJson(result, Address.class);
    }

    /**
     * Region codes sent with the stock query in updateArea and updateArea2.
     */
    public String provinceCode, cityCode, countyCode, townCode;

    /**
     * 修改地址判断京东库存
     */
    public void updateArea() {
        tvTowhere.setText(mProvince + mCity + mCounty + mTown);
        presenter.queryJdstock(ids, provinceCode, cityCode, countyCode, townCode, "1");
        dialogFragment.dismiss();
    }

    /**
     * 地址三级地址时候修改地址判断京东库存
     */
    public void updateArea2() {
        tvTowhere.setText(mProvince + mCity + mCounty);
        presenter.queryJdstock(ids, provinceCode, cityCode, countyCode, "0", "1");
        dialogFragment.dismiss();
    }

    /**
     * Region picker views, assigned each time initAreaView builds the dialog content.
     */
    public XTabLayout tabLayout;
    public LinearLayout tabStrip;
    public LimitSlideDirectionViewPager vp_area;

    /**
     * Opens a 500dp bottom sheet with a half-dim background that closes on outside taps; its
     * content is built by initAreaView.
     */
    private void showAreaDialog() {
        dialogFragment = BottomDialogFragment.create(getSupportFragmentManager())
                .setViewListener(v -> initAreaView(v))
                .setLayoutRes(R.layout.dialog_jd_area)
                .setDimAmount(0.5f)
                .setTag("BottomDialog")
                .setCancelOutside(true)
                .setHeight(DensityUtil.dip2px(this, 500));
        dialogFragment.show();
    }

    /**
     * When true, onResume resumes the video player once and clears it.
     */
    private boolean isPlayResume;

    /**
     * Sets up a four-level region pager inside the bottom dialog: the first tab reads "请选择", the
     * blank tabs 1 to 3 cannot be tapped, and swiping starts limited to SwipeDirection.LEFT.
     */
    private void initAreaView(View v) {
        vp_area = v.findViewById(R.id.vp_area);
        vp_area.setAllowedSwipeDirection(SwipeDirection.LEFT);
        tabLayout = v.findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
        tabLayout.addTab(tabLayout.newTab().setText(""));
        tabLayout.addTab(tabLayout.newTab().setText(""));
        tabLayout.addTab(tabLayout.newTab().setText(""));
        // Child 0 of the tab layout is taken as the strip holding the tab views, whose children 1
        // to 3 are made unclickable.
        tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        //设置tab 不能被点击
        tabStrip.getChildAt(1).setClickable(false);
        tabStrip.getChildAt(2).setClickable(false);
        tabStrip.getChildAt(3).setClickable(false);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(AreaFragment.newInstance(1));
        fragmentList.add(AreaFragment.newInstance(2));
        fragmentList.add(AreaFragment.newInstance(3));
        fragmentList.add(AreaFragment.newInstance(4));
        AreaViewPageAdapter areaViewPageAdapter = new AreaViewPageAdapter(dialogFragment.getChildFragmentManager(), fragmentList);
        vp_area.setAdapter(areaViewPageAdapter);
        // A limit of 3 keeps all four level fragments alive while the user moves between them.
        vp_area.setOffscreenPageLimit(3);

        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        vp_area.setCurrentItem(0);
                        break;
                    case 1:
                        vp_area.setCurrentItem(1);
                        break;
                    case 2:
                        vp_area.setCurrentItem(2);
                        break;
                    case 3:
                        vp_area.setCurrentItem(3);
                        break;

                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        vp_area.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Keeps the tab selection in step with the page. On pages 0 to 2, a tab still reading
            // "请选择" limits swiping to SwipeDirection.LEFT, and a filled tab allows every
            // direction; page 3 leaves the direction as it was.
            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        tabLayout.getTabAt(0).select();
                        if (tabLayout.getTabAt(0).getText().equals("请选择")) {
                            vp_area.setAllowedSwipeDirection(SwipeDirection.LEFT);
                        } else {
                            vp_area.setAllowedSwipeDirection(SwipeDirection.ALL);
                        }
                        break;
                    case 1:
                        tabLayout.getTabAt(1).select();
                        if (tabLayout.getTabAt(1).getText().equals("请选择")) {
                            vp_area.setAllowedSwipeDirection(SwipeDirection.LEFT);
                        } else {
                            vp_area.setAllowedSwipeDirection(SwipeDirection.ALL);
                        }
                        break;
                    case 2:
                        tabLayout.getTabAt(2).select();
                        if (tabLayout.getTabAt(2).getText().equals("请选择")) {
                            vp_area.setAllowedSwipeDirection(SwipeDirection.LEFT);
                        } else {
                            vp_area.setAllowedSwipeDirection(SwipeDirection.ALL);
                        }
                        break;
                    case 3:
                        tabLayout.getTabAt(3).select();
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }


}
