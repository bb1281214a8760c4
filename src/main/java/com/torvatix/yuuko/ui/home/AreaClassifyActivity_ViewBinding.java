/*
 * Fills the five view fields of AreaClassifyActivity from its layout and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails when an id is absent or the view has another type, and
 * names the quoted field in its message. unbind nulls the target and every field, and calling it a
 * second time throws IllegalStateException.
 */
package com.torvatix.yuuko.ui.home;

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

public class AreaClassifyActivity_ViewBinding implements Unbinder {
    private AreaClassifyActivity target;

    @UiThread
    public AreaClassifyActivity_ViewBinding(AreaClassifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AreaClassifyActivity_ViewBinding(AreaClassifyActivity target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.layoutCartnull = Utils.findRequiredViewAsType(source, R.id.layout_cartnull, "field 'layoutCartnull'", LinearLayout.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AreaClassifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so a repeated unbind is caught by the
        // null check above.
        this.target = null;

        target.smartRefreshLayout = null;
        target.layoutCartnull = null;
        target.imgBack = null;
        target.toolbarTitle = null;
        target.rvClassify = null;
    }
}
