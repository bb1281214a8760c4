/*
 * Connects MbTelOneFragment's fields to views in its inflated layout and releases them again. The
 * constructor looks up all thirteen views by id in the given root and assigns them to the
 * fragment. unbind clears the stored target and nulls the same fields, so each binding can be
 * released once.
 */
package com.torvatix.yuuko.main.MbTel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;

public class MbTelOneFragment_ViewBinding implements Unbinder {
  private MbTelOneFragment target;

  @UiThread
  public MbTelOneFragment_ViewBinding(MbTelOneFragment target, View source) {
    // Stored so unbind can tell whether the bindings were already released.
    this.target = target;

    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", Button.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", Button.class);
    target.button3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'button3'", Button.class);
    target.button4 = Utils.findRequiredViewAsType(source, R.id.button4, "field 'button4'", Button.class);
    target.button5 = Utils.findRequiredViewAsType(source, R.id.button5, "field 'button5'", Button.class);
    target.button6 = Utils.findRequiredViewAsType(source, R.id.button6, "field 'button6'", Button.class);
    target.button7 = Utils.findRequiredViewAsType(source, R.id.button7, "field 'button7'", Button.class);
    target.button8 = Utils.findRequiredViewAsType(source, R.id.button8, "field 'button8'", Button.class);
    target.button9 = Utils.findRequiredViewAsType(source, R.id.button9, "field 'button9'", Button.class);
    target.button0 = Utils.findRequiredViewAsType(source, R.id.button0, "field 'button0'", Button.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'imgDel'", ImageView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MbTelOneFragment target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree; any handler that
    // touches these fields after unbind sees null.
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
    target.button4 = null;
    target.button5 = null;
    target.button6 = null;
    target.button7 = null;
    target.button8 = null;
    target.button9 = null;
    target.button0 = null;
    target.etTel = null;
    target.imgDel = null;
    target.ivCall = null;
  }
}
