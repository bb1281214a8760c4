/*
 * Binds MineFansActivity's sixteen view fields to views found by id under a source view, and
 * clears them again in unbind. The constructor looks up every field at once, so the layout must
 * contain each of these ids with a compatible type. unbind nulls the stored target first and then
 * each field, so the activity keeps no references to the views.
 */
package com.torvatix.yuuko.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFansActivity_ViewBinding implements Unbinder {
  private MineFansActivity target;

  @UiThread
  public MineFansActivity_ViewBinding(MineFansActivity target) {
    // The one-argument form searches the activity's whole window through its decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFansActivity_ViewBinding(MineFansActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing or the
    // view is not of the given class, so a layout change shows up here at bind time.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvAddtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'tvAddtime'", TextView.class);
    target.ivAddtime = Utils.findRequiredViewAsType(source, R.id.iv_addtime, "field 'ivAddtime'", ImageView.class);
    target.llAddtime = Utils.findRequiredViewAsType(source, R.id.ll_addtime, "field 'llAddtime'", LinearLayout.class);
    target.tvFansnum = Utils.findRequiredViewAsType(source, R.id.tv_fansnum, "field 'tvFansnum'", TextView.class);
    target.ivFansnum = Utils.findRequiredViewAsType(source, R.id.iv_fansnum, "field 'ivFansnum'", ImageView.class);
    target.llFansnum = Utils.findRequiredViewAsType(source, R.id.ll_fansnum, "field 'llFansnum'", LinearLayout.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.rvFans = Utils.findRequiredViewAsType(source, R.id.rv_fans, "field 'rvFans'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", Button.class);
    target.llFill = Utils.findRequiredViewAsType(source, R.id.ll_fill, "field 'llFill'", LinearLayout.class);
    target.tvGoshopping = Utils.findRequiredViewAsType(source, R.id.tv_goshopping, "field 'tvGoshopping'", Button.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind finds target null and throws, so each binding is unbound at most
    // once.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to one list needs its
    // matching line in the other.
    target.imgBack = null;
    target.tvAddtime = null;
    target.ivAddtime = null;
    target.llAddtime = null;
    target.tvFansnum = null;
    target.ivFansnum = null;
    target.llFansnum = null;
    target.tvLevel = null;
    target.ivLevel = null;
    target.llLevel = null;
    target.rvFans = null;
    target.smartRefreshLayout = null;
    target.btnMore = null;
    target.llFill = null;
    target.tvGoshopping = null;
    target.llNull = null;
  }
}
