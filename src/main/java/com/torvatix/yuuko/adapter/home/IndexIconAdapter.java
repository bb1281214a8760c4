/*
 * Binds home-page navigation icons into fragment_other: each row gets its name, its icon loaded by
 * Glide and a play badge shown or hidden by the bean's tab value. The constructor also takes the
 * screen width and an item count, from which convert works out a per-item width share into the
 * left field.
 */
package com.torvatix.yuuko.adapter.home;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.home.NavigationListBean;
import com.torvatix.yuuko.R;

import java.util.List;

/**
 * 首页图标适配器
 */
public class IndexIconAdapter extends BaseQuickAdapter<NavigationListBean, BaseViewHolder> {

    private int screenWidth;
    /**
     * A count passed in separately from the data list; it decides the width share in convert.
     */
    private int size;
    private int left;

    public IndexIconAdapter(List<NavigationListBean> data, int screenWidth, int size) {
        super(R.layout.fragment_other, data);
        this.screenWidth = screenWidth;
        this.size = size;
    }

    @Override
    protected void convert(BaseViewHolder helper, NavigationListBean item) {
        helper.setText(R.id.tv_icon, item.getName());
        ImageView iv_icon = helper.itemView.findViewById(R.id.iv_icon);
        ImageView ime_play_icon = helper.itemView.findViewById(R.id.ime_play_icon);
        Glide.with(iv_icon).load(item.getIcon()).placeholder(R.mipmap.loading).into(iv_icon);
        // Tab 0 hides the play badge, and any other value shows it.
        if(item.getTab() == 0){
            ime_play_icon.setVisibility(View.GONE);
        }else{
            ime_play_icon.setVisibility(View.VISIBLE);
        }


        // The share is the screen width divided by the count, with five or more held at one fifth;
        // for a width of 1080 and a count of 4 it is 270. A count of 0 or less leaves left at its
        // earlier value.
        if (size >= 5) {
            left = (int) (screenWidth * 0.20);
        } else if (size == 4) {
            left = (int) (screenWidth * 0.25);
        } else if (size == 3) {
            left = (int) (screenWidth * 0.33);
        } else if (size == 2) {
            left = (int) (screenWidth * 0.50);
        } else if (size == 1) {
            left = screenWidth;
        }

    }

}
