/*
 * Connects the widget fields of InfoOrdersCloseActivity to views found by id under a root view,
 * and later releases them. The constructor resolves each field and casts it to its declared widget
 * type, keeping the activity so that unbind can reach it. unbind then nulls the same fields.
 * Binding must happen after the layout is in place, and each binding can be unbound only once.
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

public class InfoOrdersCloseActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were filled. It is non-null from construction until the first unbind,
     * and unbind uses that null state to detect a second call.
     */
    private InfoOrdersCloseActivity target;

    @UiThread
    public InfoOrdersCloseActivity_ViewBinding(InfoOrdersCloseActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set. Otherwise the first required lookup finds nothing and throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoOrdersCloseActivity_ViewBinding(InfoOrdersCloseActivity target, View source) {
        // Stored before any lookup. If a lookup throws, fields assigned earlier stay set on the
        // activity and no binding object is returned to the caller.
        this.target = target;

        // Each lookup searches source by id and casts to the given class. ButterKnife throws
        // IllegalStateException naming the quoted field when the id is absent or the view has
        // another type, so a layout missing any one of these ids stops the whole binding.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.ordersInfoUsername = Utils.findRequiredViewAsType(source, R.id.orders_info_username, "field 'ordersInfoUsername'", TextView.class);
        target.ordersInfoUserphone = Utils.findRequiredViewAsType(source, R.id.orders_info_userphone, "field 'ordersInfoUserphone'", TextView.class);
        target.ordersInfoUseraddress = Utils.findRequiredViewAsType(source, R.id.orders_info_useraddress, "field 'ordersInfoUseraddress'", TextView.class);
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
        // Cast to the SmartRefreshLayout library class, so the layout must declare that class (or
        // a subclass) at this id for the cast to pass.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.llOrderNum = Utils.findRequiredViewAsType(source, R.id.ll_order_num, "field 'llOrderNum'", LinearLayout.class);
        target.llOrderTime = Utils.findRequiredViewAsType(source, R.id.ll_order_time, "field 'llOrderTime'", LinearLayout.class);
        target.llOrderPayway = Utils.findRequiredViewAsType(source, R.id.ll_order_payway, "field 'llOrderPayway'", LinearLayout.class);
        target.llOrderMore = Utils.findRequiredViewAsType(source, R.id.ll_order_more, "field 'llOrderMore'", LinearLayout.class);
        target.llOrderRemark = Utils.findRequiredViewAsType(source, R.id.ll_order_remark, "field 'llOrderRemark'", LinearLayout.class);
        // The field is a plain View, so this lookup checks only that the id exists and does no
        // cast. The fields view and viewOne to viewThree below are bound the same way.
        target.viewFour = Utils.findRequiredView(source, R.id.view_four, "field 'viewFour'");
        target.llOrderTotal = Utils.findRequiredViewAsType(source, R.id.ll_order_total, "field 'llOrderTotal'", LinearLayout.class);
        target.tvOrderDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_discount, "field 'tvOrderDiscount'", TextView.class);
        target.llOrderDiscount = Utils.findRequiredViewAsType(source, R.id.ll_order_discount, "field 'llOrderDiscount'", LinearLayout.class);
        target.llOrderXmb = Utils.findRequiredViewAsType(source, R.id.ll_order_xmb, "field 'llOrderXmb'", LinearLayout.class);
        target.llOrderFreight = Utils.findRequiredViewAsType(source, R.id.ll_order_freight, "field 'llOrderFreight'", LinearLayout.class);
        target.llOrderReality = Utils.findRequiredViewAsType(source, R.id.ll_order_reality, "field 'llOrderReality'", LinearLayout.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.llProcess = Utils.findRequiredViewAsType(source, R.id.ll_process, "field 'llProcess'", LinearLayout.class);
        target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
        target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
        target.viewThree = Utils.findRequiredView(source, R.id.view_three, "field 'viewThree'");
        target.tvOrderHead = Utils.findRequiredViewAsType(source, R.id.tv_order_head, "field 'tvOrderHead'", TextView.class);
        target.llOrderHead = Utils.findRequiredViewAsType(source, R.id.ll_order_head, "field 'llOrderHead'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoOrdersCloseActivity target = this.target;
        // A second unbind on the same binding reaches this throw, because the first call cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer references the activity even if
        // something keeps the binding object.
        this.target = null;

        // Nulls exactly the fields set in the constructor, so the activity stops referencing the
        // released views. Any field added to the constructor needs a matching line here, or its
        // view stays referenced after unbind.
        target.imgBack = null;
        target.toolbarTitle = null;
        target.tvType = null;
        target.ordersInfoUsername = null;
        target.ordersInfoUserphone = null;
        target.ordersInfoUseraddress = null;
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
        target.smartRefreshLayout = null;
        target.tvJifen = null;
        target.llAddress = null;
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
        target.view = null;
        target.llProcess = null;
        target.viewOne = null;
        target.viewTwo = null;
        target.viewThree = null;
        target.tvOrderHead = null;
        target.llOrderHead = null;
    }
}
