/*
 * Attaches ClassifySearchActivity's fields to views found by id under a root view: the refresh
 * layout, empty-state layout, back icon, search field, search button and list. unbind detaches
 * them again. Binding must follow setting the content view, and unbinding is allowed once.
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

public class ClassifySearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private ClassifySearchActivity target;

  @UiThread
  public ClassifySearchActivity_ViewBinding(ClassifySearchActivity target) {
    // Searches from the window's decor view, so the whole content layout is in scope.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifySearchActivity_ViewBinding(ClassifySearchActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or its view has a different class, naming the field in the
    // message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.layoutCartnull = Utils.findRequiredViewAsType(source, R.id.layout_cartnull, "field 'layoutCartnull'", LinearLayout.class);
    // The field named imgBack is filled from the iv_back id, not img_back.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'imgBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifySearchActivity target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.layoutCartnull = null;
    target.imgBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rvClassify = null;
  }
}
