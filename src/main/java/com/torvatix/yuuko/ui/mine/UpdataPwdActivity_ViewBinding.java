/*
 * Fills UpdataPwdActivity's view fields from a root view by id and sets them back to null on
 * unbind. Any id missing from the layout makes the constructor throw.
 */
package com.torvatix.yuuko.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;

public class UpdataPwdActivity_ViewBinding implements Unbinder {
  private UpdataPwdActivity target;

  @UiThread
  public UpdataPwdActivity_ViewBinding(UpdataPwdActivity target) {
    // Looks ids up under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataPwdActivity_ViewBinding(UpdataPwdActivity target, View source) {
    this.target = target;

    target.etOldpwd = Utils.findRequiredViewAsType(source, R.id.et_oldpwd, "field 'etOldpwd'", EditText.class);
    target.etNewpwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'etNewpwd'", EditText.class);
    target.btnSuccess = Utils.findRequiredViewAsType(source, R.id.btn_success, "field 'btnSuccess'", Button.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etNewpwdSure = Utils.findRequiredViewAsType(source, R.id.et_newpwd_sure, "field 'etNewpwdSure'", EditText.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataPwdActivity target = this.target;
    // Unbinding twice throws, since target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldpwd = null;
    target.etNewpwd = null;
    target.btnSuccess = null;
    target.imgBack = null;
    target.toolbarTitle = null;
    target.etNewpwdSure = null;
    target.tvForgetPwd = null;
  }
}
