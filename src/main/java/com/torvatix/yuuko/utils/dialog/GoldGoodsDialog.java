/*
 * Bottom-sheet dialog titled "选择商品" that lists goods as single-choice checkboxes labelled with the
 * goods name. The list from the constructor becomes the adapter's data in onCreate, and show()
 * pins the window full-width to the bottom. Row taps leave one isChecked flag true across the
 * beans. Tapping tv_cannel reports each checked item's name, list index, goods id and goods level
 * to the listener, then dismisses.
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
import com.torvatix.yuuko.Bean.gold.GoldGoodsListBean;
import com.torvatix.yuuko.R;

import io.reactivex.Observable;

import java.util.List;

/**
 * 金币  选择商品dialog
 */

public class GoldGoodsDialog extends Dialog implements View.OnClickListener {
    Context context;
    View view;
    OnViewClickListener listener;
    RecyclerView rvReasons;
    Adapter mAdapter;
    TextView tvCannel;
    /**
     * Reassigned by each convert call to the item bound last.
     */
    GoldGoodsListBean.GoodsListBean bean;
    List<GoldGoodsListBean.GoodsListBean> expressBeans;
    TextView tvTitle;
    /**
     * Overwritten by every convert call, so it holds the position of the row bound most recently.
     */
    int positions;


    public GoldGoodsDialog(Context context, List<GoldGoodsListBean.GoodsListBean> expressBeans) {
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
        // Title set in code because the same layout serves other selection dialogs.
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
        // The height is a fixed pixel value; the RecyclerView scrolls when rows exceed it.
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

            // Runs synchronously, so callbacks complete before dismiss(). The index comes from
            // indexOf, which returns the first element equal to the bean. With no checked item the
            // listener is not called; it must be set whenever one is checked.
            Observable.fromIterable(mAdapter.getData()).filter(expressBean -> expressBean.isChecked)
                    .subscribe(beanean -> listener.onAttViewClick(beanean.getGoodsName(), mAdapter.getData().indexOf(beanean),beanean.getGoodsId(),beanean.getGoodsLevel()));

            dismiss();
        }

    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }


    class Adapter extends BaseQuickAdapter<GoldGoodsListBean.GoodsListBean, BaseViewHolder> {

        public Adapter(@Nullable List<GoldGoodsListBean.GoodsListBean> data) {
            super(R.layout.item_refund_reasons, data);
        }

        @Override
        public void convert(BaseViewHolder helper, GoldGoodsListBean.GoodsListBean item) {
            bean = item;
            // Bound position, reused by the handler to mark just this row.
            int p = helper.getAdapterPosition();
            positions = p;
            CheckBox checkBox = helper.getView(R.id.item_checkBox);
            checkBox.setText(item.getGoodsName());
            // Applied before the listener is replaced, so a recycled row's old listener can fire
            // here; the isPressed guard turns such calls into no-ops.
            checkBox.setChecked(item.isChecked);
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                if (compoundButton.isPressed()) {
                    // A user uncheck is reverted, keeping the current choice. A user check on row
                    // p, say row 1 of 3, sets the flags to false,true,false and rebinds every row.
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
         * p is the item's index in the adapter data, passed alongside its goods id and level.
         */
        void onAttViewClick(String name, int p, int goodsId, int goodsLevel);

    }
}
