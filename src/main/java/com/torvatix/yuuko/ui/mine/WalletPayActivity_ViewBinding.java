/*
 * Binds WalletPayActivity's five view fields by id, either from the window decor view or from a
 * given root view, and nulls them on unbind. Each lookup throws if the id is missing or the view
 * has another type, naming the field in the message.
 */
package com.torvatix.yuuko.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;

public class WalletPayActivity_ViewBinding implements Unbinder {
  private WalletPayActivity target;

  @UiThread
  public WalletPayActivity_ViewBinding(WalletPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletPayActivity_ViewBinding(WalletPayActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.rvPayway = Utils.findRequiredViewAsType(source, R.id.rv_payway, "field 'rvPayway'", RecyclerView.class);
    target.tvImmediate = Utils.findRequiredViewAsType(source, R.id.tv_immediate, "field 'tvImmediate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletPayActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are cleared; the listeners set in initViews stay attached to the
    // views themselves.
    target.imgBack = null;
    target.toolbarTitle = null;
    target.tvPayMoney = null;
    target.rvPayway = null;
    target.tvImmediate = null;
  }
}
