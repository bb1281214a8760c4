/*
 * Entry screen of the credit card cashier flow. initData asks CollectCreditPresenter for two card
 * lists, type "11" for the debit side and type "12" for the credit side. It also requests init
 * data, whose apply message fills the prompt. Tapping either card field opens a chooser over the
 * matching list, and the pick writes a label into the field and stores the card id. The confirm
 * button checks that both cards and the amount are filled, then passes ids, labels, amount and
 * channel to CollectCredit2Activity.
 */
package com.torvatix.yuuko.ui.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.utils.dialog.CollectCreditDialog;
import com.torvatix.yuuko.module.bankcard.CollectCreditPresenter;
import com.torvatix.yuuko.module.bankcard.CollectCreditView;

import java.util.ArrayList;
import java.util.List;

public class CollectCreditActivity extends BaseActivity<CollectCreditView, CollectCreditPresenter> implements CollectCreditView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_creditcard)
    TextView tvCreditcard;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.plane_et)
    EditText planeEt;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    /**
     * Debit list, replaced by banklist when type "11" loads; it starts empty so the chooser has a
     * list before the reply arrives.
     */
    List<BankListBean> bankListBeans = new ArrayList<>();
    /**
     * Credit list, replaced by bankCreditList when type "12" loads.
     */
    List<BankListBean> bankListcreditBeans = new ArrayList<>();
    String bankId;
    /**
     * creditId and debitId are set only by the chooser and stay null until a card is picked.
     */
    String creditId;
    String debitId;
    String passageId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_collect_credit;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child returning 100 with a non-null intent reloads both lists and the prompt, so new
        // or changed cards appear.
        if (resultCode == 100) {
            if (data != null) {
                presenter.BankList(SPUtils.getInstance().getString("token"), "11");
                presenter.BankCreditList(SPUtils.getInstance().getString("token"), "12");
                presenter.Init();
            }
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("信用卡收银");
        toolbarRight.setText("收银记录");
        Intent intent = getIntent();
        passageId = intent.getStringExtra("passageId");
        bankId = intent.getStringExtra("BindCard_ID");
        // Opens ReceiptRecordsActivity for the card id given in the launching intent.
        toolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CollectCreditActivity.this, ReceiptRecordsActivity.class);
                intent.putExtra("BindCard_ID",bankId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        presenter.BankList(SPUtils.getInstance().getString("token"), "11");
        presenter.BankCreditList(SPUtils.getInstance().getString("token"), "12");
        presenter.Init();
        // The lambdas read the list fields at click time, so a list that arrives after this line
        // is the one the chooser shows.
        tvCreditcard.setOnClickListener(v -> chooseCard(bankListcreditBeans, tvCreditcard, true));
        tvIdcard.setOnClickListener(v -> chooseCard(bankListBeans, tvIdcard, false));
        btnSure.setOnClickListener(v -> {
            // The amount is tested trimmed while the card labels are tested as shown; the labels
            // are filled only by the chooser.
            if (tvCreditcard.getText().toString().equals("") || tvIdcard.getText().toString().equals("") || planeEt.getText().toString().trim().equals("")){
                Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
            }else {
                Intent intent = new Intent(this, CollectCredit2Activity.class);
                intent.putExtra("Collect_creditId",creditId);
                intent.putExtra("Collect_creditName",tvCreditcard.getText().toString().trim());
                intent.putExtra("Collect_debitName",tvIdcard.getText().toString().trim());
                intent.putExtra("Collect_debitId",debitId);
                intent.putExtra("passageId",passageId);
                // The amount goes on as trimmed text, with no numeric check made here.
                intent.putExtra("Collect_amount",planeEt.getText().toString().trim());
                startActivity(intent);
            }
        });
    }

    /** The card chooser: shows the picked card as "name(last four)" and keeps its id. */
    private void chooseCard(List<BankListBean> cards, TextView field, boolean credit) {
        CollectCreditDialog dialog = new CollectCreditDialog(mInstance, cards);
        dialog.show();
        // The listener receives every card field, but only the name, number and id are used.
        dialog.setOnViewClickListener((bankName, bankCode, bankNumber, cardId, userName, idCard, reservedMobile) -> {
            // The label is the bank name plus the last four digits, so name "X" and number
            // "6222001234567890" give "X(7890)".
            field.setText(bankName + "(" + bankNumber.substring(bankNumber.length() - 4) + ")");
            // The credit flag picks which id the chosen card fills, so one chooser serves both
            // fields.
            if (credit) {
                creditId = String.valueOf(cardId);
            } else {
                debitId = String.valueOf(cardId);
            }
        });
    }

    @Override
    public CollectCreditPresenter initPresenter() {
        return new CollectCreditPresenter();
    }

    @Override
    public void banklist(List<BankListBean> data) {
        // A null reply keeps the previous list.
        if (data != null) {
            bankListBeans = data;
        }
    }

    @Override
    public void bankCreditList(List<BankListBean> data) {
        if (data != null) {
            bankListcreditBeans = data;
        }
    }

    @Override
    public void Cashier(LazyResponse body) {

    }

    @Override
    public void init(InitBean data) {
        if (data!=null){
            String helibao = data.getHelipayMaxCashierApplyMsg();
            // Each "---" in the apply message becomes a line break, so "a---b" shows as two lines.
            tvPrompt.setText(helibao.replace("---","\n"));
        }
    }
}
