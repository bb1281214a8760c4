package com.torvatix.yuuko.utils.password;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.torvatix.yuuko.R;

/**
 * Bottom sheet holding a PayPassView. It shows itself when constructed; the caller sets the
 * listener through getPayViewPass() and dismisses it from the callbacks or after the server has
 * checked the password. Touching outside does not close it.
 */
public class PayPassDialog extends Dialog {

    private PayPassView payPassView;

    public PayPassDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        payPassView = new PayPassView(context);
        setContentView(payPassView);
        setCanceledOnTouchOutside(false);
        show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    public PayPassView getPayViewPass() {
        return payPassView;
    }
}
