/*
 * Binds each view of Register2Activity by id from a source view into the matching field, and
 * clears those fields again on unbind. The one-argument constructor searches the window's decor
 * view, so it only works after the layout has been set.
 */
package com.torvatix.yuuko.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;

public class Register2Activity_ViewBinding implements Unbinder {
  private Register2Activity target;

  @UiThread
  public Register2Activity_ViewBinding(Register2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register2Activity_ViewBinding(Register2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another type; the
    // quoted field name only appears in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.loginLogo = Utils.findRequiredViewAsType(source, R.id.login_logo, "field 'loginLogo'", RelativeLayout.class);
    target.registerEtNpwd = Utils.findRequiredViewAsType(source, R.id.register_et_npwd, "field 'registerEtNpwd'", EditText.class);
    target.registerTelDel = Utils.findRequiredViewAsType(source, R.id.register_tel_del, "field 'registerTelDel'", ImageView.class);
    target.registerNpwd = Utils.findRequiredViewAsType(source, R.id.register_npwd, "field 'registerNpwd'", LinearLayout.class);
    target.registerEtCpwd = Utils.findRequiredViewAsType(source, R.id.register_et_cpwd, "field 'registerEtCpwd'", EditText.class);
    target.registerCpwd = Utils.findRequiredViewAsType(source, R.id.register_cpwd, "field 'registerCpwd'", LinearLayout.class);
    target.registerBtn2 = Utils.findRequiredViewAsType(source, R.id.register_btn2, "field 'registerBtn2'", TextView.class);
    target.registerAll = Utils.findRequiredViewAsType(source, R.id.register_all, "field 'registerAll'", LinearLayout.class);
    target.activityRegister2 = Utils.findRequiredViewAsType(source, R.id.activity_register2, "field 'activityRegister2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Register2Activity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call hits this check
    // and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer holds references to its views after
    // unbinding.
    target.ivBack = null;
    target.loginLogo = null;
    target.registerEtNpwd = null;
    target.registerTelDel = null;
    target.registerNpwd = null;
    target.registerEtCpwd = null;
    target.registerCpwd = null;
    target.registerBtn2 = null;
    target.registerAll = null;
    target.activityRegister2 = null;
  }
}
