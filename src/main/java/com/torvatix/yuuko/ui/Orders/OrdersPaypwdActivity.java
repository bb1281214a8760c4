/*
 * Asks for the payment password for one order. The order id comes from the "Submit_orderId" extra.
 * When the PasswordView reports finished input, the token, password, the fixed value 4 and the id
 * go to the presenter's checkPaypwd. A non-null success result shows a toast and closes the
 * screen. The back arrow returns result code 100 with no extras.
 */
package com.torvatix.yuuko.ui.Orders;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.orders.Payed.PrePayBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Orders.OrdersPaypwdPresenter;
import com.torvatix.yuuko.module.Orders.OrdersPaypwdView;
import com.torvatix.yuuko.utils.PasswordView;

public class OrdersPaypwdActivity extends BaseActivity<OrdersPaypwdView, OrdersPaypwdPresenter> implements OrdersPaypwdView, PasswordView.PasswordListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_paypwd)
    PasswordView etPaypwd;//支付密码

    @Override
    public int getLayoutId() {
        return R.layout.activity_orders_paypwd;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        toolbarTitle.setText("支付密码");

        imgBack.setOnClickListener((v) -> {
            Intent intent = new Intent();

            // The result intent carries no extras; the caller sees only code 100.
            setResult(100, intent);
            finish();
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String orderId = intent.getStringExtra("Submit_orderId");
        String actualPrice = intent.getStringExtra("Submit_actualPrice");
        String minMbPrice = intent.getStringExtra("Submit_actualMinMbPrice");

        // Parsed before the listener is attached, so a missing or non-numeric order id throws
        // NumberFormatException here.
        int oId = Integer.parseInt(orderId);
        etPaypwd.setInputFinishListener((password) -> {

            presenter.checkPaypwd(SPUtils.getInstance().getString("token"), password, 4, oId);

        });
    }

    @Override
    public OrdersPaypwdPresenter initPresenter() {
        return new OrdersPaypwdPresenter();
    }

    @Override
    public void paypwdSuccess(PrePayBean data) {
        // A null result leaves the screen open, so the user can enter the password again.
        if (data != null) {
            Toast.makeText(mInstance, "支付成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    @Override
    public void passwordChange(String changeText) {

    }

    @Override
    public void passwordComplete() {

    }

    @Override
    public void getPassword(String password, boolean isComplete) {

    }

    @Override
    public void keyEnterPress(String password, boolean isComplete) {

    }
}
