/*
 * Checks an SMS code before a pay password is set. The phone number comes from the TelNumber
 * extra; when NOW is 1, a code is requested at once. A successful captcha reply starts a 60-second
 * TimePayCount on the button, and the existence of that timer gates the next button, which sends
 * the number and the entered code to be checked. When the check returns errno 0, the timer is
 * stopped, PaypwdActivity opens and this screen finishes.
 */
package com.torvatix.yuuko.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.contract.TimePayCount;
import com.torvatix.yuuko.module.Mine.PaypwdPresenter;
import com.torvatix.yuuko.module.Mine.PaypwdView;
import com.torvatix.yuuko.ui.CodeActivity;
import com.torvatix.yuuko.utils.PasswordView;

public class PaypwdCodeActivity extends BaseActivity<PaypwdView, PaypwdPresenter> implements PaypwdView, PasswordView.PasswordListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_code)
    PasswordView etCode;
    /**
     * Null when the extra is missing; captcha requests from this screen are only sent with a
     * non-null value.
     */
    String TelNumber;
    /**
     * Holds the entered code, not a password, and stays null until the PasswordView reports a
     * finished entry.
     */
    String password;
    @BindView(R.id.tv_getcode)
    Button tvGetcode;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Non-null only after a successful captcha reply; the next button and onDestroy both test it.
     */
    private TimePayCount time;

    @Override
    public int getLayoutId() {
        return R.layout.activity_paypwd_code;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        // Opens CodeActivity without finishing, so this screen stays on the back stack beneath it.
        tvNone.setOnClickListener(view -> {
            Intent intent = new Intent(this, CodeActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            TelNumber = intent.getStringExtra("TelNumber");
            int now = intent.getIntExtra("NOW", 0);
            if (TelNumber != null && now == 1) {
                // Every captcha request from this screen passes type 3.
                presenter.Captcha(TelNumber, 3);
            } else {
                tvGetcode.setText("获取验证码");
            }
            tvGetcode.setOnClickListener(view -> {
                if (time == null) {
                    if (TelNumber != null) {
                        presenter.Captcha(TelNumber, 3);
                    }
                }
            });

            tvInfo.setText("验证码已发送至您的手机" + Phone(TelNumber));
        }
        imgBack.setOnClickListener(v -> {
            Intent intent1 = new Intent();
            setResult(100, intent1);
            finish();
        });
        toolbarTitle.setText("设置支付密码");
        etCode.setInputFinishListener(pwd -> password = pwd);
        tvGetcode.setOnClickListener(v -> {
            // An empty number is refused as well as a null one; for example, PaypwdUpdateActivity
            // passes "" when no account is stored, which shows this toast.
            if (TelNumber == null || TelNumber.equals("")) {
                Toast.makeText(getApplicationContext(), "未获取到手机号，无法获取验证码", Toast.LENGTH_SHORT).show();
            } else {
                presenter.Captcha(TelNumber, 3);
            }

        });
        btnNext.setOnClickListener(view -> {
            // Before any code has been sent, the tap does nothing and shows no message.
            if (time != null) {
                presenter.verifyCode(TelNumber, password);
            }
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

    /**
     * Only shows a toast, since this screen never sends the set request itself.
     */
    @Override
    public void paypwdSuccess(LazyResponse body) {
        if (body.errno == 0) {
            Toast.makeText(mInstance, "支付密码设置成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void captchaSuccess(LazyResponse body) {
        if (body.errno == 0) {
            // 60000 ms in total with 1000 ms ticks gives 60 one-second steps on the button, drawn
            // with the two colours passed here.
            time = new TimePayCount(60000, 1000, tvGetcode, getResources().getColor(R.color.newGray), getResources().getColor(R.color.login_btn_enable_clicked_text_color));
            time.start();
            Toast.makeText(getApplicationContext(), "验证码已发送，请注意查收！", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void verifyCode(LazyResponse body) {
        if (body.errno == 0) {
            if (time != null) {
                time.cancel();
                // Both calls run so the countdown stops and its finishing step still runs on the
                // button before leaving.
                time.onFinish();
            }
            Toast.makeText(getApplicationContext(), "验证码校验成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, PaypwdActivity.class);
            // This screen then finishes, so going back from the password screen does not return to
            // code entry.
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void oldPaypwd(LazyResponse body) {

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates the button after the activity is destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

}
