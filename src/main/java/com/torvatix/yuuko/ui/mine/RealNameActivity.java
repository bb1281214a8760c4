/*
 * Runs a real-name check. The phone number comes from saved preferences, and the user requests an
 * SMS code, fills in name, ID number and code, and ticks the agreement. submit then sends these
 * with the saved token. Presenter replies arrive through the view callbacks: a sent code starts a
 * 60-second countdown on the code button, and a passed check stores the result and leaves through
 * back(). The scan icon asks for a business token and then for the server check. Closing by arrow
 * or back key returns the same result code as a passed check.
 */
package com.torvatix.yuuko.ui.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.details.BizTokenBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.contract.TimeCount;
import com.torvatix.yuuko.module.Mine.RealNamePresenter;
import com.torvatix.yuuko.module.Mine.RealNameView;
import com.torvatix.yuuko.ui.UseragreementActivity;

/**
 * 实名认证: name, ID card number and an SMS code sent to the account's phone. Success stores
 * realNameAuthentication=true and returns result 100 to the caller.
 */
public class RealNameActivity extends BaseActivity<RealNameView, RealNamePresenter> implements RealNameView {
    /** POST_CAPTCHA type of the real-name SMS code. */
    public static final int CAPTCHA_REALNAME = 4;

    @BindView(R.id.et_idcardnum)
    EditText etIdcardnum;
    @BindView(R.id.et_phonenum)
    TextView etPhonenum;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_getyzm)
    Button btnGetyzm;
    @BindView(R.id.btn_success)
    TextView btnSuccess;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_useragree)
    TextView tvUseragree;
    @BindView(R.id.iv_sweep)
    ImageView ivSweep;

    /**
     * Countdown on the code button. It stays null until the first code is sent, and onDestroy
     * cancels it so it stops ticking after the screen is gone.
     */
    private TimeCount time;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    public RealNamePresenter initPresenter() {
        return new RealNamePresenter();
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("实名认证");
        // When no phone is saved the field stays empty, and the code button then refuses to send.
        etPhonenum.setText(getSharedPreferences("UserPwd_mmh", 0).getString("phone_mmh", ""));
        imgBack.setOnClickListener(v -> back());
        tvUseragree.setOnClickListener(v -> startActivity(new Intent(this, UseragreementActivity.class)));
        // Sends only the saved token; the reply comes back in handlerSuccess.
        ivSweep.setOnClickListener(v -> presenter.getBizToken(SPUtils.getInstance().getString("token")));
        btnGetyzm.setOnClickListener(v -> {
            String phone = etPhonenum.getText().toString().trim();
            if (phone.isEmpty()) {
                Toast.makeText(getApplicationContext(), "未获取到手机号，无法获取验证码", Toast.LENGTH_SHORT).show();
            } else {
                // The phone is read from the field at click time and sent with the real-name code
                // type.
                presenter.Captcha(phone, CAPTCHA_REALNAME);
            }
        });
        btnSuccess.setOnClickListener(v -> submit());
    }

    @Override
    public void initData() {

    }

    /**
     * Checks run in order and stop at the first failure with its own toast, so each tap shows at
     * most one message. The ID check only counts characters: 15 or 18 pass, so 17 fails while any
     * 18-character text passes.
     */
    private void submit() {
        String name = etUsername.getText().toString().trim();
        String idCard = etIdcardnum.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(getApplicationContext(), "请输入真实姓名", Toast.LENGTH_SHORT).show();
        } else if (idCard.length() != 15 && idCard.length() != 18) {
            Toast.makeText(getApplicationContext(), "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
        } else if (code.isEmpty()) {
            Toast.makeText(getApplicationContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
        } else if (!cbSelectAll.isChecked()) {
            Toast.makeText(getApplicationContext(), "请勾选并阅读服务协议", Toast.LENGTH_SHORT).show();
        } else {
            // The phone comes from the displayed field, not from a fresh read of the preferences.
            presenter.realnameSuccess(SPUtils.getInstance().getString("token"), idCard,
                    etPhonenum.getText().toString().trim(), name, code);
        }
    }

    private void back() {
        // The caller gets this code both after a passed check and after the user backs out, so the
        // code alone does not tell the two apart.
        setResult(100, new Intent());
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void captchaSuccess(LazyResponse mLazyResponse) {
        // Counts 60 000 ms in 1000 ms ticks. The button and the two colors go to TimeCount, which
        // updates the button while counting down.
        time = new TimeCount(60 * 1000, 1000, btnGetyzm, getResources().getColor(R.color.newGray),
                getResources().getColor(R.color.login_btn_enable_clicked_text_color));
        time.start();
        Toast.makeText(getApplicationContext(), "验证码已发送，请注意查收！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void realnameSuccess(LazyResponse<Boolean> mLazyResponse, Boolean data) {
        // A pass needs errno 0 and data that is not FALSE. A null data also counts as a pass,
        // since only Boolean.FALSE fails the test.
        if (mLazyResponse.errno == 0 && !Boolean.FALSE.equals(data)) {
            SharedPreferences.Editor editor = getSharedPreferences("UserPwd_mmh", 0).edit();
            editor.putBoolean("realNameAuthentication", true);
            editor.putString("username_mmh", etUsername.getText().toString().trim());
            // commit writes synchronously, so the flag is already stored when back() hands control
            // to the caller, which may read it at once.
            editor.commit();
            Toast.makeText(getApplicationContext(), "实名认证成功", Toast.LENGTH_SHORT).show();
            back();
        } else {
            // Any other reply shows the server's message and keeps the form open for another try.
            Toast.makeText(getApplicationContext(), mLazyResponse.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void OcrauthticationSuccess(LazyResponse mLazyResponse) {
        // Whatever the outcome, only the server's message is shown; nothing is stored and the
        // screen stays open.
        Toast.makeText(getApplicationContext(), mLazyResponse.errmsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void handlerSuccess(LazyResponse<BizTokenBean> response, BizTokenBean data) {
        // The face/ID-card scanning SDK is not part of this build: with the business token the
        // server checks the scan itself, and the form is filled in by hand.
        if (response.errno != 0) {
            Toast.makeText(getApplicationContext(), response.errmsg, Toast.LENGTH_SHORT).show();
        } else {
            // After a good token reply, the server check is requested with the saved user token;
            // the returned BizTokenBean itself is not used here.
            presenter.Ocrauthtication(SPUtils.getInstance().getString("token"));
        }
    }

    @Override
    protected void onDestroy() {
        // Null when no code was ever sent during this screen's life.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }
}
