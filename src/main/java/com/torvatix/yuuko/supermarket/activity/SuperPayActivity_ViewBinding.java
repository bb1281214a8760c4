/*
 * ButterKnife view binding for SuperPayActivity: the constructor looks up each of the five views
 * by id under the source view and stores them in the activity's package-private fields. unbind
 * clears those fields and the target so the activity is not held after teardown. A second unbind
 * throws.
 */
package com.torvatix.yuuko.supermarket.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;

public class SuperPayActivity_ViewBinding implements Unbinder {
  private SuperPayActivity target;

  @UiThread
  public SuperPayActivity_ViewBinding(SuperPayActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperPayActivity_ViewBinding(SuperPayActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name goes into
    // that error message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.rvPayway = Utils.findRequiredViewAsType(source, R.id.rv_payway, "field 'rvPayway'", RecyclerView.class);
    target.tvImmediate = Utils.findRequiredViewAsType(source, R.id.tv_immediate, "field 'tvImmediate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperPayActivity target = this.target;
    // The target is nulled on the first call, which is what makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.toolbarTitle = null;
    target.tvPayMoney = null;
    target.rvPayway = null;
    target.tvImmediate = null;
  }
}
