/*
 * Binds each child category on the right-hand side into item_classify_right, with its name and an
 * icon loaded by Glide. setApendData adds more entries to the adapter's list and redraws all rows.
 */
package com.torvatix.yuuko.adapter.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.classify.RightListBean;
import com.torvatix.yuuko.R;

import java.util.List;

/**
 * 点击分类的商品列表右边的适配器
 **/
public class ClassifyRightListAdapter extends BaseQuickAdapter<RightListBean,BaseViewHolder> {
    public ClassifyRightListAdapter(List<RightListBean> data) {
        super(R.layout.item_classify_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RightListBean item) {
        helper.setText(R.id.tv_children,item.getName());
        ImageView iv_children = helper.itemView.findViewById(R.id.iv_children);
        // The loading image shows until the icon arrives or if it fails.
        Glide.with(iv_children).load(item.getIcon()).placeholder(R.mipmap.loading).into(iv_children);
    }
    /**
     * Appends rather than replaces, so a fresh list needs the base adapter's own replace call.
     */
    public void setApendData(List<RightListBean> data) {
        getData().addAll(data);
        notifyDataSetChanged();
    }
}
