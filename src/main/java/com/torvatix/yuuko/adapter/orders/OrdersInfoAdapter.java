/*
 * Shows the goods lines of one order as list rows: each row gets the picture via Glide, the name,
 * and an "x" count. The specification text is filled in only after setOrderInfoBean has stored a
 * non-null bean. setApendData adds later pages to the same list.
 */
package com.torvatix.yuuko.adapter.orders;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.orders.info.GoodsListBean;
import com.torvatix.yuuko.Bean.orders.info.OrderInfoBean;
import com.torvatix.yuuko.R;

import java.util.List;

public class OrdersInfoAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {
    /**
     * Null until setOrderInfoBean is called. In the shown code it only acts as a switch that
     * decides whether specification text is written.
     */
    OrderInfoBean orderInfoBean;
    public OrdersInfoAdapter(@Nullable List<GoodsListBean> data) {
        super(R.layout.item_application_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        // Items missing a name, count or picture URL are skipped, so that row's views are
        // cleared.
        if (item==null||item.getGoodsName()==null||item.getNumber()==null||item.getPicUrl()==null){
            ImageView img = (ImageView)helper.getView(R.id.iv_order_info);
            Glide.with(img).clear(img);
            helper.setText(R.id.tv_order_name, "").setText(R.id.tv_order_num, "").setText(R.id.tv_order_type, "");
        }else {
            ImageView img = (ImageView)helper.getView(R.id.iv_order_info);
            Glide.with(img).load(item.getPicUrl()).into(img);
            helper.setText(R.id.tv_order_name, item.getGoodsName())
                    .setText(R.id.tv_order_num, "x" + item.getNumber());
            if (orderInfoBean !=null){
                // The specification list's toString has its square brackets stripped, so a list
                // printed as "[Red, XL]" shows as "Red, XL".
                helper.setText(R.id.tv_order_type, item.getSpecifications().toString().replace("[", "").replace("]", ""));
            }
        }

    }
    public void setApendData(List<GoodsListBean> data){
        // getData() is the list this adapter renders, so the new items are placed after the rows
        // already present, and then every row is rebound.
        getData().addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Rows bound before this call leave the specification label untouched, so it should be set
     * before the data is shown or followed by a refresh.
     */
    public void setOrderInfoBean(OrderInfoBean orderInfoBean) {
        this.orderInfoBean = orderInfoBean;
    }
}
