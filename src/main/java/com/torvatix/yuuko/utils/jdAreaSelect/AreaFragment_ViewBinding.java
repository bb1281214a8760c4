/*
 * Finds the required rv_area RecyclerView in the inflated layout and assigns it to
 * AreaFragment.rvArea. unbind clears that field and throws if it is called a second time.
 */
package com.torvatix.yuuko.utils.jdAreaSelect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;

public class AreaFragment_ViewBinding implements Unbinder {
    private AreaFragment target;

    @UiThread
    public AreaFragment_ViewBinding(AreaFragment target, View source) {
        this.target = target;

        target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AreaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes a repeated unbind reach the exception above.
        this.target = null;

        target.rvArea = null;
    }
}
