/*
 * Screen that confirms opening a savings card on a channel, with no SMS step. initData reads the
 * card id and channel from the intent and asks UntiePresenter for the card details, which
 * userBankInfo writes into read-only fields. The confirm button calls bindSaveCard. On a zero
 * errno, the card id, the shown card number and type "11" go back to the caller with result code
 * 100. The UntieView callbacks for SMS codes, credit binding and unbinding are left empty here.
 */
package com.torvatix.yuuko.ui.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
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
import com.torvatix.yuuko.module.bankcard.UntiePresenter;
import com.torvatix.yuuko.module.bankcard.UntieView;

import java.util.List;

public class BindSaveActivity extends BaseActivity<UntieView, UntiePresenter> implements UntieView{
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
    @BindView(R.id.tv_choosebank)
    TextView tvChoosebank;
    @BindView(R.id.tv_cardnum)
    TextView tvCardnum;
    @BindView(R.id.tv_bankaddress)
    TextView tvBankaddress;
    @BindView(R.id.tv_bankname)
    TextView tvBankname;
    @BindView(R.id.tv_bankphone)
    TextView tvBankphone;
    String bankId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_bind_save;
    }

    @Override
    public void initVariable() {
        // Pans the window rather than resizing it when the keyboard opens.
        getWindow().setSoftInputMode (WindowManager.LayoutParams.
                SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the card details when a child screen returns 100 with a non-null intent.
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
        presenter.userBankInfo(SPUtils.getInstance().getString("token"), bankId);
        btnSure.setOnClickListener(v->{
            // No local checks run before this request; the channel comes from the Passageway extra
            // read just above.
            presenter.bindSaveCard(SPUtils.getInstance().getString("token"),bankId,passageway);
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Back also returns 100, but with an empty intent.
            setResult(100,intent);
            finish();
        });
        toolbarTitle.setText("确认开通");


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
        if(data!=null){
            tvUsername.setText(data.getUserName());
            tvIdcard.setText(data.getIdCard());
            tvChoosebank.setText(data.getBankName());
            tvCardnum.setText(data.getBankNumber());
            // The address is the province, city and county names joined by single spaces.
            tvBankaddress.setText(data.getProvinceCn()+" "+data.getCityCn()+" "+data.getCountyCn());
            tvBankname.setText(data.getBranch());
            tvBankphone.setText(data.getReservedMobile());
        }

    }

    @Override
    public void bindSaveCard(LazyResponse body) {
        // A non-zero errno is ignored and no message is shown.
        if (body.errno == 0) {
            Toast.makeText(mInstance, "绑定成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("Untie_ID", bankId);
            // The card number is taken from the shown text, so it is whatever userBankInfo last
            // set, trimmed.
            intent.putExtra("Untie_CardNum", tvCardnum.getText().toString().trim());
            // "11" is the same type string that CollectCreditActivity passes to BankList for its
            // debit card list.
            intent.putExtra("Untie_Type", "11");
            setResult(100, intent);
            finish();
        }
    }

    @Override
    public void unBindSaveCard(LazyResponse body) {

    }

    @Override
    public void bindCreditCard(LazyResponse body) {

    }

    @Override
    public void getBindCardSmsCode(LazyResponse body) {

    }

}
