/*
 * Binds the views PortionPayActivity marks with @BindView by looking up each id in a root view and
 * assigning it to the matching field, and unbind clears those fields again. The one-argument
 * constructor uses the window's decor view as that root. The findRequiredView calls throw if an id
 * is missing or the view has the wrong type, and the message names the field.
 */
package com.torvatix.yuuko.ui.operate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;

public class PortionPayActivity_ViewBinding implements Unbinder {
  private PortionPayActivity target;

  @UiThread
  public PortionPayActivity_ViewBinding(PortionPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PortionPayActivity_ViewBinding(PortionPayActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.rvPayway = Utils.findRequiredViewAsType(source, R.id.rv_payway, "field 'rvPayway'", RecyclerView.class);
    target.tvImmediate = Utils.findRequiredViewAsType(source, R.id.tv_immediate, "field 'tvImmediate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PortionPayActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.toolbarTitle = null;
    target.view = null;
    target.tvPayMoney = null;
    target.rvPayway = null;
    target.tvImmediate = null;
  }
}
