/*
 * Connects LimitFragment's view fields to the views of an inflated layout and later releases them.
 * The constructor finds each id under source and casts it to the field's type.
 * findRequiredViewAsType throws when a view is missing or of another type, so the layout must hold
 * all nine ids. unbind nulls the same nine fields, and a second call throws IllegalStateException.
 */
package com.torvatix.yuuko.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LimitFragment_ViewBinding implements Unbinder {
  private LimitFragment target;

  @UiThread
  public LimitFragment_ViewBinding(LimitFragment target, View source) {
    this.target = target;

    target.layoutCartnull = Utils.findRequiredViewAsType(source, R.id.layout_cartnull, "field 'layoutCartnull'", LinearLayout.class);
    target.tvLimitRush = Utils.findRequiredViewAsType(source, R.id.tv_limit_rush, "field 'tvLimitRush'", TextView.class);
    target.tvLimitEnd = Utils.findRequiredViewAsType(source, R.id.tv_limit_end, "field 'tvLimitEnd'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);
    target.llIng = Utils.findRequiredViewAsType(source, R.id.ll_ing, "field 'llIng'", LinearLayout.class);
    target.rvLimit = Utils.findRequiredViewAsType(source, R.id.rv_limit, "field 'rvLimit'", RecyclerView.class);
    target.smartRefreshLayou = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayou, "field 'smartRefreshLayou'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above
    // instead of clearing twice.
    this.target = null;

    target.layoutCartnull = null;
    target.tvLimitRush = null;
    target.tvLimitEnd = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvS = null;
    target.llIng = null;
    target.rvLimit = null;
    target.smartRefreshLayou = null;
  }
}
