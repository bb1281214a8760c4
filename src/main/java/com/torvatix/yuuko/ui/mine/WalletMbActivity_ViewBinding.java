/*
 * Connects WalletMbActivity's @BindView fields to views in its layout, and clears them again
 * later. The constructors look each view up by id under a given root, which defaults to the
 * window's decor view. unbind then nulls the same eleven fields. A binding object can be cleared
 * only once: after unbind it holds no target, and a second call throws.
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

/**
 * 麦豆钱包
 */
public class WalletMbActivity_ViewBinding implements Unbinder {
  private WalletMbActivity target;

  @UiThread
  public WalletMbActivity_ViewBinding(WalletMbActivity target) {
    // Using the decor view as root means the activity's content view must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletMbActivity_ViewBinding(WalletMbActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type throws. The quoted field
    // name is used in that error message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvMb = Utils.findRequiredViewAsType(source, R.id.tv_mb, "field 'tvMb'", TextView.class);
    target.llInto = Utils.findRequiredViewAsType(source, R.id.ll_into, "field 'llInto'", LinearLayout.class);
    target.llBigmb = Utils.findRequiredViewAsType(source, R.id.ll_bigmb, "field 'llBigmb'", LinearLayout.class);
    target.rvWallet = Utils.findRequiredViewAsType(source, R.id.rv_wallet, "field 'rvWallet'", RecyclerView.class);
    target.tvMbName = Utils.findRequiredViewAsType(source, R.id.tv_mbName, "field 'tvMbName'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.layoutCartnull = Utils.findRequiredViewAsType(source, R.id.layout_cartnull, "field 'layoutCartnull'", LinearLayout.class);
    target.llExchange = Utils.findRequiredViewAsType(source, R.id.ll_exchange, "field 'llExchange'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletMbActivity target = this.target;
    // A null target means unbind already ran, so a repeated call is reported as an error rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the activity.
    this.target = null;

    target.imgBack = null;
    target.toolbarTitle = null;
    target.tvMb = null;
    target.llInto = null;
    target.llBigmb = null;
    target.rvWallet = null;
    target.tvMbName = null;
    target.smartRefreshLayout = null;
    target.toolbarRight = null;
    target.layoutCartnull = null;
    target.llExchange = null;
  }
}
