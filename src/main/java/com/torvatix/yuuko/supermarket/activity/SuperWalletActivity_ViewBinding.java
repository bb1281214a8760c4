/*
 * Connects the wallet screen's view fields to the views in its layout, and clears them again on
 * request. Construction looks up each id under a root view and stores the result in the matching
 * field of the activity; unbind later sets every one of those fields back to null. Each lookup is
 * required and type-checked, so a layout without one of these ids, or with a view of another class
 * under it, makes construction fail at that call.
 */
package com.torvatix.yuuko.supermarket.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the activity whose fields it filled; a null value marks that unbind has already run.
 */
public class SuperWalletActivity_ViewBinding implements Unbinder {
  private SuperWalletActivity target;

  @UiThread
  public SuperWalletActivity_ViewBinding(SuperWalletActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window content of
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperWalletActivity_ViewBinding(SuperWalletActivity target, View source) {
    this.target = target;

    // The string names the field in the message raised when the id is missing or has the wrong
    // type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.tvMb = Utils.findRequiredViewAsType(source, R.id.tv_mb, "field 'tvMb'", TextView.class);
    target.llInto = Utils.findRequiredViewAsType(source, R.id.ll_into, "field 'llInto'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.llDate1 = Utils.findRequiredViewAsType(source, R.id.ll_date1, "field 'llDate1'", LinearLayout.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    target.layoutCartnull = Utils.findRequiredViewAsType(source, R.id.layout_cartnull, "field 'layoutCartnull'", LinearLayout.class);
    target.rvWallet = Utils.findRequiredViewAsType(source, R.id.rv_wallet, "field 'rvWallet'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.tvChooseType = Utils.findRequiredViewAsType(source, R.id.tv_choose_type, "field 'tvChooseType'", TextView.class);
    target.tvUnmb = Utils.findRequiredViewAsType(source, R.id.tv_unmb, "field 'tvUnmb'", TextView.class);
    target.llChooseTime = Utils.findRequiredViewAsType(source, R.id.ll_choose_time, "field 'llChooseTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperWalletActivity target = this.target;
    // A second unbind call throws instead of passing silently, because the target reference was
    // cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the null check above catches any later call.
    this.target = null;

    // Dropping these references lets the views be freed while the activity object is still
    // reachable.
    target.imgBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.tvMb = null;
    target.llInto = null;
    target.tvDate = null;
    target.llDate = null;
    target.tvDate1 = null;
    target.llDate1 = null;
    target.rlCard = null;
    target.layoutCartnull = null;
    target.rvWallet = null;
    target.smartRefreshLayout = null;
    target.tvPay = null;
    target.tvCost = null;
    target.llPay = null;
    target.tvChooseType = null;
    target.tvUnmb = null;
    target.llChooseTime = null;
  }
}
