/*
 * Butterknife binding for ParityIngFragment. The constructor looks up four required views by id in
 * the source view and assigns them to the fragment fields. unbind clears them again.
 */
package com.torvatix.yuuko.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ParityIngFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so a second unbind can be detected.
   */
  private ParityIngFragment target;

  @UiThread
  public ParityIngFragment_ViewBinding(ParityIngFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type; the quoted
    // name is used in that error.
    target.layoutCartnull = Utils.findRequiredViewAsType(source, R.id.layout_cartnull, "field 'layoutCartnull'", LinearLayout.class);
    target.rvLimit = Utils.findRequiredViewAsType(source, R.id.rv_limit, "field 'rvLimit'", RecyclerView.class);
    target.smartRefreshLayou = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayou, "field 'smartRefreshLayou'", SmartRefreshLayout.class);
    target.tvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_info, "field 'tvTitleInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParityIngFragment target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCartnull = null;
    target.rvLimit = null;
    target.smartRefreshLayou = null;
    target.tvTitleInfo = null;
  }
}
