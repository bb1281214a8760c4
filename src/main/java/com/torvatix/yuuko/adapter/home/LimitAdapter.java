/*
 * Binds limited-stock products from ColumnListBean into item_limit rows. Each row shows the name,
 * a struck-through contrast price, a cash-plus-points price, the remaining stock, a stock progress
 * bar and a buy button whose look depends on stock. setApendData grows the adapter's own list for
 * paging.
 */
package com.torvatix.yuuko.adapter.home;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.column.ColumnListBean;
import com.torvatix.yuuko.R;

import java.util.List;

public class LimitAdapter extends BaseQuickAdapter<ColumnListBean, BaseViewHolder> {

    public LimitAdapter(List<ColumnListBean> data) {
        super(R.layout.item_limit,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColumnListBean item) {
        ImageView ivProduct = helper.getView(R.id.iv_limit);
        TextView tvmoney= (TextView) helper.itemView.findViewById(R.id.tv_limit_money);
        TextView  btnBuy=(TextView) helper.itemView.findViewById(R.id.btn_limit_buy);
        ProgressBar progressBar=(ProgressBar) helper.itemView.findViewById(R.id.progress_bar);
        tvmoney.setText("¥ "+item.getContrastPrice());
        tvmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The bar runs from 0 to total stock, so total 200 with stock 50 fills a quarter. These
        // values are overwritten below when stock is zero.
        progressBar.setMax(item.getTotalStock());
        progressBar.setProgress(item.getStock());
        helper.setText(R.id.tv_limit_info,item.getName())
                .setText(R.id.tv_limit_minmb,"¥ "+item.getGroupCashPrice()+"+积分"+item.getGroupMinMbPrice())
                .setText(R.id.tv_limit_stock,"剩余库存"+item.getStock());

               // Zero stock resets the bar to 0 of 100 and greys the button with the sold-out
               // text. Both branches set background and text, so a recycled row never keeps the
               // other row's state.
               if(item.getStock()==0){
                progressBar.setMax(100);
                progressBar.setProgress(0);
                btnBuy.setBackgroundResource(R.drawable.login_btn_gray);
                btnBuy.setText("已抢光");
            }else{
                btnBuy.setBackgroundResource(R.drawable.login_btn);
                btnBuy.setText("立即购买");
            }
        Glide.with(ivProduct)
                .load(item.getPicUrl()).placeholder(R.mipmap.loading)
                .into(ivProduct);
    }

    /**
     * Appends to the list already shown and redraws every row. Rows are not deduplicated, so
     * passing the same page twice shows it twice.
     */
    public void setApendData(List<ColumnListBean> data) {
        this.getData().addAll(data);
        this.notifyDataSetChanged();
    }
}
