/*
 * Binds each RecordBean.ListBean to an item_wallet_record row. The row shows the remark joined to
 * the bank number, the amount after a "¥ " sign, the add time, a bank icon chosen from bankCode,
 * and one of three status labels picked by status. Views are looked up through
 * itemView.findViewById on every bind. Each bind resets the icon and all three label visibilities,
 * so a recycled row carries nothing over from its previous item. setApendData appends further
 * pages to the same list.
 */
package com.torvatix.yuuko.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.mine.RecordBean;
import com.torvatix.yuuko.R;

import java.util.List;

public class MyRecordAdapter extends BaseQuickAdapter<RecordBean.ListBean, BaseViewHolder> {

    public MyRecordAdapter(List<RecordBean.ListBean> data) {
        super(R.layout.item_wallet_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean.ListBean item) {
        // With remark "R" and bank number "6222", tv_banknum reads "R:6222". A null part appears
        // as "null" because of string concatenation.
        helper.setText(R.id.tv_banknum, item.getRemark() + ":" + item.getBankNumber())
                .setText(R.id.tv_price, "¥ " + item.getAmount())
                .setText(R.id.tv_date, item.getAddTime());

        // These views are fetched from itemView directly rather than through the holder's view
        // cache. The ids must exist in item_wallet_record, or the lookups return null and the
        // later setVisibility calls fail.
        TextView tv_false = (TextView) helper.itemView.findViewById(R.id.tv_false);
        TextView tv_success = (TextView) helper.itemView.findViewById(R.id.tv_success);
        TextView tv_going = (TextView) helper.itemView.findViewById(R.id.tv_going);
        ImageView imgBank = (ImageView) helper.itemView.findViewById(R.id.iv_bank);

        // The icon is chosen by exact, case-sensitive match on bankCode, so "cmb" matches nothing.
        // A null or unmatched code loads no image, and the ImageView is left empty.
        Glide.with(imgBank).clear(imgBank);
        // Cancelling any Glide request still bound to the recycled ImageView, then nulling its
        // drawable, keeps a late load or the previous row's icon from appearing on this row.
        imgBank.setImageDrawable(null);
        // The null check guards the equals calls below, which are made on bankCode itself.
        if (item.getBankCode() != null) {
            // Each code maps to one bundled mipmap that is loaded through Glide. Adding a bank
            // means adding a branch with its exact code and resource.
            if (item.getBankCode().equals("CMB")) {
                Glide.with(imgBank)
                        .load(R.mipmap.bank_cmb)
                        .into(imgBank);
            } else if (item.getBankCode().equals("BOC")) {
                Glide.with(imgBank)
                        .load(R.mipmap.bank_boc)
                        .into(imgBank);
            } else if (item.getBankCode().equals("ICBC")) {
                Glide.with(imgBank)
                        .load(R.mipmap.bank_icbc)
                        .into(imgBank);
            } else if (item.getBankCode().equals("CMBC")) {
                Glide.with(imgBank)
                        .load(R.mipmap.bank_cmbc)
                        .into(imgBank);
            } else if (item.getBankCode().equals("POST")) {
                Glide.with(imgBank)
                        .load(R.mipmap.bank_post)
                        .into(imgBank);
            } else if (item.getBankCode().equals("ECITIC")) {
                Glide.with(imgBank)
                        .load(R.mipmap.bank_ecitic)
                        .into(imgBank);
            } else if (item.getBankCode().equals("CGB")) {
                Glide.with(imgBank)
                        .load(R.mipmap.bank_cgb)
                        .into(imgBank);
            } else if (item.getBankCode().equals("GRCB")) {
                Glide.with(imgBank)
                        .load(R.mipmap.bank_grcb)
                        .into(imgBank);
            } else if (item.getBankCode().equals("HFB")) {
                Glide.with(imgBank)
                        .load(R.mipmap.bank_hfb)
                        .into(imgBank);
            } else if (item.getBankCode().equals("HXB")) {
                Glide.with(imgBank)
                        .load(R.mipmap.bank_hxb)
                        .into(imgBank);
            } else if (item.getBankCode().equals("HSB")) {
                Glide.with(imgBank)
                        .load(R.mipmap.bank_hsb)
                        .into(imgBank);
            } else if (item.getBankCode().equals("BOCO")) {
                Glide.with(imgBank)
                        .load(R.mipmap.bank_boco)
                        .into(imgBank);
            } else if (item.getBankCode().equals("NJCB")) {
                Glide.with(imgBank)
                        .load(R.mipmap.bank_njcb)
                        .into(imgBank);
            } else if (item.getBankCode().equals("SPDB")) {
                Glide.with(imgBank)
                        .load(R.mipmap.bank_spdb)
                        .into(imgBank);
            } else if (item.getBankCode().equals("QDCCB")) {
                Glide.with(imgBank)
                        .load(R.mipmap.bank_qdccb)
                        .into(imgBank);
            } else if (item.getBankCode().equals("SHB")) {
                Glide.with(imgBank)
                        .load(R.mipmap.bank_shb)
                        .into(imgBank);
            } else if (item.getBankCode().equals("SJB")) {
                Glide.with(imgBank)
                        .load(R.mipmap.bank_sjb)
                        .into(imgBank);
            } else if (item.getBankCode().equals("BSB")) {
                Glide.with(imgBank)
                        .load(R.mipmap.bank_bsb)
                        .into(imgBank);
            } else if (item.getBankCode().equals("CEB")) {
                Glide.with(imgBank)
                        .load(R.mipmap.bank_ceb)
                        .into(imgBank);
            } else if (item.getBankCode().equals("CIB")) {
                Glide.with(imgBank)
                        .load(R.mipmap.bank_cib)
                        .into(imgBank);
            } else if (item.getBankCode().equals("GZCB")) {
                Glide.with(imgBank)
                        .load(R.mipmap.bank_gzcb)
                        .into(imgBank);
            } else if (item.getBankCode().equals("CCB")) {
                Glide.with(imgBank)
                        .load(R.mipmap.bank_ccb)
                        .into(imgBank);
            } else if (item.getBankCode().equals("ABC")) {
                Glide.with(imgBank)
                        .load(R.mipmap.bank_abc)
                        .into(imgBank);
            } else if (item.getBankCode().equals("PINGAN")) {
                Glide.with(imgBank)
                        .load(R.mipmap.bank_pingan)
                        .into(imgBank);
            } else if (item.getBankCode().equals("HKB")) {
                // HKB is the last code tried. Any other code falls through and leaves the icon
                // cleared.
                Glide.with(imgBank)
                        .load(R.mipmap.bank_hkb)
                        .into(imgBank);
            }

        }
        // Status 0 shows tv_success, 1 shows tv_false, and every other value, including negatives,
        // shows tv_going. Each branch sets all three views, so exactly one is visible.
        if (item.getStatus()==0){
            tv_false.setVisibility(View.GONE);
            tv_success.setVisibility(View.VISIBLE);
            tv_going.setVisibility(View.GONE);
        }else if (item.getStatus()==1){
            tv_false.setVisibility(View.VISIBLE);
            tv_success.setVisibility(View.GONE);
            tv_going.setVisibility(View.GONE);
        }else {
            tv_false.setVisibility(View.GONE);
            tv_success.setVisibility(View.GONE);
            tv_going.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds the next page to getData() and calls notifyDataSetChanged, which rebinds every row
     * rather than only the new ones. Passing null makes addAll throw NullPointerException.
     */
    public void setApendData(List<RecordBean.ListBean> data) {
        getData().addAll(data);
        notifyDataSetChanged();
    }

}
