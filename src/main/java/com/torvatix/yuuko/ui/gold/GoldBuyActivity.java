/*
 * Screen for buying shares. On start it asks the presenter for the type-1 package list and keeps
 * the id of the first package. The confirm button checks that a quantity was typed, disables
 * itself, and sends a recharge request with the stored token, that package id and the quantity.
 * When the response arrives the button is enabled again, and non-null payment data opens
 * PortionPayActivity along with the agent level that was passed in.
 */
package com.torvatix.yuuko.ui.gold;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.operate.PackageListBean;
import com.torvatix.yuuko.Bean.operate.RechargeBean;
import com.torvatix.yuuko.Bean.operate.RechargeRecord;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.operate.BuyPresenter;
import com.torvatix.yuuko.module.operate.BuyView;
import com.torvatix.yuuko.ui.operate.HistoryActivity;
import com.torvatix.yuuko.ui.operate.PortionPayActivity;

import java.util.List;

public class GoldBuyActivity extends BaseActivity<BuyView, BuyPresenter> implements BuyView {


    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.tv_buynum)
    EditText tvBuynum;
    @BindView(R.id.btn_sure)
    TextView btnSure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goldbuyportion;
    }

    @Override
    public void initVariable() {

    }

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * packageIds holds 0 until packagelist() delivers a non-empty list. mAgent is -1 when the
     * launching intent has no "mAgent" extra.
     */
    private int packageIds,mAgent;

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("购买份额");
        toolbarRight.setText("购买历史");

        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Back returns result code 100 with an empty intent.
            setResult(100, intent);
            finish();
        });
        toolbarRight.setOnClickListener(v -> {
            Intent intent = new Intent(this, HistoryActivity.class);
            // Type 1 matches the type used for the package list and the recharge request on this
            // screen.
            intent.putExtra("type",1);
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        mAgent = getIntent().getIntExtra("mAgent", -1);
        presenter.packagelist(1);

        btnSure.setOnClickListener(v -> {

            // Whitespace-only input counts as empty; no other check is made before the text is
            // sent as the quantity.
            if (tvBuynum.getText().toString().trim().isEmpty()){
                Toast.makeText(this,"请输入购买数量",Toast.LENGTH_SHORT).show();
            }else {
                // Disabling the button blocks repeated taps while a request is pending. It is
                // enabled again only in recharge().
                btnSure.setEnabled(false);
                presenter.recharge(SPUtils.getInstance().getString("token"),String.valueOf(packageIds),
                        tvBuynum.getText().toString().trim(),1
                        );
            }

        });
    }

    @Override
    public BuyPresenter initPresenter() {
        return new BuyPresenter();
    }

    @Override
    public void packagelist(List<PackageListBean> data) {

        if (data!=null && !data.isEmpty()){
            // Only the first package in the list is used, whatever the list's length.
            packageIds = data.get(0).getPackageId();

        }
    }

    @Override
    public void rechargerecord(RechargeRecord data) {

    }

    @Override
    public void recharge(RechargeBean data) {
        btnSure.setEnabled(true);
        if (data!=null){
            Intent intent = new Intent(this, PortionPayActivity.class);
            intent.putExtra("PAY_DATA",data);
            // Passes the agent level on to the payment screen as received, including -1 when none
            // was given.
            intent.putExtra("mAgent",mAgent);
            startActivity(intent);
        }
    }
}
