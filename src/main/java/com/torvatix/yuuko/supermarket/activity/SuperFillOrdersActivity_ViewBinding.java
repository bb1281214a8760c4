/*
 * Binding helper in ButterKnife's generated style. It looks up each view by id and assigns it to
 * SuperFillOrdersActivity's package-visible fields, and unbind clears them again. The one-argument
 * constructor uses the activity's decor view as the search root, while the two-argument form
 * accepts any root view. A binding instance can be unbound only once.
 */
package com.torvatix.yuuko.supermarket.activity;

import android.view.View;
import android.widget.Button;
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

public class SuperFillOrdersActivity_ViewBinding implements Unbinder {
    private SuperFillOrdersActivity target;

    @UiThread
    public SuperFillOrdersActivity_ViewBinding(SuperFillOrdersActivity target) {
        // Searching from the decor view covers the whole window content, so the views must already
        // be inflated when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuperFillOrdersActivity_ViewBinding(SuperFillOrdersActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is not found or the view has another type. The
        // quoted field name labels that failure.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // The field is declared as a plain View, so the lookup needs no type argument.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.fillName = Utils.findRequiredViewAsType(source, R.id.fill_name, "field 'fillName'", TextView.class);
        target.fillPhone = Utils.findRequiredViewAsType(source, R.id.fill_phone, "field 'fillPhone'", TextView.class);
        target.fillAddress = Utils.findRequiredViewAsType(source, R.id.fill_address, "field 'fillAddress'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.rvFill = Utils.findRequiredViewAsType(source, R.id.rv_fill, "field 'rvFill'", RecyclerView.class);
        target.fillJine = Utils.findRequiredViewAsType(source, R.id.fill_jine, "field 'fillJine'", TextView.class);
        target.fillYunfei = Utils.findRequiredViewAsType(source, R.id.fill_yunfei, "field 'fillYunfei'", TextView.class);
        target.fillLiuyan = Utils.findRequiredViewAsType(source, R.id.fill_liuyan, "field 'fillLiuyan'", EditText.class);
        target.llLiuyan = Utils.findRequiredViewAsType(source, R.id.ll_liuyan, "field 'llLiuyan'", LinearLayout.class);
        target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
        target.fillTvTotalamount = Utils.findRequiredViewAsType(source, R.id.fill_tv_totalamount, "field 'fillTvTotalamount'", TextView.class);
        target.btnSubmission = Utils.findRequiredViewAsType(source, R.id.btn_submission, "field 'btnSubmission'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuperFillOrdersActivity target = this.target;
        // A second unbind call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes this binding unusable from here on, even for the
        // remaining steps.
        this.target = null;

        // Every bound field is set to null so the activity no longer references its views after
        // unbinding.
        target.imgBack = null;
        target.toolbarTitle = null;
        target.view = null;
        target.fillName = null;
        target.fillPhone = null;
        target.fillAddress = null;
        target.llAddress = null;
        target.rvFill = null;
        target.fillJine = null;
        target.fillYunfei = null;
        target.fillLiuyan = null;
        target.llLiuyan = null;
        target.tvMark = null;
        target.fillTvTotalamount = null;
        target.btnSubmission = null;
    }
}
