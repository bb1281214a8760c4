/*
 * Looks up views of the FillOrdersActivity layout by resource id and stores them in the activity's
 * fields, then clears those fields again on unbind. The constructor chain resolves every view from
 * one source view before the activity code can use them. The stored target reference is the only
 * state shared between binding and unbinding: construction sets it and unbind clears it, so unbind
 * can run once per binding.
 */
package com.torvatix.yuuko.ui.Orders;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;

public class FillOrdersActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it is non-null from construction until unbind and
   * acts as the guard against a second unbind.
   */
  private FillOrdersActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below fail.
   */
  @UiThread
  public FillOrdersActivity_ViewBinding(FillOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view can be any root that contains all the listed ids, which lets a caller bind
   * against a view other than the decor view.
   */
  @UiThread
  public FillOrdersActivity_ViewBinding(FillOrdersActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the source or the view is not of the
    // given class. The quoted description names the field in that error, so a layout change fails
    // here at bind time rather than later in activity code.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.fillName = Utils.findRequiredViewAsType(source, R.id.fill_name, "field 'fillName'", TextView.class);
    target.fillPhone = Utils.findRequiredViewAsType(source, R.id.fill_phone, "field 'fillPhone'", TextView.class);
    target.fillAddress = Utils.findRequiredViewAsType(source, R.id.fill_address, "field 'fillAddress'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.rvFill = Utils.findRequiredViewAsType(source, R.id.rv_fill, "field 'rvFill'", RecyclerView.class);
    target.fillJine = Utils.findRequiredViewAsType(source, R.id.fill_jine, "field 'fillJine'", TextView.class);
    target.fillXmb = Utils.findRequiredViewAsType(source, R.id.fill_xmb, "field 'fillXmb'", TextView.class);
    target.fillYunfei = Utils.findRequiredViewAsType(source, R.id.fill_yunfei, "field 'fillYunfei'", TextView.class);
    target.fillLiuyan = Utils.findRequiredViewAsType(source, R.id.fill_liuyan, "field 'fillLiuyan'", EditText.class);
    target.fillTvTotalamount = Utils.findRequiredViewAsType(source, R.id.fill_tv_totalamount, "field 'fillTvTotalamount'", TextView.class);
    target.btnSubmission = Utils.findRequiredViewAsType(source, R.id.btn_submission, "field 'btnSubmission'", TextView.class);
    target.fillPayway = Utils.findRequiredViewAsType(source, R.id.fill_payway, "field 'fillPayway'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", RelativeLayout.class);
    target.llLiuyan = Utils.findRequiredViewAsType(source, R.id.ll_liuyan, "field 'llLiuyan'", LinearLayout.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    // This field is looked up without a type check, so any View subclass with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.fillTelphone = Utils.findRequiredViewAsType(source, R.id.fill_telphone, "field 'fillTelphone'", EditText.class);
    target.llTelphone = Utils.findRequiredViewAsType(source, R.id.ll_telphone, "field 'llTelphone'", LinearLayout.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.llAddressOne = Utils.findRequiredViewAsType(source, R.id.ll_address_one, "field 'llAddressOne'", LinearLayout.class);
    target.fillAddressDetail = Utils.findRequiredViewAsType(source, R.id.fill_address_detail, "field 'fillAddressDetail'", TextView.class);
    target.llAddressTwo = Utils.findRequiredViewAsType(source, R.id.ll_address_two, "field 'llAddressTwo'", LinearLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.fillDiscount = Utils.findRequiredViewAsType(source, R.id.fill_discount, "field 'fillDiscount'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.tvNoneInfo = Utils.findRequiredViewAsType(source, R.id.tv_none_info, "field 'tvNoneInfo'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.fillHead = Utils.findRequiredViewAsType(source, R.id.fill_head, "field 'fillHead'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tvNoneInfoBottom = Utils.findRequiredViewAsType(source, R.id.tv_none_info_bottom, "field 'tvNoneInfoBottom'", TextView.class);
  }

  /**
   * Callers that override this must call through, because this method releases the activity's view
   * references.
   */
  @Override
  @CallSuper
  public void unbind() {
    FillOrdersActivity target = this.target;
    // A second call finds target already null and throws, so repeated teardown is reported rather
    // than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so even if clearing stopped midway, a repeat call
    // would still be rejected.
    this.target = null;

    // Every field assigned in the constructor is reset here. Each view added to the constructor
    // needs a matching reset, or the activity keeps that view reachable after unbinding.
    target.imgBack = null;
    target.toolbarTitle = null;
    target.fillName = null;
    target.fillPhone = null;
    target.fillAddress = null;
    target.tvDefault = null;
    target.rvFill = null;
    target.fillJine = null;
    target.fillXmb = null;
    target.fillYunfei = null;
    target.fillLiuyan = null;
    target.fillTvTotalamount = null;
    target.btnSubmission = null;
    target.fillPayway = null;
    target.llAddress = null;
    target.llLiuyan = null;
    target.tvMark = null;
    target.view = null;
    target.fillTelphone = null;
    target.llTelphone = null;
    target.tvJifen = null;
    target.llAddressOne = null;
    target.fillAddressDetail = null;
    target.llAddressTwo = null;
    target.tvDiscount = null;
    target.fillDiscount = null;
    target.llDiscount = null;
    target.tvNoneInfo = null;
    target.tvHead = null;
    target.fillHead = null;
    target.llHead = null;
    target.tvNoneInfoBottom = null;
  }
}
