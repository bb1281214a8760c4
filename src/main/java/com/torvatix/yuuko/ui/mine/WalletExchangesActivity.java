/*
 * Runs a mutual transfer from the wallet: it shows the balance passed in the intent, checks that
 * the phone and amount fields are filled, then asks for the pay password in a PayPassDialog. The
 * password is first checked by presenter.oldPaypwd, and only its success callback starts
 * presenter.exchanges with the saved password, the phone and the amount. The exchange callback
 * then closes the screen with result code 100 or shows the server message. The fields newpwd and
 * dialog carry state between these callbacks, so the dialog must exist and the password must be
 * stored before either response arrives.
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
import butterknife.ButterKnife;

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

public class WalletExchangesActivity  extends BaseActivity<ExChangeView, ExChangePresenter> implements ExChangeView , View.OnClickListener{
    /**
     * Replaced with a new instance on each press of the confirm button; both server callbacks
     * dismiss whichever instance is current.
     */
    private PayPassDialog dialog;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_mb)
    TextView tvMb;
    @BindView(R.id.tv_mbName)
    TextView tvMbName;
    @BindView(R.id.tv_others_phone)
    EditText tvOthersPhone;
    @BindView(R.id.tv_num)
    EditText tvNum;
    @BindView(R.id.tv_zhu)
    TextView tvZhu;
    /**
     * newpwd holds the password typed into the dialog so that oldPaypwd can forward it to
     * exchanges once it has been verified.
     */
    String newpwd,telphone;
    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_exchange;
    }

    @Override
    public void initVariable() {
        //键盘弹起时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void initData() {
        tvZhu.setVisibility(View.VISIBLE);
        btnSure.setOnClickListener(this);

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Reads the stored account with an empty default; the forget-password handler reads the
        // same preference again into its own local.
        telphone= PreferenceManager.getDefaultSharedPreferences(WalletExchangesActivity.this).getString("account","");
        Intent intent=getIntent();
        String maiMb=intent.getStringExtra("Mb_mai");
        String MbName=intent.getStringExtra("Mb_Name");
        imgBack.setOnClickListener(v -> {
            Intent intent1 = new Intent();
            setResult(100,intent1);
            finish();
        });
        toolbarTitle.setText("相互转");
        // Shows the balance from the "Mb_mai" extra through doubleToString; a missing extra or
        // non-numeric text makes parseDouble throw here.
        tvMb.setText(doubleToString(Double.parseDouble(maiMb)));
        tvMbName.setText(MbName);
    }
    /**
     * Builds the password dialog and its listener: a finished entry goes to verification, close
     * dismisses, and forget opens PaypwdCodeActivity with the stored account.
     */
    private void payDialog() {
        dialog = new PayPassDialog(this);
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
//        调用自己的支付接口 将passworld传递给后台去验证
                newpwd=passContent;
                presenter.oldPaypwd(SPUtils. getInstance().getString("token"), passContent);
            }
            @Override
            public void onPayClose() {
                //        关闭dialog
                dialog.dismiss();
            }
            @Override
            public void onPayForget() {
                String telphone= PreferenceManager.getDefaultSharedPreferences(WalletExchangesActivity.this).getString("account","");

                //请求支付密码验证码
                Intent intent = new Intent(WalletExchangesActivity.this, PaypwdCodeActivity.class);
                intent.putExtra("NOW",0);
                intent.putExtra("TelNumber",telphone);
                startActivity(intent);
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_sure:
                // Checks the phone first, so with both fields blank only the phone toast appears;
                // text made only of spaces counts as empty after trim.
                if (!TextUtils.isEmpty(tvOthersPhone.getText().toString().trim()) && !tvOthersPhone.getText().toString().trim().equals("")) {
                    if (!TextUtils.isEmpty(tvNum.getText().toString().trim()) && !tvNum.getText().toString().trim().equals("")) {
                        // Closes the keyboard before the password dialog is built.
                        hideInput();
                        payDialog();
                    }else {
                        Toast.makeText(this,"转入个数不能为空",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(this,"手机号不能为空",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public ExChangePresenter initPresenter() {
        return new ExChangePresenter();
    }

    @Override
    public void mb(LazyResponse body) {

    }


    @Override
    public void exchange(LazyResponse body) {
        // Re-enables the button that oldPaypwd disabled, whether the transfer succeeded or failed.
        btnSure.setEnabled(true);
        if (body.errno==0){
            Toast.makeText(this,body.errmsg,Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // Uses result code 100, the same code as the back arrow, so the caller sees both exits
            // alike.
            setResult(100,intent);
            finish();
        }else {
            Toast.makeText(mInstance,body.errmsg,Toast.LENGTH_SHORT).show();
            // On failure the screen stays open with the fields unchanged, so the user can press
            // confirm again.
            dialog.dismiss();
        }
    }

    @Override
    public void redexchange(LazyResponse body) {

    }



    @Override
    public void redmaxmb(LazyResponse body) {

    }

    @Override
    public void maxmb(LazyResponse body) {

    }

    @Override
    public void minmb(LazyResponse body) {

    }

    @Override
    public void feifu(LazyResponse body) {

    }

    @Override
    public void banklist(LazyResponse<List<BankListBean>> body, List<BankListBean> data) {

    }

    @Override
    public void oldPaypwd(LazyResponse body) {
        // The dialog is closed before the outcome is checked, so a wrong password also closes it
        // and the user must press confirm again.
        dialog.dismiss();
        if ( body.errno==0){
            // Disabling the button before the request starts blocks a second transfer until
            // exchange re-enables it.
            btnSure.setEnabled(false);
            // Sends the mode string "toMutual" with the stored token, the verified password, and
            // the trimmed phone and amount, read at this moment.
            presenter.exchanges(SPUtils. getInstance().getString("token"),"toMutual",newpwd,tvOthersPhone.getText().toString().trim(),tvNum.getText().toString().trim());
        }else {
            Toast.makeText(this,body.errmsg,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views in onCreate after super.onCreate.
        ButterKnife.bind(this);
    }

}
