/*
 * Binds classified product rows into item_new_classify, in the same way as the zone adapter plus
 * an estimated share-earnings line. convert writes name, struck-through compare price, share
 * earnings and sales, chooses the price format from the adapter-wide showType, and then loads the
 * picture or a default image. setDatas must come before binding, since it triggers no redraw, and
 * setApendData appends a page and redraws.
 */
package com.torvatix.yuuko.adapter.home;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.column.ColumnListBean;
import com.torvatix.yuuko.R;

import java.util.List;

/**
 * 分类商品适配器
 */
public class ClassifyAdapter extends BaseQuickAdapter<ColumnListBean, BaseViewHolder> {

    /**
     * Defaults to 0, so rows bound before setDatas use the cash-plus-points format.
     */
    private int showType;

    public ClassifyAdapter(List<ColumnListBean> data) {
        super(R.layout.item_new_classify, data);
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, ColumnListBean item) {
        ImageView ivPro = helper.getView(R.id.iv_product);
        ImageView ivNew = helper.getView(R.id.iv_new);
        ivNew.setVisibility(View.GONE);
        // The share amount is passed through BaseActivity.doubleToString before being shown.
        helper.setText(R.id.tv_product_info, item.getName())
                .setText(R.id.tv_contrastPrice, "¥ " + item.getContrastPrice())
                .setText(R.id.tv_share_price, "预估分享赚 ¥  " + BaseActivity.doubleToString(item.getBenefitCost()))
                .setText(R.id.tv_sales, "销量" + item.getSales());
        TextView tvMoney = helper.getView(R.id.tv_product_money);
        TextView tvMark = helper.getView(R.id.tv_mark);
        TextView tvContrastPrice = helper.getView(R.id.tv_contrastPrice);
        tvContrastPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // 5 shows the retail price with a ¥ mark; 4 shows big bean price; 10 or 11 show bean
        // price; any other value shows cash plus points.
        if (showType == 5) {
            tvMoney.setText(item.getRetailPrice() + "");
            tvMark.setText("¥ ");
        } else if (showType == 4) {
            tvMoney.setText("大麦豆" + item.getBigMbPrice());
            tvMoney.setTextSize(16);
            tvMark.setText("");
        } else if (showType == 10 || showType == 11) {
            //显示麦豆价格
            tvMoney.setText("麦豆" + item.getMbPrice());
            tvMoney.setTextSize(16);
            tvMark.setText("");
        } else {
            //现金价+积分
            tvMark.setText("");
            tvMoney.setText("¥ " + item.getGroupCashPrice() + "+积分" + item.getGroupMinMbPrice());
            tvMoney.setTextSize(16);
        }
        // An empty URL shows the default image; a non-empty one shows the loading image until the
        // load finishes.
        if (item.getPicUrl().equals("")) {
            Glide.with(ivPro).load(R.mipmap.my_default_head).into(ivPro);
        } else {
            Glide.with(ivPro).load(item.getPicUrl()).placeholder(R.mipmap.loading).into(ivPro);
        }
    }

    /**
     * Adds to the adapter's list and refreshes the whole list.
     */
    public void setApendData(List<ColumnListBean> data) {
        getData().addAll(data);
        notifyDataSetChanged();
    }

    public void setDatas(Integer showType) {
        this.showType = showType;
    }
}
