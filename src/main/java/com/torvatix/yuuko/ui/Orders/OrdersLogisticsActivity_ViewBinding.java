/*
 * Binds the eleven views of OrdersLogisticsActivity to its fields by resource id and clears them
 * on unbind. Ten lookups go through findRequiredViewAsType, which fails with the quoted field name
 * if the view is missing or has another type. The plain view field is looked up without a type
 * check. unbind works once; a second call throws because the stored target has been cleared.
 */
package com.torvatix.yuuko.ui.Orders;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;

public class OrdersLogisticsActivity_ViewBinding implements Unbinder {
    private OrdersLogisticsActivity target;

    @UiThread
    public OrdersLogisticsActivity_ViewBinding(OrdersLogisticsActivity target) {
        // Without an explicit root, views are searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrdersLogisticsActivity_ViewBinding(OrdersLogisticsActivity target, View source) {
        this.target = target;
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvRefundCompany = Utils.findRequiredViewAsType(source, R.id.tv_refund_company, "field 'tvRefundCompany'", TextView.class);
        target.etRefundSingle = Utils.findRequiredViewAsType(source, R.id.et_refund_Single, "field 'etRefundSingle'", EditText.class);
        target.etRefundInstructions = Utils.findRequiredViewAsType(source, R.id.et_refund_instructions, "field 'etRefundInstructions'", EditText.class);
        target.ivUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        target.rvPicurl = Utils.findRequiredViewAsType(source, R.id.rv_picurl, "field 'rvPicurl'", RecyclerView.class);
        target.llWulu = Utils.findRequiredViewAsType(source, R.id.ll_wulu, "field 'llWulu'", LinearLayout.class);
        // The field is declared as a plain View, so the lookup needs no type check.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rvLogistics'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrdersLogisticsActivity target = this.target;
        // Guards against a double unbind: target is null after the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared first so the check above catches any later call.
        this.target = null;
        target.imgBack = null;
        target.toolbarTitle = null;
        target.tvRefundCompany = null;
        target.etRefundSingle = null;
        target.etRefundInstructions = null;
        target.ivUpload = null;
        target.btnSubmit = null;
        target.rvPicurl = null;
        target.llWulu = null;
        target.view = null;
        target.rvLogistics = null;
    }
}
