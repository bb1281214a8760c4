/*
 * Binds call-history rows: the number called, a duration formatted by DateUtils.inTtime from the
 * time count, and a date formatted by DateUtils.times from the call time.
 */
package com.torvatix.yuuko.adapter.tel;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.voip.GetHdBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.utils.DateUtils;

import java.util.List;

public class TelRecordsAdapter extends BaseQuickAdapter<GetHdBean.BillBean, BaseViewHolder> {
    public TelRecordsAdapter(@Nullable List<GetHdBean.BillBean> data) {
        super(R.layout.item_tel_records, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetHdBean.BillBean item) {
        // The time count is held as a long before being handed to DateUtils.inTtime.
        long s = item.getTimecount();
        helper
                .setText(R.id.tv_phonenum, item.getCalle164()).setText(R.id.tv_time, DateUtils.inTtime(s)).setText(R.id.tv_date, DateUtils.times(item.getCalltime()));
    }
}
