/*
 * Connects Limit2Fragment's view fields to the views of an inflated layout and later releases
 * them. The constructor looks up each id under source and casts it to the field's type.
 * findRequiredViewAsType throws when a view is missing or of another type, so the layout must hold
 * all nine ids. unbind nulls all nine fields again, and a second call throws
 * IllegalStateException.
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

public class Limit2Fragment_ViewBinding implements Unbinder {
  private Limit2Fragment target;

  @UiThread
  public Limit2Fragment_ViewBinding(Limit2Fragment target, View source) {
    this.target = target;

    target.tvLimitWill = Utils.findRequiredViewAsType(source, R.id.tv_limit_will, "field 'tvLimitWill'", TextView.class);
    target.tvLimitStart = Utils.findRequiredViewAsType(source, R.id.tv_limit_start, "field 'tvLimitStart'", TextView.class);
    target.tvHour1 = Utils.findRequiredViewAsType(source, R.id.tv_hour1, "field 'tvHour1'", TextView.class);
    target.tvMin2 = Utils.findRequiredViewAsType(source, R.id.tv_min2, "field 'tvMin2'", TextView.class);
    target.tvS3 = Utils.findRequiredViewAsType(source, R.id.tv_s3, "field 'tvS3'", TextView.class);
    target.llWill = Utils.findRequiredViewAsType(source, R.id.ll_will, "field 'llWill'", LinearLayout.class);
    target.rvLimit = Utils.findRequiredViewAsType(source, R.id.rv_limit, "field 'rvLimit'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.layoutCartnull = Utils.findRequiredViewAsType(source, R.id.layout_cartnull, "field 'layoutCartnull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Limit2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above
    // instead of clearing twice.
    this.target = null;

    target.tvLimitWill = null;
    target.tvLimitStart = null;
    target.tvHour1 = null;
    target.tvMin2 = null;
    target.tvS3 = null;
    target.llWill = null;
    target.rvLimit = null;
    target.smartRefreshLayout = null;
    target.layoutCartnull = null;
  }
}
