/*
 * Binds WalletFlyMbActivity's view fields by looking up each id under a root view and assigning
 * the result to the matching field. By default the root is the window's decor view. unbind clears
 * every field and the target, and a second call throws.
 */
package com.torvatix.yuuko.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletFlyMbActivity_ViewBinding implements Unbinder {
  private WalletFlyMbActivity target;

  @UiThread
  public WalletFlyMbActivity_ViewBinding(WalletFlyMbActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletFlyMbActivity_ViewBinding(WalletFlyMbActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // or the view has a different type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Looked up as a plain View, so any view type with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvMbName = Utils.findRequiredViewAsType(source, R.id.tv_mbName, "field 'tvMbName'", TextView.class);
    target.tvMb = Utils.findRequiredViewAsType(source, R.id.tv_mb, "field 'tvMb'", TextView.class);
    target.llDraw = Utils.findRequiredViewAsType(source, R.id.ll_draw, "field 'llDraw'", LinearLayout.class);
    target.llBigmb = Utils.findRequiredViewAsType(source, R.id.ll_bigmb, "field 'llBigmb'", LinearLayout.class);
    target.llInvest = Utils.findRequiredViewAsType(source, R.id.ll_invest, "field 'llInvest'", LinearLayout.class);
    target.rvWallet = Utils.findRequiredViewAsType(source, R.id.rv_wallet, "field 'rvWallet'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFlyMbActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise silently null fields on an activity
    // no longer tracked here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released even while the activity object stays alive.
    target.imgBack = null;
    target.toolbarTitle = null;
    target.view = null;
    target.tvMbName = null;
    target.tvMb = null;
    target.llDraw = null;
    target.llBigmb = null;
    target.llInvest = null;
    target.rvWallet = null;
    target.smartRefreshLayout = null;
  }
}
