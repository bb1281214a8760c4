/*
 * Binds MainActivity's tab views to its fields by resource id, and clears them again on unbind.
 * There are four tab groups (payments, mall, shopping, mine), each with an icon, a label and a
 * container layout, plus the root layout. The one-argument constructor searches the activity's
 * window decor view, and the two-argument one searches any given root.
 * Utils.findRequiredViewAsType fails when a view is missing or has the wrong type, and names the
 * field in its message.
 */
package com.torvatix.yuuko.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view holds the whole content view, so this must run after the layout is set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // Kept so that unbind knows which fields to clear.
    this.target = target;

    target.imgPayments = Utils.findRequiredViewAsType(source, R.id.img_payments, "field 'imgPayments'", ImageView.class);
    target.tvPayments = Utils.findRequiredViewAsType(source, R.id.tv_payments, "field 'tvPayments'", TextView.class);
    target.layoutPayments = Utils.findRequiredViewAsType(source, R.id.layout_payments, "field 'layoutPayments'", LinearLayout.class);
    target.imgMall = Utils.findRequiredViewAsType(source, R.id.img_mall, "field 'imgMall'", ImageView.class);
    target.tvMall = Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'tvMall'", TextView.class);
    target.layoutMall = Utils.findRequiredViewAsType(source, R.id.layout_mall, "field 'layoutMall'", LinearLayout.class);
    target.imgShopping = Utils.findRequiredViewAsType(source, R.id.img_shopping, "field 'imgShopping'", ImageView.class);
    target.tvShopping = Utils.findRequiredViewAsType(source, R.id.tv_shopping, "field 'tvShopping'", TextView.class);
    target.layoutShopping = Utils.findRequiredViewAsType(source, R.id.layout_shopping, "field 'layoutShopping'", LinearLayout.class);
    target.imgMine = Utils.findRequiredViewAsType(source, R.id.img_mine, "field 'imgMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    target.layoutMine = Utils.findRequiredViewAsType(source, R.id.layout_mine, "field 'layoutMine'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is nulled before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.imgPayments = null;
    target.tvPayments = null;
    target.layoutPayments = null;
    target.imgMall = null;
    target.tvMall = null;
    target.layoutMall = null;
    target.imgShopping = null;
    target.tvShopping = null;
    target.layoutShopping = null;
    target.imgMine = null;
    target.tvMine = null;
    target.layoutMine = null;
    target.activityMain = null;
  }
}
