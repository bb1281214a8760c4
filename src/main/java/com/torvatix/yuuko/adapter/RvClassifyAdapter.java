/*
 * Binds home-page category items into item_index_classify rows: Glide loads the icon, showing a
 * loading placeholder until it arrives, and the name and description are shown in two text views.
 */
package com.torvatix.yuuko.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.home.MoreGoodsColumnListBean;
import com.torvatix.yuuko.R;

import java.util.List;

public class RvClassifyAdapter extends BaseQuickAdapter<MoreGoodsColumnListBean, BaseViewHolder> {
    public RvClassifyAdapter(List<MoreGoodsColumnListBean> list) {
        super(R.layout.item_index_classify, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreGoodsColumnListBean bean) {
        ImageView ivClassify = helper.getView(R.id.iv_classify);
        Glide.with(ivClassify).load(bean.getIcon()).placeholder(R.mipmap.loading).into(ivClassify);
        helper.setText(R.id.tv_classify, bean.getName())
        .setText(R.id.tv_classify_info,bean.getDes())
        ;
    }
}
