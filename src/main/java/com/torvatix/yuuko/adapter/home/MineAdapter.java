/*
 * Fills each item_mine row of the personal-center list with a MineFiveBean's text, and loads the
 * bean's image source into the row's icon through Glide.
 */
package com.torvatix.yuuko.adapter.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.home.MineFiveBean;
import com.torvatix.yuuko.R;

import java.util.List;

/**
 *  我的个人中心的适配器
 */
public class MineAdapter extends BaseQuickAdapter<MineFiveBean, BaseViewHolder> {

    public MineAdapter(List<MineFiveBean> data) {

        super(R.layout.item_mine,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MineFiveBean item) {

        helper.setText(R.id.tv_mine,item.getTv());
        ImageView picUrl = helper.getView(R.id.iv_mine);
        // Glide.with(view) ties the load to that view, so a recycled row drops its earlier request
        // before the new image arrives.
        Glide.with(picUrl)
                .load(item.getIv())
                .into(picUrl);
    }
}
