/*
 * Checks the current pay password before allowing a new one. The finished PasswordView entry is
 * kept in getPwd, and the next button sends it as oldPaypwd with the token. An errno 0 reply opens
 * PaypwdActivity and finishes this screen. The forgot link passes the account from default
 * preferences to PaypwdCodeActivity with NOW set to 1, so a code is requested there straight away.
 */
package com.torvatix.yuuko.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Mine.PaypwdPresenter;
import com.torvatix.yuuko.module.Mine.PaypwdView;
import com.torvatix.yuuko.utils.PasswordView;

public class PaypwdUpdateActivity extends BaseActivity<PaypwdView, PaypwdPresenter> implements PaypwdView, PasswordView.PasswordListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_paypwd)
    PasswordView etPaypwd;
    /**
     * Starts as "" so the next button can call equals on it before any entry is finished.
     */
    String getPwd="";
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    String accounts;
    String passwords;
    @Override
    public int getLayoutId() {
        return R.layout.activity_paypwd_update;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences preferences =  this. getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE);
        // The phone number for a forgotten password comes from the account key of the default
        // preferences, or "" when that key is absent.
        accounts = pref.getString("account", "");
        // Reads the flag that PaypwdActivity writes under pwd_mmh in the same preferences file.
        passwords=preferences.getString("pwd_mmh","");
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("输入支付密码");
        etPaypwd.setInputFinishListener(pwd -> {
            getPwd=pwd;
        });
        btnNext.setOnClickListener(view -> {
            // An unfinished entry leaves getPwd as "", which shows the empty-password toast
            // instead of sending a request.
            if (getPwd.equals("")||getPwd.isEmpty()||getPwd==null){
                Toast.makeText(mInstance,"密码为空,请输入",Toast.LENGTH_SHORT).show();
            }else{
                presenter.oldPaypwd(SPUtils.getInstance().getString("token"),getPwd);
            }
        });
        tvForget.setOnClickListener(view -> {
            Intent intent = new Intent(this, PaypwdCodeActivity.class);
            intent.putExtra("NOW", 1);
            intent.putExtra("TelNumber",accounts);
            startActivity(intent);
            // Finishing here puts the code screen in this screen's place, so going back from it
            // skips the old-password step.
            finish();
        });
    }

    @Override
    public PaypwdPresenter initPresenter() {
        return new PaypwdPresenter();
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

    @Override
    public void paypwdSuccess(LazyResponse body) {

    }

    @Override
    public void captchaSuccess(LazyResponse body) {

    }

    @Override
    public void verifyCode(LazyResponse body) {

    }

    @Override
    public void oldPaypwd(LazyResponse body) {
        // Any non-zero errno is shown as a wrong password; getPwd is not cleared, so pressing next
        // again resends the same value unless a new entry is finished.
        if (body.errno==0){
            Intent intent = new Intent(this,PaypwdActivity.class);
            // This screen finishes, so going back from the new-password screen does not return
            // here.
            startActivity(intent);
            finish();
        }else{
            Toast.makeText(mInstance,"密码不对,请重新输入",Toast.LENGTH_SHORT).show();
        }
    }

}
