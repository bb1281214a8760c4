/*
 * Shows the "收银通道" screen: it sets the title and makes the back button return result code 100.
 * initVariable and initData are empty, and of the bound views only imgBack and toolbarTitle are
 * used here. start opens the screen from any Context.
 */
package com.torvatix.yuuko.ui.Pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Pay.ChannelPresenter;
import com.torvatix.yuuko.module.Pay.ChannelView;

/**
 * 收银通道
 */
public class ReceiptChannelActivity extends BaseActivity<ChannelView, ChannelPresenter> implements ChannelView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.receipt_go)
    ImageView receiptGo;
    @BindView(R.id.receipt_type)
    TextView receiptType;
    @BindView(R.id.receipt_num)
    TextView receiptNum;
    @BindView(R.id.receipt_yinlian)
    TextView receiptYinlian;
    @BindView(R.id.receipt_money)
    TextView receiptMoney;
    @BindView(R.id.receipt_feenum)
    TextView receiptFeenum;
    @BindView(R.id.receipt_fee)
    TextView receiptFee;
    @BindView(R.id.layout_jine)
    LinearLayout layoutJine;
    @BindView(R.id.layout_sxf)
    LinearLayout layoutSxf;
    @BindView(R.id.layout_shoukuan)
    LinearLayout layoutShoukuan;
    @BindView(R.id.layout_type)
    LinearLayout layoutType;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Builds a plain Intent with no extras and starts it from the given Context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ReceiptChannelActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receipt_channel;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("收银通道");
        // Back returns result code 100 with an empty Intent, the same code ChosePaymentActivity
        // uses.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(100, intent);
                finish();
            }
        });

    }



    @Override
    public ChannelPresenter initPresenter() {
        return new ChannelPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
