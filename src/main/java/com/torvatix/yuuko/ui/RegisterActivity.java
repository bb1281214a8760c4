/*
 * First registration step: loads an image captcha, checks it with the server, asks for a
 * verification code for the phone number, and verifies that code before opening Register2Activity
 * with the number. initViews requests the captcha, and getcaptchaSuccess stores its key. Typing a
 * 4-character captcha while the phone field holds 11 characters calls checkcaptcha, and a
 * successful check enables the get-code button. A successful getcode creates the countdown in
 * time, and the register button then calls verifyCode. The field time also marks that a code was
 * requested: while it is null, captcha results control the button; once it is set, they no longer
 * touch it.
 */
package com.torvatix.yuuko.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.UserImageBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.contract.TimeCount;
import com.torvatix.yuuko.module.Register.RegisterPresenter;
import com.torvatix.yuuko.module.Register.RegisterView;

public class RegisterActivity extends BaseActivity<RegisterView, RegisterPresenter> implements RegisterView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.login_logo)
    RelativeLayout loginLogo;
    @BindView(R.id.register_et_tel)
    EditText registerEtTel;
    @BindView(R.id.register_tel_del)
    ImageView registerTelDel;
    @BindView(R.id.register_et_yzm)
    EditText registerEtYzm;
    @BindView(R.id.register_getyzm)
    Button registerGetyzm;
    @BindView(R.id.register_yzm)
    LinearLayout registerYzm;
    @BindView(R.id.register_btn)
    TextView registerBtn;
    @BindView(R.id.register_all)
    LinearLayout registerAll;
    @BindView(R.id.activity_register)
    LinearLayout activityRegister;
    /**
     * Null until getcode succeeds and never reset to null afterwards. Its null state gates the
     * captcha checks and the register button.
     */
    private TimeCount time;
    @BindView(R.id.newuser_et_imgyzm)
    EditText newuserEtImgyzm;
    @BindView(R.id.newuser_imgyzm)
    LinearLayout newuserImgyzm;
    @BindView(R.id.newuser_phone)
    LinearLayout newuserPhone;
    /**
     * Captcha key from the latest getcaptchaSuccess, sent with every captcha, code and verify
     * request; it is null until the first captcha arrives.
     */
    private String key;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    public static void start(Context context) {
        Intent starter = new Intent(context, RegisterActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        registerTelDel.setOnClickListener(v -> {
            registerEtTel.setText("");
        });

        //获取图片验证码
        presenter.getCaptcha(SPUtils.getInstance().getString("token"));
        // Reachable only after checkcaptchaSuccess has enabled the button. It still checks the
        // phone field, then sends the trimmed phone number, the captcha text and key.
        registerGetyzm.setOnClickListener(v -> {
            if (registerEtTel.length() == 0) {
                Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
            } else {
                presenter.getcode(registerEtTel.getText().toString().trim(), 2, newuserEtImgyzm.getText().toString().trim(), key);
            }
        });

        // Requires the phone and code fields to be non-empty and getcode to have succeeded (time
        // is set); otherwise a toast asks for the missing step. The verification result arrives in
        // verifyCode.
        registerBtn.setOnClickListener(v -> {
            if (registerEtTel.length() == 0) {
                Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
            } else if (registerEtYzm.length() == 0) {
                Toast.makeText(getApplicationContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
            } else if (time != null) {
                presenter.verifyCode(registerEtTel.getText().toString().trim(), registerEtYzm.getText().toString().trim(), key, newuserEtImgyzm.getText().toString().trim());
            } else {
                Toast.makeText(getApplicationContext(), "请点击获取验证码", Toast.LENGTH_SHORT).show();
            }
        });

        tvCode.setOnClickListener(view -> {
            Intent intent = new Intent(this,CodeActivity.class);
            startActivity(intent);
        });

        ivCode.setOnClickListener(v -> {
            presenter.getCaptcha(SPUtils.getInstance().getString("token"));
        });

        // The get-code button starts grey and disabled; only checkcaptchaSuccess enables it.
        registerGetyzm.setBackgroundResource(R.drawable.round_corner_e9e9e9_14);
        registerGetyzm.setTextColor(getResources().getColor(R.color.newGray));
        registerGetyzm.setEnabled(false);

        //添加textwather
        newuserEtImgyzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers run the same check, so the request goes out when whichever field
                // is completed last. For example, typing the 4th captcha character while 11 phone
                // characters are already entered sends checkcaptcha. Clearing the captcha after a
                // failed check or a new image gives length 0, so no request follows.
                if (s.length() == 4 && registerEtTel.getText().toString().trim().length() == 11) {
                    if (time == null) {
                        presenter.checkcaptcha(s.toString().trim(), key);
                    }
                }
            }
        });
        registerEtTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 11 && newuserEtImgyzm.getText().toString().trim().length() == 4) {
                    if (time == null) {
                        presenter.checkcaptcha(newuserEtImgyzm.getText().toString().trim(), key);
                    }
                }
            }
        });

    }

    @Override
    public void initData() {
        ivBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
    }

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the activity is destroyed; time is null if no code was ever
        // sent.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    //  点击非输入框处，收起软键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void resetSuccess(LazyResponse body) {
        // Only failures are reported; the code shown here never calls register from this screen.
        if (body.errno!=0) {
            alert(body.errmsg);
        }
    }

    @Override
    public void getcodeSuccess(LazyResponse body) {
        if (body.errno == 0) {
            // 60 000 ms in total with a tick every 1 000 ms, so 60 one-second steps. The button
            // and both colours are passed to TimeCount. Once time is set, the captcha callbacks
            // stop changing the button.
            time = new TimeCount(60 * 1000, 1000, registerGetyzm, getResources().getColor(R.color.newGray), getResources().getColor(R.color.login_btn_enable_clicked_text_color));
            time.start();
            Toast.makeText(getApplicationContext(), "验证码已发送，请注意查收！", Toast.LENGTH_SHORT).show();
        } else {
            alert(body.errmsg);
        }
    }

    @Override
    public void verifyCode(LazyResponse body) {
        // A failed verification shows no message here.
        if (body.errno == 0) {
            // The countdown is cancelled and onFinish is called directly; time itself stays
            // non-null.
            if (time != null) {
                time.cancel();
                time.onFinish();
            }
            //直接跳转到设置密码界面
            Intent intent = new Intent(this, Register2Activity.class);
            // Only the trimmed phone number is passed. This activity is not finished, so it stays
            // underneath Register2Activity.
            intent.putExtra("mobile", registerEtTel.getText().toString().trim());
            startActivity(intent);
        }
    }

    @Override
    public void getcaptchaSuccess(LazyResponse body, UserImageBean data) {
        if (body.errno == 0) {
            if (data != null) {
                String image = data.getImage();
                // The new key belongs to the new image, and the old captcha input is cleared to
                // match; clearing leaves length 0, so the watcher sends no check.
                key = data.getKey();
                Glide.with(ivCode).load(stringToBitmap(image)).into(ivCode);
                newuserEtImgyzm.setText("");
            }
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void checkcaptchaSuccess(LazyResponse body) {
        if (body.errno == 0) {
            // Once a code has been sent, captcha results leave the button unchanged.
            if (time == null) {
                registerGetyzm.setBackgroundResource(R.drawable.count_down);
                registerGetyzm.setTextColor(getResources().getColor(R.color.Maincolor));
                registerGetyzm.setEnabled(true);
            }
        } else {
            if (time == null) {
                Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
                registerGetyzm.setBackgroundResource(R.drawable.round_corner_e9e9e9_14);
                registerGetyzm.setTextColor(getResources().getColor(R.color.newGray));
                registerGetyzm.setEnabled(false);
                // The field is cleared so the user must type the captcha again; the watcher sees
                // length 0 and sends nothing.
                newuserEtImgyzm.setText("");
            }
        }
    }
}
