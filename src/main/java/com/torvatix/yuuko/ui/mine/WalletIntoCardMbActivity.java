/*
 * Shows a balance passed in by the caller and reads an amount from a text field. Confirming a
 * non-blank amount opens WalletPayActivity with that amount under "Card_price". Of the
 * ExChangeView callbacks, only exchange has a body; it shows the server message when the call
 * succeeds.
 */
package com.torvatix.yuuko.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Mine.ExChangePresenter;
import com.torvatix.yuuko.module.Mine.ExChangeView;

import java.util.List;

public class WalletIntoCardMbActivity extends BaseActivity<ExChangeView, ExChangePresenter> implements ExChangeView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_mb)
    TextView tvMb;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.btn_sure)
    Button btnSure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_invest_cartmb;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The amount is trimmed before the emptiness check, so input made only of spaces
                // opens nothing. The text is not checked for being numeric here and is passed on
                // as a string.
                if (!TextUtils.isEmpty(etNum.getText().toString().trim())){
                    Intent intent=new Intent(WalletIntoCardMbActivity.this,WalletPayActivity.class);
                    intent.putExtra("Card_price",etNum.getText().toString().trim());
                    // Request code 100 is sent, but this class declares no onActivityResult, so
                    // whatever the payment page returns is not handled here.
                    startActivityForResult(intent,100);
                }


            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Mb_mai must hold a numeric string, because Double.parseDouble throws on a null or
        // non-numeric extra and the page would fail while setting up its views.
        String maiMb = getIntent().getStringExtra("Mb_mai");
        imgBack.setOnClickListener(view -> {
            finish();
        });
        toolbarTitle.setText("充值");
        tvMb.setText(doubleToString(Double.parseDouble(maiMb)));

    }

    @Override
    public ExChangePresenter initPresenter() {
        return new ExChangePresenter();
    }

    @Override
    public void mb(LazyResponse body) {

    }

    @Override
    public void feifu(LazyResponse body) {

    }

    @Override
    public void exchange(LazyResponse body) {
        // Only errno 0 shows feedback; any other code leaves the screen unchanged.
        if (body.errno==0){
            Toast.makeText(this,body.errmsg,Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void maxmb(LazyResponse body) {

    }

    @Override
    public void minmb(LazyResponse body) {

    }

    @Override
    public void oldPaypwd(LazyResponse body) {

    }

    @Override
    public void banklist(LazyResponse<List<BankListBean>> body, List<BankListBean> data) {

    }

    @Override
    public void redmaxmb(LazyResponse body) {

    }

    @Override
    public void redexchange(LazyResponse body) {

    }
}
