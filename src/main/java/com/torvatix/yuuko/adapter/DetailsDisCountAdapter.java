/*
 * Binds OpenSpellGroupListBean rows into item_details_discount views for a RecyclerView that
 * appears endless. getItemCount reports Integer.MAX_VALUE, and getItem and getItemViewType fold
 * each position back into range with a modulo, so the same rows repeat as the user scrolls.
 */
package com.torvatix.yuuko.adapter;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.details.OpenSpellGroupListBean;
import com.torvatix.yuuko.R;

import java.util.List;

public class DetailsDisCountAdapter extends BaseQuickAdapter<OpenSpellGroupListBean, BaseViewHolder> {

    public DetailsDisCountAdapter(@Nullable List<OpenSpellGroupListBean> data) {
        super(R.layout.item_details_discount, data);
    }
    @Override
    public int getItemCount() {
        // Requires non-empty data, since getItem computes position modulo the data size and a size
        // of 0 would throw ArithmeticException.
        return Integer.MAX_VALUE;
    }
    @Override
    protected void convert(BaseViewHolder helper, OpenSpellGroupListBean item) {
      ImageView  iv_discount = helper.itemView.findViewById(R.id.iv_discount);
      TextView  tv_pepole = helper.itemView.findViewById(R.id.tv_pepole);
        Glide.with(iv_discount)
                .load(item.getPortrait())//这里是图片
                .placeholder(R.mipmap.my_default_head)
                .into(iv_discount);
        helper
                .setText(R.id.tv_discount, item.getNickname());
        helper.addOnClickListener(R.id.btn_discount);
        // The +"" turns the int into a String, so setText shows the number instead of treating it
        // as a string resource id.
        tv_pepole.setText(item.getLackNumber()+"");
    }
    @Override
    @Nullable
    public OpenSpellGroupListBean getItem(int position) {
        int newPosition = position % getData().size();   //取余运算//保证新的position 不越界
        return getData().get(newPosition);
    }
    @Override
    public int getItemViewType(int position) {
        int dataItemCount = 0;
        // Falls back to 1 when the header count plus data size is 0, which keeps the modulo
        // defined. For example, with 2 headers and 3 rows, position 7 maps to 7 % 5 = 2.
        if (getHeaderLayoutCount() + getData().size() > 0) {
            dataItemCount = getHeaderLayoutCount() + getData().size();
        } else {
            dataItemCount = 1;
        }
        int newPosition = position % dataItemCount;
        Log.d("TEST", "newPosition：" + newPosition);
        return super.getItemViewType(newPosition);
    }
    /**
     * 追加数据 刷新列表
     */
    public void setApendData(List<OpenSpellGroupListBean> datas) {
        getData().addAll(datas);
        notifyDataSetChanged();
    }

}
