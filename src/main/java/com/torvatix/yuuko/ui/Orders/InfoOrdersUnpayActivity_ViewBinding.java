/*
 * Binds the views of an InfoOrdersUnpayActivity's layout to that activity's fields and releases
 * them again. The flow matches the paid-order binding: a constructor resolves each required view
 * by id under a root, defaulting to the window's decor view, then unbind() nulls every assigned
 * field in the same order. The field set differs from that screen. It has a time label, a channel
 * label and a pay button text, and lacks the logistics and payment-method rows. As with any
 * required lookup, a missing id or mismatched class aborts binding with an exception.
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

public class InfoOrdersUnpayActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, kept until unbind(). Null marks this binding as already released.
     */
    private InfoOrdersUnpayActivity target;

    /**
     * Resolves views across the whole window. It works only once the activity's content view is
     * set, otherwise the first lookup throws.
     */
    @UiThread
    public InfoOrdersUnpayActivity_ViewBinding(InfoOrdersUnpayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds from an explicit root view. Each required lookup throws if its id is missing under
     * source or the view has another class, so a changed layout surfaces here rather than later as
     * a null field.
     */
    @UiThread
    public InfoOrdersUnpayActivity_ViewBinding(InfoOrdersUnpayActivity target, View source) {
        this.target = target;

        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ordersInfoUsername = Utils.findRequiredViewAsType(source, R.id.orders_info_username, "field 'ordersInfoUsername'", TextView.class);
        target.ordersInfoUserphone = Utils.findRequiredViewAsType(source, R.id.orders_info_userphone, "field 'ordersInfoUserphone'", TextView.class);
        target.ordersInfoUseraddress = Utils.findRequiredViewAsType(source, R.id.orders_info_useraddress, "field 'ordersInfoUseraddress'", TextView.class);
        target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvOrderCopy = Utils.findRequiredViewAsType(source, R.id.tv_order_copy, "field 'tvOrderCopy'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
        target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
        // The field name and the id differ here: tvOrderXmb reads tv_order_minMb, and
        // tvOrderReality below reads tv_order_pay. Renaming either side of these pairs requires
        // changing this mapping too.
        target.tvOrderXmb = Utils.findRequiredViewAsType(source, R.id.tv_order_minMb, "field 'tvOrderXmb'", TextView.class);
        target.tvOrderFreight = Utils.findRequiredViewAsType(source, R.id.tv_order_freight, "field 'tvOrderFreight'", TextView.class);
        target.tvOrderReality = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderReality'", TextView.class);
        target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
        target.tvGopay = Utils.findRequiredViewAsType(source, R.id.tv_gopay, "field 'tvGopay'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.llOrderCustomer = Utils.findRequiredViewAsType(source, R.id.ll_order_customer, "field 'llOrderCustomer'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // Plain View lookups with no class check, used for the generic view fields.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.llProcess = Utils.findRequiredViewAsType(source, R.id.ll_process, "field 'llProcess'", LinearLayout.class);
        target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
        target.viewThree = Utils.findRequiredView(source, R.id.view_three, "field 'viewThree'");
        target.llOrderNum = Utils.findRequiredViewAsType(source, R.id.ll_order_num, "field 'llOrderNum'", LinearLayout.class);
        target.llOrderMore = Utils.findRequiredViewAsType(source, R.id.ll_order_more, "field 'llOrderMore'", LinearLayout.class);
        target.llOrderRemark = Utils.findRequiredViewAsType(source, R.id.ll_order_remark, "field 'llOrderRemark'", LinearLayout.class);
        target.viewFour = Utils.findRequiredView(source, R.id.view_four, "field 'viewFour'");
        target.llOrderTotal = Utils.findRequiredViewAsType(source, R.id.ll_order_total, "field 'llOrderTotal'", LinearLayout.class);
        // The row ids follow the same pattern: ll_order_minMb and ll_order_pay sit beside the
        // fields that show their values.
        target.llOrderMinMb = Utils.findRequiredViewAsType(source, R.id.ll_order_minMb, "field 'llOrderMinMb'", LinearLayout.class);
        target.llOrderFreight = Utils.findRequiredViewAsType(source, R.id.ll_order_freight, "field 'llOrderFreight'", LinearLayout.class);
        target.llOrderPay = Utils.findRequiredViewAsType(source, R.id.ll_order_pay, "field 'llOrderPay'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvOrderDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_discount, "field 'tvOrderDiscount'", TextView.class);
        target.llOrderDiscount = Utils.findRequiredViewAsType(source, R.id.ll_order_discount, "field 'llOrderDiscount'", LinearLayout.class);
        target.tvOrderHead = Utils.findRequiredViewAsType(source, R.id.tv_order_head, "field 'tvOrderHead'", TextView.class);
        target.llOrderHead = Utils.findRequiredViewAsType(source, R.id.ll_order_head, "field 'llOrderHead'", LinearLayout.class);
    }

    /**
     * Succeeds once; a repeated call throws IllegalStateException. Overriding subclasses must call
     * through.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the field reset, so the null check rejects any second
        // unbind even though the reset below still uses the local.
        InfoOrdersUnpayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference lets the layout be collected while the activity remains.
        // Later access to a field fails with NullPointerException instead of touching an old view.
        target.tvType = null;
        target.tvTime = null;
        target.ordersInfoUsername = null;
        target.ordersInfoUserphone = null;
        target.ordersInfoUseraddress = null;
        target.rvOrders = null;
        target.tvOrderNum = null;
        target.tvOrderCopy = null;
        target.tvOrderTime = null;
        target.tvOrderRemark = null;
        target.tvOrderTotal = null;
        target.tvOrderXmb = null;
        target.tvOrderFreight = null;
        target.tvOrderReality = null;
        target.tvChannel = null;
        target.tvGopay = null;
        target.imgBack = null;
        target.llOrderCustomer = null;
        target.smartRefreshLayout = null;
        target.tvJifen = null;
        target.toolbarTitle = null;
        target.view = null;
        target.llProcess = null;
        target.viewOne = null;
        target.llAddress = null;
        target.viewTwo = null;
        target.viewThree = null;
        target.llOrderNum = null;
        target.llOrderMore = null;
        target.llOrderRemark = null;
        target.viewFour = null;
        target.llOrderTotal = null;
        target.llOrderMinMb = null;
        target.llOrderFreight = null;
        target.llOrderPay = null;
        target.llBottom = null;
        target.tvOrderDiscount = null;
        target.llOrderDiscount = null;
        target.tvOrderHead = null;
        target.llOrderHead = null;
    }
}
