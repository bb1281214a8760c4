/*
 * Shows the group-buy invite share choices as a sheet pinned to the screen bottom and reports the
 * pick to one listener as an int. onCreate inflates dialog_share, labels all four rows and makes
 * the command row visible and clickable, and show() then widens the window to full width. Each
 * pick dismisses the dialog before the listener is called, so the listener runs with the sheet
 * already closed. With no listener set, a pick only closes it.
 */
package com.torvatix.yuuko.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvatix.yuuko.R;

/**
 * 拼团分享方式dialog：分享图片 (type 0)、分享链接 (type 1) 或复制分享口令 (type 2)。
 */
public class ShareInviteDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private View view;
    /**
     * Null until setOnViewClickListener is called, and replaceable at any time.
     */
    private OnViewClickListener listener;
    TextView tvShareImage;
    TextView tvShareLink;
    TextView tvShareCommand;
    TextView tvShareCancel;

    /**
     * Bottom sheet with the three share choices. A choice closes it and passes its type to the
     * listener; cancel or a tap outside only closes it.
     */
    public ShareInviteDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root's layout size attributes are dropped and show()
        // sizes the window.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        tvShareImage = (TextView) view.findViewById(R.id.tv_share_image);
        tvShareLink = (TextView) view.findViewById(R.id.tv_share_link);
        tvShareCommand = (TextView) view.findViewById(R.id.tv_share_command);
        tvShareCancel = (TextView) view.findViewById(R.id.tv_share_cancel);
        initViews();
        setCanceledOnTouchOutside(true);  //点击外部可取消
        setContentView(view);
    }

    @Override
    public void show() {
        // The first super.show() runs onCreate, so the window exists before its attributes change.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    private void initViews() {
        tvShareImage.setText("分享图片");
        tvShareLink.setText("分享链接");
        tvShareCommand.setText("复制分享口令");
        tvShareCancel.setText("取消");
        tvShareCommand.setVisibility(View.VISIBLE);
        tvShareImage.setOnClickListener(this);
        tvShareLink.setOnClickListener(this);
        tvShareCommand.setOnClickListener(this);
        tvShareCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_image:
                dismiss();
                if (listener != null) {
                    listener.onAttViewClick(0);
                }
                break;
            case R.id.tv_share_link:
                dismiss();
                if (listener != null) {
                    listener.onAttViewClick(1);
                }
                break;
            case R.id.tv_share_command:
                dismiss();
                if (listener != null) {
                    listener.onAttViewClick(2);
                }
                break;
            case R.id.tv_share_cancel:
                dismiss();
                break;
        }
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        /**
         * Called from onClick on the UI thread, after dismiss, with 0, 1 or 2.
         */
        void onAttViewClick(int type);
    }
}
