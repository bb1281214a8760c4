/*
 * Changes the login password. The confirm button checks the three fields in order and then sends
 * the token, old password and new password to the presenter. On a success reply, updatapwdSuccess
 * deletes the stored login data and restarts the app at the login screen in a new task. "Forgot
 * password" opens the registration screen, and back returns result 100.
 */
package com.torvatix.yuuko.ui.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Mine.UpdataPwdPresenter;
import com.torvatix.yuuko.module.Mine.UpdataPwdView;
import com.torvatix.yuuko.ui.LoginActivity;
import com.torvatix.yuuko.ui.RegisterActivity;

public class UpdataPwdActivity extends BaseActivity<UpdataPwdView, UpdataPwdPresenter> implements UpdataPwdView {
    @BindView(R.id.et_oldpwd)
    EditText etOldpwd;
    @BindView(R.id.et_newpwd)
    EditText etNewpwd;
    @BindView(R.id.btn_success)
    Button btnSuccess;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_newpwd_sure)
    EditText etNewpwdSure;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_updatepwd;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        //修改登录密码
        btnSuccess.setOnClickListener(view -> {
            // Values are trimmed, so a field of only spaces counts as empty; the first failing
            // check shows its toast and stops. E.g. new "x1" with confirm "x2" shows the mismatch
            // toast and sends nothing.
            if (etOldpwd.getText().toString().trim().equals("")) {
                Toast.makeText(this, "旧密码不能为空", Toast.LENGTH_SHORT).show();
            } else if (etNewpwd.getText().toString().trim().equals("")) {
                Toast.makeText(this, "新密码不能为空", Toast.LENGTH_SHORT).show();
            } else if (etNewpwdSure.getText().toString().trim().equals("")) {
                Toast.makeText(this, "确认密码不能为空", Toast.LENGTH_SHORT).show();
            } else if (!TextUtils.equals(etNewpwd.getText().toString().trim(), etNewpwdSure.getText().toString().trim())) {
                Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
            } else {
                // The token comes from the SPUtils default store, the same key SettingActivity
                // sends as a header; the trimmed passwords are sent, not the raw input.
                SPUtils instance = SPUtils.getInstance();
                String token = instance.getString("token");
                presenter.UpdataPwd(token, etOldpwd.getText().toString().trim(),
                        etNewpwd.getText().toString().trim());
            }

        });
        tvForgetPwd.setOnClickListener(view -> {
            //忘记密码

            Intent intent = new Intent(this, RegisterActivity.class);
            startActivityForResult(intent, 100);
        });

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Result 100 with a non-null Intent is what makes SettingActivity re-read its cached pay
        // password.
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("修改登录密码");
    }


    @Override
    public UpdataPwdPresenter initPresenter() {
        return new UpdataPwdPresenter();
    }

    @Override
    public void updatapwdSuccess(LazyResponse body) {
        // A non-zero errno shows nothing here. On 0, the saved password and the whole UserPwd_mmh
        // store are cleared and the token is removed, but unlike logout the Referee store is kept.
        if (body.errno == 0) {
            Toast.makeText(mInstance, "修改登录密码成功", Toast.LENGTH_SHORT).show();
            SharedPreferences sp_logo = PreferenceManager.getDefaultSharedPreferences(this);
            sp_logo.edit().remove("password").commit();
            SharedPreferences pwd = getSharedPreferences("UserPwd_mmh", 0);
            SharedPreferences.Editor editor = pwd.edit();
            editor.clear().commit();
            SPUtils.getInstance().remove("token");
            Intent intent_login = new Intent();
            intent_login.setClass(this, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the back stack, so this screen and the
            // settings screens under it are gone once login opens.
            intent_login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent_login);
        }
    }
}
