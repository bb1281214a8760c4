/*
 * Converts a balance into the "maxmb" balance after checking the pay password. The screen shows
 * the balance and the name passed in as extras, and a confirm click with a non-empty amount opens
 * a pay-password dialog. The entered password is verified through presenter.oldPaypwd. On errno 0
 * the conversion is requested with presenter.maxmb using the action "toConvertMaxMb", and its
 * reply comes back through the maxmb callback rather than exchange. Success finishes with result
 * 100; failure shows the message and keeps the screen open.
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
import com.torvatix.yuuko.utils.password.PayPassDialog;
import com.torvatix.yuuko.utils.password.PayPassView;

import java.util.List;

/**
 * 兑换至大麦豆
 */
public class WalletExchangeBigActivity extends BaseActivity<ExChangeView, ExChangePresenter> implements ExChangeView, View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_num)
    EditText tvNum;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_mb)
    TextView tvMb;
    @BindView(R.id.tv_mbName)
    TextView tvMbName;
    /**
     * Created anew on each confirm click; dismissed in oldPaypwd and again by maxmb on failure.
     */
    private PayPassDialog dialog;
    /**
     * Stored by onPassFinish and sent once more as the password in the conversion request.
     */
    String newpwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_exchange_bigmb;
    }

    @Override
    public void initVariable() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initData() {
        btnSure.setOnClickListener(this);

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String maiMb = intent.getStringExtra("Mb_mai");
        String MbName = intent.getStringExtra("Mb_Name");

        imgBack.setOnClickListener(view -> {
            Intent i = new Intent();
            setResult(100, i);
            finish();
        });
        toolbarTitle.setText("兑换大麦豆");
        // Throws if the "Mb_mai" extra is missing or not numeric; a valid value is parsed and then
        // reformatted by doubleToString.
        tvMb.setText(doubleToString(Double.parseDouble(maiMb)));
        tvMbName.setText(MbName);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:

                // Only an empty or whitespace-only amount is rejected here; the number's value is
                // left to the server.
                if (TextUtils.isEmpty(tvNum.getText().toString().trim()) || tvNum.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "转入个数不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    hideInput();
                    payDialog();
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
                // The conversion is not sent yet; it is requested from oldPaypwd once the password
                // checks out.
                presenter.oldPaypwd(SPUtils.getInstance().getString("token"), newpwd);
            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                // Forgotten password: opens the code screen with the saved account number and
                // NOW=0, then closes the dialog.
                String telphone = PreferenceManager.getDefaultSharedPreferences(WalletExchangeBigActivity.this).getString("account", "");
                Intent intent = new Intent(WalletExchangeBigActivity.this, PaypwdCodeActivity.class);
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

    /**
     * Left empty because this screen's request reports back through maxmb.
     */
    @Override
    public void exchange(LazyResponse body) {

    }


    @Override
    public void feifu(LazyResponse body) {

    }

    @Override
    public void maxmb(LazyResponse body) {
        // Re-enabled in both outcomes, undoing the disable that oldPaypwd applied when it sent the
        // request.
        btnSure.setEnabled(true);
        // errno 0 returns code 100 with a non-null Intent, which a caller such as
        // WalletBigMbActivity reloads on.
        if (body.errno == 0) {
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        }else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }

    @Override
    public void minmb(LazyResponse body) {

    }

    @Override
    public void mb(LazyResponse body) {

    }

    @Override
    public void oldPaypwd(LazyResponse body) {
        // Closed before the result is checked, so a wrong password also ends this dialog and the
        // user must confirm again.
        dialog.dismiss();
        if (body.errno == 0) {
            // "toConvertMaxMb" selects the conversion action; the button is disabled after the
            // request is issued, until maxmb answers.
            presenter.maxmb(SPUtils.getInstance().getString("token"), "toConvertMaxMb", newpwd, tvNum.getText().toString().trim());
            btnSure.setEnabled(false);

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
