/*
 * Connects OrdersRefundActivity's view fields to its layout: the constructor looks up each view by
 * id inside a source view, by default the window's decor view, and stores it on the activity.
 * unbind nulls the same fields and the stored target, so it may run only once.
 */
package com.torvatix.yuuko.ui.Orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;

public class OrdersRefundActivity_ViewBinding implements Unbinder {
  private OrdersRefundActivity target;

  @UiThread
  public OrdersRefundActivity_ViewBinding(OrdersRefundActivity target) {
    // The one-argument form searches the whole window through its decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdersRefundActivity_ViewBinding(OrdersRefundActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the given field description if the id is absent or the
    // view is not of the stated class.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etRefundPrice = Utils.findRequiredViewAsType(source, R.id.et_refund_price, "field 'etRefundPrice'", TextView.class);
    target.tvRefundCause = Utils.findRequiredViewAsType(source, R.id.tv_refund_cause, "field 'tvRefundCause'", TextView.class);
    target.etRefundExplain = Utils.findRequiredViewAsType(source, R.id.et_refund_explain, "field 'etRefundExplain'", TextView.class);
    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    target.rvRefund = Utils.findRequiredViewAsType(source, R.id.rv_refund, "field 'rvRefund'", RecyclerView.class);
    target.llChoseReasons = Utils.findRequiredViewAsType(source, R.id.ll_chose_reasons, "field 'llChoseReasons'", LinearLayout.class);
    target.btnSubit = Utils.findRequiredViewAsType(source, R.id.btn_subit, "field 'btnSubit'", TextView.class);
    target.rvPicurl = Utils.findRequiredViewAsType(source, R.id.rv_picurl, "field 'rvPicurl'", RecyclerView.class);
    target.tvPackInfo = Utils.findRequiredViewAsType(source, R.id.tv_pack_info, "field 'tvPackInfo'", TextView.class);
    target.llPackInfo = Utils.findRequiredViewAsType(source, R.id.ll_pack_info, "field 'llPackInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersRefundActivity target = this.target;
    // target is nulled below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from keeping references to its views after
    // unbinding.
    target.imgBack = null;
    target.toolbarTitle = null;
    target.etRefundPrice = null;
    target.tvRefundCause = null;
    target.etRefundExplain = null;
    target.ivUpload = null;
    target.rvRefund = null;
    target.llChoseReasons = null;
    target.btnSubit = null;
    target.rvPicurl = null;
    target.tvPackInfo = null;
    target.llPackInfo = null;
  }
}
