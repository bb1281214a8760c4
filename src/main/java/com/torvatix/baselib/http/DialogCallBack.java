/*
 * JSON callback that shows a spinner dialog while an OkGo request runs. The constructor builds the
 * dialog, onStart records the request and shows the dialog, and onFinish dismisses it. Every
 * dismissal, including the one in onFinish, goes through the listener that cancels by the
 * request's tag.
 */
package com.torvatix.baselib.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.Window;

import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;

public abstract class DialogCallBack<T> extends JsonCallback<T> {

    ProgressDialog dialog;
    Request<T, ? extends Request> request;

    private void initDialog(Activity activity, String message) {
        dialog = new ProgressDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // A null or empty message falls back to the default text.
        message = StringUtils.isEmpty(message) ? "正在请求，请稍后..." : message;
        dialog.setMessage(message);
        // dismissing the dialog cancels the running request
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(request!=null){
                    OkGo.getInstance().cancelTag(request.getTag());
                }

            }
        });
    }

    public DialogCallBack(Activity activity, String message) {
        initDialog(activity, message);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // The dismiss listener reads this field. Until it is set, dismissing the dialog cancels
        // nothing.
        this.request=request;
        if (dialog != null && !dialog.isShowing()) {
            try {
                dialog.show();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
