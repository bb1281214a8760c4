/*
 * Binds picker rows to item_area, showing each name and colouring only the row at selectPosition.
 */
package com.torvatix.yuuko.utils.jdAreaSelect;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.R;

import java.util.ArrayList;

/**
 * Rows of one area-picker page. The row at selectPosition (-1 for none) is shown in red.
 */
public class AreaAdapter extends BaseQuickAdapter<Address.DataBean.AreasBeanXX.AreasBeanX.AreasBean.AreasBeans, BaseViewHolder> {

    /**
     * Changing this alone redraws nothing, so callers follow it with a notify call.
     */
    public int selectPosition = -1;

    public AreaAdapter() {
        // Starts empty, and setNewData later swaps in the rows.
        super(R.layout.item_area, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Address.DataBean.AreasBeanXX.AreasBeanX.AreasBean.AreasBeans item) {
        TextView tvAreaName = (TextView) helper.getView(R.id.tv_area_name);
        tvAreaName.setText(item.getName());
        if (helper.getAdapterPosition() == selectPosition) {
            tvAreaName.setTextColor(Color.parseColor("#E4393C"));
        } else {
            // Needed because view holders are reused; without it a recycled row could stay red.
            tvAreaName.setTextColor(Color.parseColor("#333333"));
        }
    }
}
