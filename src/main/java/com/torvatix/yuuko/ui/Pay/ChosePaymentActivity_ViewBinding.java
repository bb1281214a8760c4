/*
 * Looks up each view field of ChosePaymentActivity by its id and type and assigns it, then clears
 * all of those fields on unbind. The one-argument constructor searches the activity's decor view,
 * and the two-argument one searches any given root. A binding can be cleared only once.
 */
package com.torvatix.yuuko.ui.Pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;

public class ChosePaymentActivity_ViewBinding implements Unbinder {
  private ChosePaymentActivity target;

  @UiThread
  public ChosePaymentActivity_ViewBinding(ChosePaymentActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChosePaymentActivity_ViewBinding(ChosePaymentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type. A layout change therefore fails here rather than as a later null.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvHourOne = Utils.findRequiredViewAsType(source, R.id.tv_hour_one, "field 'tvHourOne'", TextView.class);
    target.tvHourTwo = Utils.findRequiredViewAsType(source, R.id.tv_hour_two, "field 'tvHourTwo'", TextView.class);
    target.tvMinOne = Utils.findRequiredViewAsType(source, R.id.tv_min_one, "field 'tvMinOne'", TextView.class);
    target.tvMinTwo = Utils.findRequiredViewAsType(source, R.id.tv_min_two, "field 'tvMinTwo'", TextView.class);
    target.tvSOne = Utils.findRequiredViewAsType(source, R.id.tv_s_one, "field 'tvSOne'", TextView.class);
    target.tvSTwo = Utils.findRequiredViewAsType(source, R.id.tv_s_two, "field 'tvSTwo'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.rvPayway = Utils.findRequiredViewAsType(source, R.id.rv_payway, "field 'rvPayway'", RecyclerView.class);
    target.tvImmediate = Utils.findRequiredViewAsType(source, R.id.tv_immediate, "field 'tvImmediate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChosePaymentActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.imgBack = null;
    target.toolbarTitle = null;
    target.tvHourOne = null;
    target.tvHourTwo = null;
    target.tvMinOne = null;
    target.tvMinTwo = null;
    target.tvSOne = null;
    target.tvSTwo = null;
    target.tvPayMoney = null;
    target.rvPayway = null;
    target.tvImmediate = null;
  }
}
