/*
 * Runs the withdrawal screen: it loads the user's bank cards, shows the first one by default, and
 * lets the user pick another card through a chooser dialog. The confirm button opens a
 * payment-password dialog. A completed password is first checked through the presenter's oldPaypwd
 * request, and only a successful check sends the feifu withdrawal with the entered amount and the
 * selected card's details. The card fields are shared state: banklist and the chooser callback
 * write them, and oldPaypwd reads them. A successful withdrawal, like the back button, finishes
 * with result code 100 so the calling screen can reload.
 */
package com.torvatix.yuuko.ui.mine;

import android.content.Intent;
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
import com.bumptech.glide.Glide;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Mine.ExChangePresenter;
import com.torvatix.yuuko.module.Mine.ExChangeView;
import com.torvatix.yuuko.utils.dialog.CollectCreditDialog;
import com.torvatix.yuuko.utils.password.PayPassDialog;
import com.torvatix.yuuko.utils.password.PayPassView;

import java.util.ArrayList;
import java.util.List;

public class WalletFlyActivity extends BaseActivity<ExChangeView, ExChangePresenter> implements ExChangeView, View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.et_fly_num)
    EditText etFlyNum;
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
     * A new instance is created on each confirm tap, and oldPaypwd dismisses it. That callback
     * therefore relies on payDialog having run first.
     */
    PayPassDialog dialog;
    /**
     * Keeps the password from the last onPassFinish so the withdrawal request sent after
     * verification can include it again.
     */
    String newpwd;
    /**
     * Details of the currently selected card, sent as-is in the feifu request. They start as 0 or
     * null, take the first card's values when the list loads, and are overwritten by each chooser
     * pick.
     */
    int cardIds;
    String userNames;
    String idCards;
    String reservedMobiles;
    String bankNames;
    String bankNumbers;

    /**
     * Starts empty, so the chooser opens with no cards if it is tapped before banklist succeeds. A
     * successful load replaces the reference with the server list.
     */
    List<BankListBean> bankListBeans = new ArrayList<>();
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
        // The response arrives in banklist, which sets the default card and the list used by the
        // chooser.
        presenter.BankList(SPUtils.getInstance().getString("token"),"11");
        llChooseBank.setOnClickListener(view -> {
            // Receives whatever bankListBeans holds when tapped, so it reflects the latest
            // successful load.
            CollectCreditDialog dialog = new CollectCreditDialog(mInstance,bankListBeans);
            dialog.show();
            dialog.setOnViewClickListener((bankName, bankCode, bankNumber, cardId,
                                           userName, idCard, reservedMobile) -> {
                // Shows the name plus the last four characters of the number. For example,
                // bankName "X" with bankNumber "6222001234" gives "X(1234)". The number must be at
                // least four characters long for substring to succeed.
                tvBankname.setText(bankName+"("+bankNumber.substring(bankNumber.length()-4)+")");
                // A null code or a code not in this chain leaves ivBank showing its previous
                // image; only the label text changes.
                if (bankCode!=null){
                    if (bankCode.equals("CMB")){
                        Glide.with(ivBank).load(R.mipmap.bank_cmb).into(ivBank);
                    }else if (bankCode.equals("BOC")){
                        Glide.with(ivBank).load(R.mipmap.bank_boc).into(ivBank);
                    }else if (bankCode.equals("ICBC")){
                        Glide.with(ivBank).load(R.mipmap.bank_icbc).into(ivBank);
                    }else if (bankCode.equals("CMBC")){
                        Glide.with(ivBank).load(R.mipmap.bank_cmbc).into(ivBank);
                    }else if (bankCode.equals("POST")){
                        Glide.with(ivBank).load(R.mipmap.bank_post).into(ivBank);
                    }else if (bankCode.equals("ECITIC")){
                        Glide.with(ivBank).load(R.mipmap.bank_ecitic).into(ivBank);
                    }else if (bankCode.equals("CGB")){
                        Glide.with(ivBank).load(R.mipmap.bank_cgb).into(ivBank);
                    }else if (bankCode.equals("GRCB")){
                        Glide.with(ivBank).load(R.mipmap.bank_grcb).into(ivBank);
                    }else if (bankCode.equals("HFB")){
                        Glide.with(ivBank).load(R.mipmap.bank_hfb).into(ivBank);
                    }else if (bankCode.equals("HXB")){
                        Glide.with(ivBank).load(R.mipmap.bank_hxb).into(ivBank);
                    }else if (bankCode.equals("HSB")){
                        Glide.with(ivBank).load(R.mipmap.bank_hsb).into(ivBank);
                    }else if (bankCode.equals("BOCO")){
                        Glide.with(ivBank).load(R.mipmap.bank_boco).into(ivBank);
                    }else if (bankCode.equals("NJCB")){
                        Glide.with(ivBank).load(R.mipmap.bank_njcb).into(ivBank);
                    }else if (bankCode.equals("SPDB")){
                        Glide.with(ivBank).load(R.mipmap.bank_spdb).into(ivBank);
                    }else if (bankCode.equals("QDCCB")){
                        Glide.with(ivBank).load(R.mipmap.bank_qdccb).into(ivBank);
                    }else if (bankCode.equals("SHB")){
                        Glide.with(ivBank).load(R.mipmap.bank_shb).into(ivBank);
                    }else if (bankCode.equals("SJB")){
                        Glide.with(ivBank).load(R.mipmap.bank_sjb).into(ivBank);
                    }else if (bankCode.equals("BSB")){
                        Glide.with(ivBank).load(R.mipmap.bank_bsb).into(ivBank);
                    }else if (bankCode.equals("CEB")){
                        Glide.with(ivBank).load(R.mipmap.bank_ceb).into(ivBank);
                    }else if (bankCode.equals("CIB")){
                        Glide.with(ivBank).load(R.mipmap.bank_cib).into(ivBank);
                    }else if (bankCode.equals("GZCB")){
                        Glide.with(ivBank).load(R.mipmap.bank_gzcb).into(ivBank);
                    }else if (bankCode.equals("CCB")){
                        Glide.with(ivBank).load(R.mipmap.bank_ccb).into(ivBank);
                    }else if (bankCode.equals("ABC")){
                        Glide.with(ivBank).load(R.mipmap.bank_abc).into(ivBank);
                    }else if (bankCode.equals("PINGAN")){
                        Glide.with(ivBank).load(R.mipmap.bank_pingan).into(ivBank);
                    }else if (bankCode.equals("HKB")){
                        Glide.with(ivBank).load(R.mipmap.bank_hkb).into(ivBank);
                    }
                }
                // The stored details change only after a pick; they are read later when oldPaypwd
                // sends the withdrawal.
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
        // Returns result code 100 with a non-null intent. WalletFlyMbActivity reloads on exactly
        // that combination.
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100,intent);
            finish();
        });
        toolbarTitle.setText("提现");
    }
    /**
     * Wires the password callbacks to a fresh dialog. Finishing a password only starts
     * verification; the withdrawal itself is sent from oldPaypwd.
     */
    private void payDialog() {
        dialog = new PayPassDialog(this);
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                newpwd = passContent;
                // The verification result comes back in oldPaypwd, which decides whether to
                // withdraw.
                presenter.oldPaypwd(SPUtils.getInstance().getString("token"),passContent);
            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                // Reads the stored "account" value from default preferences, using an empty string
                // if it is absent. It is passed to the reset screen together with NOW set to 0.
                String telphone = PreferenceManager.getDefaultSharedPreferences(WalletFlyActivity.this).getString
                        ("account", "");
                Intent intent = new Intent(WalletFlyActivity.this, PaypwdCodeActivity.class);
                intent.putExtra("NOW",0);
                intent.putExtra("TelNumber",telphone);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
          case R.id.btn_true:
              // Hides the keyboard so it does not stay over the password dialog.
              hideInput();
              payDialog();
              break;
        }
    }

    @Override
    public ExChangePresenter initPresenter() {
        return new ExChangePresenter();
    }

    @Override
    public void exchange(LazyResponse data) {
        // Only success shows the server message; a nonzero errno is ignored here.
        if(data.errno == 0){
            Toast.makeText(this, data.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This callback and the empty ones after it satisfy ExChangeView and do nothing on this
     * screen.
     */
    @Override
    public void redexchange(LazyResponse data) {

    }

    @Override
    public void maxmb(LazyResponse data) {

    }

    @Override
    public void redmaxmb(LazyResponse data) {

    }

    @Override
    public void mb(LazyResponse data) {

    }

    @Override
    public void minmb(LazyResponse data) {

    }

    @Override
    public void feifu(LazyResponse data) {
        // Re-enabled on every response, so the user can try again after a failed withdrawal.
        btnTrue.setEnabled(true);
        // Success returns result 100, the same as the back button, so the caller refreshes its
        // balance.
        if (data.errno == 0){
            Intent intent = new Intent();
            setResult(100,intent);
            finish();
            Toast.makeText(this, data.errmsg, Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(this, data.errmsg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void oldPaypwd(LazyResponse data) {
        // Dismissed before checking errno, so the dialog closes whether or not the password was
        // accepted.
        dialog.dismiss();
        if (data.errno == 0){
            // Disabled until feifu responds, which blocks a second submission while the request is
            // in flight.
            btnTrue.setEnabled(false);
            // The amount is read and trimmed at this moment but not validated here. The card
            // fields come from the last selection or the default first card, so they are still 0
            // or null if no card ever loaded.
            presenter.feifu(SPUtils.getInstance().getString("token"),"mbWithdraw",newpwd,etFlyNum.getText().toString().trim(),cardIds,userNames,idCards,bankNames,bankNumbers,reservedMobiles);
        }else{
            btnTrue.setEnabled(true);
            Toast.makeText(this, data.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void banklist(LazyResponse<List<BankListBean>> body, List<BankListBean> data) {
        if (body.errno == 0){
            if(data!=null && !data.isEmpty()){
                // Keeps the server list for the chooser dialog; a null or empty list leaves the
                // previous list and card fields unchanged.
                bankListBeans = data;
                // The first card becomes the default selection, so the user can withdraw without
                // opening the chooser.
                cardIds = data.get(0).getId();
                userNames = data.get(0).getUserName();
                idCards = data.get(0).getIdCard();
                reservedMobiles = data.get(0).getReservedMobile();
                bankNames = data.get(0).getBankName();
                bankNumbers = data.get(0).getBankNumber();
                if (data.size()>0){
                    // Uses the same name plus last-four-characters label as the chooser callback,
                    // with the same minimum-length requirement on the bank number.
                    tvBankname.setText(data.get(0).getBankName()+"("+data.get(0).getBankNumber().substring(data.get(0).getBankNumber().length()-4)+")");
                    if (data.get(0).getBankCode()!=null){
                        if (data.get(0).getBankCode().equals("CMB")){
                            Glide.with(ivBank).load(R.mipmap.bank_cmb).into(ivBank);
                        }else if (data.get(0).getBankCode().equals("BOC")){
                            Glide.with(ivBank).load(R.mipmap.bank_boc).into(ivBank);
                        }else if (data.get(0).getBankCode().equals("ICBC")){
                            Glide.with(ivBank).load(R.mipmap.bank_icbc).into(ivBank);
                        }else if (data.get(0).getBankCode().equals("CMBC")){
                            Glide.with(ivBank).load(R.mipmap.bank_cmbc).into(ivBank);
                        }else if (data.get(0).getBankCode().equals("POST")){
                            Glide.with(ivBank).load(R.mipmap.bank_post).into(ivBank);
                        }else if (data.get(0).getBankCode().equals("ECITIC")){
                            Glide.with(ivBank).load(R.mipmap.bank_ecitic).into(ivBank);
                        }else if (data.get(0).getBankCode().equals("CGB")){
                            Glide.with(ivBank).load(R.mipmap.bank_cgb).into(ivBank);
                        }else if (data.get(0).getBankCode().equals("GRCB")){
                            Glide.with(ivBank).load(R.mipmap.bank_grcb).into(ivBank);
                        }else if (data.get(0).getBankCode().equals("HFB")){
                            Glide.with(ivBank).load(R.mipmap.bank_hfb).into(ivBank);
                        }else if (data.get(0).getBankCode().equals("HXB")){
                            Glide.with(ivBank).load(R.mipmap.bank_hxb).into(ivBank);
                        }else if (data.get(0).getBankCode().equals("HSB")){
                            Glide.with(ivBank).load(R.mipmap.bank_hsb).into(ivBank);
                        }else if (data.get(0).getBankCode().equals("BOCO")){
                            Glide.with(ivBank).load(R.mipmap.bank_boco).into(ivBank);
                        }else if (data.get(0).getBankCode().equals("NJCB")){
                            Glide.with(ivBank).load(R.mipmap.bank_njcb).into(ivBank);
                        }else if (data.get(0).getBankCode().equals("SPDB")){
                            Glide.with(ivBank).load(R.mipmap.bank_spdb).into(ivBank);
                        }else if (data.get(0).getBankCode().equals("QDCCB")){
                            Glide.with(ivBank).load(R.mipmap.bank_qdccb).into(ivBank);
                        }else if (data.get(0).getBankCode().equals("SHB")){
                            Glide.with(ivBank).load(R.mipmap.bank_shb).into(ivBank);
                        }else if (data.get(0).getBankCode().equals("SJB")){
                            Glide.with(ivBank).load(R.mipmap.bank_sjb).into(ivBank);
                        }else if (data.get(0).getBankCode().equals("BSB")){
                            Glide.with(ivBank).load(R.mipmap.bank_bsb).into(ivBank);
                        }else if (data.get(0).getBankCode().equals("CEB")){
                            Glide.with(ivBank).load(R.mipmap.bank_ceb).into(ivBank);
                        }else if (data.get(0).getBankCode().equals("CIB")){
                            Glide.with(ivBank).load(R.mipmap.bank_cib).into(ivBank);
                        }else if (data.get(0).getBankCode().equals("GZCB")){
                            Glide.with(ivBank).load(R.mipmap.bank_gzcb).into(ivBank);
                        }else if (data.get(0).getBankCode().equals("CCB")){
                            Glide.with(ivBank).load(R.mipmap.bank_ccb).into(ivBank);
                        }else if (data.get(0).getBankCode().equals("ABC")){
                            Glide.with(ivBank).load(R.mipmap.bank_abc).into(ivBank);
                        }else if (data.get(0).getBankCode().equals("PINGAN")){
                            Glide.with(ivBank).load(R.mipmap.bank_pingan).into(ivBank);
                        }else if (data.get(0).getBankCode().equals("HKB")){
                            Glide.with(ivBank).load(R.mipmap.bank_hkb).into(ivBank);
                        }
                    }
                }
            }
        }else{
            // Only a nonzero errno shows a message; success with no cards silently leaves the
            // label unset.
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }
}
