/*
 * Binds new products from ColumnListBean into item_new_product rows: name, struck-through contrast
 * price, sales, image, and a price whose form is chosen by the adapter-wide showType set through
 * setDatas. Unlike the per-item showType in the like adapters, one type here applies to every row.
 */
package com.torvatix.yuuko.adapter.home;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.column.ColumnListBean;
import com.torvatix.yuuko.R;

import java.util.List;

public class NewProductAdapter extends BaseQuickAdapter<ColumnListBean, BaseViewHolder> {

    public NewProductAdapter(List<ColumnListBean> data) {
        super(R.layout.item_new_product,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColumnListBean item) {
        ImageView ivProduct = helper.getView(R.id.iv_product);
        helper.setText(R.id.tv_product_info,item.getName())
                .setText(R.id.tv_contrastPrice,"¥ "+item.getContrastPrice())
                .setText(R.id.tv_sales,"销量"+item.getSales());
        TextView tvPrice= (TextView) helper.getView(R.id.tv_product_money);
        TextView tvMark= (TextView) helper.getView(R.id.tv_mark);
        TextView tvContrastPrice=(TextView) helper.getView(R.id.tv_contrastPrice);
        tvContrastPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // convert reads the showType stored by setDatas, so the caller sets it before rows bind.
        // Type 5 splits the display, putting ¥ in tv_mark and the retail price in
        // tv_product_money. Other types clear tv_mark and put the whole text in the price view at
        // 16 sp.
        if(this.showType==5){
            tvPrice.setText(""+item.getRetailPrice());
            tvMark.setText("¥ ");

        }else if(this.showType==4){
            tvPrice.setText("大麦豆"+item.getBigMbPrice());
            tvPrice.setTextSize(16);
            tvMark.setText("");
        }else{
            tvMark.setText("");
            tvPrice.setText("¥ "+item.getGroupCashPrice()+"+积分"+item.getGroupMinMbPrice());
            tvPrice.setTextSize(16);
        }
        // An empty picture URL loads my_default_head instead of a remote image.
        if(item.getPicUrl().equals("")){
            Glide.with(ivProduct)
                    .load(R.mipmap.my_default_head)
                    .into(ivProduct);
        }else{
            Glide.with(ivProduct)
                    .load(item.getPicUrl()).placeholder(R.mipmap.loading)
                    .into(ivProduct);
        }
    }

    /**
     * Null until setDatas runs; one value shared by all rows.
     */
    private Integer showType ;


    public void setApendData(List<ColumnListBean> data) {
        this.getData().addAll(data);
        this.notifyDataSetChanged();

    }

    // 设置价格的展示类型
    public void setDatas(Integer showType) {
        this.showType =showType;

    }
}
