/*
 * Finds the five views that ChoosePayActivity annotates with @BindView and assigns them to its
 * fields. Utils.findRequiredViewAsType throws if an id is missing or the view has the wrong type.
 * unbind nulls the same fields and may be called only once.
 */
package com.torvatix.yuuko.ui.tel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;

public class ChoosePayActivity_ViewBinding implements Unbinder {
  private ChoosePayActivity target;

  @UiThread
  public ChoosePayActivity_ViewBinding(ChoosePayActivity target) {
    // Searches the window's decor view, so it has to run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePayActivity_ViewBinding(ChoosePayActivity target, View source) {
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
    ChoosePayActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.toolbarTitle = null;
    target.tvPayMoney = null;
    target.rvPayway = null;
    target.tvImmediate = null;
  }
}
