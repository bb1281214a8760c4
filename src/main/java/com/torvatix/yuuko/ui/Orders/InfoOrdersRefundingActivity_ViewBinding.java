/*
 * Connects an activity's view fields to the views of its inflated layout, then drops those links
 * again. The one-argument constructor searches the activity's whole window, while the two-argument
 * one searches any given root view. Each lookup is by resource id and checks the view's class, so
 * binding stops at the first id that is absent or of the wrong type. The layout must already be
 * inflated when a constructor runs, and unbind may be called once only, after which the activity's
 * view fields are all null.
 */
package com.torvatix.yuuko.ui.Orders;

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

public class InfoOrdersRefundingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind, where it is set to null; a null value
   * is how a second unbind call is detected.
   */
  private InfoOrdersRefundingActivity target;

  /**
   * Uses the window's decor view as the search root, so every view set by setContentView can be
   * found; calling it before the content view is set makes the first required lookup fail.
   */
  @UiThread
  public InfoOrdersRefundingActivity_ViewBinding(InfoOrdersRefundingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets the search root be any view, such as a subtree, instead of the whole window; the quoted
   * field names only serve as text in the error raised when a lookup fails.
   */
  @UiThread
  public InfoOrdersRefundingActivity_ViewBinding(InfoOrdersRefundingActivity target, View source) {
    // Kept so that unbind can clear the same activity's fields later; if any lookup below throws,
    // the constructor never completes and no binding is returned.
    this.target = target;

    // Each lookup finds the id under source and casts it to the stated class, throwing an error
    // that names the field if the id is missing or the class differs; a layout edit must keep
    // every id and type listed here.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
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
    // The field name and the resource id differ here (tvOrderXmb against tv_order_minmb), so
    // renaming one side does not rename the other.
    target.tvOrderXmb = Utils.findRequiredViewAsType(source, R.id.tv_order_minmb, "field 'tvOrderXmb'", TextView.class);
    target.tvOrderFreight = Utils.findRequiredViewAsType(source, R.id.tv_order_freight, "field 'tvOrderFreight'", TextView.class);
    target.tvOrderReality = Utils.findRequiredViewAsType(source, R.id.tv_order_reality, "field 'tvOrderReality'", TextView.class);
    target.tvOrderRefund = Utils.findRequiredViewAsType(source, R.id.tv_order_refund, "field 'tvOrderRefund'", TextView.class);
    target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
    target.llDismiss = Utils.findRequiredViewAsType(source, R.id.ll_dismiss, "field 'llDismiss'", LinearLayout.class);
    target.llOrderCustomer = Utils.findRequiredViewAsType(source, R.id.ll_order_customer, "field 'llOrderCustomer'", LinearLayout.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    // The layout must declare this id as a SmartRefreshLayout (or subclass) from that library, or
    // the cast check fails.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // A plain View lookup only checks that the id exists, with no class check, so any view type
    // may carry this id.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // Bound as RelativeLayout, so the layout must use that class (or a subclass) for this id even
    // though the neighbouring containers are LinearLayouts.
    target.llProcess = Utils.findRequiredViewAsType(source, R.id.ll_process, "field 'llProcess'", RelativeLayout.class);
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
    target.llOrderMinmb = Utils.findRequiredViewAsType(source, R.id.ll_order_minmb, "field 'llOrderMinmb'", LinearLayout.class);
    target.llOrderFreight = Utils.findRequiredViewAsType(source, R.id.ll_order_freight, "field 'llOrderFreight'", LinearLayout.class);
    target.llOrderReality = Utils.findRequiredViewAsType(source, R.id.ll_order_reality, "field 'llOrderReality'", LinearLayout.class);
    target.llOrderRefund = Utils.findRequiredViewAsType(source, R.id.ll_order_refund, "field 'llOrderRefund'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvOrderHead = Utils.findRequiredViewAsType(source, R.id.tv_order_head, "field 'tvOrderHead'", TextView.class);
    target.llOrderHead = Utils.findRequiredViewAsType(source, R.id.ll_order_head, "field 'llOrderHead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoOrdersRefundingActivity target = this.target;
    // A second call, or a call on a binding already cleared, ends here with an exception instead
    // of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches every later call, even if this one
    // were interrupted.
    this.target = null;

    // Each field assigned in the constructor is set to null here; a field added to one list must
    // be added to the other, or it keeps its view after unbind.
    target.imgBack = null;
    target.toolbarTitle = null;
    target.tvType = null;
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
    target.tvOrderRefund = null;
    target.tvDismiss = null;
    target.llDismiss = null;
    target.llOrderCustomer = null;
    target.tvJifen = null;
    target.smartRefreshLayout = null;
    target.tvTime = null;
    target.view = null;
    target.ivIcon = null;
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
    target.llOrderReality = null;
    target.llOrderRefund = null;
    target.llBottom = null;
    target.tvOrderHead = null;
    target.llOrderHead = null;
  }
}
