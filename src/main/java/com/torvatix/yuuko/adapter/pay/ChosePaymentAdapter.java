/*
 * Runs a single-choice list of payment methods. Each row shows a name, a description, an icon and
 * a checkbox. The constructor finds the item flagged as chosen. A tap on a row or on its checkbox
 * moves the chosen flag and redraws the list so every checkbox matches its item again.
 */
package com.torvatix.yuuko.adapter.pay;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.pay.ChosePaymentBean;
import com.torvatix.yuuko.R;

import java.util.List;

/**
 * 支付方式
 */
public class ChosePaymentAdapter extends BaseQuickAdapter<ChosePaymentBean, BaseViewHolder> {
    List<ChosePaymentBean> data;
    /**
     * Index of the currently chosen item. It stays 0 when no item is flagged. If several items are
     * flagged, the loop keeps the last one.
     */
    public int mSelectedPos = 0;
    public ChosePaymentAdapter( List<ChosePaymentBean> data) {
        super(R.layout.item_pay_way, data);
        this.data = data;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChose()){
                mSelectedPos = i;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ChosePaymentBean item) {
        // The position is captured at bind time; both click handlers below use it to know which
        // item was tapped.
        int adapterPosition = helper.getAdapterPosition();
        helper.setText(R.id.tv_payway, item.getPayway())
                .setText(R.id.payway_info, item.getPaywayinfo());
        //图标

        ImageView imageView = (ImageView) helper.itemView.findViewById(R.id.iv_payway);
        Glide.with(imageView).load(item.getImg()).into(imageView);

        //单选框
        CheckBox viewById = (CheckBox) helper.itemView.findViewById(R.id.cb_chose_payway);
        viewById.setChecked(item.isChose());
        helper.itemView.setOnClickListener(v->{
            // The old item is cleared before the new one is flagged, so at most one item carries
            // the chosen flag. The full refresh rebinds every checkbox from isChose().
            data.get(mSelectedPos).setChose(false);
            mSelectedPos = adapterPosition;
            data.get(mSelectedPos).setChose(true);
            notifyDataSetChanged();
        });
        // The checkbox gets the same handler as the row. Tapping the box itself therefore goes
        // through the single-choice update, and the rebind then sets its checked state from the
        // data.
        viewById.setOnClickListener(v->{
            data.get(mSelectedPos).setChose(false);
            mSelectedPos = adapterPosition;
            data.get(mSelectedPos).setChose(true);
            notifyDataSetChanged();
        });
    }
}
