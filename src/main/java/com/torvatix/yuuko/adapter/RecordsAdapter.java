/*
 * Shows one record per row with its amount, fee, date and a status label, and setApendData adds
 * further pages to the end.
 */
package com.torvatix.yuuko.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.Bank.record.RecordsListBean;
import com.torvatix.yuuko.R;

import java.util.List;

public class RecordsAdapter extends BaseQuickAdapter<RecordsListBean, BaseViewHolder> {

    public RecordsAdapter(@Nullable List<RecordsListBean> data) {
        super(R.layout.item_records, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordsListBean item) {
        // addTime must be non-null and at least 10 characters long. Only the first 10 are shown;
        // for example, "yyyy-MM-dd HH:mm:ss" gives "yyyy-MM-dd".
        String day = item.getAddTime();
        helper.setText(R.id.tv_price,"金额:¥ "+item.getAmount())
                .setText(R.id.tv_fee,"手续费: "+item.getFee()+"麦豆")
                .setText(R.id.tv_date,"日期:"+day.substring(0,10));

        TextView textView = helper.itemView.findViewById(R.id.tv_type);
        // The layout's own text colour is saved in the view's tag, keyed by its id, on first bind
        // and reapplied on every bind. A reused row that showed grey for status 0 therefore
        // returns to the default for other statuses.
        if (textView.getTag(R.id.tv_type) == null) {
            textView.setTag(R.id.tv_type, textView.getTextColors());
        }
        textView.setTextColor((ColorStateList) textView.getTag(R.id.tv_type));
        // Status 0 is success, 1 is failure, and any other value is in progress. Only status 0
        // changes the text colour from the layout default.
        if (item.getStatus()==0){
            helper.setText(R.id.tv_type,"成功");
            textView.setTextColor(Color.parseColor("#999999"));
        }else if (item.getStatus()==1){
            helper.setText(R.id.tv_type,"失败");
        }else {
            helper.setText(R.id.tv_type,"执行中");
        }
    }

    public void setApendData(List<RecordsListBean> data) {
        // Appends to the adapter's list in place and redraws every row, not just the new ones.
        getData().addAll(data);
        notifyDataSetChanged();
    }

}
