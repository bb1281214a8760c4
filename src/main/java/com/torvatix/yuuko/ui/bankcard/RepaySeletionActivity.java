/*
 * Lists the repayment channels for one card and sends the user on from each row. initData reads
 * the card id and bank code from the launching intent, attaches RvRepayAdapter to the list and
 * asks the presenter for "payment" channels. channelList then fills the adapter and ends any
 * pull-to-refresh. Tapping the button on an opened channel stores that row in mPostion and
 * requests the last plan record, and lastOneRecord uses that row and the record status to open
 * either the plan detail screen or the plan creation screen. An unopened channel either goes
 * through noNeedBind, which reloads the list on success, or opens the card binding screen for a
 * result with request code 100.
 */
package com.torvatix.yuuko.ui.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own SeletionView, so the presenter made by initPresenter calls channelList,
 * lastOneRecord, paymentStop and noNeedBind back on this instance.
 */
public class RepaySeletionActivity extends BaseActivity<SeletionView, SeletionPresenter> implements SeletionView {
    @BindView(R.id.rv_repayment)
    RecyclerView rvRepayment;
    @BindView(R.id.ll_chose)
    LinearLayout llChose;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    /**
     * Starts empty and is handed to the adapter in initData, so the list shows no rows until the
     * first channelList callback.
     */
    List<CardChannelBean> cardChannelBeans = new ArrayList<>();
    RvRepayAdapter rvRepayAdapter;
    CardChannelBean cardChannelBean;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * Card id from the "Repay_ID" extra. It is sent with each channel request, given to the
     * adapter and forwarded to the plan screens, and it is null if the intent lacks the extra.
     */
    String id;
    String bankCode;
    /**
     * Index in the adapter data of the row whose button was last tapped. The click handler in
     * convert sets it before lastOneRecord is requested, and the callback reads it to pick that
     * channel's size flag, code and id.
     */
    private int mPostion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_repayment;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("Repay_ID");
            bankCode = intent.getStringExtra("BankCode");
        }
        // The adapter keeps its own copy of id at construction, so id must already be read from
        // the intent at this point.
        rvRepayAdapter = new RvRepayAdapter(cardChannelBeans, id);
        rvRepayment.setLayoutManager(new LinearLayoutManager(mInstance));
        rvRepayment.setAdapter(rvRepayAdapter);


        // The token is read from shared preferences on every call, and "payment" selects which
        // kind of channel list is requested.
        presenter.channelList(SPUtils.getInstance().getString("token"), id, "payment");

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Back returns result code 100 with an empty intent before closing.
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();

        });
        // Pull-to-refresh repeats the initial request, and channelList stops the spinner only when
        // it receives a non-null list.
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            presenter.channelList(SPUtils.getInstance().getString("token"), id, "payment");
        });
        // Opens the limits list with "repay" as its LimitsIds extra.
        tvExplain.setOnClickListener(v -> {
            Intent intent = new Intent(this, BankLimitsListActvity.class);
            intent.putExtra("LimitsIds", "repay");
            startActivity(intent);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one used when the adapter starts BindCreditActivity. The
        // local id here is the "Collect_ID" extra from the returned intent, and nothing is
        // reloaded when data is null.
        if (requestCode == 100) {
            if (data != null) {
                String id = data.getStringExtra("Collect_ID");
                presenter.channelList(SPUtils.getInstance().getString("token"), id, "payment");

            }
        }
    }

    @Override
    public SeletionPresenter initPresenter() {
        return new SeletionPresenter();
    }

    /**
     * Replaces the adapter contents with the new list. A null list leaves the old rows and the
     * refresh state as they were.
     */
    @Override
    public void channelList(List<CardChannelBean> data) {
        if (data != null) {
            rvRepayAdapter.setNewData(data);
            rvRepayAdapter.replaceData(data);
            smartRefreshLayout.finishRefresh();
        }

    }

    /**
     * Reads the channel at mPostion before anything else, so mPostion must still index the current
     * list. Record status "2" opens RepaymentInfoActivity, while any other status, or no record at
     * all, opens RepaymentPlaneActivity with the same five extras.
     */
    @Override
    public void lastOneRecord(LastOneBean data) {
        String largeOfSmall = rvRepayAdapter.getData().get(mPostion).getLargeOfSmall();
        String ChannelCode = rvRepayAdapter.getData().get(mPostion).getChannelCode();
        String BankId = String.valueOf(rvRepayAdapter.getData().get(mPostion).getId());
        if (data != null) {
            if (data.getRecordStatus().equals("2")) {

                Intent intent = new Intent(this, RepaymentInfoActivity.class);
                intent.putExtra("Repay_ID", id);
                intent.putExtra("BankCode", bankCode);
                intent.putExtra("largeOfSmall", largeOfSmall);
                intent.putExtra("PassagewayId", BankId);
                intent.putExtra("ChannelId", ChannelCode);
                startActivity(intent);

            } else {
                Intent intent = new Intent(this, RepaymentPlaneActivity.class);
                intent.putExtra("largeOfSmall", largeOfSmall);
                intent.putExtra("Repay_ID", id);
                intent.putExtra("BankCode", bankCode);
                intent.putExtra("PassagewayId", BankId);
                intent.putExtra("ChannelId", ChannelCode);
                startActivity(intent);
            }

        } else {
            Intent intent = new Intent(this, RepaymentPlaneActivity.class);
            intent.putExtra("largeOfSmall", largeOfSmall);
            intent.putExtra("Repay_ID", id);
            intent.putExtra("BankCode", bankCode);
            intent.putExtra("PassagewayId", BankId);
            intent.putExtra("ChannelId", ChannelCode);
            startActivity(intent);
        }

    }

    @Override
    public void paymentStop(LazyResponse body) {

    }

    /**
     * On errno 0 it shows the server message and reloads the channels so the row redraws with its
     * new state. Any other errno value does nothing.
     */
    @Override
    public void noNeedBind(LazyResponse body) {
        if (body.errno == 0) {
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
            presenter.channelList(SPUtils.getInstance().getString("token"), id, "payment");
        }
    }


    /**
     * Renders one CardChannelBean per row from item_selection and handles that row's action
     * button.
     */
    class RvRepayAdapter extends BaseQuickAdapter<CardChannelBean, BaseViewHolder> {
        /**
         * Card id given at construction. It is sent with lastOneRecord and noNeedBind and passed
         * to BindCreditActivity as "BindCard_ID".
         */
        String id;

        public RvRepayAdapter(List<CardChannelBean> data, String id1) {
            super(R.layout.item_selection, data);
            id = id1;
        }

        @Override
        protected void convert(BaseViewHolder helper, CardChannelBean item) {
            cardChannelBean = item;

            helper.setText(R.id.tv_passage_name, item.getChannelCode() + "通道");
            helper.setText(R.id.tv_passage_info, item.getPaymentRateDesc());
            TextView textView = helper.itemView.findViewById(R.id.tv_search_go);
            ImageView imageView = helper.itemView.findViewById(R.id.iv_passage);
            // OpenTo "1" shows the opened marker, with the button set to make a plan for record
            // status 0 or 1 and to view the plan for any other status. Any other OpenTo value
            // shows the pending marker and the open-service label.
            if (item.getOpenTo().equals("1")) {
                if (item.getRecordStatus() == 0 || item.getRecordStatus() == 1) {
                    //可以制定计划
                    helper.itemView.findViewById(R.id.tv_alredy).setVisibility(View.VISIBLE);
                    helper.itemView.findViewById(R.id.tv_will).setVisibility(View.GONE);
                    textView.setText("制定计划");
                } else {
                    helper.itemView.findViewById(R.id.tv_alredy).setVisibility(View.VISIBLE);
                    helper.itemView.findViewById(R.id.tv_will).setVisibility(View.GONE);
                    textView.setText("查看计划");
                }
            } else {
                helper.itemView.findViewById(R.id.tv_alredy).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.tv_will).setVisibility(View.VISIBLE);
                textView.setText("业务开通");
            }


            // The listener is set again on every bind, so it always captures the item this
            // recycled holder currently shows.
            helper.getView(R.id.tv_search_go).setOnClickListener(v -> {
                if (item.getOpenTo().equals("1")) {
                    //制定计划
                    mPostion = getData().indexOf(item);
                    presenter.lastOneRecord(SPUtils.getInstance().getString("token"), id, String.valueOf(item.getId()));
                } else {
                    //通道C不需要绑卡
                    //业务开通
                    if (item.getChannelCode().equals("C")) {
                        presenter.noNeedBind(SPUtils.getInstance().getString("token"), id, String.valueOf(item.getId()));
                    } else {
                        Intent intent = new Intent(RepaySeletionActivity.this, BindCreditActivity.class);
                        intent.putExtra("BindCard_ID", id);
                        intent.putExtra("Passageway", String.valueOf(item.getId()));
                        startActivityForResult(intent, 100);
                    }

                }


            });
            //显示logo
            if (item.getChannelCode().equals("A")) {
                Glide.with(imageView).load(R.mipmap.reimbursement_a_icon).into(imageView);
            } else if (item.getChannelCode().equals("B")) {
                Glide.with(imageView).load(R.mipmap.reimbursement_b_icon).into(imageView);
            } else if (item.getChannelCode().equals("C")) {
                Glide.with(imageView).load(R.mipmap.reimbursement_c_icon).into(imageView);
            } else if (item.getChannelCode().equals("D")) {
                Glide.with(imageView).load(R.mipmap.reimbursement_d_icon).into(imageView);
            } else if (item.getChannelCode().equals("E")) {
                Glide.with(imageView).load(R.mipmap.reimbursement_e_icon).into(imageView);
            }


        }

        /**
         * Appends to the current data and redraws the whole list, where setNewData would replace
         * it.
         */
        public void setApendData(List<CardChannelBean> data) {
            getData().addAll(data);
            notifyDataSetChanged();
        }
    }
}
