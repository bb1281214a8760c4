/*
 * Screen that withdraws an entered amount to a bank card after the user confirms a payment
 * password. On start it requests the user's card list, and the reply fills in the first card as
 * the default; a selection dialog can then replace that choice. The confirm button opens a
 * password dialog, and the entered password is first checked by presenter.oldPaypwd; only when
 * that reply succeeds does presenter.bonus send the amount, the password and the chosen card's
 * details. The two replies arrive through the view callbacks oldPaypwd and bonus, and those
 * callbacks drive the next step, so each step depends on the previous reply. Both the back arrow
 * and a successful withdrawal finish the screen with result code 100.
 */
package com.torvatix.yuuko.supermarket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.torvatix.yuuko.Bean.mine.RecordBean;
import com.torvatix.yuuko.Bean.supermarket.SuperWalletBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.supermarket.SupermaketPresenter;
import com.torvatix.yuuko.module.supermarket.SupermaketView;
import com.torvatix.yuuko.ui.mine.PaypwdCodeActivity;
import com.torvatix.yuuko.utils.dialog.CollectCreditDialog;
import com.torvatix.yuuko.utils.password.PayPassDialog;
import com.torvatix.yuuko.utils.password.PayPassView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, so the replies to its bank-list, password-check and withdrawal
 * requests return here; wallet and recordList are left empty.
 */
