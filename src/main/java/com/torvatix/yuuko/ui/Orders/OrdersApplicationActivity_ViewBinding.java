/*
 * Binds the five views of OrdersApplicationActivity to its fields by resource id and clears them
 * again on unbind. Each lookup goes through findRequiredViewAsType, which fails with the quoted
 * field name if the view is missing or has another type. unbind can succeed only once per binding.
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

public class OrdersApplicationActivity_ViewBinding implements Unbinder {
    private OrdersApplicationActivity target;

    @UiThread
    public OrdersApplicationActivity_ViewBinding(OrdersApplicationActivity target) {
        // Without an explicit root, views are searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrdersApplicationActivity_ViewBinding(OrdersApplicationActivity target, View source) {
        this.target = target;
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.rvApplication = Utils.findRequiredViewAsType(source, R.id.rv_application, "field 'rvApplication'", RecyclerView.class);
        target.llOnlyRefund = Utils.findRequiredViewAsType(source, R.id.ll_only_refund, "field 'llOnlyRefund'", LinearLayout.class);
        target.llAllRefund = Utils.findRequiredViewAsType(source, R.id.ll_all_refund, "field 'llAllRefund'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrdersApplicationActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are nulled, so any later unbind call fails at
        // the check above.
        this.target = null;
        target.imgBack = null;
        target.toolbarTitle = null;
        target.rvApplication = null;
        target.llOnlyRefund = null;
        target.llAllRefund = null;
    }
}
