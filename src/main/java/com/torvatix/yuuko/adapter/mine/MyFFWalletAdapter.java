/*
 * Binds each FfIncomeBean to an item_wallet row, showing the update time, the real amount prefixed
 * with "+", and the status in tv_type.
 */
package com.torvatix.yuuko.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.mine.FfIncomeBean;
import com.torvatix.yuuko.R;

import java.util.List;

public class MyFFWalletAdapter extends BaseQuickAdapter<FfIncomeBean, BaseViewHolder> {

    public MyFFWalletAdapter(List<FfIncomeBean> data) {
        super(R.layout.item_wallet, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FfIncomeBean item) {
        // The status is shown as returned, with no mapping to a label.
        helper.setText(R.id.tv_date, item.getUpdateTime())
                .setText(R.id.tv_addprice, "+" + item.getRealAmount())
                .setText(R.id.tv_type, item.getStatus());
    }

}
