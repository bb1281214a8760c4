/*
 * Binds limited-offer products into item_limit2: name, a cash-plus-points line, the retail price
 * and a picture. setApendData adds a further page to the adapter's list and redraws every row.
 */
package com.torvatix.yuuko.adapter.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.column.ColumnListBean;
import com.torvatix.yuuko.R;

import java.util.List;

/**
 * 限量商品适配器
 */
public class Limit2Adapter extends BaseQuickAdapter<ColumnListBean, BaseViewHolder> {

    public Limit2Adapter(List<ColumnListBean> data) {
        super(R.layout.item_limit2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColumnListBean item) {
        ImageView ivPro = helper.getView(R.id.iv_limit2);
        // The first price line joins cash and points, as in the 'else' format of the classify
        // adapters; the second shows the retail price alone.
        helper.setText(R.id.tv_limit2_info, item.getName())
                .setText(R.id.tv_limit2_minmb, "¥ " + item.getGroupCashPrice() + "+积分" + item.getGroupMinMbPrice())
                .setText(R.id.tv_limit2_money, "¥ " + item.getRetailPrice());
        // An empty URL loads the default image; any other value loads with a loading placeholder.
        if (item.getPicUrl().equals("")) {
            Glide.with(ivPro).load(R.mipmap.my_default_head).into(ivPro);
        } else {
            Glide.with(ivPro).load(item.getPicUrl()).placeholder(R.mipmap.loading).into(ivPro);
        }
    }

    /**
     * Adds items to the end and redraws the whole list.
     */
    public void setApendData(List<ColumnListBean> data) {
        getData().addAll(data);
        notifyDataSetChanged();
    }
}
