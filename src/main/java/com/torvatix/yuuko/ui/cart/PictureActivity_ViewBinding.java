/*
 * Binds PictureActivity's three annotated view fields to views found by id, and clears them again
 * on unbind.
 */
package com.torvatix.yuuko.ui.cart;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;

public class PictureActivity_ViewBinding implements Unbinder {
  private PictureActivity target;

  @UiThread
  public PictureActivity_ViewBinding(PictureActivity target) {
    // Without an explicit root view, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureActivity_ViewBinding(PictureActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or has another view type.
    target.iamgeScalePager = Utils.findRequiredViewAsType(source, R.id.iamge_scale_pager, "field 'iamgeScalePager'", ViewPager.class);
    target.imageScaleText = Utils.findRequiredViewAsType(source, R.id.image_scale_text, "field 'imageScaleText'", TextView.class);
    target.rlPicture = Utils.findRequiredViewAsType(source, R.id.rl_picture, "field 'rlPicture'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iamgeScalePager = null;
    target.imageScaleText = null;
    target.rlPicture = null;
  }
}
