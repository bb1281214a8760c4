/*
 * Binds each CollectListBean to an item_collect row in a BaseQuickAdapter list. convert first
 * decides whether the item is unavailable. If so, it shows the tv_lose text and the iv_lose_bg
 * overlay and hides the buy button. It then builds the price text from showType, registers click
 * listeners on the cancel button, the buy button and the row container, and loads the picture with
 * Glide. setApendData grows the same backing list for paging.
 */
package com.torvatix.yuuko.adapter.mine;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.mine.CollectListBean;
import com.torvatix.yuuko.R;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<CollectListBean, BaseViewHolder> {

    public CollectAdapter(List<CollectListBean> data) {
        super(R.layout.item_collect, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CollectListBean item) {
        helper.setText(R.id.tv_collect_name, item.getName());
        TextView tvPrice = (TextView) helper.getView(R.id.tv_collect_price);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        TextView tvLose = (TextView) helper.getView(R.id.tv_lose);
        ImageView ivLose = (ImageView) helper.getView(R.id.iv_lose_bg);
        TextView btn_collect_buy = (TextView) helper.getView(R.id.btn_collect_buy);
        // Unavailable means deleted is 1 or onSale is 0. Both branches set all three views because
        // rows are recycled and would otherwise keep the previous item's visibility.
        if (item.getDeleted() == 1 || item.getOnSale() == 0) {
            tvLose.setVisibility(View.VISIBLE);
            ivLose.setVisibility(View.VISIBLE);
            btn_collect_buy.setVisibility(View.GONE);
        } else {
            btn_collect_buy.setVisibility(View.VISIBLE);
            tvLose.setVisibility(View.GONE);
            ivLose.setVisibility(View.GONE);
        }

        // Each showType branch sets tvTitle visibility and the price format, and the branches are
        // tried in order. For showType 3, with a group cash price that prints as 9.9 and a group
        // min price of 20, the text becomes "9.9+积分20".
        if (item.getShowType() == 0 || item.getShowType() == 1 || item.getShowType() == 2 || item.getShowType() == 3 || item.getShowType() == 14) {
            tvTitle.setVisibility(View.VISIBLE);
            tvPrice.setTextSize(18);
            tvPrice.setText(item.getGroupCashPrice() + "+积分" + item.getGroupMinMbPrice());
        } else if (item.getShowType() == 4) {
            tvTitle.setVisibility(View.GONE);
            tvPrice.setTextSize(18);
            tvPrice.setText("大麦豆" + item.getBigMbPrice());
        } else if (item.getShowType() == 10 || item.getShowType() == 11) {
            tvTitle.setVisibility(View.GONE);
            tvPrice.setTextSize(18);
            tvPrice.setText("麦豆" + item.getMbPrice());
        } else if (item.getShowType() == 12 && !BaseActivity.doubleToString(item.getShoppingCash()).equals("0.00")) {
            tvTitle.setVisibility(View.VISIBLE);
            tvPrice.setTextSize(18);
            tvPrice.setText(item.getShoppingCash() + "+购物积分" + item.getShoppingPoints());
        } else if (item.getShowType() == 12 && BaseActivity.doubleToString(item.getShoppingCash()).equals("0.00")) {
            tvTitle.setVisibility(View.VISIBLE);
            tvPrice.setTextSize(18);
            tvPrice.setText("购物积分" + item.getShoppingPoints());
        } else if (item.getShowType() == 13) {
            tvTitle.setVisibility(View.VISIBLE);
            tvPrice.setTextSize(18);
            tvPrice.setText(item.getRetailPrice() + "");
        } else if (item.getShowType() == 15) {
            tvTitle.setVisibility(View.GONE);
            tvPrice.setTextSize(18);
            tvPrice.setText("麦豆" + item.getMbPrice() + "+积分" + item.getMinMbPrice());
        } else {
            // Unlisted showType values land here. Text size is not set in this branch, so the row
            // keeps whatever size its view already had.
            tvTitle.setVisibility(View.VISIBLE);
            tvPrice.setText(String.valueOf(item.getRetailPrice()));
        }

        // Taps on these three ids go to the adapter's child-click listener, so the screen that
        // uses the adapter tells cancel, buy and row taps apart by view id.
        helper.addOnClickListener(R.id.btn_collect_cannel);
        helper.addOnClickListener(R.id.btn_collect_buy);
        helper.addOnClickListener(R.id.ll_Collect);
        ImageView picUrl = (ImageView) helper.getView(R.id.iv_collect);
        Glide.with(picUrl)
                .load(item.getPicUrl())
                .placeholder(R.mipmap.loading)
                .into(picUrl);

    }

    /**
     * Appends a page to the list from getData() and then redraws every row. A null list makes
     * addAll throw NullPointerException.
     */
    public void setApendData(List<CollectListBean> data) {
        getData().addAll(data);
        notifyDataSetChanged();
    }
}
