/*
 * A bottom sheet that lists Goods2400Bean rows as checkboxes for a single choice, built on the
 * shared dialog_refund_reasons layout. onCreate inflates and wires the views and the adapter, show
 * then pins the window to the bottom at full width, and the tv_cannel view acts as the confirm
 * button. The choice lives in each bean's checked flag: the adapter writes it during taps, and
 * onClick reads it back to call the listener.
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
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.operate.GrantBean;
import com.torvatix.yuuko.R;

import java.util.List;

/**
 * 运营  选择2400档商品dialog
 */

public class GrantGoodsDialog extends Dialog implements View.OnClickListener {
    Context context;
    View view;
    OnViewClickListener listener;
    RecyclerView rvReasons;
    Adapter mAdapter;
    TextView tvCannel;
    TextView tvTitle;
    /**
     * These beans' isChecked flags hold the choice that onClick reads back.
     */
    List<GrantBean.Goods2400Bean> expressBeans;


    /**
     * Bottom sheet for picking one Goods2400Bean. The choice is kept on the beans (isChecked), so
     * reopening with the same list shows it again. Confirming passes the chosen row's name, its
     * index in the list, its id and its level to the listener.
     */
    public GrantGoodsDialog(Context context, List<GrantBean.Goods2400Bean> expressBeans) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.expressBeans = expressBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_refund_reasons, null);

        rvReasons = (RecyclerView) view.findViewById(R.id.rv_reasons);
        tvCannel = (TextView) view.findViewById(R.id.tv_cannel);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("选择商品");
        // initViews needs tvCannel, which is found above, so it must follow the findViewById
        // calls.
        initViews();
        setCanceledOnTouchOutside(true);

        setContentView(view);

        // The adapter is built here, so mAdapter stays null until the dialog is first shown, and
        // onClick relies on it.
        mAdapter = new Adapter(expressBeans);
        rvReasons.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReasons.setAdapter(mAdapter);
    }

    @Override
    public void show() {
        // Layout changes are applied after super.show(). The sheet is full width, bottom-aligned
        // and a fixed 900 pixels tall.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        //使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = 900;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);

    }


    private void initViews() {
        tvCannel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cannel) {
            // With no row checked the dialog closes without calling the listener.
            List<GrantBean.Goods2400Bean> data = mAdapter.getData();
            // The loop is index based because the listener also receives the position; only the
            // first checked row is reported.
            for (int i = 0; i < data.size(); i++) {
                GrantBean.Goods2400Bean bean = data.get(i);
                if (bean.isChecked() && listener != null) {
                    listener.onAttViewClick(bean.getGoodsName(), i, bean.getGoodsId(), bean.getGoodsLevel());
                    break;
                }
            }
            dismiss();
        }

    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }


    class Adapter extends BaseQuickAdapter<GrantBean.Goods2400Bean, BaseViewHolder> {

        public Adapter(@Nullable List<GrantBean.Goods2400Bean> data) {
            super(R.layout.item_refund_reasons, data);
        }

        @Override
        public void convert(BaseViewHolder helper, GrantBean.Goods2400Bean item) {
            // The position is captured at bind time, and the tap handler marks only this row; for
            // example, tapping row 2 of 4 leaves only index 2 checked.
            int p = helper.getAdapterPosition();
            CheckBox checkBox = (CheckBox) helper.getView(R.id.item_checkBox);
            checkBox.setText(item.getGoodsName());
            // Set before the new listener is attached; isPressed() keeps a recycled view's old
            // listener from changing the data.
            checkBox.setChecked(item.isChecked());
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                if (compoundButton.isPressed()) {
                    // Single choice: a checked row cannot be unchecked by tapping it, only moved.
                    if (!b) {
                        checkBox.setChecked(true);
                    } else {
                        for (int i = 0; i < getData().size(); i++) {
                            getData().get(i).setChecked(i == p);
                        }
                        // Rebinding every row pushes the new flags back into the checkboxes, which
                        // unchecks the previously chosen row.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public interface OnViewClickListener {
        /**
         * p is the index in the adapter's data list; goodsId and goodsLevel come straight from the
         * bean.
         */
        void onAttViewClick(String name, int p, int goodsId, int goodsLevel);

    }
}
