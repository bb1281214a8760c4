/*
 * Renders footprint records (LikeBean.FootRecordBean) into item_like rows. Each row shows the
 * name, the image, a struck-through contrast price, a lost overlay for deleted goods, and a main
 * price whose wording and amounts depend on showType and, for some types, level. Prices pass
 * through BaseActivity.doubleToString, except the retail price of type 5. MineLikeMoreAdapter
 * applies the same branch rules to guessed-like items.
 */
package com.torvatix.yuuko.adapter.home;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.home.LikeBean;
import com.torvatix.yuuko.R;

import java.util.List;

/**
 *  我的足迹适配器
 */
public class MineFootmarkAdapter extends BaseQuickAdapter<LikeBean.FootRecordBean, BaseViewHolder> {

    public MineFootmarkAdapter(List<LikeBean.FootRecordBean> data) {

        super(R.layout.item_like,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LikeBean.FootRecordBean item) {

        helper.setText(R.id.tv_goods_name,item.getGoodsName());
        ImageView picUrl = helper.getView(R.id.img_goods);
        RelativeLayout rl_lose=helper.getView(R.id.rl_lose);

        Glide.with(picUrl)
                .load(item.getPicUrl()).placeholder(R.mipmap.loading)
                .into(picUrl);

        TextView tvPrice = helper.getView(R.id.tv_price)  ;
        TextView tvContrastPrice = helper.getView(R.id.tv_count) ;
        tvContrastPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvContrastPrice.setText("¥ " + BaseActivity.doubleToString(item.getContrastPrice()));

        // Both branches set visibility, so a recycled row from a deleted item does not leave the
        // overlay on a live one.
        if (item.isDeleted()) {
            rl_lose.setVisibility(View.VISIBLE);
        }else {
            rl_lose.setVisibility(View.GONE);
        }
        // Types 0, 1 and 3 show cash plus a second amount, and only here does level matter. Level
        // 301 pairs cash with mbPrice; any other level pairs it with groupMinMbPrice.
        if ((item.getShowType() == 0) || (item.getShowType() == 1) || (item.getShowType() == 3)) {

            if (item.getLevel() == 301) {
                SpannableString spanString = new SpannableString("¥ " + BaseActivity.doubleToString(item.getGroupCashPrice()) + "+麦豆" + BaseActivity.doubleToString(item.getMbPrice()));
                // AbsoluteSizeSpan(32) sets a pixel size over the range 0 to 1, which is only the
                // leading ¥. For a text such as ¥ 9.90+积分5.00, just that sign grows and the rest
                // keeps the view's size.
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(32);
                spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvPrice.setText(spanString);
            } else {
                SpannableString spanString = new SpannableString("¥ " + BaseActivity.doubleToString(item.getGroupCashPrice()) + "+积分" + BaseActivity.doubleToString(item.getGroupMinMbPrice()));
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(32);
                spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvPrice.setText(spanString);
            }

        } else if (item.getShowType() == 4) {
            // Type 4 shows the big-bean price alone, with no currency sign and no span.
            tvPrice.setText("大麦豆" + BaseActivity.doubleToString(item.getBigMbPrice()));

        } else if (item.getShowType() == 5) {
            // The retail price is concatenated as the getter returns it, not through
            // doubleToString, unlike every other amount in this method.
            SpannableString spanString = new SpannableString("¥ " + item.getRetailPrice());
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(32);
            spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPrice.setText(spanString);

        } else if ((item.getShowType() == 10) || (item.getShowType() == 11)) {
            // Types 10 and 11 share one label showing mbPrice only, without cash or span.
            tvPrice.setText("麦豆" + BaseActivity.doubleToString(item.getMbPrice()));

        } else if (item.getShowType() == 12) {
            // Type 12 drops the cash part when the formatted cash equals the string 0.00, leaving
            // the shopping points alone. Otherwise it shows cash plus points with the enlarged
            // sign.
            if (BaseActivity.doubleToString(item.getShoppingCash()).equals("0.00")) {
                tvPrice.setText("购物积分" + BaseActivity.doubleToString(item.getShoppingPoints()));
            } else {
                SpannableString spanString = new SpannableString("¥ " + BaseActivity.doubleToString(item.getShoppingCash()) + "+购物积分" + BaseActivity.doubleToString(item.getShoppingPoints()));
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(32);
                spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvPrice.setText(spanString);
            }

        } else {
            // Any other type, including values not listed above, falls back to cash plus
            // groupMinMbPrice.
            SpannableString spanString = new SpannableString("¥ " + BaseActivity.doubleToString(item.getGroupCashPrice()) + "+积分" + BaseActivity.doubleToString(item.getGroupMinMbPrice()));
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(32);
            spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPrice.setText(spanString);
        }
    }
}
