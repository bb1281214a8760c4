/*
 * Binds the five @BindView fields of SuperWalletPayActivity to views found by id, and clears them
 * again. The one-argument constructor uses the activity window's decor view as the search root.
 * findRequiredViewAsType looks up each id and casts it to the given class, using the quoted field
 * name in its error if the view is missing or has another type. unbind nulls both the fields and
 * the stored target.
 */
package com.torvatix.yuuko.supermarket.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;

public class SuperWalletPayActivity_ViewBinding implements Unbinder {
    private SuperWalletPayActivity target;

    @UiThread
    public SuperWalletPayActivity_ViewBinding(SuperWalletPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuperWalletPayActivity_ViewBinding(SuperWalletPayActivity target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        target.rvPayway = Utils.findRequiredViewAsType(source, R.id.rv_payway, "field 'rvPayway'", RecyclerView.class);
        target.tvImmediate = Utils.findRequiredViewAsType(source, R.id.tv_immediate, "field 'tvImmediate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuperWalletPayActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.toolbarTitle = null;
        target.tvPayMoney = null;
        target.rvPayway = null;
        target.tvImmediate = null;
    }
}
