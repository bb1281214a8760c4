/*
 * Fills SettingActivity's view fields by looking up each layout id inside a root view, and sets
 * them back to null on unbind. The findRequired helpers throw when an id is missing from the
 * layout, so every field is non-null after construction.
 */
package com.torvatix.yuuko.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The window's decor view contains the whole content tree, so the activity's content view has
    // to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.setLogin = Utils.findRequiredViewAsType(source, R.id.set_login, "field 'setLogin'", TextView.class);
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", LinearLayout.class);
    target.setPay = Utils.findRequiredViewAsType(source, R.id.set_pay, "field 'setPay'", TextView.class);
    target.layoutPay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'layoutPay'", LinearLayout.class);
    target.setVersion = Utils.findRequiredViewAsType(source, R.id.set_version, "field 'setVersion'", TextView.class);
    target.layoutVersion = Utils.findRequiredViewAsType(source, R.id.layout_version, "field 'layoutVersion'", LinearLayout.class);
    target.layoutPrivacy = Utils.findRequiredViewAsType(source, R.id.layout_privacy, "field 'layoutPrivacy'", LinearLayout.class);
    target.btnExitLogin = Utils.findRequiredViewAsType(source, R.id.btn_exit_login, "field 'btnExitLogin'", Button.class);
    // view and viewDian1 are bound as plain View with no cast, matching their field types.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvVer = Utils.findRequiredViewAsType(source, R.id.tv_ver, "field 'tvVer'", TextView.class);
    target.viewDian1 = Utils.findRequiredView(source, R.id.view_dian1, "field 'viewDian1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because target is set to null before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from still pointing at its views after unbinding.
    target.imgBack = null;
    target.toolbarTitle = null;
    target.setLogin = null;
    target.layoutLogin = null;
    target.setPay = null;
    target.layoutPay = null;
    target.setVersion = null;
    target.layoutVersion = null;
    target.layoutPrivacy = null;
    target.btnExitLogin = null;
    target.view = null;
    target.tvVer = null;
    target.viewDian1 = null;
  }
}
