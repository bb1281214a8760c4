/*
 * Binds Picture2Activity's four view fields to views looked up by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view, while the two-argument
 * form accepts any root view. Utils.findRequiredViewAsType throws when a view is missing or has
 * the wrong class, and names the field in its message.
 */
package com.torvatix.yuuko.ui.cart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;

public class Picture2Activity_ViewBinding implements Unbinder {
    private Picture2Activity target;

    @UiThread
    public Picture2Activity_ViewBinding(Picture2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Picture2Activity_ViewBinding(Picture2Activity target, View source) {
        this.target = target;

        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewpager'", ViewPager.class);
        target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
        target.scrollviewMain = Utils.findRequiredViewAsType(source, R.id.scrollview_main, "field 'scrollviewMain'", ScrollView.class);
        target.imageScaleText = Utils.findRequiredViewAsType(source, R.id.image_scale_text, "field 'imageScaleText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Picture2Activity target = this.target;
        // Because target is nulled right after this check, a second unbind call throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewpager = null;
        target.frameAd = null;
        target.scrollviewMain = null;
        target.imageScaleText = null;
    }
}
