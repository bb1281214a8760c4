/*
 * Looks up a screen's views by resource id inside a given root view, stores each in the matching
 * field of an InfoOrdersPayActivity, and clears those fields again when unbind is called. The
 * one-argument constructor uses the activity's window as the root and hands off to the
 * two-argument constructor, which does every lookup in one pass. The binding keeps the activity in
 * a single field, which unbind empties so that a binding can be released only once. It must be
 * created after the layout holding all these ids is in place, and unbound before the views are
 * discarded.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InfoOrdersPayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, so a null value marks a binding that has
   * already been released.
   */
  private InfoOrdersPayActivity target;

  /**
   * Uses the decor view, the top of the activity's window hierarchy, as the search root, so the
   * layout must already be inflated or the first required lookup fails.
   */
  @UiThread
  public InfoOrdersPayActivity_ViewBinding(InfoOrdersPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source for one id and throws IllegalStateException, naming the field in
   * its message, if the id is missing or the view found is not of the requested class; a failure
   * partway leaves earlier fields assigned and later ones untouched.
   */
  @UiThread
  public InfoOrdersPayActivity_ViewBinding(InfoOrdersPayActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTypePay = Utils.findRequiredViewAsType(source, R.id.tv_type_pay, "field 'tvTypePay'", TextView.class);
    target.ordersInfoUsername = Utils.findRequiredViewAsType(source, R.id.orders_info_username, "field 'ordersInfoUsername'", TextView.class);
    target.ordersInfoUserphone = Utils.findRequiredViewAsType(source, R.id.orders_info_userphone, "field 'ordersInfoUserphone'", TextView.class);
    target.ordersInfoUseraddress = Utils.findRequiredViewAsType(source, R.id.orders_info_useraddress, "field 'ordersInfoUseraddress'", TextView.class);
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderCopy = Utils.findRequiredViewAsType(source, R.id.tv_order_copy, "field 'tvOrderCopy'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPayway = Utils.findRequiredViewAsType(source, R.id.tv_order_payway, "field 'tvOrderPayway'", TextView.class);
    target.tvOrderPaytime = Utils.findRequiredViewAsType(source, R.id.tv_order_paytime, "field 'tvOrderPaytime'", TextView.class);
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
    // The field and the id differ in name here (tvOrderXmb holds tv_order_Minmb), so renaming
    // either side means updating this line too.
    target.tvOrderXmb = Utils.findRequiredViewAsType(source, R.id.tv_order_Minmb, "field 'tvOrderXmb'", TextView.class);
    target.tvOrderFreight = Utils.findRequiredViewAsType(source, R.id.tv_order_freight, "field 'tvOrderFreight'", TextView.class);
    // tvOrderReality is filled from tv_order_payprice, not from an id with its own name.
    target.tvOrderReality = Utils.findRequiredViewAsType(source, R.id.tv_order_payprice, "field 'tvOrderReality'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.llOrderCustomer = Utils.findRequiredViewAsType(source, R.id.ll_order_customer, "field 'llOrderCustomer'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    // Plain View lookup with no cast, so whatever widget sits at R.id.view is accepted; viewOne to
    // viewFour below are bound the same way.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.llProcess = Utils.findRequiredViewAsType(source, R.id.ll_process, "field 'llProcess'", LinearLayout.class);
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.viewThree = Utils.findRequiredView(source, R.id.view_three, "field 'viewThree'");
    target.llOrderNum = Utils.findRequiredViewAsType(source, R.id.ll_order_num, "field 'llOrderNum'", LinearLayout.class);
    target.llOrderTime = Utils.findRequiredViewAsType(source, R.id.ll_order_time, "field 'llOrderTime'", LinearLayout.class);
    target.llOrderPayway = Utils.findRequiredViewAsType(source, R.id.ll_order_payway, "field 'llOrderPayway'", LinearLayout.class);
    target.llOrderMore = Utils.findRequiredViewAsType(source, R.id.ll_order_more, "field 'llOrderMore'", LinearLayout.class);
    target.llOrderRemark = Utils.findRequiredViewAsType(source, R.id.ll_order_remark, "field 'llOrderRemark'", LinearLayout.class);
    target.viewFour = Utils.findRequiredView(source, R.id.view_four, "field 'viewFour'");
    target.llOrderTotal = Utils.findRequiredViewAsType(source, R.id.ll_order_total, "field 'llOrderTotal'", LinearLayout.class);
    target.tvOrderDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_discount, "field 'tvOrderDiscount'", TextView.class);
    target.llOrderDiscount = Utils.findRequiredViewAsType(source, R.id.ll_order_discount, "field 'llOrderDiscount'", LinearLayout.class);
    target.llOrderMinmb = Utils.findRequiredViewAsType(source, R.id.ll_order_Minmb, "field 'llOrderMinmb'", LinearLayout.class);
    target.llOrderFreight = Utils.findRequiredViewAsType(source, R.id.ll_order_freight, "field 'llOrderFreight'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvOrderHead = Utils.findRequiredViewAsType(source, R.id.tv_order_head, "field 'tvOrderHead'", TextView.class);
    target.llOrderHead = Utils.findRequiredViewAsType(source, R.id.ll_order_head, "field 'llOrderHead'", LinearLayout.class);
  }

  /**
   * Marked CallSuper so any subclass that overrides it must still run this body, which is what
   * nulls the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    InfoOrdersPayActivity target = this.target;
    // A second call finds target already null and throws instead of silently succeeding, which
    // exposes double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the activity and any later unbind call trips
    // the check above.
    this.target = null;

    // Nulling each field drops the activity's references to these views; code that reads these
    // fields after unbind sees null.
    target.imgBack = null;
    target.toolbarTitle = null;
    target.tvTypePay = null;
    target.ordersInfoUsername = null;
    target.ordersInfoUserphone = null;
    target.ordersInfoUseraddress = null;
    target.rvOrders = null;
    target.tvOrderNum = null;
    target.tvOrderCopy = null;
    target.tvOrderTime = null;
    target.tvOrderPayway = null;
    target.tvOrderPaytime = null;
    target.tvOrderRemark = null;
    target.tvOrderTotal = null;
    target.tvOrderXmb = null;
    target.tvOrderFreight = null;
    target.tvOrderReality = null;
    target.tvRemind = null;
    target.tvRefund = null;
    target.llOrderCustomer = null;
    target.smartRefreshLayout = null;
    target.tvJifen = null;
    target.view = null;
    target.llProcess = null;
    target.viewOne = null;
    target.llAddress = null;
    target.viewTwo = null;
    target.viewThree = null;
    target.llOrderNum = null;
    target.llOrderTime = null;
    target.llOrderPayway = null;
    target.llOrderMore = null;
    target.llOrderRemark = null;
    target.viewFour = null;
    target.llOrderTotal = null;
    target.tvOrderDiscount = null;
    target.llOrderDiscount = null;
    target.llOrderMinmb = null;
    target.llOrderFreight = null;
    target.llBottom = null;
    target.tvOrderHead = null;
    // This reset list must match the constructor's assignments field for field; a field added
    // there but not here keeps pointing at its view after unbind.
    target.llOrderHead = null;
  }
}
