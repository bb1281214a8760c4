/*
 * Looks up each of the fourteen views that PlanePreviewkActivity declares with @BindView and
 * assigns it into the matching activity field. The lookup searches under a root view, and unbind
 * later clears those fields again. The binder holds the activity until unbind is called, and a
 * second unbind call throws.
 */
package com.torvatix.yuuko.ui.bankcard;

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

public class PlanePreviewkActivity_ViewBinding implements Unbinder {
  /**
   * This stays non-null while the bindings are live, and unbind sets it to null to mark that they
   * are cleared.
   */
  private PlanePreviewkActivity target;

  @UiThread
  public PlanePreviewkActivity_ViewBinding(PlanePreviewkActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanePreviewkActivity_ViewBinding(PlanePreviewkActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has a different type. The
    // quoted field name appears in that error message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvPlanemoney = Utils.findRequiredViewAsType(source, R.id.tv_planemoney, "field 'tvPlanemoney'", TextView.class);
    target.llPlanemoney = Utils.findRequiredViewAsType(source, R.id.ll_planemoney, "field 'llPlanemoney'", LinearLayout.class);
    target.tvFenqicishu = Utils.findRequiredViewAsType(source, R.id.tv_fenqicishu, "field 'tvFenqicishu'", TextView.class);
    target.llFenqicishu = Utils.findRequiredViewAsType(source, R.id.ll_fenqicishu, "field 'llFenqicishu'", LinearLayout.class);
    target.tvShouxufei = Utils.findRequiredViewAsType(source, R.id.tv_shouxufei, "field 'tvShouxufei'", TextView.class);
    target.llShouxufei = Utils.findRequiredViewAsType(source, R.id.ll_shouxufei, "field 'llShouxufei'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rvPlane = Utils.findRequiredViewAsType(source, R.id.rv_plane, "field 'rvPlane'", RecyclerView.class);
    target.btnQidongjihua = Utils.findRequiredViewAsType(source, R.id.btn_qidongjihua, "field 'btnQidongjihua'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanePreviewkActivity target = this.target;
    // A repeated unbind fails fast here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binder no longer references the
    // activity.
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they can be released
    // along with the layout.
    target.imgBack = null;
    target.toolbarTitle = null;
    target.tvPlanemoney = null;
    target.llPlanemoney = null;
    target.tvFenqicishu = null;
    target.llFenqicishu = null;
    target.tvShouxufei = null;
    target.llShouxufei = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvType = null;
    target.tvStatus = null;
    target.rvPlane = null;
    target.btnQidongjihua = null;
  }
}
