/*
 * Shows the cash channels for one card and lets the user either open a channel's credit screen or
 * go bind it. initData reads the card id from the "Collect_ID" intent extra. It then builds the
 * adapter around an empty list and requests channels with the stored token, that id and the type
 * "cash". The channelList callback swaps in the returned rows. A channel whose open flag is "1"
 * leads to CollectCreditActivity. Otherwise its status label starts BindCreditActivity for result
 * code 100, and the returned "Collect_ID" triggers a reload.
 */
package com.torvatix.yuuko.ui.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Bank.Credit.LastOneBean;
import com.torvatix.yuuko.Bean.Bank.channel.CardChannelBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Pay.SeletionPresenter;
import com.torvatix.yuuko.module.Pay.SeletionView;

import java.util.ArrayList;
import java.util.List;

public class CollectSeletionActivity extends BaseActivity<SeletionView, SeletionPresenter> implements SeletionView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;
    @BindView(R.id.ll_chose)
    LinearLayout llChose;
    @BindView(R.id.tv_explain)
    TextView tvExplain;

    /**
     * Card id from the launching intent; it stays null when the intent is missing or lacks
     * "Collect_ID", and is passed to both the first channel request and the adapter.
     */
    String id;
    RvCollectAdapter rvCollectAdapter;
    /**
     * Starts empty, so the list shows no rows until the first channel response replaces the
     * adapter data.
     */
    List<CardChannelBean> cardChannelBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_collect;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {

        Intent collect = getIntent();
        if (collect != null) {
            id = collect.getStringExtra("Collect_ID");
        }

        // Built only after id is read, because the adapter copies the id at construction, and
        // before the request so channelList always has an adapter to fill.
        rvCollectAdapter = new RvCollectAdapter(cardChannelBeans, id);
        rvCollect.setLayoutManager(new LinearLayoutManager(mInstance));
        rvCollect.setAdapter(rvCollectAdapter);

        // The token comes from the default SharedPreferences under the key "token"; "cash" is the
        // fixed type sent with every request from this screen.
        presenter.channelList(SPUtils.getInstance().getString("token"), id, "cash");


    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        imgBack.setOnClickListener(view -> {
            Intent collect = new Intent();
            // Hands result code 100 with an empty intent back to whichever screen started this
            // one.
            setResult(100, collect);
            finish();
        });

        tvExplain.setOnClickListener(view -> {
            Intent intent = new Intent(this, BankLimitsListActvity.class);
            intent.putExtra("LimitsIds", "collect");
            startActivity(intent);
        });


    }

    @Override
    public SeletionPresenter initPresenter() {
        return new SeletionPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The binding screen is the only one started for result here (code 100); the reload uses
        // the id it returns rather than the field id, any result code counts, and a missing extra
        // makes the id argument null.
        if (requestCode == 100 && data != null) {
            String stringExtra = data.getStringExtra("Collect_ID");
            presenter.channelList(SPUtils.getInstance().getString("token"), stringExtra, "cash");

        }
    }

    @Override
    public void channelList(List<CardChannelBean> channel) {
        // A null response keeps the rows already shown; a non-null list, even an empty one,
        // replaces them.
        if (channel != null) {
            rvCollectAdapter.setNewData(channel);
        }
    }

    @Override
    public void lastOneRecord(LastOneBean lastOneBean) {

    }

    @Override
    public void paymentStop(LazyResponse lazyResponse) {

    }

    @Override
    public void noNeedBind(LazyResponse body) {

    }

    /**
     * Inner class so its click handlers can start activities from the enclosing activity.
     */
    class RvCollectAdapter extends BaseQuickAdapter<CardChannelBean, BaseViewHolder> {

        /**
         * Copied when the adapter is built, so later reassignments of the activity's own id field
         * do not reach the rows.
         */
        String id;

        public RvCollectAdapter(@Nullable List<CardChannelBean> data, String id) {
            super(R.layout.item_selection_collect, data);
            this.id = id;
        }

        @Override
        protected void convert(BaseViewHolder helper, CardChannelBean item) {
            helper.setText(R.id.tv_collect_name, item.getChannelCode() + "通道")
                    .setText(R.id.tv_collect_info, item.getCashierRateDesc());

            TextView tvTrue = helper.itemView.findViewById(R.id.tv_true);
            ImageView ivCollec = helper.itemView.findViewById(R.id.iv_collect);


            if (item.getOpenTo().equals("1")) {
                tvTrue.setText("已开通");
            } else {
                tvTrue.setText("未开通");
            }

            // Row taps only navigate for opened channels; a row that is not opened ignores the
            // tap.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (item.getOpenTo().equals("1")) {
                        Intent intent = new Intent(CollectSeletionActivity.this, CollectCreditActivity.class);
                        intent.putExtra("BindCard_ID", id);
                        // The numeric channel id is sent as a string under "passageId".
                        intent.putExtra("passageId", String.valueOf(item.getId()));
                        startActivity(intent);
                    }

                }
            });


            // The status label has its own listener, so taps on it are handled here rather than by
            // the row; unlike the row, it also handles unopened channels by going to the binding
            // screen.
            helper.getView(R.id.tv_true).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getOpenTo().equals("1")) {
                        Intent intent = new Intent(CollectSeletionActivity.this, CollectCreditActivity.class);
                        intent.putExtra("BindCard_ID", id);
                        intent.putExtra("passageId", String.valueOf(item.getId()));
                        startActivity(intent);
                    } else {

                        Intent credit = new Intent(CollectSeletionActivity.this, BindCreditActivity.class);
                        credit.putExtra("BindCard_ID", id);
                        // The binding screen receives the channel id under "Passageway", not the
                        // "passageId" key used for the credit screen.
                        credit.putExtra("Passageway", String.valueOf(item.getId()));
                        startActivityForResult(credit, 100);

                    }
                }
            });


            // Only codes A, B, D and E get an icon here; other codes clear the image view.
            if (item.getChannelCode().equals("A")) {
                Glide.with(ivCollec).load(R.mipmap.reimbursement_a_icon).into(ivCollec);
            } else if (item.getChannelCode().equals("B")) {
                Glide.with(ivCollec).load(R.mipmap.reimbursement_b_icon).into(ivCollec);
            } else if (item.getChannelCode().equals("D")) {
                Glide.with(ivCollec).load(R.mipmap.reimbursement_d_icon).into(ivCollec);
            } else if (item.getChannelCode().equals("E")) {
                Glide.with(ivCollec).load(R.mipmap.reimbursement_e_icon).into(ivCollec);
            } else {
                // Rows are recycled, so clearing the request and drawable keeps an icon or pending
                // load from a previous channel off this row.
                Glide.with(ivCollec).clear(ivCollec);
                ivCollec.setImageDrawable(null);
            }


        }

        /**
         * Appends to the current rows instead of replacing them, then redraws the whole list.
         */
        public void setApendData(List<CardChannelBean> bean) {
            getData().addAll(bean);
            notifyDataSetChanged();
        }
    }
}
