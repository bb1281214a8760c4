/*
 * Copies thirteen views from a layout into fields of a ReceiptChannelActivity and later clears
 * them again. One of the two constructors makes the binding by looking up each view by resource id
 * under a source view and casting it to the field's type. unbind then nulls those same fields and
 * drops the target, so it can run only once for each binding.
 */
package com.torvatix.yuuko.ui.Pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;

public class ReceiptChannelActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; null means unbind has already run.
   */
  private ReceiptChannelActivity target;

  @UiThread
  public ReceiptChannelActivity_ViewBinding(ReceiptChannelActivity target) {
    // Uses the window's decor view as the lookup root, so the search covers all of the activity's
    // content, which must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptChannelActivity_ViewBinding(ReceiptChannelActivity target, View source) {
    // The target is stored before the lookups so that unbind can later clear the same object.
    this.target = target;

    // Each Butter Knife lookup throws when the id is absent or the view has another class, and the
    // quoted field name shows up in the message. A layout that lacks any of these ids therefore
    // fails at bind time rather than leaving a null field.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.receiptNum = Utils.findRequiredViewAsType(source, R.id.receipt_num, "field 'receiptNum'", TextView.class);
    target.receiptMoney = Utils.findRequiredViewAsType(source, R.id.receipt_money, "field 'receiptMoney'", TextView.class);
    target.layoutJine = Utils.findRequiredViewAsType(source, R.id.layout_jine, "field 'layoutJine'", LinearLayout.class);
    target.receiptFee = Utils.findRequiredViewAsType(source, R.id.receipt_fee, "field 'receiptFee'", TextView.class);
    target.receiptFeenum = Utils.findRequiredViewAsType(source, R.id.receipt_feenum, "field 'receiptFeenum'", TextView.class);
    target.layoutSxf = Utils.findRequiredViewAsType(source, R.id.layout_sxf, "field 'layoutSxf'", LinearLayout.class);
    target.receiptType = Utils.findRequiredViewAsType(source, R.id.receipt_type, "field 'receiptType'", TextView.class);
    target.receiptYinlian = Utils.findRequiredViewAsType(source, R.id.receipt_yinlian, "field 'receiptYinlian'", TextView.class);
    target.layoutType = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'layoutType'", LinearLayout.class);
    target.layoutShoukuan = Utils.findRequiredViewAsType(source, R.id.layout_shoukuan, "field 'layoutShoukuan'", LinearLayout.class);
    target.receiptGo = Utils.findRequiredViewAsType(source, R.id.receipt_go, "field 'receiptGo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptChannelActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be released with the window, even while the
    // activity object stays reachable.
    target.imgBack = null;
    target.toolbarTitle = null;
    target.receiptNum = null;
    target.receiptMoney = null;
    target.layoutJine = null;
    target.receiptFee = null;
    target.receiptFeenum = null;
    target.layoutSxf = null;
    target.receiptType = null;
    target.receiptYinlian = null;
    target.layoutType = null;
    target.layoutShoukuan = null;
    target.receiptGo = null;
  }
}
