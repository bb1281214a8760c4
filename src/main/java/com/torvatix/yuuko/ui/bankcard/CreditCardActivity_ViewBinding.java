/*
 * Connects each @BindView field of CreditCardActivity to its view: the constructors look every id
 * up under a root view and cast the view to the field's declared type, and unbind sets the fields
 * back to null.
 */
package com.torvatix.yuuko.ui.bankcard;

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

public class CreditCardActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null afterwards.
     */
    private CreditCardActivity target;

    @UiThread
    public CreditCardActivity_ViewBinding(CreditCardActivity target) {
        // Uses the window's decor view as the root, so all bound ids must be in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreditCardActivity_ViewBinding(CreditCardActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has a different type; the quoted field name is
        // used in that error message.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
        target.tvChoosebank = Utils.findRequiredViewAsType(source, R.id.tv_choosebank, "field 'tvChoosebank'", TextView.class);
        target.etCardnum = Utils.findRequiredViewAsType(source, R.id.et_cardnum, "field 'etCardnum'", EditText.class);
        target.etCVN2 = Utils.findRequiredViewAsType(source, R.id.et_CVN2, "field 'etCVN2'", EditText.class);
        target.etValid = Utils.findRequiredViewAsType(source, R.id.et_valid, "field 'etValid'", EditText.class);
        target.etBill = Utils.findRequiredViewAsType(source, R.id.et_bill, "field 'etBill'", TextView.class);
        target.etRepayment = Utils.findRequiredViewAsType(source, R.id.et_repayment, "field 'etRepayment'", TextView.class);
        target.tvBankaddress = Utils.findRequiredViewAsType(source, R.id.tv_bankaddress, "field 'tvBankaddress'", TextView.class);
        target.etBankname = Utils.findRequiredViewAsType(source, R.id.et_bankname, "field 'etBankname'", EditText.class);
        target.etBankphone = Utils.findRequiredViewAsType(source, R.id.et_bankphone, "field 'etBankphone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tvGetcode'", Button.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreditCardActivity target = this.target;
        // A second call to unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so this binding no longer refers to the
        // activity.
        this.target = null;

        // Nulling each field lets the views be released with the activity's layout.
        target.imgBack = null;
        target.toolbarTitle = null;
        target.tvUsername = null;
        target.tvIdcard = null;
        target.tvChoosebank = null;
        target.etCardnum = null;
        target.etCVN2 = null;
        target.etValid = null;
        target.etBill = null;
        target.etRepayment = null;
        target.tvBankaddress = null;
        target.etBankname = null;
        target.etBankphone = null;
        target.etCode = null;
        target.tvGetcode = null;
        target.btnAdd = null;
    }
}
