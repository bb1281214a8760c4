/*
 * Connects a CutActivity's view fields to views in a layout: the constructors look up four ids and
 * cast each view onto its field, and unbind clears those fields so the activity no longer holds
 * the views.
 */
package com.torvatix.yuuko.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;

public class CutActivity_ViewBinding implements Unbinder {
  private CutActivity target;

  @UiThread
  public CutActivity_ViewBinding(CutActivity target) {
    // With no source given, the whole window's decor view is searched, so the content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CutActivity_ViewBinding(CutActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.btnPhp = Utils.findRequiredViewAsType(source, R.id.btn_php, "field 'btnPhp'", Button.class);
    target.btnAndriod = Utils.findRequiredViewAsType(source, R.id.btn_andriod, "field 'btnAndriod'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind hit the check above and throw.
    this.target = null;

    target.imgBack = null;
    target.toolbarTitle = null;
    target.btnPhp = null;
    target.btnAndriod = null;
  }
}
