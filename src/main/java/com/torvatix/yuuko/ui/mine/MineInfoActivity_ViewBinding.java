/*
 * Binds MineInfoActivity's view fields by resource ID from a root view and clears them again in
 * unbind. Each of the 20 @BindView fields in the activity is assigned here and nulled in unbind. A
 * lookup that fails stops construction, and unbind can run only once.
 */
package com.torvatix.yuuko.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as already cleared.
   */
  private MineInfoActivity target;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is absent or the view is not of the given class.
    // The quoted field name appears in that error message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The field is typed as plain View, so it is looked up without a class check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.infoTvClick = Utils.findRequiredViewAsType(source, R.id.info_tv_click, "field 'infoTvClick'", TextView.class);
    target.infoCimagview = Utils.findRequiredViewAsType(source, R.id.info_cimagview, "field 'infoCimagview'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.llNickname = Utils.findRequiredViewAsType(source, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
    target.infoTvIdnum = Utils.findRequiredViewAsType(source, R.id.info_tv_idnum, "field 'infoTvIdnum'", TextView.class);
    target.infoTvNames = Utils.findRequiredViewAsType(source, R.id.info_tv_names, "field 'infoTvNames'", TextView.class);
    target.infoTvPhone = Utils.findRequiredViewAsType(source, R.id.info_tv_phone, "field 'infoTvPhone'", TextView.class);
    target.infoTvSmrz = Utils.findRequiredViewAsType(source, R.id.info_tv_smrz, "field 'infoTvSmrz'", TextView.class);
    target.infoAdd = Utils.findRequiredViewAsType(source, R.id.info_add, "field 'infoAdd'", ImageView.class);
    target.llChoseAddress = Utils.findRequiredViewAsType(source, R.id.ll_chose_address, "field 'llChoseAddress'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.infoTvReferee = Utils.findRequiredViewAsType(source, R.id.info_tv_referee, "field 'infoTvReferee'", TextView.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
    target.infoLlReferee = Utils.findRequiredViewAsType(source, R.id.info_ll_referee, "field 'infoLlReferee'", LinearLayout.class);
    target.infoTvRegister = Utils.findRequiredViewAsType(source, R.id.info_tv_register, "field 'infoTvRegister'", TextView.class);
    target.ivGoRegister = Utils.findRequiredViewAsType(source, R.id.iv_go_register, "field 'ivGoRegister'", ImageView.class);
    target.infoLlRegister = Utils.findRequiredViewAsType(source, R.id.info_ll_register, "field 'infoLlRegister'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInfoActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the target reference is dropped even though the fields are then
    // nulled one by one.
    this.target = null;

    // Nulling every field drops the activity's references to its views once the binding is
    // released.
    target.imgBack = null;
    target.toolbarTitle = null;
    target.view = null;
    target.infoTvClick = null;
    target.infoCimagview = null;
    target.tvNickname = null;
    target.llNickname = null;
    target.infoTvIdnum = null;
    target.infoTvNames = null;
    target.infoTvPhone = null;
    target.infoTvSmrz = null;
    target.infoAdd = null;
    target.llChoseAddress = null;
    target.smartRefreshLayout = null;
    target.infoTvReferee = null;
    target.ivGo = null;
    target.infoLlReferee = null;
    target.infoTvRegister = null;
    target.ivGoRegister = null;
    target.infoLlRegister = null;
  }
}
