/*
 * Binds the widget fields of InfoOrdersDeliverActivity to views found by id under a root view;
 * unbind reverses this by nulling the same fields. Compared with the close-screen binding, it adds
 * two logistics text views, a logistics row, and a bottom bar with view-logistics, refund and
 * confirm buttons. It also binds the amount field and row to minMb ids. The activity reference set
 * in the constructor lets unbind run, and clearing it makes a second unbind fail.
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

public class InfoOrdersDeliverActivity_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and reset to null by the first unbind. That null state is the
     * only guard against unbinding twice.
     */
    private InfoOrdersDeliverActivity target;

    @UiThread
    public InfoOrdersDeliverActivity_ViewBinding(InfoOrdersDeliverActivity target) {
        // Searches from the activity's window decor view, so this overload only works after the
        // content layout has been set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoOrdersDeliverActivity_ViewBinding(InfoOrdersDeliverActivity target, View source) {
        // Assigned before the lookups. If any lookup throws, fields assigned earlier stay set on
        // the activity and the caller gets no binding object.
        this.target = target;

        // Every required lookup throws IllegalStateException, with the quoted field name in its
        // message, when the id is missing from source or the view cannot be cast to the given
        // type. The order of the lookups only decides which missing id is reported first.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.ordersInfoUsername = Utils.findRequiredViewAsType(source, R.id.orders_info_username, "field 'ordersInfoUsername'", TextView.class);
        target.ordersInfoUserphone = Utils.findRequiredViewAsType(source, R.id.orders_info_userphone, "field 'ordersInfoUserphone'", TextView.class);
        target.ordersInfoUseraddress = Utils.findRequiredViewAsType(source, R.id.orders_info_useraddress, "field 'ordersInfoUseraddress'", TextView.class);
        // These two shipping text views exist only in this binding, not in the close-screen
        // binding.
        target.ordersLogistics = Utils.findRequiredViewAsType(source, R.id.orders_logistics, "field 'ordersLogistics'", TextView.class);
        target.ordersInfoLogistics = Utils.findRequiredViewAsType(source, R.id.orders_info_logistics, "field 'ordersInfoLogistics'", TextView.class);
        target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvOrderCopy = Utils.findRequiredViewAsType(source, R.id.tv_order_copy, "field 'tvOrderCopy'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderPayway = Utils.findRequiredViewAsType(source, R.id.tv_order_payway, "field 'tvOrderPayway'", TextView.class);
        target.tvOrderPaytime = Utils.findRequiredViewAsType(source, R.id.tv_order_paytime, "field 'tvOrderPaytime'", TextView.class);
        target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
        target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
        // Here the field tvOrderXmb is filled from id tv_order_minMb, whereas the close-screen
        // binding fills a field of the same name from tv_order_xmb. Each layout must declare its
        // own id for this field.
        target.tvOrderXmb = Utils.findRequiredViewAsType(source, R.id.tv_order_minMb, "field 'tvOrderXmb'", TextView.class);
        target.tvOrderFreight = Utils.findRequiredViewAsType(source, R.id.tv_order_freight, "field 'tvOrderFreight'", TextView.class);
        target.tvOrderReality = Utils.findRequiredViewAsType(source, R.id.tv_order_reality, "field 'tvOrderReality'", TextView.class);
        // The three action buttons, and the llBottom container below, are only assigned here; this
        // binding attaches no click listeners.
        target.tvViewLogistics = Utils.findRequiredViewAsType(source, R.id.tv_view_logistics, "field 'tvViewLogistics'", TextView.class);
        target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.llOrderCustomer = Utils.findRequiredViewAsType(source, R.id.ll_order_customer, "field 'llOrderCustomer'", LinearLayout.class);
        target.llWuliu = Utils.findRequiredViewAsType(source, R.id.ll_wuliu, "field 'llWuliu'", LinearLayout.class);
        // Cast to SmartRefreshLayout, so the layout must use that library class, or a subclass, at
        // this id.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
        // Untyped lookup: view and viewOne to viewFour are plain View fields, so only their
        // presence is checked.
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
        // Row that goes with tv_order_minMb. Here the field name matches its id, unlike tvOrderXmb
        // above.
        target.llOrderMinMb = Utils.findRequiredViewAsType(source, R.id.ll_order_minMb, "field 'llOrderMinMb'", LinearLayout.class);
        target.llOrderFreight = Utils.findRequiredViewAsType(source, R.id.ll_order_freight, "field 'llOrderFreight'", LinearLayout.class);
        target.llOrderReality = Utils.findRequiredViewAsType(source, R.id.ll_order_reality, "field 'llOrderReality'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvOrderHead = Utils.findRequiredViewAsType(source, R.id.tv_order_head, "field 'tvOrderHead'", TextView.class);
        target.llOrderHead = Utils.findRequiredViewAsType(source, R.id.ll_order_head, "field 'llOrderHead'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoOrdersDeliverActivity target = this.target;
        // Reached on a second call, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the widget fields, so the binding drops its activity reference first.
        this.target = null;

        // Mirrors the constructor field for field. A field bound above but missing here would keep
        // its view referenced after unbind.
        target.imgBack = null;
        target.toolbarTitle = null;
        target.tvType = null;
        target.ordersInfoUsername = null;
        target.ordersInfoUserphone = null;
        target.ordersInfoUseraddress = null;
        target.ordersLogistics = null;
        target.ordersInfoLogistics = null;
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
        target.tvViewLogistics = null;
        target.tvRefund = null;
        target.tvConfirm = null;
        target.llOrderCustomer = null;
        target.llWuliu = null;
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
        target.llOrderMinMb = null;
        target.llOrderFreight = null;
        target.llOrderReality = null;
        target.llBottom = null;
        target.tvOrderHead = null;
        target.llOrderHead = null;
    }
}
