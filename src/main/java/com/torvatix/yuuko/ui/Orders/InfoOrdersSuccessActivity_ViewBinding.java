/*
 * Binds views in an InfoOrdersSuccessActivity's layout to the activity's fields, and later
 * releases them. The two-argument constructor looks up each view by resource id under a root view
 * and writes it straight into a field of the activity. The one-argument form uses the activity
 * window's decor view as that root. unbind() nulls the same fields in the same order and drops the
 * held activity, so it can succeed only once per binding. Every lookup is required, so the
 * activity's content view must already be set when binding runs.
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

public class InfoOrdersSuccessActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, kept from construction until unbind(). Null means this binding has
     * already been released.
     */
    private InfoOrdersSuccessActivity target;

    /**
     * Searches the whole window, so call it only after setContentView. Before that, the first
     * required lookup fails and nothing is bound.
     */
    @UiThread
    public InfoOrdersSuccessActivity_ViewBinding(InfoOrdersSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root, so the fields can be filled from any view hierarchy that holds these
     * ids. Each findRequiredViewAsType call throws if the id is absent under source or the view is
     * not of the requested class, and the quoted field text names the culprit in the message. A
     * failure part way leaves the fields assigned before it already set.
     */
    @UiThread
    public InfoOrdersSuccessActivity_ViewBinding(InfoOrdersSuccessActivity target, View source) {
        this.target = target;

        // Fields are written directly rather than through setters, so the activity must keep them
        // visible to this package and of a compatible type.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.ordersInfoUsername = Utils.findRequiredViewAsType(source, R.id.orders_info_username, "field 'ordersInfoUsername'", TextView.class);
        target.ordersInfoUserphone = Utils.findRequiredViewAsType(source, R.id.orders_info_userphone, "field 'ordersInfoUserphone'", TextView.class);
        target.ordersInfoUseraddress = Utils.findRequiredViewAsType(source, R.id.orders_info_useraddress, "field 'ordersInfoUseraddress'", TextView.class);
        target.ordersLogistics = Utils.findRequiredViewAsType(source, R.id.orders_logistics, "field 'ordersLogistics'", TextView.class);
        target.ordersInfoLogistics = Utils.findRequiredViewAsType(source, R.id.orders_info_logistics, "field 'ordersInfoLogistics'", TextView.class);
        target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
        target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
        target.tvOrderXmb = Utils.findRequiredViewAsType(source, R.id.tv_order_xmb, "field 'tvOrderXmb'", TextView.class);
        target.tvOrderFreight = Utils.findRequiredViewAsType(source, R.id.tv_order_freight, "field 'tvOrderFreight'", TextView.class);
        target.tvOrderReality = Utils.findRequiredViewAsType(source, R.id.tv_order_reality, "field 'tvOrderReality'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvOrderCopy = Utils.findRequiredViewAsType(source, R.id.tv_order_copy, "field 'tvOrderCopy'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderPayway = Utils.findRequiredViewAsType(source, R.id.tv_order_payway, "field 'tvOrderPayway'", TextView.class);
        target.tvOrderPaytime = Utils.findRequiredViewAsType(source, R.id.tv_order_paytime, "field 'tvOrderPaytime'", TextView.class);
        target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
        target.llOrderCustomer = Utils.findRequiredViewAsType(source, R.id.ll_order_customer, "field 'llOrderCustomer'", LinearLayout.class);
        target.llWuliu = Utils.findRequiredViewAsType(source, R.id.ll_wuliu, "field 'llWuliu'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvApplySale = Utils.findRequiredViewAsType(source, R.id.tv_apply_sale, "field 'tvApplySale'", TextView.class);
        target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
        // findRequiredView skips the class check and returns a plain View. It still throws when
        // the id is missing.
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
        target.llOrderXmb = Utils.findRequiredViewAsType(source, R.id.ll_order_xmb, "field 'llOrderXmb'", LinearLayout.class);
        target.llOrderFreight = Utils.findRequiredViewAsType(source, R.id.ll_order_freight, "field 'llOrderFreight'", LinearLayout.class);
        target.llOrderReality = Utils.findRequiredViewAsType(source, R.id.ll_order_reality, "field 'llOrderReality'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvOrderHead = Utils.findRequiredViewAsType(source, R.id.tv_order_head, "field 'tvOrderHead'", TextView.class);
        target.llOrderHead = Utils.findRequiredViewAsType(source, R.id.ll_order_head, "field 'llOrderHead'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and cleared before any view is released. The null check
        // therefore guards every later call, while the clearing below still reaches the activity
        // through the local.
        InfoOrdersSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the views be collected while the activity object lives
        // on. Any later use of a field then fails with NullPointerException instead of reaching a
        // stale view.
        target.imgBack = null;
        target.toolbarTitle = null;
        target.tvType = null;
        target.ordersInfoUsername = null;
        target.ordersInfoUserphone = null;
        target.ordersInfoUseraddress = null;
        target.ordersLogistics = null;
        target.ordersInfoLogistics = null;
        target.rvOrders = null;
        target.tvOrderTotal = null;
        target.tvOrderXmb = null;
        target.tvOrderFreight = null;
        target.tvOrderReality = null;
        target.tvOrderNum = null;
        target.tvOrderCopy = null;
        target.tvOrderTime = null;
        target.tvOrderPayway = null;
        target.tvOrderPaytime = null;
        target.tvOrderRemark = null;
        target.llOrderCustomer = null;
        target.llWuliu = null;
        target.smartRefreshLayout = null;
        target.tvApplySale = null;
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
        target.llOrderXmb = null;
        target.llOrderFreight = null;
        target.llOrderReality = null;
        target.llBottom = null;
        target.tvOrderHead = null;
        target.llOrderHead = null;
    }
}
