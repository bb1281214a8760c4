/*
 * Connects TelPayActivity's @BindView fields to the views with matching ids, and sets them back to
 * null on unbind.
 */
package com.torvatix.yuuko.ui.tel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;

public class TelPayActivity_ViewBinding implements Unbinder {
  private TelPayActivity target;

  @UiThread
  public TelPayActivity_ViewBinding(TelPayActivity target) {
    // Searches from the window's decor view, so the views must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelPayActivity_ViewBinding(TelPayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.telSearch = Utils.findRequiredViewAsType(source, R.id.tel_search, "field 'telSearch'", EditText.class);
    target.rvOnline = Utils.findRequiredViewAsType(source, R.id.rv_online, "field 'rvOnline'", RecyclerView.class);
    target.rbMinmb = Utils.findRequiredViewAsType(source, R.id.rb_minmb, "field 'rbMinmb'", RadioButton.class);
    target.rbMoney = Utils.findRequiredViewAsType(source, R.id.rb_money, "field 'rbMoney'", RadioButton.class);
    target.rbGroup = Utils.findRequiredViewAsType(source, R.id.rb_group, "field 'rbGroup'", RadioGroup.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TelPayActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's view references once binding ends.
    target.imgBack = null;
    target.toolbarTitle = null;
    target.telSearch = null;
    target.rvOnline = null;
    target.rbMinmb = null;
    target.rbMoney = null;
    target.rbGroup = null;
    target.btnPay = null;
    target.ivDel = null;
  }
}
