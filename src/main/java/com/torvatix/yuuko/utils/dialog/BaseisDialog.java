/*
 * Shows a bottom sheet listing BasisBean entries, each row showing a title and its content text.
 * Both the close icon and the ensure button simply dismiss the sheet. The setter accepts
 * AddDialog's OnViewClickListener type rather than the interface declared in this class.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.details.BasisBean;
import com.torvatix.yuuko.R;

import java.util.List;

/**
 * desc   : 底部弹窗
 */
public class BaseisDialog extends Dialog implements View.OnClickListener {

    private View view;
    private Context context;
    List<BasisBean> basisBeans;
    private TextView btnParameters;
    private RecyclerView rvAttr;
    private BaseisAdapter baseisAdapter;
    private AddDialog.OnViewClickListener listener;
    ImageView iv_close;
    int screenHeight;

    public BaseisDialog(Context context, List<BasisBean> basisBeans, int screenHeight) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.basisBeans = basisBeans;
        this.screenHeight = screenHeight;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout also supplies the ensure button and close icon, which are looked up on the
        // inflated view before it becomes the content view.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_ensure, null);
        btnParameters = view.findViewById(R.id.btn_ensure);
        iv_close = view.findViewById(R.id.iv_close);
        rvAttr = view.findViewById(R.id.rv_ensure);
        initViews();
        setCanceledOnTouchOutside(true);
        setContentView(view);
        baseisAdapter = new BaseisAdapter(getContext(), basisBeans);
        rvAttr.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAttr.setAdapter(baseisAdapter);
    }


    /**
     * Docks the sheet at the bottom at full width and 70% of screenHeight, truncated to an int.
     * For example, 1000 becomes 700 pixels. The settings are applied after super.show.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = (int) (screenHeight * 0.7);
        // Removing the decor padding lets the sheet span the full screen width.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }

    private void initViews() {
        btnParameters.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // Confirming does the same as closing and dismisses the dialog without any callback.
            case R.id.btn_ensure:
                dismiss();
                break;
        }
    }


    /**
     * Binds each BasisBean so its title goes into tv_payway and its content into payway_info.
     */
    class BaseisAdapter extends BaseQuickAdapter<BasisBean, BaseViewHolder> {
        private Context context;

        public BaseisAdapter(Context context, List<BasisBean> dataBean) {
            super(R.layout.item_ensure, dataBean);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, BasisBean item) {
            helper.setText(R.id.payway_info, item.getContent()).setText(R.id.tv_payway, item.getTitle());
        }
    }

    /**
     * The parameter type is AddDialog.OnViewClickListener, so callers pass that interface, not the
     * one declared below.
     */
    public void setOnViewClickListener(AddDialog.OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Declares a callback that takes a single content string.
     */
    public interface OnViewClickListener {
        void onAttViewClick(String content);
    }
}
