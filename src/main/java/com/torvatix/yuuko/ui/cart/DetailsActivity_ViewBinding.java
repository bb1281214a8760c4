/*
 * Looks up views in a DetailsActivity's window by resource id and stores each one in a field of
 * that activity, then sets those fields back to null on request. The two-argument constructor does
 * every lookup. Each call fails with an exception naming the field if the id is absent, and typed
 * lookups also fail if the view has the wrong class. The one-argument constructor only supplies
 * the window's decor view as the search root. The only state is the target reference: it is set at
 * construction and nulled by unbind, which is how a repeated unbind is detected. So construction
 * must come after the layout is inflated, and unbind may run at most once.
 */
package com.torvatix.yuuko.ui.cart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.utils.camera.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

/**
 * Implements butterknife's Unbinder, so an owner can keep this object as an Unbinder and later
 * release every bound view with a single unbind call.
 */
public class DetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields receive the views; it is non-null from construction until unbind,
   * and null afterwards marks the binding as already cleared.
   */
  private DetailsActivity target;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // Searches from the decor view, the root of the whole activity window, so the content layout
    // must already be set; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
    // target is stored before any lookup, but if a lookup throws, this object is never returned,
    // so unbind is unreachable; fields assigned before the failure keep their views, and later
    // fields are left untouched.
    this.target = target;

    // Each call finds the id under source and checks the view against the given class; the quoted
    // string only feeds the exception message. A subtype passes the check, for example a Button
    // placed at tv_posting, because Button extends TextView.
    target.thingTitleInfo = Utils.findRequiredViewAsType(source, R.id.thing_title_info, "field 'thingTitleInfo'", TextView.class);
    target.tvPosting = Utils.findRequiredViewAsType(source, R.id.tv_posting, "field 'tvPosting'", TextView.class);
    target.tvMonthNum = Utils.findRequiredViewAsType(source, R.id.tv_monthNum, "field 'tvMonthNum'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvServe = Utils.findRequiredViewAsType(source, R.id.tv_serve, "field 'tvServe'", TextView.class);
    target.tvChoseStyle = Utils.findRequiredViewAsType(source, R.id.tv_choseStyle, "field 'tvChoseStyle'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    // iv_one, iv_two, iv_three and ivPuzzleBg are bound as LinearLayout; the class argument, not
    // the field prefix, decides what type the layout element must have.
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", LinearLayout.class);
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    target.tvChekanall = Utils.findRequiredViewAsType(source, R.id.tv_chekanall, "field 'tvChekanall'", TextView.class);
    target.ivUsertouxiang = Utils.findRequiredViewAsType(source, R.id.iv_usertouxiang, "field 'ivUsertouxiang'", CircleImageView.class);
    target.tvUserid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tvUserid'", TextView.class);
    target.tvNeirong = Utils.findRequiredViewAsType(source, R.id.tv_neirong, "field 'tvNeirong'", TextView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", LinearLayout.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    // Here the field name and the id differ (scroll), as they also do for tl_title to mTabLayout,
    // fab_up_slide to btnslide and fl_details to ivDetails; when changing layout ids, match on the
    // R.id argument.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", ScrollView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'mTabLayout'", TabLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.llServers = Utils.findRequiredViewAsType(source, R.id.ll_Servers, "field 'llServers'", LinearLayout.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_Collect, "field 'llCollect'", LinearLayout.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collects, "field 'tvCollect'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", TextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'btnBuy'", TextView.class);
    // The floating action button comes from the Material components library, so the element at
    // fab_up_slide must be that FloatingActionButton class or a subclass.
    target.btnslide = Utils.findRequiredViewAsType(source, R.id.fab_up_slide, "field 'btnslide'", FloatingActionButton.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewpager'", ViewPager.class);
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
    target.ivDetails = Utils.findRequiredViewAsType(source, R.id.fl_details, "field 'ivDetails'", RelativeLayout.class);
    target.tvRetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_retailPrice, "field 'tvRetailPrice'", TextView.class);
    target.tvContrastPrice = Utils.findRequiredViewAsType(source, R.id.tv_contrastPrice, "field 'tvContrastPrice'", TextView.class);
    target.tvGroupCashPrice = Utils.findRequiredViewAsType(source, R.id.tv_groupCashPrice, "field 'tvGroupCashPrice'", TextView.class);
    target.llUndeadline = Utils.findRequiredViewAsType(source, R.id.ll_undeadline, "field 'llUndeadline'", RelativeLayout.class);
    target.priceDeadline = Utils.findRequiredViewAsType(source, R.id.price_deadline, "field 'priceDeadline'", TextView.class);
    target.originalPriceDeadline = Utils.findRequiredViewAsType(source, R.id.original_price_deadline, "field 'originalPriceDeadline'", TextView.class);
    target.llDeadline = Utils.findRequiredViewAsType(source, R.id.ll_deadline, "field 'llDeadline'", LinearLayout.class);
    // mWebView is the Tencent smtt WebView, not android.webkit.WebView, so the element at
    // iv_detailsinfo must be that class or a subclass, or the type check throws.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.iv_detailsinfo, "field 'mWebView'", WebView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_detailsinfo, "field 'mTextView'", TextView.class);
    target.llAttribute = Utils.findRequiredViewAsType(source, R.id.ll_attribute, "field 'llAttribute'", LinearLayout.class);
    target.llServer = Utils.findRequiredViewAsType(source, R.id.ll_server, "field 'llServer'", LinearLayout.class);
    target.llChose = Utils.findRequiredViewAsType(source, R.id.ll_chose, "field 'llChose'", LinearLayout.class);
    target.llPingjia = Utils.findRequiredViewAsType(source, R.id.ll_pingjia, "field 'llPingjia'", LinearLayout.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // SmartRefreshLayout comes from the scwang library; the same rule applies, so swapping it in
    // the layout for another refresh container would fail here at runtime, not at compile time.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.tvGroupdeadline = Utils.findRequiredViewAsType(source, R.id.tv_groupdeadline, "field 'tvGroupdeadline'", TextView.class);
    target.tvTowhere = Utils.findRequiredViewAsType(source, R.id.tv_towhere, "field 'tvTowhere'", TextView.class);
    target.llTowhere = Utils.findRequiredViewAsType(source, R.id.ll_towhere, "field 'llTowhere'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_return_price, "field 'tvReturnPrice'", TextView.class);
    target.tvSharePrice = Utils.findRequiredViewAsType(source, R.id.tv_share_price, "field 'tvSharePrice'", TextView.class);
    target.llSharePrice = Utils.findRequiredViewAsType(source, R.id.ll_share_price, "field 'llSharePrice'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.ivPuzzleBg = Utils.findRequiredViewAsType(source, R.id.iv_puzzle_bg, "field 'ivPuzzleBg'", LinearLayout.class);
    target.tvPuzzleTitle = Utils.findRequiredViewAsType(source, R.id.tv_puzzle_title, "field 'tvPuzzleTitle'", TextView.class);
    target.tvPuzzlePrice = Utils.findRequiredViewAsType(source, R.id.tv_puzzle_price, "field 'tvPuzzlePrice'", TextView.class);
    target.rlPuzzle = Utils.findRequiredViewAsType(source, R.id.rl_puzzle, "field 'rlPuzzle'", RelativeLayout.class);
    target.llImgVideo = Utils.findRequiredViewAsType(source, R.id.ll_img_video, "field 'llImgVideo'", LinearLayout.class);
    target.tvParityOriginal = Utils.findRequiredViewAsType(source, R.id.tv_parity_original, "field 'tvParityOriginal'", TextView.class);
    target.tvParityCash = Utils.findRequiredViewAsType(source, R.id.tv_parity_cash, "field 'tvParityCash'", TextView.class);
    target.tvParityContrastPrice = Utils.findRequiredViewAsType(source, R.id.tv_parity_contrastPrice, "field 'tvParityContrastPrice'", TextView.class);
    target.tvParityTime = Utils.findRequiredViewAsType(source, R.id.tv_parity_time, "field 'tvParityTime'", TextView.class);
    target.tvParityPrice = Utils.findRequiredViewAsType(source, R.id.tv_parity_price, "field 'tvParityPrice'", TextView.class);
    target.rlParity = Utils.findRequiredViewAsType(source, R.id.rl_parity, "field 'rlParity'", RelativeLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.tvExclusive = Utils.findRequiredViewAsType(source, R.id.tv_exclusive, "field 'tvExclusive'", TextView.class);
    target.tvPepole = Utils.findRequiredViewAsType(source, R.id.tv_pepole, "field 'tvPepole'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // AutoPollRecyclerView has no import, so Java resolves it to the class of that name in
    // com.torvatix.yuuko.ui.cart, and the element at rv_discount must be of that type.
    target.rvDiscount = Utils.findRequiredViewAsType(source, R.id.rv_discount, "field 'rvDiscount'", AutoPollRecyclerView.class);
    target.tvIntroductionTitle = Utils.findRequiredViewAsType(source, R.id.tv_introduction_title, "field 'tvIntroductionTitle'", TextView.class);
    target.tvIntroductionInfo = Utils.findRequiredViewAsType(source, R.id.tv_introduction_info, "field 'tvIntroductionInfo'", TextView.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    // rlDiscountUser receives the view at ll_discount_user, checked as a LinearLayout; the rl
    // prefix does not reflect the checked type.
    target.rlDiscountUser = Utils.findRequiredViewAsType(source, R.id.ll_discount_user, "field 'rlDiscountUser'", LinearLayout.class);
    // This is the one lookup without a class argument: findRequiredView returns a plain View and
    // checks only that the view exists. Any view class at view_puzzle passes, and the field can be
    // no narrower than View without a compile error.
    target.viewPuzzle = Utils.findRequiredView(source, R.id.view_puzzle, "field 'viewPuzzle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying into a local lets the field be nulled first while the clearing below still has the
    // activity to work on.
    DetailsActivity target = this.target;
    // A repeated call finds null and throws this IllegalStateException, so unbinding twice is an
    // error, not a no-op; callers must make sure it runs once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops this object's reference to the activity, so the binding no longer keeps it reachable.
    this.target = null;

    // Every field set in the constructor is set back to null here, in the same order, dropping the
    // activity's hold on its views. Code in the activity that reads these fields afterwards, such
    // as delayed callbacks, gets null.
    target.thingTitleInfo = null;
    target.tvPosting = null;
    target.tvMonthNum = null;
    target.tvLocation = null;
    target.tvServe = null;
    target.tvChoseStyle = null;
    target.tvBrand = null;
    target.iv_one = null;
    target.tvPingjia = null;
    target.tvChekanall = null;
    target.ivUsertouxiang = null;
    target.tvUserid = null;
    target.tvNeirong = null;
    target.iv_two = null;
    target.iv_three = null;
    target.ll_all = null;
    target.mScrollView = null;
    target.ivLeft = null;
    target.mTabLayout = null;
    target.ivRight = null;
    target.rl_title = null;
    target.llServers = null;
    target.llCollect = null;
    target.tvCollect = null;
    target.ivCollect = null;
    target.btnAdd = null;
    target.btnBuy = null;
    target.btnslide = null;
    target.mViewpager = null;
    target.frameAd = null;
    target.ivDetails = null;
    target.tvRetailPrice = null;
    target.tvContrastPrice = null;
    target.tvGroupCashPrice = null;
    target.llUndeadline = null;
    target.priceDeadline = null;
    target.originalPriceDeadline = null;
    target.llDeadline = null;
    target.mWebView = null;
    target.mTextView = null;
    target.llAttribute = null;
    target.llServer = null;
    target.llChose = null;
    target.llPingjia = null;
    target.tvNull = null;
    target.tvIcon = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvS = null;
    target.llBottom = null;
    target.smartRefreshLayout = null;
    target.tvMark = null;
    target.tvGroupdeadline = null;
    target.tvTowhere = null;
    target.llTowhere = null;
    target.tvInfo = null;
    target.tvReturnPrice = null;
    target.tvSharePrice = null;
    target.llSharePrice = null;
    target.ivShare = null;
    target.tvVideo = null;
    target.tvImage = null;
    target.rlVideo = null;
    target.ivPuzzleBg = null;
    target.tvPuzzleTitle = null;
    target.tvPuzzlePrice = null;
    target.rlPuzzle = null;
    target.llImgVideo = null;
    target.tvParityOriginal = null;
    target.tvParityCash = null;
    target.tvParityContrastPrice = null;
    target.tvParityTime = null;
    target.tvParityPrice = null;
    target.rlParity = null;
    target.tvDiscount = null;
    target.llDiscount = null;
    target.tvExclusive = null;
    target.tvPepole = null;
    target.tvNum = null;
    target.tvTitle = null;
    target.rvDiscount = null;
    target.tvIntroductionTitle = null;
    target.tvIntroductionInfo = null;
    target.rlDiscount = null;
    target.rlDiscountUser = null;
    // Keep this list in step with the constructor: a field bound there but left out here would
    // keep its view after unbind.
    target.viewPuzzle = null;
  }
}
