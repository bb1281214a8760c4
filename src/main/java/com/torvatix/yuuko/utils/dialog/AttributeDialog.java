/*
 * Shows a read-only bottom sheet listing product attributes, each row pairing an attribute name
 * with its value. The single button only closes the sheet.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.details.AttributeListBean;
import com.torvatix.yuuko.R;

import java.util.List;

/**
 * desc   : 底部弹窗
 */
public class AttributeDialog extends Dialog implements View.OnClickListener {

    private View view;
    private Context context;
    List<AttributeListBean> attributeListBeans;
    private TextView btnParameters;
    private RecyclerView rvAttr;
    private AttributeAdapter attributeAdapter;
    private OnViewClickListener listener;
    int screenHeight;

    public AttributeDialog(Context context, List<AttributeListBean> attributeListBeans, int screenHeight) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.attributeListBeans = attributeListBeans;
        this.screenHeight = screenHeight;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_parameters, null);
        btnParameters = view.findViewById(R.id.btn_parameters);
        rvAttr = view.findViewById(R.id.rv_parameters);
        initViews();
        setCanceledOnTouchOutside(true);
        setContentView(view);
        attributeAdapter = new AttributeAdapter(getContext(), attributeListBeans);
        rvAttr.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAttr.setAdapter(attributeAdapter);
    }


    /**
     * Docks the sheet at the bottom at full width and a height of 70% of screenHeight. For
     * example, 1920 becomes 1344 pixels. These settings are applied after super.show on each call.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = (int) (screenHeight * 0.7);
        // Zero decor padding lets MATCH_PARENT reach both screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }

    private void initViews() {
        btnParameters.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This button is the only handled view, and it closes the dialog.
            case R.id.btn_parameters:
                dismiss();
                break;
        }
    }


    /**
     * Fills one row per AttributeListBean, with the attribute name in the first text view and its
     * value in the second.
     */
    class AttributeAdapter extends BaseQuickAdapter<AttributeListBean, BaseViewHolder> {
        private Context context;

        public AttributeAdapter(Context context, List<AttributeListBean> dataBean) {
            super(R.layout.item_parameters, dataBean);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, AttributeListBean item) {
            helper.setText(R.id.tv_parameters_one, item.getAttribute()).setText(R.id.tv_parameters_two, item.getValue());
        }
    }

    /**
     * Stores a listener whose callback receives a single content string.
     */
    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onAttViewClick(String content);
    }
}
