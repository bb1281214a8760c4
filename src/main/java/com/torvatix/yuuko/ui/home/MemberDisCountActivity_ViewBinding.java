/*
 * Fills MemberDisCountActivity's view fields by looking up each layout id under a root view, and
 * clears them again in unbind. The one-argument constructor uses the activity window's decor view
 * as the root, and the two-argument one accepts any root. The required-view lookups throw when an
 * id is missing or the view has an incompatible type, so the layout must contain all eleven ids.
 * unbind may run only once per instance.
 */
package com.torvatix.yuuko.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.banner.Banner;

public class MemberDisCountActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were set; nulling it in unbind marks the bindings as cleared.
   */
  private MemberDisCountActivity target;

  @UiThread
  public MemberDisCountActivity_ViewBinding(MemberDisCountActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberDisCountActivity_ViewBinding(MemberDisCountActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The field is typed as a plain View, so no type check is needed here.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.bannerDiscount = Utils.findRequiredViewAsType(source, R.id.banner_discount, "field 'bannerDiscount'", Banner.class);
    target.layoutCartnull = Utils.findRequiredViewAsType(source, R.id.layout_cartnull, "field 'layoutCartnull'", LinearLayout.class);
    target.rvDiscount = Utils.findRequiredViewAsType(source, R.id.rv_discount, "field 'rvDiscount'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvMemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_member_title, "field 'tvMemberTitle'", TextView.class);
    target.tvMenmberBtn = Utils.findRequiredViewAsType(source, R.id.tv_menmber_btn, "field 'tvMenmberBtn'", TextView.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    target.ivMember = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'ivMember'", ImageView.class);
  }

  /**
   * Sets every bound field back to null so the activity no longer holds the views once unbinding
   * is done.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberDisCountActivity target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.toolbarTitle = null;
    target.view = null;
    target.bannerDiscount = null;
    target.layoutCartnull = null;
    target.rvDiscount = null;
    target.smartRefreshLayout = null;
    target.tvMemberTitle = null;
    target.tvMenmberBtn = null;
    target.rlDiscount = null;
    target.ivMember = null;
  }
}
