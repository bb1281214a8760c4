/*
 * Binds the twenty-one view fields of RepaymentPlaneActivity to views found by resource id, and
 * clears them again on unbind. The constructor fills every field from one source view. unbind
 * drops the activity reference first and then nulls each field, so one binder instance supports
 * one bind and one unbind.
 */
package com.torvatix.yuuko.ui.bankcard;

import android.view.View;
import android.widget.Button;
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

public class RepaymentPlaneActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the bindings as already cleared.
   */
  private RepaymentPlaneActivity target;

  @UiThread
  public RepaymentPlaneActivity_ViewBinding(RepaymentPlaneActivity target) {
    // Uses the window's decor view as the lookup root so any view in the activity's layout,
    // toolbar included, can be found; the content view must already be set or the required lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepaymentPlaneActivity_ViewBinding(RepaymentPlaneActivity target, View source) {
    // Each lookup below is required: ButterKnife's helper throws if the id is absent from source
    // or the view is not of the given class, naming the field in its message, so a layout lacking
    // one of these ids fails at bind time instead of leaving a null field.
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.imgBank = Utils.findRequiredViewAsType(source, R.id.img_bank, "field 'imgBank'", ImageView.class);
    target.tvBankstyle = Utils.findRequiredViewAsType(source, R.id.tv_bankstyle, "field 'tvBankstyle'", TextView.class);
    target.tvCartstyle = Utils.findRequiredViewAsType(source, R.id.tv_cartstyle, "field 'tvCartstyle'", TextView.class);
    target.tvZhangdanri = Utils.findRequiredViewAsType(source, R.id.tv_zhangdanri, "field 'tvZhangdanri'", TextView.class);
    target.tvHuankuanri = Utils.findRequiredViewAsType(source, R.id.tv_huankuanri, "field 'tvHuankuanri'", TextView.class);
    target.planeEt = Utils.findRequiredViewAsType(source, R.id.plane_et, "field 'planeEt'", EditText.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvAllTimes = Utils.findRequiredViewAsType(source, R.id.tv_all_times, "field 'tvAllTimes'", TextView.class);
    target.tvDayCashtimes = Utils.findRequiredViewAsType(source, R.id.tv_day_cashtimes, "field 'tvDayCashtimes'", TextView.class);
    target.tvDayPaytimes = Utils.findRequiredViewAsType(source, R.id.tv_day_paytimes, "field 'tvDayPaytimes'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.llChooseCity = Utils.findRequiredViewAsType(source, R.id.ll_choose_city, "field 'llChooseCity'", LinearLayout.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.btnTrue = Utils.findRequiredViewAsType(source, R.id.btn_true, "field 'btnTrue'", Button.class);
    target.rlPlane = Utils.findRequiredViewAsType(source, R.id.rl_plane, "field 'rlPlane'", RelativeLayout.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.tvBanklist = Utils.findRequiredViewAsType(source, R.id.tv_banklist, "field 'tvBanklist'", TextView.class);
    target.llCancel =Utils.findRequiredViewAsType(source,R.id.ll_cancel,"field 'llCancel'",LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears the stored target before touching the fields, so a second call finds null
    // and throws; subclasses that override this must call it, per CallSuper.
    RepaymentPlaneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree; this list must mirror
    // the constructor so a field added there is also cleared here.
    target.imgBack = null;
    target.toolbarTitle = null;
    target.imgBank = null;
    target.tvBankstyle = null;
    target.tvCartstyle = null;
    target.tvZhangdanri = null;
    target.tvHuankuanri = null;
    target.planeEt = null;
    target.tvStart = null;
    target.tvAllTimes = null;
    target.tvDayCashtimes = null;
    target.tvDayPaytimes = null;
    target.tvCity = null;
    target.llChooseCity = null;
    target.tvFinish = null;
    target.tvMoney = null;
    target.btnTrue = null;
    target.rlPlane = null;
    target.tvPrompt = null;
    target.tvBanklist = null;
    target.llCancel=null;
  }
}
