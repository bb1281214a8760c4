/*
 * Sends an amount to another account, identified by a phone number, after checking the pay
 * password. A click on the confirm button checks that the phone and amount fields are filled, then
 * opens a pay-password dialog. The entered password is stored in newpwd and sent to
 * presenter.oldPaypwd. Only when that check returns errno 0 is presenter.exchange called with the
 * token, the password, the phone and the amount. The exchange callback re-enables the button and
 * finishes with result 100 on success. The other ExChangeView callbacks do nothing here.
 */
package com.torvatix.yuuko.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Mine.ExChangePresenter;
import com.torvatix.yuuko.module.Mine.ExChangeView;
import com.torvatix.yuuko.utils.SoftKeyBoardListener;
import com.torvatix.yuuko.utils.password.PayPassDialog;
import com.torvatix.yuuko.utils.password.PayPassView;

import java.util.List;

/**
 * 相互转
 */
public class WalletExchangeActivity extends BaseActivity<ExChangeView, ExChangePresenter> implements ExChangeView, View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_others_phone)
    EditText tvOthersPhone;
    @BindView(R.id.tv_num)
    EditText tvNum;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_mb)
    TextView tvMb;
    @BindView(R.id.tv_mbName)
    TextView tvMbName;
    /**
     * Replaced on each confirm click by payDialog; oldPaypwd dismisses it, so the callback expects
     * one to exist.
     */
    private PayPassDialog dialog;
    /**
     * newpwd is written by the dialog's onPassFinish and sent again as the password in the
     * exchange request.
     */
    String newpwd, telphone;
    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_exchange;
    }

    @Override
    public void initVariable() {
        // ADJUST_PAN pans the window so the focused input stays visible above the keyboard instead
        // of the layout being resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initData() {
        btnSure.setOnClickListener(this);

        // Both callbacks are empty, so keyboard changes have no effect on this screen.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {//软键盘弹出隐藏
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });


    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        telphone = PreferenceManager.getDefaultSharedPreferences(this).getString("account", "");
        Intent intent = getIntent();
        String maiMb = intent.getStringExtra("Mb_mai");
        String MbName = intent.getStringExtra("Mb_Name");

        imgBack.setOnClickListener(view -> {
            Intent i = new Intent();
            setResult(100, i);
            finish();
        });
        toolbarTitle.setText("相互转");
        // Throws NullPointerException if "Mb_mai" is missing and NumberFormatException if it is
        // not numeric. A value such as "12.5" is parsed and then reformatted by doubleToString.
        tvMb.setText(doubleToString(Double.parseDouble(maiMb)));
        tvMbName.setText(MbName);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // The trim makes whitespace-only input count as empty; the number is not checked
                // for format here.
                if (TextUtils.isEmpty(tvOthersPhone.getText().toString().trim()) || tvOthersPhone.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Only emptiness is checked; a zero or non-numeric amount is passed on to the
                    // server.
                    if (TextUtils.isEmpty(tvNum.getText().toString().trim()) || tvNum.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "转入个数不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        // The keyboard is hidden before the password dialog opens.
                        hideInput();
                        payDialog();
                    }
                }
                break;
        }
    }

    private void payDialog() {
        dialog = new PayPassDialog(this);
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                newpwd = passContent;
                // Step one of two: the password is verified first, and the transfer itself is
                // requested from oldPaypwd.
                presenter.oldPaypwd(SPUtils.getInstance().getString("token"), newpwd);
            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                // Forgotten password: opens the code screen with the saved account number and
                // NOW=0, not for a result, and closes the dialog.
                String telphone = PreferenceManager.getDefaultSharedPreferences(WalletExchangeActivity.this).getString("account", "");
                Intent intent = new Intent(WalletExchangeActivity.this, PaypwdCodeActivity.class);
                intent.putExtra("NOW", 0);
                intent.putExtra("TelNumber", telphone);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    @Override
    public ExChangePresenter initPresenter() {
        return new ExChangePresenter();
    }

    @Override
    public void exchange(LazyResponse body) {
        // Undoes the setEnabled(false) from oldPaypwd whatever the outcome, so the user can retry
        // after a failure.
        btnSure.setEnabled(true);
        // errno 0 means success, and the server's errmsg is shown in both branches; a success
        // returns code 100 so the caller can reload.
        if (body.errno == 0) {
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        }else {
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
        }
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
        // The dialog closes before the result is checked, so after a wrong password the user must
        // press confirm again to get a new dialog.
        dialog.dismiss();
        if (body.errno == 0) {
            // Disabled while the transfer request is in flight to block a second submission;
            // exchange turns it back on.
            btnSure.setEnabled(false);
            // Arguments go in the order token, password, phone, amount, all as trimmed strings
            // read at this moment.
            presenter.exchange(SPUtils.getInstance().getString("token"), newpwd,tvOthersPhone.getText().toString().trim(),tvNum.getText().toString().trim());
            dialog.dismiss();
        } else {
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
        }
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
