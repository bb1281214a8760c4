/*
 * Shows the latest repayment plan for one card and channel and lets the user stop it. initData
 * reads the card id and channel id from the intent and requests the last record only when both are
 * present. lastOneRecord fills the plan summary, the card details and the step list, then binds
 * the confirm button to paymentStop for that record's id. paymentStop closes the screen when the
 * server reports errno 0.
 */
package com.torvatix.yuuko.ui.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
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

/**
 * Of the SeletionView callbacks, only lastOneRecord and paymentStop do anything here, and
 * channelList and noNeedBind are left empty.
 */
public class RepaymentInfoActivity extends BaseActivity<SeletionView, SeletionPresenter> implements SeletionView {
    /**
     * Empty list handed to Adapter in initViews, and its rows are replaced by setNewData when the
     * record arrives.
     */
    List<LastOneBean.DetailListBean> detailListBeanList = new ArrayList<>();
    /**
     * Channel id from the "PassagewayId" extra, sent as the third argument of lastOneRecord.
     */
    String passagewayId;
    String id;
    Adapter adapter;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_plane_money)
    TextView tvPlaneMoney;
    @BindView(R.id.tv_plane_date)
    TextView tvPlaneDate;
    @BindView(R.id.tv_remain_price)
    TextView tvRemainPrice;
    @BindView(R.id.tv_aside_price)
    TextView tvAsidePrice;
    @BindView(R.id.tv_handle)
    TextView tvHandle;
    @BindView(R.id.rv_repayment_info)
    RecyclerView rvRepaymentInfo;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_bind_type)
    TextView tvBindType;
    @BindView(R.id.tv_have_user)
    TextView tvHaveUser;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_banknum)
    TextView tvBanknum;
    @BindView(R.id.tv_cvv)
    TextView tvCvv;
    @BindView(R.id.tv_payment_day)
    TextView tvPaymentDay;
    @BindView(R.id.tv_validity)
    TextView tvValidity;
    @BindView(R.id.btn_sure)
    Button btnSure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_repayment_info;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("Repay_ID");
            passagewayId = intent.getStringExtra("PassagewayId");

        }
        // If either extra is missing, no request is sent and the views keep their layout defaults.
        if (id != null && passagewayId != null) {
            presenter.lastOneRecord(SPUtils.getInstance().getString("token"), id, passagewayId);
        }

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Back returns result code 100 with an empty intent, the same as the channel list screen.
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("银行卡信息");
        adapter = new Adapter(detailListBeanList);
        // The RecyclerView does not scroll its own rows, so any scrolling has to come from the
        // surrounding layout.
        LinearLayoutManager linearLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // 直接禁止垂直滑动
                return false;
            }
        };
        rvRepaymentInfo.setLayoutManager(linearLayout);
        rvRepaymentInfo.setAdapter(adapter);

    }

    @Override
    public SeletionPresenter initPresenter() {
        return new SeletionPresenter();
    }

    @Override
    public void channelList(List<CardChannelBean> data) {

    }

    /**
     * A null record leaves every view unchanged and the confirm button without a listener.
     */
    @Override
    public void lastOneRecord(LastOneBean data) {
        if (data != null) {
            adapter.setNewData(data.getDetailList());
            tvPlaneMoney.setText(data.getPlanAmount());
            tvPlaneDate.setText("计划日期:" + data.getStartTime() + "至" + data.getOverTime());
            // Bank type "11" is shown as a debit card, and any other value as a credit card.
            if (data.getBankType().equals("11")) {
                tvCardType.setText("储蓄卡");
            } else {
                tvCardType.setText("信用卡");
            }
            // Card status "0" means awaiting SMS verification, "1" means bound, and any other
            // value means unbound.
            if (data.getCardStatus().equals("0")) {
                tvBindType.setText("待短信验证");
            } else if (data.getCardStatus().equals("1")) {
                tvBindType.setText("绑定成功");
            } else {
                tvBindType.setText("已解绑");
            }

            tvHaveUser.setText(data.getUserName());
            tvAddress.setText(data.getBankName());
            tvBanknum.setText(data.getBankNumber());
            tvCvv.setText(data.getSafeCode());
            tvPaymentDay.setText(data.getBankDueDate() + "号");
            tvValidity.setText(data.getBankData());
            // Prefixing with "" turns each value into a String before it reaches setText.
            tvRemainPrice.setText("" + data.getSyPlanAmount());
            tvAsidePrice.setText("" + data.getReservedAmount());
            tvHandle.setText("" + data.getOperationNumber());

            // The listener is set only after a record arrives and captures that record's id, so a
            // tap before then does nothing.
            btnSure.setOnClickListener(v -> {
                presenter.paymentStop(SPUtils.getInstance().getString("token"), String.valueOf(data.getId()));
            });
        }


    }

    /**
     * On errno 0 it shows the message and closes without setting a result. Any other errno value
     * leaves the screen open.
     */
    @Override
    public void paymentStop(LazyResponse body) {
        if (body.errno == 0) {
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void noNeedBind(LazyResponse body) {

    }


    /**
     * Renders one plan step per row from item_repayment_info.
     */
    class Adapter extends BaseQuickAdapter<LastOneBean.DetailListBean, BaseViewHolder> {

        public Adapter(List<LastOneBean.DetailListBean> data) {
            super(R.layout.item_repayment_info, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LastOneBean.DetailListBean item) {
            helper.setText(R.id.tv_date, item.getExecuteTime())
                    .setText(R.id.tv_price, item.getAmount());
            // Trading type "9001" is shown as a purchase, and any other type as a repayment.
            if (item.getTradingType().equals("9001")) {
                helper.setText(R.id.tv_type, "消费");
            } else {
                helper.setText(R.id.tv_type, "还款");

            }
            // Status DZX maps to pending, ZXZ to running and YZX to done. Any other code is shown
            // as cancelled.
            if (item.getStatus().equals("DZX")) {
                helper.setText(R.id.tv_info, "待执行");

            } else if (item.getStatus().equals("ZXZ")) {
                helper.setText(R.id.tv_info, "执行中");
            } else if (item.getStatus().equals("YZX")) {
                helper.setText(R.id.tv_info, "已执行");
            } else {
                helper.setText(R.id.tv_info, "取消");

            }

        }


    }
}
