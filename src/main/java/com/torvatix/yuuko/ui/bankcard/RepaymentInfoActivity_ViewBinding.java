/*
 * Connects RepaymentInfoActivity's view fields to the views in its layout and clears them again
 * afterwards. Each constructor looks up every id with Utils.findRequiredViewAsType and assigns the
 * result straight into the activity's package-visible fields. unbind nulls those same fields and
 * can succeed only once per binding.
 */
package com.torvatix.yuuko.ui.bankcard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;

/**
 * Holds the activity until unbind is called, and a null value here marks the bindings as already
 * cleared.
 */
public class RepaymentInfoActivity_ViewBinding implements Unbinder {
  private RepaymentInfoActivity target;

  @UiThread
  public RepaymentInfoActivity_ViewBinding(RepaymentInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepaymentInfoActivity_ViewBinding(RepaymentInfoActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is not found or its
    // view has a different type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvPlaneMoney = Utils.findRequiredViewAsType(source, R.id.tv_plane_money, "field 'tvPlaneMoney'", TextView.class);
    target.tvPlaneDate = Utils.findRequiredViewAsType(source, R.id.tv_plane_date, "field 'tvPlaneDate'", TextView.class);
    target.tvRemainPrice = Utils.findRequiredViewAsType(source, R.id.tv_remain_price, "field 'tvRemainPrice'", TextView.class);
    target.tvAsidePrice = Utils.findRequiredViewAsType(source, R.id.tv_aside_price, "field 'tvAsidePrice'", TextView.class);
    target.tvHandle = Utils.findRequiredViewAsType(source, R.id.tv_handle, "field 'tvHandle'", TextView.class);
    target.rvRepaymentInfo = Utils.findRequiredViewAsType(source, R.id.rv_repayment_info, "field 'rvRepaymentInfo'", RecyclerView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.tvBindType = Utils.findRequiredViewAsType(source, R.id.tv_bind_type, "field 'tvBindType'", TextView.class);
    target.tvHaveUser = Utils.findRequiredViewAsType(source, R.id.tv_have_user, "field 'tvHaveUser'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBanknum = Utils.findRequiredViewAsType(source, R.id.tv_banknum, "field 'tvBanknum'", TextView.class);
    target.tvCvv = Utils.findRequiredViewAsType(source, R.id.tv_cvv, "field 'tvCvv'", TextView.class);
    target.tvPaymentDay = Utils.findRequiredViewAsType(source, R.id.tv_payment_day, "field 'tvPaymentDay'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepaymentInfoActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the activity be released and makes any later unbind call fail.
    this.target = null;

    // This list mirrors the assignments in the constructor, so any field bound there must also be
    // nulled here.
    target.imgBack = null;
    target.toolbarTitle = null;
    target.tvPlaneMoney = null;
    target.tvPlaneDate = null;
    target.tvRemainPrice = null;
    target.tvAsidePrice = null;
    target.tvHandle = null;
    target.rvRepaymentInfo = null;
    target.tvCardType = null;
    target.tvBindType = null;
    target.tvHaveUser = null;
    target.tvAddress = null;
    target.tvBanknum = null;
    target.tvCvv = null;
    target.tvPaymentDay = null;
    target.tvValidity = null;
    target.btnSure = null;
  }
}
