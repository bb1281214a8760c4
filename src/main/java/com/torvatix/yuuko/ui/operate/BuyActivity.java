/*
 * Lets the user pick a package price and a quantity, then submit a purchase. initData requests the
 * package list, which packagelist stores in mPriceBeans. The price row and the sure button open
 * GrantPriceDialog over that list, and a pick writes both the shown price and packageIds.
 * Submitting disables the button until the recharge callback re-enables it and opens the payment
 * screen with the returned bean.
 */
package com.torvatix.yuuko.ui.operate;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torvatix.yuuko.utils.dialog.GrantPriceDialog;

import java.util.ArrayList;
import java.util.List;

public class BuyActivity extends BaseActivity<BuyView, BuyPresenter> implements BuyView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_buynum)
    EditText tvBuynum;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    /**
     * Id of the package last picked in the dialog. It stays 0 until a pick is made, and the sure
     * button only sends it once a price text is shown.
     */
    int packageIds;
    List<PackageListBean> mPriceBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_operatebuyportion;
    }

    @Override
    public void initVariable() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("购买份额");
        toolbarRight.setText("购买历史");
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        toolbarRight.setOnClickListener(v -> {
            // History is opened with type 0, the same value passed to packagelist and recharge.
            Intent intent = new Intent(this, HistoryActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        });

    }

    @Override
    public void initData() {
        presenter.packagelist(0);

        llMoney.setOnClickListener(v -> {
            // The dialog gets whatever list mPriceBeans refers to at click time, so a tap before
            // packagelist has answered shows the initial empty list.
            GrantPriceDialog dialog = new GrantPriceDialog(mInstance, mPriceBeans);
            dialog.show();
            dialog.setOnViewClickListener((price, packageId) -> {
                tvMoney.setText(price);
                packageIds = packageId;
            });
        });
        btnSure.setOnClickListener(v -> {
            // An empty price means no package was picked yet, so the button reopens the picker
            // instead of submitting.
            if (tvMoney.getText().toString().trim().isEmpty()) {
                GrantPriceDialog dialog = new GrantPriceDialog(mInstance, mPriceBeans);
                dialog.show();
                dialog.setOnViewClickListener((price, packageId) -> {
                    tvMoney.setText(price);
                    packageIds = packageId;
                });
            } else {
                if (tvBuynum.getText().toString().trim().isEmpty()){
                    Toast.makeText(this,"请输入购买数量",Toast.LENGTH_SHORT).show();
                }else {
                    // Disabling here blocks repeated submissions while the request is pending;
                    // recharge turns the button back on.
                    btnSure.setEnabled(false);
                    presenter.recharge(SPUtils.getInstance().getString("token"), String.valueOf(packageIds), tvBuynum.getText().toString().trim(), 0);
                }
            }
        });
    }

    @Override
    public BuyPresenter initPresenter() {
        return new BuyPresenter();
    }

    @Override
    public void packagelist(List<PackageListBean> data) {
        if (data != null) {
            mPriceBeans = data;
        }
    }

    @Override
    public void recharge(RechargeBean data) {
        // Re-enabled before the null check, so a null result still leaves the button usable.
        btnSure.setEnabled(true);
        if (data != null) {
            Intent intent = new Intent(BuyActivity.this, PortionPayActivity.class);
            intent.putExtra("PAY_DATA", data);
            startActivity(intent);
        }
    }

    @Override
    public void rechargerecord(RechargeRecord data) {

    }
}