public class SuperWalletFlyActivity extends BaseActivity<SupermaketView, SupermaketPresenter> implements SupermaketView, View.OnClickListener  {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_fly_num)
    EditText etFlyNum;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.tv_bankname)
    TextView tvBankname;
    @BindView(R.id.tv_bankinfo)
    TextView tvBankinfo;
    @BindView(R.id.ll_choose_bank)
    LinearLayout llChooseBank;
    @BindView(R.id.btn_true)
    Button btnTrue;
    /**
     * The password dialog in use; each tap on confirm replaces it, and the bonus callback
     * dismisses whichever one is current.
     */
    PayPassDialog dialog;
    /**
     * Holds the password typed in the dialog, so it can be sent again with the withdrawal request
     * after the check succeeds.
     */
    String newpwd;
    /**
     * Passed to the card selection dialog; it stays empty until a successful bank-list reply
     * replaces it.
     */
    List<BankListBean> bankListBeans = new ArrayList<>();
    /**
     * The chosen card's details, set from the first listed card and overwritten by a choice made
     * in the dialog; they are the arguments of the withdrawal request.
     */
    String userNames;
    String idCards;
    String reservedMobiles;
    String bankNames;
    String bankNumbers;
    int cardIds;
    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_fly;
    }

    @Override
    public void initVariable() {
    }

    @Override
    public void initData() {
        btnTrue.setOnClickListener(this);
        // The token is read from SPUtils storage; the reply reaches banklist below.
        presenter.BankList(SPUtils.getInstance().getString("token"),"11");
        // The dialog gets whatever list is stored when it is tapped, so tapping before the list
        // arrives shows the initial empty list.
        llChooseBank.setOnClickListener(view -> {
            CollectCreditDialog dialog = new CollectCreditDialog(mInstance,bankListBeans);
            dialog.show();
            dialog.setOnViewClickListener((bankName, bankCode, bankNumber, cardId, userName, idCard, reservedMobile) -> {
                // Shows the bank name with the last four characters of the number: for the number
                // "6222001234" and the name "ABC" the text is "ABC(1234)". The number must
                // therefore have at least four characters.
                tvBankname.setText(bankName + "(" + bankNumber.substring(bankNumber.length() - 4) + ")");
                // With a null code no icon is loaded, and a code missing from this chain loads
                // nothing either, so the icon already shown stays in place.
                if (bankCode != null) {
                    if (bankCode.equals("CMB")) {
                        Glide.with(ivBank).load(R.mipmap.bank_cmb).into(ivBank);
                    } else if (bankCode.equals("BOC")) {
                        Glide.with(ivBank).load(R.mipmap.bank_boc).into(ivBank);
                    } else if (bankCode.equals("ICBC")) {
                        Glide.with(ivBank).load(R.mipmap.bank_icbc).into(ivBank);
                    } else if (bankCode.equals("CMBC")) {
                        Glide.with(ivBank).load(R.mipmap.bank_cmbc).into(ivBank);
                    } else if (bankCode.equals("POST")) {
                        Glide.with(ivBank).load(R.mipmap.bank_post).into(ivBank);
                    } else if (bankCode.equals("ECITIC")) {
                        Glide.with(ivBank).load(R.mipmap.bank_ecitic).into(ivBank);

                    } else if (bankCode.equals("CGB")) {
                        Glide.with(ivBank).load(R.mipmap.bank_cgb).into(ivBank);

                    } else if (bankCode.equals("GRCB")) {
                        Glide.with(ivBank).load(R.mipmap.bank_grcb).into(ivBank);

                    } else if (bankCode.equals("HFB")) {
                        Glide.with(ivBank).load(R.mipmap.bank_hfb).into(ivBank);

                    } else if (bankCode.equals("HXB")) {
                        Glide.with(ivBank).load(R.mipmap.bank_hxb).into(ivBank);

                    } else if (bankCode.equals("HSB")) {
                        Glide.with(ivBank).load(R.mipmap.bank_hsb).into(ivBank);

                    } else if (bankCode.equals("BOCO")) {
                        Glide.with(ivBank).load(R.mipmap.bank_boco).into(ivBank);

                    } else if (bankCode.equals("NJCB")) {
                        Glide.with(ivBank).load(R.mipmap.bank_njcb).into(ivBank);

                    } else if (bankCode.equals("SPDB")) {
                        Glide.with(ivBank).load(R.mipmap.bank_spdb).into(ivBank);

                    } else if (bankCode.equals("QDCCB")) {
                        Glide.with(ivBank).load(R.mipmap.bank_qdccb).into(ivBank);

                    } else if (bankCode.equals("SHB")) {
                        Glide.with(ivBank).load(R.mipmap.bank_shb).into(ivBank);

                    } else if (bankCode.equals("SJB")) {
                        Glide.with(ivBank).load(R.mipmap.bank_sjb).into(ivBank);

                    } else if (bankCode.equals("BSB")) {
                        Glide.with(ivBank).load(R.mipmap.bank_bsb).into(ivBank);

                    } else if (bankCode.equals("CEB")) {
                        Glide.with(ivBank).load(R.mipmap.bank_ceb).into(ivBank);

                    } else if (bankCode.equals("CIB")) {
                        Glide.with(ivBank).load(R.mipmap.bank_cib).into(ivBank);
                    } else if (bankCode.equals("GZCB")) {
                        Glide.with(ivBank).load(R.mipmap.bank_gzcb).into(ivBank);

                    } else if (bankCode.equals("CCB")) {
                        Glide.with(ivBank).load(R.mipmap.bank_ccb).into(ivBank);

                    } else if (bankCode.equals("ABC")) {
                        Glide.with(ivBank).load(R.mipmap.bank_abc).into(ivBank);

                    } else if (bankCode.equals("PINGAN")) {
                        Glide.with(ivBank).load(R.mipmap.bank_pingan).into(ivBank);

                    } else if (bankCode.equals("HKB")) {
                        Glide.with(ivBank).load(R.mipmap.bank_hkb).into(ivBank);

                    }
                }
                // These stored values replace the defaults from the bank list and are what a later
                // withdrawal sends.
                cardIds = cardId;
                userNames = userName;
                idCards = idCard;
                reservedMobiles = reservedMobile;
                bankNames = bankName;
                bankNumbers = bankNumber;

            });
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // Hands back result code 100 with an empty intent, the same code a successful withdrawal
        // returns.
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100,intent);
            finish();
        });
        toolbarTitle.setText("提现");

        etFlyNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // String.matches must match the whole text, so only the exact text "0" is cleared:
                // typing "0" as the first digit erases it, while pasted text such as "05" stays.
                if (etFlyNum.getText().toString().matches("^0")) {
                    // setText runs this watcher again with empty text, which does not match, so
                    // the clearing stops after one pass.
                    etFlyNum.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * A new dialog and listener are built on each call; the first and last of its three callbacks
     * reach the presenter or start another screen.
     */
    private void payDialog() {
        dialog = new PayPassDialog(this);
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                newpwd = passContent;
                // Only asks for the password to be checked; the withdrawal itself is sent from the
                // oldPaypwd callback once the check succeeds.
                presenter.oldPaypwd(SPUtils.getInstance().getString("token"),passContent);

            }

            @Override
            public void onPayClose() {
                //支付关闭
                dialog.dismiss();

            }

            @Override
            public void onPayForget() {
                //忘记密码
                String telphone = PreferenceManager.getDefaultSharedPreferences(SuperWalletFlyActivity.this).getString("account", "");
                Intent intent = new Intent(SuperWalletFlyActivity.this, PaypwdCodeActivity.class);
                intent.putExtra("NOW",0);
                intent.putExtra("TelNumber",telphone);
                startActivity(intent);
                dialog.dismiss();
            }

        });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_true:
                // Only empty text is refused here; the amount is sent as typed, apart from the
                // trim applied when the request is built.
                if (!TextUtils.isEmpty(etFlyNum.getText().toString())){
                    hideInput();
                    payDialog();
                }else {
                    Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();

                }
                break;
            default:
                break;
        }

    }

    @Override
    public SupermaketPresenter initPresenter() {
        return new SupermaketPresenter();
    }

    @Override
    public void wallet(LazyResponse<SuperWalletBean> body, SuperWalletBean data) {

    }

    @Override
    public void recordList(LazyResponse<RecordBean> body, RecordBean data) {

    }

    @Override
    public void bonus(LazyResponse body) {
        // Turned back on for success and failure alike, undoing the disable that oldPaypwd applies
        // before sending.
        btnTrue.setEnabled(true);
        // An errno of 0 counts as success; any other value shows the server's message and keeps
        // the screen open for another try.
        if (body.errno ==0){
            dialog.dismiss();
            Intent intent = new Intent();
            setResult(100,intent);
            finish();
            Toast.makeText(this, body.errmsg, Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(this, body.errmsg, Toast.LENGTH_LONG).show();
            dialog.dismiss();
        }
    }

    @Override
    public void oldPaypwd(LazyResponse body) {
        if (body.errno ==0){
        // While the withdrawal request is pending, the button stays disabled, and only the bonus
        // callback turns it back on.
        btnTrue.setEnabled(false);
        // Sends the trimmed amount, the password stored by onPassFinish and the card fields from
        // banklist or the selection dialog.
        presenter.bonus(SPUtils.getInstance().getString("token"), newpwd,etFlyNum.getText().toString().trim(),cardIds,userNames,idCards,bankNames,bankNumbers,reservedMobiles);
        }else {
            // A failed check keeps the password dialog open, so the user can enter the password
            // again.
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void banklist(LazyResponse<List<BankListBean>> body, List<BankListBean> data) {
        if (body.errno == 0){
            if(data!=null){
                // Replaces the list that the selection dialog will show; an empty list is stored
                // as well but fills in no default card.
                bankListBeans = data;
                if(data.size()>0){
                    // The first card becomes the default, so a user who never opens the selection
                    // dialog withdraws to it.
                    cardIds = data.get(0).getId();
                    userNames = data.get(0).getUserName();
                    idCards = data.get(0).getIdCard();
                    reservedMobiles = data.get(0).getReservedMobile();
                    bankNames = data.get(0).getBankName();
                    bankNumbers = data.get(0).getBankNumber();
                    tvBankname.setText(data.get(0).getBankName() + "(" + data.get(0).getBankNumber().substring(data.get(0).getBankNumber().length() - 4) + ")");
                    // The same code-to-icon mapping as in the selection callback; a null or
                    // unlisted code leaves the icon unchanged.
                    if (data.get(0).getBankCode() != null) {
                        if(data.get(0).getBankCode().equals("CMB")){
                            Glide.with(ivBank).load(R.mipmap.bank_cmb).into(ivBank);

                        } else if(data.get(0).getBankCode().equals("BOC")){
                            Glide.with(ivBank).load(R.mipmap.bank_boc).into(ivBank);

                        } else if(data.get(0).getBankCode().equals("ICBC")){
                            Glide.with(ivBank).load(R.mipmap.bank_icbc).into(ivBank);

                        } else if(data.get(0).getBankCode().equals("CMBC")){
                            Glide.with(ivBank).load(R.mipmap.bank_cmbc).into(ivBank);

                        } else if(data.get(0).getBankCode().equals("POST")){
                            Glide.with(ivBank).load(R.mipmap.bank_post).into(ivBank);

                        } else if(data.get(0).getBankCode().equals("ECITIC")){
                            Glide.with(ivBank).load(R.mipmap.bank_ecitic).into(ivBank);

                        } else if(data.get(0).getBankCode().equals("CGB")){
                            Glide.with(ivBank).load(R.mipmap.bank_cgb).into(ivBank);

                        } else if(data.get(0).getBankCode().equals("GRCB")){
                            Glide.with(ivBank).load(R.mipmap.bank_grcb).into(ivBank);

                        } else if(data.get(0).getBankCode().equals("HFB")){
                            Glide.with(ivBank).load(R.mipmap.bank_hfb).into(ivBank);

                        } else if(data.get(0).getBankCode().equals("HXB")){
                            Glide.with(ivBank).load(R.mipmap.bank_hxb).into(ivBank);

                        } else if(data.get(0).getBankCode().equals("HSB")){
                            Glide.with(ivBank).load(R.mipmap.bank_hsb).into(ivBank);

                        } else if(data.get(0).getBankCode().equals("BOCO")){
                            Glide.with(ivBank).load(R.mipmap.bank_boco).into(ivBank);

                        } else if(data.get(0).getBankCode().equals("NJCB")){
                            Glide.with(ivBank).load(R.mipmap.bank_njcb).into(ivBank);

                        } else if(data.get(0).getBankCode().equals("SPDB")){
                            Glide.with(ivBank).load(R.mipmap.bank_spdb).into(ivBank);

                        } else if(data.get(0).getBankCode().equals("QDCCB")){
                            Glide.with(ivBank).load(R.mipmap.bank_qdccb).into(ivBank);

                        } else if(data.get(0).getBankCode().equals("SHB")){
                            Glide.with(ivBank).load(R.mipmap.bank_shb).into(ivBank);

                        } else if(data.get(0).getBankCode().equals("SJB")){
                            Glide.with(ivBank).load(R.mipmap.bank_sjb).into(ivBank);

                        } else if(data.get(0).getBankCode().equals("BSB")){
                            Glide.with(ivBank).load(R.mipmap.bank_bsb).into(ivBank);

                        } else if(data.get(0).getBankCode().equals("CEB")){
                            Glide.with(ivBank).load(R.mipmap.bank_ceb).into(ivBank);

                        } else if(data.get(0).getBankCode().equals("CIB")){
                            Glide.with(ivBank).load(R.mipmap.bank_cib).into(ivBank);
                        } else if(data.get(0).getBankCode().equals("GZCB")){
                            Glide.with(ivBank).load(R.mipmap.bank_gzcb).into(ivBank);

                        } else if(data.get(0).getBankCode().equals("CCB")){
                            Glide.with(ivBank).load(R.mipmap.bank_ccb).into(ivBank);

                        } else if(data.get(0).getBankCode().equals("ABC")){
                            Glide.with(ivBank).load(R.mipmap.bank_abc).into(ivBank);

                        } else if(data.get(0).getBankCode().equals("PINGAN")){
                            Glide.with(ivBank).load(R.mipmap.bank_pingan).into(ivBank);

                        } else if(data.get(0).getBankCode().equals("HKB")){
                            Glide.with(ivBank).load(R.mipmap.bank_hkb).into(ivBank);

                        }
                    }
                }
            }
        }else {
            // A failed reply keeps the earlier list and card fields, so the selection dialog may
            // stay empty.
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }
}
