/*
 * Collects a top-up amount from the user and forwards it to SuperWalletPayActivity. initViews
 * shows the balance passed in the "Mb_mai" extra, wires the back button and installs a watcher on
 * the amount field. initData attaches onClick to the confirm button, which checks the text and
 * starts the payment screen with the amount in the "Wallet_Price" extra. Every ExChangeView
 * callback from ExChangePresenter is empty here, so no server response changes this screen.
 */
package com.torvatix.yuuko.supermarket.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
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

public class SuperWalletInputActivity extends BaseActivity<ExChangeView, ExChangePresenter> implements ExChangeView, View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_mb)
    TextView tvMb;
    @BindView(R.id.tv_num)
    EditText tvNum;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_mbName)
    TextView tvMbName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_super_wallet_history;
    }

    @Override
    public void initVariable() {
        // 键盘上滑
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void initData() {
        btnSure.setOnClickListener(this);
    }

    String telphone;

    @Override
    public void initViews(final Bundle savedInstanceState) {
        // The "Mb_mai" extra has to hold a numeric string: Double.parseDouble turns it into a
        // double, and doubleToString then formats that value for tvMb.
        String str = getIntent().getStringExtra("Mb_mai");
        // Going back returns result code 100 with an empty Intent.
        // SuperWalletRecordActivity.onActivityResult reloads its list for exactly that code when
        // the Intent is non-null.
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("充值");
        tvMb.setText(doubleToString(Double.parseDouble(str)));
        tvNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // matches() tests the whole text, so "^0" matches only when the field holds
                // exactly "0". Typing 0 as the first character empties the field, while "10" is
                // kept. Setting "" runs this watcher again, but "" does not match, so the clearing
                // stops there.
                if (tvNum.getText().toString().matches("^0")) {
                    tvNum.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        telphone = preferences.getString("account", "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // The checks run in a fixed order. Blank or whitespace-only text shows the
                // empty-amount toast. Exactly "0" shows the zero-amount toast. Any other trimmed
                // text, such as "50", is passed on as the string "50".
                if (!TextUtils.isEmpty(tvNum.getText().toString().trim()) && !tvNum.getText().toString().trim().equals("")) {
                    if (tvNum.getText().toString().trim().equals("0")){
                        Toast.makeText(this,"充值金额不能为0",Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent = new Intent(this, SuperWalletPayActivity.class);
                        intent.putExtra("Wallet_Price", tvNum.getText().toString().trim() + "");
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(this, "充值金额不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public ExChangePresenter initPresenter() {
        return new ExChangePresenter();
    }

    /**
     * These ExChangeView callbacks are required by the interface and do nothing on this screen.
     */
    @Override
    public void exchange(LazyResponse body) {

    }

    @Override
    public void feifu(LazyResponse body) {

    }

    @Override
    public void maxmb(LazyResponse body) {

    }

    @Override
    public void minmb(LazyResponse body) {

    }

    @Override
    public void mb(LazyResponse body) {
    }

    @Override
    public void oldPaypwd(LazyResponse body) {

    }

    @Override
    public void redexchange(LazyResponse body) {

    }

    @Override
    public void banklist(LazyResponse<List<BankListBean>> body, List<BankListBean> data) {

    }

    @Override
    public void redmaxmb(LazyResponse body) {

    }
}
