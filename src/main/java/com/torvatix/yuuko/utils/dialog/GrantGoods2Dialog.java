/*
 * Bottom-sheet dialog titled "选择商品" that lists GrantBean.Goods10000Bean items as single-choice
 * checkboxes labelled with the goods name. onCreate turns the constructor's list into adapter
 * data, and show() pins the window full-width to the bottom. Tapping a row leaves only that item's
 * isChecked flag true. Tapping tv_cannel sends each checked item's name, list index, goods id and
 * goods level to the listener and closes the dialog.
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
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.operate.GrantBean;
import com.torvatix.yuuko.R;

import io.reactivex.Observable;

import java.util.List;

/**
 * 运营  选择一万档商品dialog
 */

public class GrantGoods2Dialog extends Dialog implements View.OnClickListener {
    Context context;
    View view;
    OnViewClickListener listener;
    RecyclerView rvReasons;
    Adapter mAdapter;
    TextView tvCannel;
    /**
     * Overwritten by each convert call, so it refers to the last bound item.
     */
    GrantBean.Goods10000Bean bean;
    List<GrantBean.Goods10000Bean> expressBeans;
    TextView tvTitle;
    /**
     * Set to the position of whichever row convert bound last, not the selected row.
     */
    int positions;


    public GrantGoods2Dialog(Context context, List<GrantBean.Goods10000Bean> expressBeans) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.expressBeans = expressBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_refund_reasons, null);

        rvReasons = view.findViewById(R.id.rv_reasons);
        tvCannel = view.findViewById(R.id.tv_cannel);
        tvTitle = view.findViewById(R.id.tv_title);
        // Set in code because the layout is shared with the other selection dialogs.
        tvTitle.setText("选择商品");
        initViews();
        setCanceledOnTouchOutside(true);

        setContentView(view);

        mAdapter = new Adapter(expressBeans);
        rvReasons.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReasons.setAdapter(mAdapter);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        //使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Fixed pixel height; longer lists scroll within the RecyclerView.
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

            // Synchronous subscription, so every callback finishes before dismiss(). indexOf gives
            // the first element equal to the checked bean. No checked item means no callback; a
            // listener is needed whenever one is checked.
            Observable.fromIterable(mAdapter.getData()).filter(expressBean -> expressBean.isChecked)
                    .subscribe(beanean -> listener.onAttViewClick(beanean.getGoodsName(), mAdapter.getData().indexOf(beanean),beanean.getGoodsId(),beanean.getGoodsLevel()));

            dismiss();
        }

    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }


    class Adapter extends BaseQuickAdapter<GrantBean.Goods10000Bean, BaseViewHolder> {

        public Adapter(@Nullable List<GrantBean.Goods10000Bean> data) {
            super(R.layout.item_refund_reasons, data);
        }

        @Override
        public void convert(BaseViewHolder helper, GrantBean.Goods10000Bean item) {
            bean = item;
            // Position at bind time; the handler below marks only this index as checked.
            int p = helper.getAdapterPosition();
            positions = p;
            CheckBox checkBox = helper.getView(R.id.item_checkBox);
            checkBox.setText(item.getGoodsName());
            // Set before the new listener replaces the old one, so a recycled row's previous
            // listener can fire; the isPressed check makes it ignore that.
            checkBox.setChecked(item.isChecked);
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                if (compoundButton.isPressed()) {
                    // A user uncheck is reverted so a chosen row stays chosen. Checking row p, for
                    // example row 0 of 3, leaves flags true,false,false, and notifyDataSetChanged
                    // redraws all rows.
                    if (!b) {
                        checkBox.setChecked(true);
                    } else {
                        for (int i = 0; i < getData().size(); i++) {
                            if (i == p) {
                                getData().get(i).setChecked(true);
                            } else {
                                getData().get(i).setChecked(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public interface OnViewClickListener {
        /**
         * p is the checked item's index in the adapter data.
         */
        void onAttViewClick(String name, int p,int goodsId, int goodsLevel);

    }
}
