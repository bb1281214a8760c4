/*
 * Renders guessed-like goods (LikeBean.GuessLikeBean) into the same item_like layout as the
 * footprint list. It uses the same showType and level price rules but has no deleted overlay, and
 * it supports paging through setApendData.
 */
package com.torvatix.yuuko.adapter.home;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.home.LikeBean;
import com.torvatix.yuuko.R;

import java.util.List;

public class MineLikeMoreAdapter extends BaseQuickAdapter<LikeBean.GuessLikeBean, BaseViewHolder> {

    public MineLikeMoreAdapter(List<LikeBean.GuessLikeBean> data) {

        super(R.layout.item_like,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeBean.GuessLikeBean item) {

        helper.setText(R.id.tv_goods_name,item.getName());
        ImageView picUrl = helper.getView(R.id.img_goods);
        TextView tvPrice = helper.getView(R.id.tv_price) ;
        // tv_count holds the struck-through contrast price set just below.
        TextView tvContrastPrice = helper.getView(R.id.tv_count) ;

        Glide.with(picUrl)
                .load(item.getPicUrl()).placeholder(R.mipmap.loading)
                .into(picUrl);
        tvContrastPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvContrastPrice.setText("¥ " + BaseActivity.doubleToString(item.getContrastPrice()));

        // Each showType value matches exactly one branch. For example, type 3 with level 301 shows
        // cash plus 麦豆 mbPrice, while type 3 with any other level shows cash plus 积分
        // groupMinMbPrice.
        if ((item.getShowType() == 0) || (item.getShowType() == 1) || (item.getShowType() == 3)) {

            if (item.getLevel() == 301) {
                SpannableString spanString = new SpannableString("¥ " + BaseActivity.doubleToString(item.getGroupCashPrice()) + "+麦豆" + BaseActivity.doubleToString(item.getMbPrice()));
                // Only the first character, the ¥ at index 0, is sized to 32 pixels; the rest
                // keeps the TextView's own size.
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
            // The big-bean price stands alone here, with no ¥ sign and no span.
            tvPrice.setText("大麦豆" + BaseActivity.doubleToString(item.getBigMbPrice()));

        } else if (item.getShowType() == 5) {
            // The retail price is appended as returned, skipping doubleToString.
            SpannableString spanString = new SpannableString("¥ " + item.getRetailPrice());
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(32);
            spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPrice.setText(spanString);

        } else if ((item.getShowType() == 10) || (item.getShowType() == 11)) {
            tvPrice.setText("麦豆" + BaseActivity.doubleToString(item.getMbPrice()));

        } else if (item.getShowType() == 12) {
            // The zero test compares formatted text, so only cash that formats as 0.00 takes the
            // points-only label. Any other cash adds the ¥ prefix with the enlarged sign before
            // the points.
            if (BaseActivity.doubleToString(item.getShoppingCash()).equals("0.00")) {
                tvPrice.setText("购物积分" + BaseActivity.doubleToString(item.getShoppingPoints()));
            } else {
                SpannableString spanString = new SpannableString("¥ " + BaseActivity.doubleToString(item.getShoppingCash()) + "+购物积分" + BaseActivity.doubleToString(item.getShoppingPoints()));
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(32);
                spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvPrice.setText(spanString);
            }

        } else {
            // Unlisted types fall back to cash plus groupMinMbPrice.
            SpannableString spanString = new SpannableString("¥ " + BaseActivity.doubleToString(item.getGroupCashPrice()) + "+积分" + BaseActivity.doubleToString(item.getGroupMinMbPrice()));
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(32);
            spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPrice.setText(spanString);
        }
    }

    /**
     * Appends a further page to the shown list and refreshes all rows. An empty list adds nothing
     * but still triggers a full redraw.
     */
    public void setApendData(List<LikeBean.GuessLikeBean> data) {

        this.getData().addAll(data);
        this.notifyDataSetChanged();

    }
}
