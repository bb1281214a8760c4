/*
 * Final confirmation step of a credit card cashier payment. initViews copies the card ids, names,
 * amount and channel from the intent that CollectCreditActivity sends and shows them. It also
 * wires a button that opens the limit list for that channel. initData asks CollectCreditPresenter
 * for init data, whose confirm message fills the prompt, and wires the confirm button to the
 * Cashier request with the entered password and device details. A Cashier reply with zero errno is
 * reported as a toast of the server message.
 */
package com.torvatix.yuuko.ui.bankcard;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.bankcard.CollectCreditPresenter;
import com.torvatix.yuuko.module.bankcard.CollectCreditView;
import com.torvatix.yuuko.utils.GetImeiUtils;

import java.util.List;

public class CollectCredit2Activity extends BaseActivity<CollectCreditView, CollectCreditPresenter> implements CollectCreditView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_pay_card)
    TextView tvPayCard;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_get_card)
    TextView tvGetCard;
    @BindView(R.id.tv_get_price)
    TextView tvGetPrice;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_title)
    Button btnTitle;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    /**
     * These fields are set once from the intent in initViews and reused unchanged by the Cashier
     * request.
     */
    String amount;
    String creditName;
    String creditId;
    String debitName;
    String debitId;
    String passageId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_collect_credit2;
    }

    @Override
    public void initVariable() {
        // Pans the window instead of resizing it so the password field stays visible above the
        // keyboard.
        getWindow().setSoftInputMode (WindowManager.LayoutParams.
                SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            if (data != null) {
                // Reloads the init data when a child screen returns 100 with a non-null intent.
                presenter.Init();
            }
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            setResult(100,intent);
            finish();
        });
        toolbarTitle.setText("确认信息");
        Intent intent = getIntent();
        if (intent!=null){
            creditId = intent.getStringExtra("Collect_creditId");
            creditName = intent.getStringExtra("Collect_creditName");
            debitName = intent.getStringExtra("Collect_debitName");
            debitId = intent.getStringExtra("Collect_debitId");
            amount = intent.getStringExtra("Collect_amount");
            passageId = intent.getStringExtra("passageId");
            // The same amount is shown for both the paying and the receiving side.
            tvPayPrice.setText(amount);
            tvGetPrice.setText(amount);
            tvGetCard.setText(debitName);
            tvPayCard.setText(creditName);
        }
        btnTitle.setOnClickListener(v->{
            Intent intent1 = new Intent(this, BankLimitsListActvity.class);
            // Channels "A" to "E" map to LimitsIds "cash_A" to "cash_E"; any other value opens the
            // list with no LimitsIds extra.
            if (passageId.equals("A")){
                intent1.putExtra("LimitsIds","cash_A");
            }else if (passageId.equals("B")){
                intent1.putExtra("LimitsIds","cash_B");
            }else if (passageId.equals("C")){
                intent1.putExtra("LimitsIds","cash_C");
            }else if (passageId.equals("D")){
                intent1.putExtra("LimitsIds","cash_D");
            }else if (passageId.equals("E")){
                intent1.putExtra("LimitsIds","cash_E");
            }
            startActivity(intent1);
        });
    }

    /**
     * Lint's missing-permission check is silenced for the IMEI read made in the confirm handler,
     * and TargetApi marks the method as aimed at Android M.
     */
    @SuppressLint("MissingPermission")
    @TargetApi(Build.VERSION_CODES.M)

    @Override
    public void initData() {
        presenter.Init();
        btnSure.setOnClickListener(v->{
            // The request is sent only when the password field is not empty; the test uses the
            // untrimmed text, while the request gets the trimmed one.
            if (!etPassword.getText().toString().equals("")){
                // Arguments in order are the token, credit card id, debit card id, amount, the
                // fixed "1", channel, password, the literal "IMEI", the device IMEI, the IPv4
                // address from NetworkUtils and "AND".
                presenter.Cashier(SPUtils.getInstance().getString("token"),creditId,debitId,
                        amount,"1",passageId,etPassword.getText().toString().trim(),"IMEI",
                        GetImeiUtils.getIMEI(this), NetworkUtils.getIPAddress(true),"AND");
            }
        });
    }

    @Override
    public CollectCreditPresenter initPresenter() {
        return new CollectCreditPresenter();
    }

    @Override
    public void banklist(List<BankListBean> data) {

    }

    @Override
    public void bankCreditList(List<BankListBean> data) {

    }

    @Override
    public void Cashier(LazyResponse body) {
        // A non-zero errno is ignored and the screen stays open.
        if (body.errno == 0) {
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void init(InitBean data) {
        if (data!=null){
            String helibao = data.getHelipayMaxCashierConfirmMsg();
            // Each "---" in the confirm message becomes a line break, so "a---b" shows as two
            // lines.
            tvPrompt.setText(helibao.replace("---","\n"));
        }
    }
}
