/*
 * Shows the repayment plans recorded for one bank card: a header with the card's bank logo, name,
 * last four digits and card type, and below it a list in which each plan row nests its own list of
 * scheduled entries. Card details arrive as string extras. The plan list is fetched through the
 * presenter by card id and stored token, then handed to the outer adapter in historylist. The back
 * icon returns result code 100 to the caller, and a result 100 from a child screen refetches the
 * plans.
 */
package com.torvatix.yuuko.ui.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.Bank.HistoryBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.bankcard.ChoseBankPresenter;
import com.torvatix.yuuko.module.bankcard.ChoseBankView;

import java.util.ArrayList;
import java.util.List;

public class BankPlaneListActivity extends BaseActivity<ChoseBankView, ChoseBankPresenter> implements ChoseBankView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img_bank)
    ImageView imgBank;
    @BindView(R.id.tv_bankstyle)
    TextView tvBankstyle;
    @BindView(R.id.tv_cartstyle)
    TextView tvCartstyle;
    @BindView(R.id.rv_plane)
    RecyclerView rvPlane;

    /**
     * Card details copied from the launching Intent in initData. bankId is reused when the list is
     * refetched in onActivityResult.
     */
    String bankId, bankType, bankNumber, bankName,bankCode;
    List<HistoryBean> historyBeans = new ArrayList<>();
    Adapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_planelist;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches using the bankId kept from initData, so it relies on initData having run
        // first.
        if (resultCode == 100 && data != null) {
            presenter.historylist(SPUtils.getInstance().getString("token"), bankId);
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            bankId = intent.getStringExtra("Bank_Id");
            bankType = intent.getStringExtra("Bank_type");
            bankNumber = intent.getStringExtra("Bank_Number");
            bankName = intent.getStringExtra("Bank_Name");
            bankCode = intent.getStringExtra("Bank_Code");
            // The fetch is requested before the adapter is created below. Results are delivered to
            // historylist, which writes into that adapter.
            presenter.historylist(SPUtils.getInstance().getString("token"), bankId);

            // Exactly "11" selects the first card label; every other value selects the second.
            // bankType must not be null.
            if (bankType.equals("11")) {
                tvCartstyle.setText("储蓄卡");
            } else {
                tvCartstyle.setText("信用卡");
            }
            // Takes the last four characters of the number, for example "12345678" gives "5678". A
            // number shorter than four characters makes substring throw.
            tvBankstyle.setText(bankName + "(" + bankNumber.substring(bankNumber.length() - 4) + ")");

            // Picks the logo by exact, case-sensitive bank code. A code that matches no branch
            // leaves imgBank showing whatever the layout set.
            if (bankCode.equals("CMB")) {
                Glide.with(imgBank).load(R.mipmap.bank_cmb).into(imgBank);
            } else if (bankCode.equals("BOC")) {
                Glide.with(imgBank).load(R.mipmap.bank_boc).into(imgBank);
            } else if (bankCode.equals("ICBC")) {
                Glide.with(imgBank).load(R.mipmap.bank_icbc).into(imgBank);
            } else if (bankCode.equals("CMBC")) {
                Glide.with(imgBank).load(R.mipmap.bank_cmbc).into(imgBank);
            } else if (bankCode.equals("POST")) {
                Glide.with(imgBank).load(R.mipmap.bank_post).into(imgBank);
            } else if (bankCode.equals("ECITIC")) {
                Glide.with(imgBank).load(R.mipmap.bank_ecitic).into(imgBank);
            } else if (bankCode.equals("CGB")) {
                Glide.with(imgBank).load(R.mipmap.bank_cgb).into(imgBank);
            } else if (bankCode.equals("GRCB")) {
                Glide.with(imgBank).load(R.mipmap.bank_grcb).into(imgBank);
            } else if (bankCode.equals("HFB")) {
                Glide.with(imgBank).load(R.mipmap.bank_hfb).into(imgBank);
            } else if (bankCode.equals("HXB")) {
                Glide.with(imgBank).load(R.mipmap.bank_hxb).into(imgBank);
            } else if (bankCode.equals("HSB")) {
                Glide.with(imgBank).load(R.mipmap.bank_hsb).into(imgBank);
            } else if (bankCode.equals("BOCO")) {
                Glide.with(imgBank).load(R.mipmap.bank_boco).into(imgBank);
            } else if (bankCode.equals("NJCB")) {
                Glide.with(imgBank).load(R.mipmap.bank_njcb).into(imgBank);
            } else if (bankCode.equals("SPDB")) {
                Glide.with(imgBank).load(R.mipmap.bank_spdb).into(imgBank);
            } else if (bankCode.equals("QDCCB")) {
                Glide.with(imgBank).load(R.mipmap.bank_qdccb).into(imgBank);
            } else if (bankCode.equals("SHB")) {
                Glide.with(imgBank).load(R.mipmap.bank_shb).into(imgBank);
            } else if (bankCode.equals("SJB")) {
                Glide.with(imgBank).load(R.mipmap.bank_sjb).into(imgBank);
            } else if (bankCode.equals("BSB")) {
                Glide.with(imgBank).load(R.mipmap.bank_bsb).into(imgBank);
            } else if (bankCode.equals("CEB")) {
                Glide.with(imgBank).load(R.mipmap.bank_ceb).into(imgBank);
            } else if (bankCode.equals("CIB")) {
                Glide.with(imgBank).load(R.mipmap.bank_cib).into(imgBank);
            } else if (bankCode.equals("GZCB")) {
                Glide.with(imgBank).load(R.mipmap.bank_gzcb).into(imgBank);
            } else if (bankCode.equals("CCB")) {
                Glide.with(imgBank).load(R.mipmap.bank_ccb).into(imgBank);
            } else if (bankCode.equals("ABC")) {
                Glide.with(imgBank).load(R.mipmap.bank_abc).into(imgBank);
            } else if (bankCode.equals("PINGAN")) {
                Glide.with(imgBank).load(R.mipmap.bank_pingan).into(imgBank);
            } else if (bankCode.equals("HKB")) {
                Glide.with(imgBank).load(R.mipmap.bank_hkb).into(imgBank);
            }

        }
        adapter = new Adapter(historyBeans);
        rvPlane.setLayoutManager(new LinearLayoutManager(mInstance));
        rvPlane.setAdapter(adapter);


    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            // Sends result code 100 with an empty Intent, which a caller that checks for code 100
            // and a non-null Intent treats as a reason to refresh.
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("计划列表");
    }

    @Override
    public ChoseBankPresenter initPresenter() {
        return new ChoseBankPresenter();
    }

    @Override
    public void historylist(List<HistoryBean> data) {
        // Null results are ignored; otherwise setNewData replaces all rows.
        if (data != null) {
            adapter.setNewData(data);
        }
    }

    /**
     * Outer adapter with one row per plan. Each row hosts a nested RecyclerView for that plan's
     * detail entries.
     */
    class Adapter extends BaseQuickAdapter<HistoryBean, BaseViewHolder> {
        /**
         * These three fields are overwritten on every bind, so they only hold the views and data
         * of the most recently bound row.
         */
        RecyclerView recyclerView;
        List<HistoryBean.DetailListBean> detailListBeans = new ArrayList<>();
        ItemAdapter adapter;

        public Adapter(@Nullable List<HistoryBean> data) {
            super(R.layout.item_planelist, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HistoryBean item) {
            helper.setText(R.id.tv_time, item.getStartTime())
                    .setText(R.id.tv_price, "还款总金额:" + item.getPlanAmount());
            // A new ItemAdapter and layout manager are built on every bind, so a recycled row
            // shows the detail list of the plan it is now bound to.
            recyclerView = helper.itemView.findViewById(R.id.rv_item);
            detailListBeans = item.getDetailList();
            adapter = new ItemAdapter(detailListBeans);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        }

        /**
         * Appends to the adapter's backing list, then redraws every row rather than only the
         * inserted range.
         */
        public void setApendData(List<HistoryBean> data) {
            getData().addAll(data);
            notifyDataSetChanged();
        }
    }

    class ItemAdapter extends BaseQuickAdapter<HistoryBean.DetailListBean, BaseViewHolder> {
        public ItemAdapter(@Nullable List<HistoryBean.DetailListBean> data) {
            super(R.layout.item_planelist_son, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HistoryBean.DetailListBean item) {
            helper.setText(R.id.tv_price, item.getAmount())
                    .setText(R.id.tv_data, item.getExecuteTime());
            // Maps four fixed status codes to labels; any other status leaves tv_type unchanged
            // for this bind. getStatus must not return null.
            if (item.getStatus().equals("DZX")) {
                helper.setText(R.id.tv_type, "待执行");
            } else if (item.getStatus().equals("ZXZ")) {
                helper.setText(R.id.tv_type, "执行中");
            } else if (item.getStatus().equals("YZX")) {
                helper.setText(R.id.tv_type, "已执行");
            } else if (item.getStatus().equals("QX")) {
                helper.setText(R.id.tv_type, "取消");
            }

        }

        /**
         * Same append-and-redraw as the outer adapter, applied to detail entries.
         */
        public void setApendData(List<HistoryBean.DetailListBean> data) {
            getData().addAll(data);
            notifyDataSetChanged();
        }
    }
}
