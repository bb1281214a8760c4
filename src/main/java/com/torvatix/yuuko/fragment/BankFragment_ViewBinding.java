/*
 * Looks up the eight views BankFragment declares with @BindView in the inflated layout and assigns
 * them to its fields. unbind later sets all of them back to null. findRequiredViewAsType throws if
 * an id is missing or the view has the wrong type, so every id must exist in the fragment's
 * layout.
 */
package com.torvatix.yuuko.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null in unbind, which marks the bindings as cleared.
   */
  private BankFragment target;

  @UiThread
  public BankFragment_ViewBinding(BankFragment target, View source) {
    this.target = target;

    target.recyclerViewBank = Utils.findRequiredViewAsType(source, R.id.recyclerView_bank, "field 'recyclerViewBank'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvAddcart = Utils.findRequiredViewAsType(source, R.id.tv_addcart, "field 'tvAddcart'", TextView.class);
    target.llXianshiAdd = Utils.findRequiredViewAsType(source, R.id.ll_xianshi_add, "field 'llXianshiAdd'", LinearLayout.class);
    target.rlHave = Utils.findRequiredViewAsType(source, R.id.rl_have, "field 'rlHave'", RelativeLayout.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.tvAddCredit = Utils.findRequiredViewAsType(source, R.id.tv_add_credit, "field 'tvAddCredit'", TextView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewBank = null;
    target.smartRefreshLayout = null;
    target.tvAddcart = null;
    target.llXianshiAdd = null;
    target.rlHave = null;
    target.tvNull = null;
    target.tvAddCredit = null;
    target.llNull = null;
  }
}
