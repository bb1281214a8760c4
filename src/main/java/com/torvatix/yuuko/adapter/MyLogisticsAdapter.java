package com.torvatix.yuuko.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.orders.ship.ShipInfoBean;
import com.torvatix.yuuko.R;

import java.util.List;

/**
 * Shipment tracking rows. Only adapter position 0 is drawn in orange with the ongoing icon.
 */
public class MyLogisticsAdapter extends BaseQuickAdapter<ShipInfoBean, BaseViewHolder> {

    public MyLogisticsAdapter(List<ShipInfoBean> datas) {
        super(R.layout.item_logistics, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShipInfoBean item) {
         int position = helper.getAdapterPosition();

        // ftime is sliced at fixed offsets from a "yyyy-MM-dd HH:mm…" layout: chars 5–9 give
        // "MM-dd" and 11–15 give "HH:mm". A string shorter than 16 chars throws
        // StringIndexOutOfBoundsException.
        String day = item.getFtime();
        helper.setText(R.id.tv_date,day.substring(5,10))
                .setText(R.id.tv_time,day.substring(11,16))
                .setText(R.id.tv_title,item.getContext());
        ImageView iv_state = helper.itemView.findViewById(R.id.iv_state);
        View viewState = helper.itemView.findViewById(R.id.view_state);
        TextView tv_date = helper.itemView.findViewById(R.id.tv_date);
        TextView tv_time = helper.itemView.findViewById(R.id.tv_time);
        TextView tv_title = helper.itemView.findViewById(R.id.tv_title);
        // Text colours, line colour and padding are changed only in this branch.
        if (position==0){
            tv_date.setTextColor(mContext.getResources().getColor(R.color.orange));
            tv_time.setTextColor(mContext.getResources().getColor(R.color.orange));
            tv_title.setTextColor(mContext.getResources().getColor(R.color.orange));

            viewState.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
            iv_state.setPadding(0,0,0,0);
            iv_state.setImageResource(R.mipmap.order_ongoing_icon);
        }else {
            iv_state.setImageResource(R.mipmap.order_logistics_icon);
        }
    }


}
