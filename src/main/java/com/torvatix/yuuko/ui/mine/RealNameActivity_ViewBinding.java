/*
 * Binds the real-name screen's views into fields of RealNameActivity and clears them again. The
 * constructor looks up each view by id inside a source view and stores it in a field of that
 * activity. unbind sets those fields back to null. The one-argument constructor searches the
 * window's decor view, so it must run after the activity's content view has been set. unbind works
 * once; a second call throws IllegalStateException.
 */
package com.torvatix.yuuko.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target, View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws if the id is not in the source
    // or the view is not of the given class. The quoted field name is used in that error. The
    // class passed must match the field's declared type in RealNameActivity.
    target.etIdcardnum = Utils.findRequiredViewAsType(source, R.id.et_idcardnum, "field 'etIdcardnum'", EditText.class);
    target.etPhonenum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'etPhonenum'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.btnGetyzm = Utils.findRequiredViewAsType(source, R.id.btn_getyzm, "field 'btnGetyzm'", Button.class);
    target.btnSuccess = Utils.findRequiredViewAsType(source, R.id.btn_success, "field 'btnSuccess'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    // findRequiredView does not cast, so this field receives a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvUseragree = Utils.findRequiredViewAsType(source, R.id.tv_useragree, "field 'tvUseragree'", TextView.class);
    target.ivSweep = Utils.findRequiredViewAsType(source, R.id.iv_sweep, "field 'ivSweep'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then setting it to null before clearing the fields makes a second unbind
    // fail fast instead of clearing the fields twice.
    RealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the activity from holding views once it has been unbound.
    target.etIdcardnum = null;
    target.etPhonenum = null;
    target.etUsername = null;
    target.etCode = null;
    target.btnGetyzm = null;
    target.btnSuccess = null;
    target.imgBack = null;
    target.toolbarTitle = null;
    target.cbSelectAll = null;
    target.view = null;
    target.tvUseragree = null;
    target.ivSweep = null;
  }
}
