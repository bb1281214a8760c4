/*
 * Lists the payment channels for one bank card and lets the user bind or unbind the card on each
 * channel. The card number, type, ID and bank code arrive as intent extras, and initData asks
 * UntiePresenter for the channel list. The presenter's channelList callback pushes that list into
 * RvUntieAdapter. Each row's button either asks the presenter to unbind and reloads on success, or
 * opens a bind screen under request code 100, and onActivityResult reloads when that screen
 * returns data. Pull-to-refresh repeats the same request, and every channel request passes the
 * fixed "cash" argument.
 */
package com.torvatix.yuuko.ui.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Bank.channel.CardChannelBean;
import com.torvatix.yuuko.Bean.Bank.info.BankInfoBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.bankcard.UntiePresenter;
import com.torvatix.yuuko.module.bankcard.UntieView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UntieActivity extends BaseActivity<UntieView, UntiePresenter> implements UntieView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_untie)
    RecyclerView rvUntie;
    /**
     * Built once in initData, and every later list from the presenter replaces its contents.
     */
    RvUntieAdapter rvUntieAdapter;
    //解绑通道
    List<CardChannelBean> cardChannelBeans = new ArrayList<>();

    String type;//银行卡类型（11：储蓄卡，其他：信用卡）
    /**
     * Card ID from the launching intent, used by the initial load, pull-to-refresh, every unbind
     * request and the reload after a successful unbind.
     */
    String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_untie;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The back arrow returns result code 100 with an empty intent, so the caller can tell this
        // exit apart from a system back press.
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        // Title reads as a choice of channel for unbinding the card.
        toolbarTitle.setText("解绑卡通道选择");

    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {

        // All four extras are read with getStringExtra, so a missing key yields null; the adapter
        // checks code and type for null before using them.
        Intent intent = getIntent();
        String cardnum = intent.getStringExtra("Untie_CardNum");
        type = intent.getStringExtra("Untie_Type");
        id = intent.getStringExtra("Untie_ID");
        String code = intent.getStringExtra("Untie_Code");

        // The token comes from the default SPUtils store, and the response arrives asynchronously
        // in channelList below.
        presenter.channelList(SPUtils.getInstance().getString("token"), id, "cash");

        // Card number, type, bank code and ID are copied into the adapter here and stay fixed
        // unless setInfo is called.
        rvUntieAdapter = new RvUntieAdapter(cardChannelBeans, cardnum, type, code, id);
        rvUntie.setLayoutManager(new LinearLayoutManager(mInstance));
        rvUntie.setAdapter(rvUntieAdapter);

        // Pull-to-refresh re-sends the initial request, and the spinner stops only when
        // channelList receives a non-null list.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.channelList(SPUtils.getInstance().getString("token"), id, "cash");

            }
        });


    }

    /**
     * Request code 100 matches the bind screens started from the rows. The reload uses the ID
     * carried back in the result intent (BindSaveActivity's "Untie_ID", BindCreditActivity's
     * "Collect_ID"), not the field. A result without data triggers no reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (data != null) {
                String cardnum = data.getStringExtra("Untie_CardNum");
                String type = data.getStringExtra("Untie_Type");
                // This local id hides the field, so the field keeps the ID from the launching
                // intent for later refreshes and unbind reloads. The key is chosen by the
                // activity's own type field: "11" reads Untie_ID and any other value reads
                // Collect_ID.
                String id = data.getStringExtra(this.type.equals("11") ? "Untie_ID" : "Collect_ID");
                presenter.channelList(SPUtils.getInstance().getString("token"), id, "cash");
            }
        }
    }

    @Override
    public UntiePresenter initPresenter() {
        return new UntiePresenter();
    }

    /**
     * A null list is ignored, which leaves both the old rows and any running refresh animation in
     * place.
     */
    @Override
    public void channelList(List<CardChannelBean> data) {
        if (data != null) {
            rvUntieAdapter.setNewData(data);
            rvUntieAdapter.replaceData(data);
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void userBankInfo(BankInfoBean data) {

    }

    @Override
    public void bindSaveCard(LazyResponse body) {

    }

    /**
     * An errno of 0 counts as success: a toast appears and the list reloads, so the row's button
     * switches from unbind to bind. Any other errno shows nothing.
     */
    @Override
    public void unBindSaveCard(LazyResponse body) {

        if (body.errno == 0) {
            Toast.makeText(mInstance, "解绑成功", Toast.LENGTH_SHORT).show();
            presenter.channelList(SPUtils.getInstance().getString("token"), id, "cash");
        }
    }

    @Override
    public void bindCreditCard(LazyResponse body) {

    }

    @Override
    public void getBindCardSmsCode(LazyResponse body) {

    }

    /**
     * Inner, non-static class, so its click handlers can reach the activity's presenter and
     * startActivityForResult.
     */
    class RvUntieAdapter extends BaseQuickAdapter<CardChannelBean, BaseViewHolder> {
        String cardnum;
        String type;
        String code;
        String id;

        /**
         * The num argument is stored as cardnum. The same card number, type, bank code and ID
         * appear on every row, and only the channel differs.
         */
        public RvUntieAdapter(List<CardChannelBean> data, String num, String type, String code, String id) {
            super(R.layout.item_untie, data);
            this.cardnum = num;
            this.type = type;
            this.code = code;
            this.id = id;

        }

        /**
         * Replaces the per-card values and redraws every row, leaving the bank code and the
         * channel list unchanged.
         */
        public void setInfo(String num, String type, String id) {
            this.cardnum = num;
            this.type = type;
            this.id = id;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, CardChannelBean item) {
            // Each row shows the channel code followed by the word for channel, and the card
            // number formatted by BaseActivity.BankCard.
            helper.setText(R.id.tv_tongdao, item.getChannelCode() + "通道").setText(
                    R.id.tv_card_num, BaseActivity.BankCard(cardnum));


            // The bank logo view is filled from the card's bank code, which is the same for every
            // row.
            ImageView imageView = helper.itemView.findViewById(R.id.iv_bank);
            //1 已绑定，其他未绑定
            if (item.getOpenTo().equals("1")) {
                helper.setText(R.id.btn_untie, "解绑");
            } else {
                helper.setText(R.id.btn_untie, "绑定");
            }
            // The bank code picks a bundled logo. A null code or one not in this chain loads
            // nothing, so the view keeps whatever it already showed.
            if (code != null) {
                if (code.equals("CMB")) {
                    Glide.with(imageView).load(R.mipmap.bank_cmb).into(imageView);//招商银行
                } else if (code.equals("BOC")) {
                    Glide.with(imageView).load(R.mipmap.bank_boc).into(imageView);//中国银行
                } else if (code.equals("ICBC")) {
                    Glide.with(imageView).load(R.mipmap.bank_icbc).into(imageView);//工商银行
                } else if (code.equals("CMBC")) {
                    Glide.with(imageView).load(R.mipmap.bank_cmbc).into(imageView);//民生银行
                } else if (code.equals("POST")) {
                    Glide.with(imageView).load(R.mipmap.bank_post).into(imageView);//邮政储蓄
                } else if (code.equals("ECITIC")) {
                    Glide.with(imageView).load(R.mipmap.bank_ecitic).into(imageView);//中信银行
                } else if (code.equals("CGB")) {
                    Glide.with(imageView).load(R.mipmap.bank_cgb).into(imageView);//广发银行
                } else if (code.equals("GRCB")) {
                    Glide.with(imageView).load(R.mipmap.bank_grcb).into(imageView);//广州农商
                } else if (code.equals("HFB")) {
                    Glide.with(imageView).load(R.mipmap.bank_hfb).into(imageView);//恒丰银行
                } else if (code.equals("HXB")) {
                    Glide.with(imageView).load(R.mipmap.bank_hxb).into(imageView);//华夏银行
                } else if (code.equals("HSB")) {
                    Glide.with(imageView).load(R.mipmap.bank_hsb).into(imageView);//徽商银行

                } else if (code.equals("BOCO")) {
                    Glide.with(imageView).load(R.mipmap.bank_boco).into(imageView);//交通银行
                } else if (code.equals("NJCB")) {
                    Glide.with(imageView).load(R.mipmap.bank_njcb).into(imageView);//南京银行
                } else if (code.equals("SPDB")) {
                    Glide.with(imageView).load(R.mipmap.bank_spdb).into(imageView);//浦发银行
                } else if (code.equals("QDCCB")) {
                    Glide.with(imageView).load(R.mipmap.bank_qdccb).into(imageView);//青岛银行
                } else if (code.equals("SHB")) {
                    Glide.with(imageView).load(R.mipmap.bank_shb).into(imageView);//上海银行
                } else if (code.equals("SJB")) {
                    Glide.with(imageView).load(R.mipmap.bank_sjb).into(imageView);
                } else if (code.equals("BSB")) {
                    Glide.with(imageView).load(R.mipmap.bank_bsb).into(imageView);//包商银行
                } else if (code.equals("CEB")) {
                    Glide.with(imageView).load(R.mipmap.bank_ceb).into(imageView);//光大银行
                } else if (code.equals("CIB")) {
                    Glide.with(imageView).load(R.mipmap.bank_cib).into(imageView);//兴业银行
                } else if (code.equals("GZCB")) {
                    Glide.with(imageView).load(R.mipmap.bank_gzcb).into(imageView);//广州银行
                } else if (code.equals("CCB")) {
                    Glide.with(imageView).load(R.mipmap.bank_ccb).into(imageView);//建设银行
                } else if (code.equals("ABC")) {
                    Glide.with(imageView).load(R.mipmap.bank_abc).into(imageView);//农业银行
                } else if (code.equals("PINGAN")) {
                    Glide.with(imageView).load(R.mipmap.bank_pingan).into(imageView);//平安银行
                } else if (code.equals("HKB")) {
                    Glide.with(imageView).load(R.mipmap.bank_hkb).into(imageView);//汉口银行

                }
            }
            // Type "11" labels the row as a savings card and binds through BindSaveActivity. Any
            // other value labels it as a credit card and binds through BindCreditActivity. With a
            // null type the row gets no label and its button no listener.
            if (type != null) {
                if (type.equals("11")) {
                    helper.setText(R.id.tv_card_type, "储蓄卡");
                } else {
                    helper.setText(R.id.tv_card_type, "信用卡");

                }
                if (type.equals("11")) {
                    helper.getView(R.id.btn_untie).setOnClickListener(view -> {


                        // A bound channel sends an unbind request for this card and channel ID,
                        // and the result arrives in unBindSaveCard. An unbound channel opens the
                        // bind screen with the card ID and channel ID, and the result comes back
                        // to onActivityResult under code 100.
                        if (item.getOpenTo().equals("1")) {//解绑
                            presenter.unBindSaveCard(SPUtils.getInstance().getString("token"), id, String.valueOf(item.getId()));
                        } else {
                            Intent intent = new Intent(UntieActivity.this, BindSaveActivity.class);
                            intent.putExtra("BindCard_ID", id);
                            intent.putExtra("Passageway", String.valueOf(item.getId()));
                            startActivityForResult(intent, 100);
                        }
                    });
                } else {
                    // Same flow as the savings branch, including the same unbind call; only the
                    // bind screen differs.
                    helper.getView(R.id.btn_untie).setOnClickListener(view -> {
                        if (item.getOpenTo().equals("1")) {//解绑
                            presenter.unBindSaveCard(SPUtils.getInstance().getString("token"), id, String.valueOf(item.getId()));
                        } else {
                            Intent intent = new Intent(UntieActivity.this, BindCreditActivity.class);
                            intent.putExtra("BindCard_ID", id);
                            intent.putExtra("Passageway", String.valueOf(item.getId()));
                            startActivityForResult(intent, 100);
                        }
                    });
                }
            }

        }
    }
}
