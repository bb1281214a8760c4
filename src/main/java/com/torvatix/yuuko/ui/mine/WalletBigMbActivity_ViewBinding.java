/*
 * Binds each @BindView field of WalletBigMbActivity to the view with the matching id, and clears
 * those fields again in unbind. The one-argument constructor searches from the window's decor
 * view. The two-argument constructor looks up and casts every id under the given root and fails if
 * one is missing or has the wrong type. The target reference is cleared on the first unbind, and
 * that is what makes a second call fail.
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

public class WalletBigMbActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; set to null by unbind to mark them cleared.
   */
  private WalletBigMbActivity target;

  @UiThread
  public WalletBigMbActivity_ViewBinding(WalletBigMbActivity target) {
    // The decor view is the root of the whole window, so the lookups find ids anywhere in the
    // activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletBigMbActivity_ViewBinding(WalletBigMbActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view cannot be cast;
    // the quoted field description goes into the error message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvMb = Utils.findRequiredViewAsType(source, R.id.tv_mb, "field 'tvMb'", TextView.class);
    target.llMinmb = Utils.findRequiredViewAsType(source, R.id.ll_minmb, "field 'llMinmb'", LinearLayout.class);
    target.rvWallet = Utils.findRequiredViewAsType(source, R.id.rv_wallet, "field 'rvWallet'", RecyclerView.class);
    target.tvMbName = Utils.findRequiredViewAsType(source, R.id.tv_mbName, "field 'tvMbName'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Declared as a plain View, so it is found without a cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvFcmb = Utils.findRequiredViewAsType(source, R.id.tv_fcmb, "field 'tvFcmb'", TextView.class);
    target.llFcmb = Utils.findRequiredViewAsType(source, R.id.ll_fcmb, "field 'llFcmb'", LinearLayout.class);
    target.layoutCartnull = Utils.findRequiredViewAsType(source, R.id.layout_cartnull, "field 'layoutCartnull'", LinearLayout.class);
    target.llExchange = Utils.findRequiredViewAsType(source, R.id.ll_exchange, "field 'llExchange'", LinearLayout.class);
    target.llExchangeMyself = Utils.findRequiredViewAsType(source, R.id.ll_exchange_myself, "field 'llExchangeMyself'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletBigMbActivity target = this.target;
    // The check comes before the field is cleared, so a second unbind throws instead of silently
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree after unbind.
    target.imgBack = null;
    target.toolbarTitle = null;
    target.tvMb = null;
    target.llMinmb = null;
    target.rvWallet = null;
    target.tvMbName = null;
    target.smartRefreshLayout = null;
    target.view = null;
    target.tvFcmb = null;
    target.llFcmb = null;
    target.layoutCartnull = null;
    target.llExchange = null;
    target.llExchangeMyself = null;
  }
}
