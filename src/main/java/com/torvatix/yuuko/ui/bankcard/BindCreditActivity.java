/*
 * Screen that confirms binding a credit card to a payment channel with an SMS code. initData reads
 * the card id and channel from the launching intent and asks UntiePresenter for the card details.
 * Those details come back through userBankInfo and fill the read-only fields. The code button asks
 * for an SMS only once a reserved phone number is shown, and a successful send starts the
 * TimeCount kept in time. The confirm button checks the code locally, then calls bindCreditCard,
 * whose success reply stops the timer and hands the card id back to the caller with result code
 * 100.
 */
package com.torvatix.yuuko.ui.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Bank.channel.CardChannelBean;
import com.torvatix.yuuko.Bean.Bank.info.BankInfoBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.contract.TimeCount;
import com.torvatix.yuuko.module.bankcard.UntiePresenter;
import com.torvatix.yuuko.module.bankcard.UntieView;

import java.util.List;

public class BindCreditActivity extends BaseActivity<UntieView, UntiePresenter> implements UntieView{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_bankaddress)
    TextView tvBankaddress;
    @BindView(R.id.tv_cvn)
    TextView tvCvn;
    @BindView(R.id.tv_cardnum)
    TextView tvCardnum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_bankphone)
    TextView tvBankphone;
    @BindView(R.id.tv_getcode)
    Button tvGetcode;
    @BindView(R.id.et_code)
    EditText etCode;
    String bankcode;
    String bankId;
    /**
     * Holds the most recent TimeCount; it is null until the first successful SMS request, then
     * read by bindCreditCard and onDestroy.
     */
    private TimeCount time;
    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_bind_credit;
    }

    @Override
    public void initVariable() {
        // Pans the window instead of resizing it, so the focused code field stays on screen when
        // the keyboard opens.
        getWindow().setSoftInputMode (WindowManager.LayoutParams.
                SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen returning 100 with a non-null intent triggers a reload of the card
        // details for the same bankId.
        if (resultCode == 100) {
            if (data != null) {
                presenter.userBankInfo(SPUtils.getInstance().getString("token"), bankId);
            }
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        bankId = intent.getStringExtra("BindCard_ID");
        String passageway = intent.getStringExtra("Passageway");
        // Each presenter call passes the login token stored under "token" in SPUtils.
        presenter.userBankInfo(SPUtils.getInstance().getString("token"), bankId);
        tvGetcode.setOnClickListener(v->{
            // The phone field stays empty until userBankInfo fills it, so clicks made before the
            // details arrive do nothing.
            if (!tvBankphone.getText().toString().equals("")){
                presenter.getBindCardSmsCode(SPUtils.getInstance().getString("token"),bankId,passageway);
            }
        });
        btnSure.setOnClickListener(v->{
            if (etCode.getText().toString().equals("")){
                Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            }else if (etCode.getText().length()<6){
                Toast.makeText(this, "验证码不能小于6位数", Toast.LENGTH_SHORT).show();
            }else {
                presenter.bindCreditCard(SPUtils.getInstance().getString("token"),bankId,passageway,
                        etCode.getText().toString().trim());
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Back also returns 100, with an empty intent, so a caller that only tests for 100 and
            // a non-null intent, as these screens do, reloads either way.
            setResult(100,intent);
            finish();
        });
        toolbarTitle.setText("业务开通");


    }

    @Override
    public UntiePresenter initPresenter() {
        return new UntiePresenter();
    }

    @Override
    public void channelList(List<CardChannelBean> data) {

    }

    @Override
    public void userBankInfo(BankInfoBean data) {
        // A null reply leaves the fields as they were.
        if(data!=null){
            tvUsername.setText(data.getUserName());
            tvIdcard.setText(data.getIdCard());
            tvCvn.setText(data.getSafeCode());
            tvCardnum.setText(data.getBankNumber());
            tvBankaddress.setText(data.getProvinceCn()+" "+data.getCityCn()+" "+data.getCountyCn());
            tvDate.setText(data.getBankData());
            tvBankphone.setText(data.getReservedMobile());
        }

    }

    @Override
    public void bindSaveCard(LazyResponse body) {

    }

    @Override
    public void unBindSaveCard(LazyResponse body) {

    }


    @Override
    public void bindCreditCard(LazyResponse body) {
        // Any non-zero errno is ignored here and no message is shown.
        if (body.errno == 0) {
            if (time != null) {
                time.cancel();
                // Calling onFinish right after cancel puts the code button into the timer's
                // finished state at once.
                time.onFinish();
            }
            Toast.makeText(mInstance, "绑定成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // Collect_ID carries the bound card id back to the caller along with result 100.
            intent.putExtra("Collect_ID", bankId);
            setResult(100, intent);
            finish();

        }
    }

    @Override
    public void getBindCardSmsCode(LazyResponse body) {
        if (body.errno == 0) {
            Toast.makeText(getApplicationContext(), "验证码已发送，请注意查收！", Toast.LENGTH_SHORT).show();
            // Each successful send builds a new TimeCount with 60000 and a step of 1000, bound to
            // the code button and the two colours, and stores it in time.
            time = new TimeCount(60000, 1000, tvGetcode,getResources().getColor(R.color.newGray),
                    getResources().getColor(R.color.login_btn_enable_clicked_text_color));
            time.start();
        } else {
            // On failure the server message is shown through alert and no timer starts.
            alert(body.errmsg);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the timer held in time before the activity is torn down.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

}
