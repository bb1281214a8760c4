/*
 * Renders shipment tracking steps, one row per step, with each step's timestamp split into a date
 * part and a time part beside its text. The row at adapter position 0 is drawn as the current
 * step: orange text and line, the ongoing icon, and zero icon padding. Every other row gets back
 * the colours, line background and padding the layout gave it. Those defaults are read from the
 * views on the first bind of each row view and kept in tv_title's tag, before either branch runs.
 */
package com.torvatix.yuuko.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.orders.ship.ShipInfoBean;
import com.torvatix.yuuko.R;

import java.util.List;

public class MyLogisticsAdapter extends BaseQuickAdapter<ShipInfoBean, BaseViewHolder> {

    public MyLogisticsAdapter(List<ShipInfoBean> datas) {
        super(R.layout.item_logistics, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShipInfoBean item) {
         // Read at bind time. Only index 0 gets the highlight, so a row that moves away from the
         // top keeps its orange until it is bound again.
         int position = helper.getAdapterPosition();

        String day = item.getFtime();
        // ftime must be at least 16 characters in the shape yyyy-MM-dd HH:mm…; indices 5–9 give
        // "MM-dd" and 11–15 give "HH:mm". A shorter string throws StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_date,day.substring(5,10))
                .setText(R.id.tv_time,day.substring(11,16))
                .setText(R.id.tv_title,item.getContext());
        ImageView iv_state = helper.itemView.findViewById(R.id.iv_state);
        View viewState = helper.itemView.findViewById(R.id.view_state);
        TextView tv_date = helper.itemView.findViewById(R.id.tv_date);
        TextView tv_time = helper.itemView.findViewById(R.id.tv_time);
        TextView tv_title = helper.itemView.findViewById(R.id.tv_title);
        // Layout values are kept on first bind so that recycled rows can get them back.
        if (tv_title.getTag() == null) {
            Drawable background = viewState.getBackground();
            // The slot order is fixed: 0–2 hold the three text ColorStateLists, 3 holds the line
            // background's ConstantState or null, and 4 holds the icon padding as left, top,
            // right, bottom. The restore branch reads the slots by these indices.
            tv_title.setTag(new Object[]{tv_date.getTextColors(), tv_time.getTextColors(), tv_title.getTextColors(),
                    background == null ? null : background.getConstantState(),
                    new int[]{iv_state.getPaddingLeft(), iv_state.getPaddingTop(), iv_state.getPaddingRight(), iv_state.getPaddingBottom()}});
        }
        // Text colours, line colour and padding are changed in this branch and restored in the other.
        if (position==0){
            tv_date.setTextColor(mContext.getResources().getColor(R.color.orange));
            tv_time.setTextColor(mContext.getResources().getColor(R.color.orange));
            tv_title.setTextColor(mContext.getResources().getColor(R.color.orange));

            viewState.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
            iv_state.setPadding(0,0,0,0);
            iv_state.setImageResource(R.mipmap.order_ongoing_icon);
        }else {
            Object[] defaults = (Object[]) tv_title.getTag();
            tv_date.setTextColor((ColorStateList) defaults[0]);
            tv_time.setTextColor((ColorStateList) defaults[1]);
            tv_title.setTextColor((ColorStateList) defaults[2]);
            Drawable.ConstantState state = (Drawable.ConstantState) defaults[3];
            // Creates a new Drawable from the saved state, so rows do not share one Drawable
            // instance. A null state leaves the line with no background.
            viewState.setBackground(state == null ? null : state.newDrawable());
            int[] padding = (int[]) defaults[4];
            iv_state.setPadding(padding[0], padding[1], padding[2], padding[3]);
            iv_state.setImageResource(R.mipmap.order_logistics_icon);
        }
    }


}
