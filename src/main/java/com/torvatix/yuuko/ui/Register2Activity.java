/*
 * Second registration step: collects a new password twice, checks it locally, then passes the
 * mobile number and the trimmed password to RegisterPresenter.register, whose result comes back in
 * resetSuccess. A successful result removes the stored "password" preference and returns to
 * LoginActivity. The other RegisterView callbacks are empty, because this screen only calls
 * register. ButterKnife binds the views from activity_register2, and mobile and code are read from
 * the launching intent's extras.
 */
package com.torvatix.yuuko.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.UserImageBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Register.RegisterPresenter;
import com.torvatix.yuuko.module.Register.RegisterView;

public class Register2Activity extends BaseActivity<RegisterView, RegisterPresenter> implements RegisterView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.login_logo)
    RelativeLayout loginLogo;
    @BindView(R.id.register_et_npwd)
    EditText registerEtNpwd;
    @BindView(R.id.register_tel_del)
    ImageView registerTelDel;
    @BindView(R.id.register_npwd)
    LinearLayout registerNpwd;
    @BindView(R.id.register_et_cpwd)
    EditText registerEtCpwd;
    @BindView(R.id.register_cpwd)
    LinearLayout registerCpwd;
    @BindView(R.id.register_btn2)
    TextView registerBtn2;
    @BindView(R.id.register_all)
    LinearLayout registerAll;
    @BindView(R.id.activity_register2)
    LinearLayout activityRegister2;
    private boolean isOpenEye = false;
    /**
     * Set from the "mobile" extra in initViews and sent to register; it stays null when the intent
     * has no extras.
     */
    private String mobile;
    private String code;

    /**
     * Launches with no extras, so mobile and code stay null when the screen is opened this way.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, Register2Activity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register2;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The back icon hands result code 100 to the caller. The system back button in
        // onBackPressed finishes without setting a result, so in that case the caller gets
        // RESULT_CANCELED.
        ivBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        Intent intent = getIntent();
        if (intent.getExtras()!=null) {
            Bundle bundle = intent.getExtras();
            code = bundle.getString("code");
            mobile = bundle.getString("mobile");
        }
        // Checks run in order and stop at the first failure, which shows a toast: empty new
        // password, trimmed length under 6, empty confirmation, trimmed confirmation under 6, then
        // mismatch. The length checks use trimmed text, but the equality test compares raw text,
        // so "abcdef " and "abcdef" count as different. Only when every check passes is the
        // trimmed new password submitted.
        registerBtn2.setOnClickListener(v -> {
            if (registerEtNpwd.length() == 0) {
                Toast.makeText(getApplicationContext(), "请输入新密码", Toast.LENGTH_SHORT).show();
            } else if (registerEtNpwd.getText().toString().trim().length() < 6) {
                Toast.makeText(getApplicationContext(), "新密码需要大于6位", Toast.LENGTH_SHORT).show();
            } else if (registerEtCpwd.length() == 0) {
                Toast.makeText(getApplicationContext(), "请输入确认密码", Toast.LENGTH_SHORT).show();
            } else if (registerEtCpwd.getText().toString().trim().length() < 6) {
                Toast.makeText(getApplicationContext(), "确认密码需要大于6位", Toast.LENGTH_SHORT).show();
            } else if (!registerEtNpwd.getText().toString().equals(registerEtCpwd.getText().toString())) {
                Toast.makeText(getApplicationContext(), "两次密码不一样，请重新输入！", Toast.LENGTH_SHORT).show();
            } else {
                presenter.register(mobile,registerEtNpwd.getText().toString().trim());
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    //  点击非输入框处，收起软键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach this method. If a view has focus, the
        // keyboard is hidden and the result of hiding it is returned, so super.onTouchEvent is
        // skipped in that case.
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void resetSuccess(LazyResponse body) {

        // A non-zero errno is ignored here: no message is shown and the screen stays open.
        if (body.errno == 0) {


            // commit writes synchronously, so the saved password is already removed when
            // LoginActivity is started below.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("password");
            editor.commit();

            Intent intent = new Intent();
            intent.setClass(this,LoginActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP finishes every activity above an existing LoginActivity in
            // the task, which removes the registration screens opened after it from the back
            // stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

            // Both toasts are shown after finish; the second one shows the server's errmsg from
            // the successful response.
            Toast.makeText(mInstance, "修改登录密码成功", Toast.LENGTH_SHORT).show();
            Toast.makeText(this, body.errmsg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void getcodeSuccess(LazyResponse body) {

    }

    @Override
    public void verifyCode(LazyResponse body) {

    }

    @Override
    public void getcaptchaSuccess(LazyResponse body, UserImageBean data) {

    }

    @Override
    public void checkcaptchaSuccess(LazyResponse body) {

    }
}
