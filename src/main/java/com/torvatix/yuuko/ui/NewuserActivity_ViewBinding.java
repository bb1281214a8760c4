/*
 * Connects NewuserActivity's annotated view fields to the views in its layout and clears them
 * again. The constructor looks up each id under a source view and stores the cast result in the
 * matching field; unbind drops the target and nulls every field, and a second unbind throws.
 */
package com.torvatix.yuuko.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class NewuserActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set to null by unbind, which is how a repeated unbind is detected.
   */
  private NewuserActivity target;

  @UiThread
  public NewuserActivity_ViewBinding(NewuserActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewuserActivity_ViewBinding(NewuserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class, and
    // the quoted field name is used in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.loginLogo = Utils.findRequiredViewAsType(source, R.id.login_logo, "field 'loginLogo'", RelativeLayout.class);
    target.newuserEtPhone = Utils.findRequiredViewAsType(source, R.id.newuser_et_phone, "field 'newuserEtPhone'", EditText.class);
    target.newuserImgDel = Utils.findRequiredViewAsType(source, R.id.newuser_img_del, "field 'newuserImgDel'", ImageView.class);
    target.newuserPhone = Utils.findRequiredViewAsType(source, R.id.newuser_phone, "field 'newuserPhone'", LinearLayout.class);
    target.newuserEtYzm = Utils.findRequiredViewAsType(source, R.id.newuser_et_yzm, "field 'newuserEtYzm'", EditText.class);
    target.newuserGetyzm = Utils.findRequiredViewAsType(source, R.id.newuser_getyzm, "field 'newuserGetyzm'", Button.class);
    target.newuserYzm = Utils.findRequiredViewAsType(source, R.id.newuser_yzm, "field 'newuserYzm'", LinearLayout.class);
    target.newuserEtPwd = Utils.findRequiredViewAsType(source, R.id.newuser_et_pwd, "field 'newuserEtPwd'", EditText.class);
    target.newuserPwd = Utils.findRequiredViewAsType(source, R.id.newuser_pwd, "field 'newuserPwd'", LinearLayout.class);
    target.newuserEtCode = Utils.findRequiredViewAsType(source, R.id.newuser_et_code, "field 'newuserEtCode'", EditText.class);
    target.newuserCode = Utils.findRequiredViewAsType(source, R.id.newuser_code, "field 'newuserCode'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.newuserAddress = Utils.findRequiredViewAsType(source, R.id.newuser_address, "field 'newuserAddress'", LinearLayout.class);
    target.newuserCheck = Utils.findRequiredViewAsType(source, R.id.newuser_check, "field 'newuserCheck'", CheckBox.class);
    target.newuserUser = Utils.findRequiredViewAsType(source, R.id.newuser_user, "field 'newuserUser'", TextView.class);
    target.newuserBtn = Utils.findRequiredViewAsType(source, R.id.newuser_btn, "field 'newuserBtn'", TextView.class);
    target.newuserAll = Utils.findRequiredViewAsType(source, R.id.newuser_all, "field 'newuserAll'", LinearLayout.class);
    target.activityNewuser = Utils.findRequiredViewAsType(source, R.id.activity_newuser, "field 'activityNewuser'", LinearLayout.class);
    target.rlNewuser = Utils.findRequiredViewAsType(source, R.id.rl_newuser, "field 'rlNewuser'", RelativeLayout.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.newuserEtImgyzm = Utils.findRequiredViewAsType(source, R.id.newuser_et_imgyzm, "field 'newuserEtImgyzm'", EditText.class);
    target.newuserImgyzm = Utils.findRequiredViewAsType(source, R.id.newuser_imgyzm, "field 'newuserImgyzm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewuserActivity target = this.target;
    // A second call lands here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views while the activity object itself may still be
    // referenced.
    target.ivBack = null;
    target.loginLogo = null;
    target.newuserEtPhone = null;
    target.newuserImgDel = null;
    target.newuserPhone = null;
    target.newuserEtYzm = null;
    target.newuserGetyzm = null;
    target.newuserYzm = null;
    target.newuserEtPwd = null;
    target.newuserPwd = null;
    target.newuserEtCode = null;
    target.newuserCode = null;
    target.tvAddress = null;
    target.newuserAddress = null;
    target.newuserCheck = null;
    target.newuserUser = null;
    target.newuserBtn = null;
    target.newuserAll = null;
    target.activityNewuser = null;
    target.rlNewuser = null;
    target.ivCode = null;
    target.newuserEtImgyzm = null;
    target.newuserImgyzm = null;
  }
}
