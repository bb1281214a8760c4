/*
 * Drives the login screen. initViews fills in the last account, wires the buttons and shows the
 * password row or the code row chosen by byCode, and login() checks the fields before handing them
 * to the presenter, which answers through loginSuccess, loginUnseal and captchaSuccess. On a good
 * reply, loginSuccess stores the token, puts it in the common OkGo header, writes the prefs and
 * then fetches GET_USERINFO. saveUserInfo overwrites those prefs with the fuller data, and
 * loggedIn closes the screen once that request ends. A code request that succeeds starts a
 * countdown on the code button, which onDestroy cancels.
 */
package com.torvatix.yuuko.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.yuuko.app.MyApplication;
import com.torvatix.baselib.component.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.yuuko.Bean.UserInfoBean;
import com.torvatix.yuuko.Bean.UsersBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.contract.TimeCount;
import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.module.login.LoginPresenter;
import com.torvatix.yuuko.module.login.LoginView;
import com.torvatix.yuuko.ui.home.UnsealActivity;

/**
 * Log in with phone + password, or phone + SMS code. A good login stores the token and the
 * "UserPwd_mmh" / default prefs the other screens read (partly from GET_USERINFO), then closes
 * this screen.
 */
public class LoginActivity extends BaseActivity<LoginView, LoginPresenter> implements LoginView {
    /** loginType sent with POST_LOGIN. */
    public static final String LOGIN_BY_PASSWORD = "1";
    /**
     * login() picks this value when byCode is set, and the password argument is then sent empty.
     */
    public static final String LOGIN_BY_CODE = "2";
    /** POST_CAPTCHA type of the login SMS code. */
    public static final int CAPTCHA_LOGIN = 1;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.login_et_tel)
    EditText loginEtTel;
    @BindView(R.id.login_tel_del)
    ImageView loginTelDel;
    @BindView(R.id.login_ll_pwd)
    LinearLayout loginLlPwd;
    @BindView(R.id.login_et_pwd)
    EditText loginEtPwd;
    @BindView(R.id.login_ll_code)
    LinearLayout loginLlCode;
    @BindView(R.id.login_et_code)
    EditText loginEtCode;
    @BindView(R.id.login_getcode)
    Button loginGetcode;
    @BindView(R.id.tv_login_mode)
    TextView tvLoginMode;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget)
    TextView tvForget;

    /**
     * byCode is false at start, so the screen opens in password mode; tvLoginMode flips it, and
     * both showMode and login() read it.
     */
    private boolean byCode;
    /**
     * time stays null until a code request succeeds, and onDestroy cancels it so the countdown no
     * longer drives the button once the screen is gone.
     */
    private TimeCount time;

    /** Back to the login screen already in the task (e.g. after registering), or a new one. */
    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        // With both flags, activities above an existing login screen are finished, and that
        // instance is reused instead of recreated, so its typed fields stay.
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The last account used is offered again.
        loginEtTel.setText(PreferenceManager.getDefaultSharedPreferences(this).getString("account", ""));
        // Without this call, both rows would keep their layout visibility instead of matching
        // byCode.
        showMode();
        // MyApplication sends "login"=501 when the server refused the token.
        if ("501".equals(getIntent().getStringExtra("login"))) {
            Toast.makeText(getApplicationContext(), "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
        }
        imgBack.setOnClickListener(v -> onBackPressed());
        loginTelDel.setOnClickListener(v -> loginEtTel.setText(""));
        // Switching mode only changes which row is visible, so text typed in the other row is
        // kept, and login() reads only the row of the current mode.
        tvLoginMode.setOnClickListener(v -> {
            byCode = !byCode;
            showMode();
        });
        // Only an empty phone is caught here, and the countdown on this button starts in
        // captchaSuccess once the server accepts the request.
        loginGetcode.setOnClickListener(v -> {
            String phone = loginEtTel.getText().toString().trim();
            if (phone.isEmpty()) {
                Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
            } else {
                presenter.Captcha(phone, CAPTCHA_LOGIN);
            }
        });
        loginBtn.setOnClickListener(v -> login());
        tvRegister.setOnClickListener(v -> NewuserActivity.start(this));
        tvForget.setOnClickListener(v -> RegisterActivity.start(this));
    }

    @Override
    public void initData() {

    }

    /**
     * Shows exactly one of the two rows, and the label names the other mode, the one a tap
     * switches to: "密码登录" (password login) while in code mode, and "验证码登录" (code login) while in
     * password mode.
     */
    private void showMode() {
        loginLlPwd.setVisibility(byCode ? View.GONE : View.VISIBLE);
        loginLlCode.setVisibility(byCode ? View.VISIBLE : View.GONE);
        tvLoginMode.setText(byCode ? "密码登录" : "验证码登录");
    }

    /**
     * The checks run in order: phone first, then only the field of the current mode. For example,
     * with byCode true and an empty code, the user gets the "请输入验证码" toast and no request is sent,
     * even if a password was typed. The unused credential is passed as "".
     */
    private void login() {
        // Because of trim, a field holding only spaces counts as empty.
        String phone = loginEtTel.getText().toString().trim();
        String pwd = loginEtPwd.getText().toString().trim();
        String code = loginEtCode.getText().toString().trim();
        if (phone.isEmpty()) {
            Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (byCode && code.isEmpty()) {
            Toast.makeText(getApplicationContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
        } else if (!byCode && pwd.isEmpty()) {
            Toast.makeText(getApplicationContext(), "请输入密码", Toast.LENGTH_SHORT).show();
        } else if (byCode) {
            presenter.Login(phone, "", code, LOGIN_BY_CODE);
        } else {
            presenter.Login(phone, pwd, "", LOGIN_BY_PASSWORD);
        }
    }

    @Override
    public void loginSuccess(LazyResponse<UsersBean> body, UsersBean data) {
        // Every reply arrives here; failures are shown by loginUnseal.
        if (body == null || body.errno != 0 || data == null) {
            return;
        }
        // The token goes into the SPUtils default store first, before the header and the prefs.
        SPUtils.getInstance().put("token", data.getToken());
        // the cached user that screens such as CreditCardActivity read (MyApplication.getUser_2)
        MyApplication.getInstance().setUser(data);
        // Requests that rely on the common header (set at start with the token of that time)
        // carry the new token from now on.
        HttpHeaders headers = new HttpHeaders();
        headers.put("Jssd-Mall-Token", data.getToken());
        // OkGo requests made after this carry the new token header.
        OkGo.getInstance().addCommonHeaders(headers);
        // The phone is read from the field again when the reply arrives, not taken from the value
        // sent with the request.
        String phone = loginEtTel.getText().toString().trim();
        SharedPreferences.Editor defaults = PreferenceManager.getDefaultSharedPreferences(this).edit();
        defaults.putString("account", phone);
        // commit writes synchronously, so the account is saved before the user info request
        // starts.
        defaults.commit();

        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences.Editor editor = getSharedPreferences("UserPwd_mmh", 0).edit();
        editor.putString("phone_mmh", phone);
        UsersBean.UserInfoBean info = data.getUserInfo();
        if (info != null) {
            editor.putString("username_mmh", nonNull(info.getUsername()));
            // This is true only for a non-null, non-empty idCard, and saveUserInfo later
            // overwrites it from isRealNameAuthentication when the user info arrives.
            editor.putBoolean("realNameAuthentication", info.getIdCard() != null && !info.getIdCard().isEmpty());
        }
        // When info is null, only phone_mmh is written here, and the other keys keep whatever the
        // previous login left.
        editor.commit();
        // The login reply holds the token and name only: id, account number, level and avatar
        // come from the user info, then the screen closes.
        OkGoUtil.<LazyResponse<UserInfoBean>>get(API.GET_USERINFO)
                .tag(this)
                .headers("Jssd-Mall-Token", data.getToken())
                .execute(new JsonCallback<LazyResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<UserInfoBean>> response) {
                        // Only errno 0 with non-null data saves anything; otherwise the prefs
                        // written from the login reply stay as they are.
                        if (response.body().errno == 0 && response.body().data != null) {
                            saveUserInfo(response.body().data.getUserInfo());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after either onSuccess or onError, so the screen
                        // closes even when the user info request fails.
                        loggedIn();
                    }
                });
    }

    /**
     * Overwrites the keys written in loginSuccess, and nonNull stores "" instead of null; for
     * example, a null avatar saves user_img as "". phone_mmh changes only when mobile is non-null,
     * and otherwise keeps the typed phone.
     */
    private void saveUserInfo(UserInfoBean.UserInfo info) {
        if (info == null) {
            return;
        }
        SharedPreferences.Editor editor = getSharedPreferences("UserPwd_mmh", 0).edit();
        if (info.getMobile() != null) {
            editor.putString("phone_mmh", info.getMobile());
        }
        // The int id is stored as text through String.valueOf.
        editor.putString("id_mmh", String.valueOf(info.getId()));
        editor.putString("mmnumber_mmh", nonNull(info.getUserAccount()));
        editor.putString("username_mmh", nonNull(info.getUsername()));
        editor.putBoolean("realNameAuthentication", info.isRealNameAuthentication());
        editor.putInt("level_mmh", info.getUserLevel());
        editor.putString("user_img", nonNull(info.getAvatar()));
        editor.commit();
    }

    private void loggedIn() {
        // The request can end after the user has already left, and in that case the toast and the
        // navigation are skipped.
        if (isFinishing()) {
            return;
        }
        Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();
        // Reached with a cleared task (logout, password change, token expiry): start the home
        // screen, otherwise go back to the screen that asked for the login.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, MainActivity.class);
            // Main_POSITION 0 is handed to MainActivity as its start position.
            intent.putExtra("Main_POSITION", 0);
            startActivity(intent);
        }
        // The screen finishes in both branches.
        finish();
    }

    @Override
    public void loginUnseal(LazyResponse<UsersBean> body) {
        // A null errmsg falls back to "登录失败" (login failed). A message containing "冻结" (frozen)
        // opens UnsealActivity with the trimmed phone, and any other message is shown as a toast.
        String msg = body.errmsg == null ? "登录失败" : body.errmsg;
        if (msg.contains("冻结")) {
            Intent intent = new Intent(this, UnsealActivity.class);
            intent.putExtra("mobile", loginEtTel.getText().toString().trim());
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void captchaSuccess(LazyResponse body) {
        if (body.errno == 0) {
            // The arguments 60 * 1000 and 1000 give 60000 ms in 1000 ms steps, so the countdown
            // runs for 60 steps on loginGetcode with the two given colours.
            time = new TimeCount(60 * 1000, 1000, loginGetcode, getResources().getColor(R.color.newGray),
                    getResources().getColor(R.color.login_btn_enable_clicked_text_color));
            time.start();
            Toast.makeText(getApplicationContext(), "验证码已发送，请注意查收！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // The cancel runs before super.onDestroy.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * Used so the prefs receive "" rather than null.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
