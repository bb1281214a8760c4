/*
 * Sets a new pay password. When the PasswordView reports a finished entry, the value goes straight
 * to the presenter with the token. On errno 0, paypwdSuccess stores a flag in the UserPwd_mmh
 * preferences and closes the screen with result 100. The other PaypwdView and PasswordListener
 * callbacks are empty because this screen only sends the set request.
 */
package com.torvatix.yuuko.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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

public class PaypwdActivity extends BaseActivity<PaypwdView, PaypwdPresenter> implements PaypwdView, PasswordView.PasswordListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_paypwd)
    PasswordView etPaypwd;
    String password;
    @Override
    public int getLayoutId() {
        return R.layout.activity_paypwd;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Each finished entry sends a request at once, with no second entry to confirm it;
        // finishing a second entry sends a second request.
        etPaypwd.setInputFinishListener(pwd -> {
            password=pwd;
            presenter.Paypwd(SPUtils.getInstance().getString("token"),pwd);
        });
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Backing out returns 100 too, so callers react the same way as after a success.
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("设置支付密码");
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
        if (body.errno == 0) {
            Toast.makeText(mInstance, "支付密码设置成功", Toast.LENGTH_SHORT).show();
            // PaypwdUpdateActivity reads the same file and key into its passwords field.
            SharedPreferences  share = this.getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            // Only that a pay password is set is kept here, never the password itself; the
            // screens that read "pwd_mmh" test it for emptiness alone.
            editor.putString("pwd_mmh", "1").commit();
            // commit() above writes synchronously, so the flag is stored before the result is set
            // and the screen closes.
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        }
    }

    @Override
    public void captchaSuccess(LazyResponse body) {

    }

    @Override
    public void verifyCode(LazyResponse body) {

    }

    @Override
    public void oldPaypwd(LazyResponse body) {

    }
}
