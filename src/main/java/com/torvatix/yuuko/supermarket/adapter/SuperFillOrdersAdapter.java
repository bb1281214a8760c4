/*
 * Binds each unpaid-order goods entry to an item_fill row, showing its name, quantity, unit price,
 * line total and a picture loaded with Glide. The list library calls convert once for each row it
 * shows, passing the bean at that position.
 */
package com.torvatix.yuuko.supermarket.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.orders.UnPay.UnPayGoodsListBean;
import com.torvatix.yuuko.R;

import java.util.List;

/**
 *待支付订单填页适配器
 */
public class SuperFillOrdersAdapter extends BaseQuickAdapter<UnPayGoodsListBean, BaseViewHolder> {

    public SuperFillOrdersAdapter(List<UnPayGoodsListBean> data) {
        super(R.layout.item_fill,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnPayGoodsListBean item) {

        helper.setText(R.id.tv_name_fill,item.getGoodsName())
                .setText(R.id.tv_num,"共"+item.getNumber()+"件")
                .setText(R.id.tv_price,"¥ "+BaseActivity.doubleToString(item.getRetailPrice()));

        // The line total is unit price times quantity, worked out before formatting: a retail
        // price of 12.5 with number 3 gives 37.5, which doubleToString formats after the "¥ "
        // prefix.
        helper.setText(R.id.tv_total,"¥ " + BaseActivity.doubleToString(item.getRetailPrice() * item.getNumber()));
        // The loading image fills the view until Glide finishes the request for picUrl.
        ImageView imgHead = helper.itemView.findViewById(R.id.iv_goods);
        ((RequestBuilder) Glide.with(imgHead).load(item.getPicUrl()).placeholder(R.mipmap.loading)).into(imgHead);
    }
}
