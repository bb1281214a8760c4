/*
 * Binds each bank card record to an item_bank row. The bank code picks a logo, loaded with Glide,
 * and a colour for a rounded header background. Then the name, the number and a card-type label
 * are filled in. Codes are matched by exact, case-sensitive string equality in a fixed chain, and
 * the first match wins. The header drawable is built new and set on every bind, and the logo is
 * either loaded or cleared. As a result, no path leaves a reused row showing the previous card's
 * logo or header colour.
 */
package com.torvatix.yuuko.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.torvatix.yuuko.R;

import java.util.List;

/**
 * Single-layout list adapter; the base class calls convert once for each bound row, passing that
 * row's bean.
 */
public class MyBankAdapter extends BaseQuickAdapter<BankListBean, BaseViewHolder> {

    /**
     * Every row uses item_bank, which must contain img_bank, bank_top, bank_name, bank_number and
     * bank_type, since convert looks all of them up.
     */
    public MyBankAdapter(List<BankListBean> data) {
        super(R.layout.item_bank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean item) {
        // Glide's into() on this view cancels any earlier request for it, so a slow logo load
        // started for the row's previous bank cannot land after the new one.
        ImageView img = helper.itemView.findViewById(R.id.img_bank);
        // Built fresh on every bind instead of changing the view's current background, so the
        // colour and radius set for one card never leak into the row the view is reused for.
        GradientDrawable gd = new GradientDrawable();
        // getBankCode() must be non-null, or equals() throws NullPointerException. An unlisted
        // code loads no logo and clears any earlier one, and gd gets no colour and no corner radius.
        if (item.getBankCode().equals("CMB")){
            // Each branch repeats the same three steps: logo resource, fill colour, corner radius.
            // Several banks share a colour; for example, CMB, BOC and ICBC all use #FD7E7F.
            Glide.with(img).load(R.mipmap.bank_cmb).into(img);
            gd.setColor(Color.parseColor("#FD7E7F"));
            // setCornerRadius takes pixels, so this is 10 px on every screen density, not 10 dp;
            // every branch uses the same value.
            gd.setCornerRadius(10);
        }else if (item.getBankCode().equals("BOC")){
            Glide.with(img).load(R.mipmap.bank_boc).into(img);
            gd.setColor(Color.parseColor("#FD7E7F"));
            gd.setCornerRadius(10);
        }else if (item.getBankCode().equals("ICBC")){
            Glide.with(img).load(R.mipmap.bank_icbc).into(img);
            gd.setColor(Color.parseColor("#FD7E7F"));
            gd.setCornerRadius(10);
        }else if (item.getBankCode().equals("CMBC")){
            Glide.with(img).load(R.mipmap.bank_cmbc).into(img);
            gd.setColor(Color.parseColor("#64C6B5"));
            gd.setCornerRadius(10);
        }else if (item.getBankCode().equals("POST")){
            Glide.with(img).load(R.mipmap.bank_post).into(img);
            gd.setColor(Color.parseColor("#64C6B5"));
            gd.setCornerRadius(10);
        }else if (item.getBankCode().equals("ECITIC")){
            Glide.with(img).load(R.mipmap.bank_ecitic).into(img);
            gd.setColor(Color.parseColor("#FD7E7F"));
            gd.setCornerRadius(10);
        }else if (item.getBankCode().equals("CGB")){
            Glide.with(img).load(R.mipmap.bank_cgb).into(img);
            gd.setColor(Color.parseColor("#FD7E7F"));
            gd.setCornerRadius(10);
        }else if (item.getBankCode().equals("GRCB")){
            Glide.with(img).load(R.mipmap.bank_grcb).into(img);
            gd.setColor(Color.parseColor("#64C6B5"));
            gd.setCornerRadius(10);
        }else if (item.getBankCode().equals("HFB")){
            Glide.with(img).load(R.mipmap.bank_hfb).into(img);
            gd.setColor(Color.parseColor("#699CF7"));
            gd.setCornerRadius(10);
        }else if (item.getBankCode().equals("HXB")){
            Glide.with(img).load(R.mipmap.bank_hxb).into(img);
            gd.setColor(Color.parseColor("#FD7E7F"));
            gd.setCornerRadius(10);
        }else if (item.getBankCode().equals("HSB")){
            Glide.with(img).load(R.mipmap.bank_hsb).into(img);
            gd.setColor(Color.parseColor("#FD7E7F"));
            gd.setCornerRadius(10);
        }else if (item.getBankCode().equals("BOCO")){
            Glide.with(img).load(R.mipmap.bank_boco).into(img);
            gd.setColor(Color.parseColor("#699CF7"));
            gd.setCornerRadius(10);
        }else if (item.getBankCode().equals("NJCB")){
            Glide.with(img).load(R.mipmap.bank_njcb).into(img);
            gd.setColor(Color.parseColor("#FD7E7F"));
            gd.setCornerRadius(10);
        }else if (item.getBankCode().equals("SPDB")){
            Glide.with(img).load(R.mipmap.bank_spdb).into(img);
            gd.setColor(Color.parseColor("#699CF7"));
            gd.setCornerRadius(10);
        }else if (item.getBankCode().equals("QDCCB")){
            Glide.with(img).load(R.mipmap.bank_qdccb).into(img);
            gd.setColor(Color.parseColor("#FD7E7F"));
            gd.setCornerRadius(10);
        }else if (item.getBankCode().equals("SHB")){
            Glide.with(img).load(R.mipmap.bank_shb).into(img);
            gd.setColor(Color.parseColor("#699CF7"));
            gd.setCornerRadius(10);
        }else if (item.getBankCode().equals("SJB")){
            Glide.with(img).load(R.mipmap.bank_sjb).into(img);
            gd.setColor(Color.parseColor("#FD7E7F"));
            gd.setCornerRadius(10);
        }else if (item.getBankCode().equals("BSB")){
            Glide.with(img).load(R.mipmap.bank_bsb).into(img);
            gd.setColor(Color.parseColor("#FDAD8E"));
            gd.setCornerRadius(10);
        }else if (item.getBankCode().equals("CEB")){
            Glide.with(img).load(R.mipmap.bank_ceb).into(img);
            gd.setColor(Color.parseColor("#C76BEA"));
            gd.setCornerRadius(10);
        }else if (item.getBankCode().equals("CIB")){
            Glide.with(img).load(R.mipmap.bank_cib).into(img);
            gd.setColor(Color.parseColor("#699CF7"));
            gd.setCornerRadius(10);
        }else if (item.getBankCode().equals("GZCB")){
            Glide.with(img).load(R.mipmap.bank_gzcb).into(img);
            gd.setColor(Color.parseColor("#FD7E7F"));
            gd.setCornerRadius(10);
        }else if (item.getBankCode().equals("CCB")){
            Glide.with(img).load(R.mipmap.bank_ccb).into(img);
            gd.setColor(Color.parseColor("#699CF7"));
            gd.setCornerRadius(10);
        }else if (item.getBankCode().equals("ABC")){
            Glide.with(img).load(R.mipmap.bank_abc).into(img);
            gd.setColor(Color.parseColor("#64C6B5"));
            gd.setCornerRadius(10);
        }else if (item.getBankCode().equals("PINGAN")){
            Glide.with(img).load(R.mipmap.bank_pingan).into(img);
            gd.setColor(Color.parseColor("#FD8557"));
            gd.setCornerRadius(10);
        }else if (item.getBankCode().equals("HKB")){
            Glide.with(img).load(R.mipmap.bank_hkb).into(img);
            gd.setColor(Color.parseColor("#79CBE7"));
            gd.setCornerRadius(10);
        }else {
            // clear() cancels any pending load for img, so no earlier request can finish later and
            // fill the blanked view.
            Glide.with(img).clear(img);
            img.setImageDrawable(null);
        }

        // Runs on every path, including the unlisted-code one, so the header background is
        // replaced on each bind.
        helper.getView(R.id.bank_top).setBackground(gd);

        // Name and number are shown exactly as the bean holds them, with no masking or formatting.
        helper.setText(R.id.bank_name,item.getBankName())
                .setText(R.id.bank_number,item.getBankNumber());

        // getBankType() must be non-null. Only the exact string "11" gives the savings-card label
        // 储蓄卡; every other value, e.g. "12" or "", gives the credit-card label 信用卡.
        if (item.getBankType().equals("11")){
            helper.setText(R.id.bank_type,"储蓄卡");
        }else {
            helper.setText(R.id.bank_type,"信用卡");
        }

    }


}
