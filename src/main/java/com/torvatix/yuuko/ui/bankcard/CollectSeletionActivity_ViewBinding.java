/*
 * Fills the activity's four view fields by id and later clears them. The one-argument constructor
 * searches the window's decor view. The two-argument one looks up each id under the given root and
 * fails if a view is missing or has the wrong type. unbind nulls the fields and works only once.
 */
package com.torvatix.yuuko.ui.bankcard;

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

public class CollectSeletionActivity_ViewBinding implements Unbinder {
  private CollectSeletionActivity target;

  @UiThread
  public CollectSeletionActivity_ViewBinding(CollectSeletionActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found below
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectSeletionActivity_ViewBinding(CollectSeletionActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rvCollect = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'rvCollect'", RecyclerView.class);
    target.llChose = Utils.findRequiredViewAsType(source, R.id.ll_chose, "field 'llChose'", LinearLayout.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectSeletionActivity target = this.target;
    // The first unbind sets target to null, so any second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rvCollect = null;
    target.llChose = null;
    target.tvExplain = null;
  }
}
