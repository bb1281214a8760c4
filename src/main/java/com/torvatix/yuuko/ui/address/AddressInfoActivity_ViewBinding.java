/*
 * Copies the address form's nine views from a layout into fields of an AddressInfoActivity and
 * clears them again. One of the two constructors makes the binding by looking up each view by id
 * under a source view and casting it to the field's type. unbind nulls the same fields and drops
 * the target, so it can run only once for each binding.
 */
package com.torvatix.yuuko.ui.address;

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

public class AddressInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks a binding that has already been cleared.
   */
  private AddressInfoActivity target;

  @UiThread
  public AddressInfoActivity_ViewBinding(AddressInfoActivity target) {
    // The decor view is the root of the window, so this constructor finds views anywhere in the
    // content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressInfoActivity_ViewBinding(AddressInfoActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at bind time, with the quoted field name in
    // the message. initData can therefore use these fields, including llChoseAddress, without null
    // checks.
    target.etAddressinfoname = Utils.findRequiredViewAsType(source, R.id.et_addressinfoname, "field 'etAddressinfoname'", EditText.class);
    target.tvChoseAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_chose_address1, "field 'tvChoseAddress1'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etAddressinfophone = Utils.findRequiredViewAsType(source, R.id.et_addressinfophone, "field 'etAddressinfophone'", EditText.class);
    target.btnAddressinfo = Utils.findRequiredViewAsType(source, R.id.btn_addressinfo, "field 'btnAddressinfo'", TextView.class);
    target.rlAddressinfo = Utils.findRequiredViewAsType(source, R.id.rl_addressinfo, "field 'rlAddressinfo'", RelativeLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llChoseAddress = Utils.findRequiredViewAsType(source, R.id.ll_chose_address, "field 'llChoseAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressInfoActivity target = this.target;
    // Calling unbind twice reaches this check and throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the form's views once the binding
    // ends.
    target.etAddressinfoname = null;
    target.tvChoseAddress1 = null;
    target.etAddress = null;
    target.etAddressinfophone = null;
    target.btnAddressinfo = null;
    target.rlAddressinfo = null;
    target.imgBack = null;
    target.toolbarTitle = null;
    target.llChoseAddress = null;
  }
}
