/*
 * Binds the views of BankPlaneListActivity to its fields by id and clears those fields again on
 * unbind. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which fails if the
 * id is missing or the view has another type, and names the field in its message.
 */
package com.torvatix.yuuko.ui.bankcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;

public class BankPlaneListActivity_ViewBinding implements Unbinder {
  private BankPlaneListActivity target;

  @UiThread
  public BankPlaneListActivity_ViewBinding(BankPlaneListActivity target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankPlaneListActivity_ViewBinding(BankPlaneListActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.imgBank = Utils.findRequiredViewAsType(source, R.id.img_bank, "field 'imgBank'", ImageView.class);
    target.tvBankstyle = Utils.findRequiredViewAsType(source, R.id.tv_bankstyle, "field 'tvBankstyle'", TextView.class);
    target.tvCartstyle = Utils.findRequiredViewAsType(source, R.id.tv_cartstyle, "field 'tvCartstyle'", TextView.class);
    target.rvPlane = Utils.findRequiredViewAsType(source, R.id.rv_plane, "field 'rvPlane'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankPlaneListActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.toolbarTitle = null;
    target.imgBank = null;
    target.tvBankstyle = null;
    target.tvCartstyle = null;
    target.rvPlane = null;
  }
}
