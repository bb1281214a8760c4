/*
 * Converts an amount typed by the user, with the current balance shown from the "Mb_mai" extra,
 * once the payment password has been verified. onClick rejects a blank amount and calls payDialog;
 * the dialog listener stores the password in newpwd and sends it to presenter.oldPaypwd. On errno
 * 0, oldPaypwd disables the confirm button and requests presenter.minmb with that password and
 * amount, and the minmb callback either returns result code 100 and finishes or shows the server
 * error. The dialog and newpwd fields carry state between these asynchronous steps, so payDialog
 * has to run before either callback arrives.
 */
package com.torvatix.yuuko.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Mine.ExChangePresenter;
import com.torvatix.yuuko.module.Mine.ExChangeView;
import com.torvatix.yuuko.utils.password.PayPassDialog;
import com.torvatix.yuuko.utils.password.PayPassView;

import java.util.List;

//兑换积分
public class WalletExchangeMinActivity extends BaseActivity<ExChangeView, ExChangePresenter> implements ExChangeView, View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_mb)
    TextView tvMb;
    @BindView(R.id.tv_mbName)
    TextView tvMbName;
    @BindView(R.id.tv_num)
    EditText tvNum;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * 存储当前Dialog
     */
    private PayPassDialog dialog;
    /**
     * 存储当前用户输入的支付密码
     */
    String newpwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_exchange_minmb;
    }

    @Override
    public void initVariable() {
        // The window pans rather than resizes when the keyboard opens, so the form keeps its
        // laid-out size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//软键盘弹出时平移窗口
    }

    /**
     * 控件监听
     */

    @Override
    public void initData() {

        btnSure.setOnClickListener(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Both extras are read without a fallback; a missing or non-numeric Mb_mai makes
        // Double.parseDouble below throw and initViews stop there.
        String maiMb = intent.getStringExtra("Mb_mai");
        String MbName = intent.getStringExtra("Mb_Name");
        //关闭某个内容区
        imgBack.setOnClickListener(view -> {
            //返回到上一页面携带数据
            Intent i = new Intent();

            // Result code 100 with an empty Intent is also what minmb sends on success, so the
            // caller sees the same code whether the user backed out or converted.
            setResult(100, i);//数据传回上级以实时更新数据
            WalletExchangeMinActivity.this.finish();
        });
        toolbarTitle.setText("兑换积分");
        tvMb.setText(doubleToString(Double.parseDouble(maiMb)));
        tvMbName.setText(MbName);

    }

    //支付弹框
    private void payDialog() {
        // Held in a field because oldPaypwd and minmb dismiss it after the server replies; each
        // confirm tap overwrites the reference with a new dialog.
        dialog = new PayPassDialog(this);
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // newpwd must be set before the check so oldPaypwd can forward the same password
                // to the conversion request.
                newpwd = passContent;
                //验证原密码
                presenter.oldPaypwd(SPUtils.getInstance().getString("token"), passContent);
            }

            @Override
            public void onPayClose() {
                //关闭
                dialog.dismiss();
            }

            // Opens PaypwdCodeActivity with NOW 0 and the account read from default
            // SharedPreferences, a different store from the SPUtils one that holds the token.
            @Override
            public void onPayForget() {
                //忘记密码
                String telphone = PreferenceManager.getDefaultSharedPreferences(WalletExchangeMinActivity.this).getString("account", "");

                //跳转
                Intent intent = new Intent(WalletExchangeMinActivity.this, PaypwdCodeActivity.class);
                //解析当前点击位置
                intent.putExtra("NOW", 0);
                intent.putExtra("TelNumber", telphone);
                startActivity(intent);
                //消失
                dialog.dismiss();
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Trimmed text is tested, so input made only of spaces is refused with the toast and
            // never reaches the password step.
            case R.id.btn_sure:
                //获取转入个数
                if (TextUtils.isEmpty(tvNum.getText().toString().trim()) || tvNum.getText().toString().trim().equals("")) {
                    Toast.makeText(WalletExchangeMinActivity.this, "转入个数不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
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
    public void exchange(LazyResponse body) {

    }

    @Override
    public void maxmb(LazyResponse body) {

    }

    @Override
    public void minmb(LazyResponse body) {
        // Turned back on first, so the button works again after either outcome and a failed
        // conversion can be retried.
        btnSure.setEnabled(true);
        //兑换成功
        if (body.errno == 0) {
            //交易成功
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
            //返回到上一页面携带数据
            Intent intent = new Intent();

            // Success returns result 100 to the caller and closes; on any other errno the dialog
            // is dismissed and the message shown, leaving the entered amount in place.
            setResult(100, intent);//数据传回上级以实时更新数据
            WalletExchangeMinActivity.this.finish();
        } else {
            //交易失败
            dialog.dismiss();
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void feifu(LazyResponse body) {

    }

    @Override
    public void mb(LazyResponse body) {

    }

    @Override
    public void redexchange(LazyResponse body) {

    }

    @Override
    public void redmaxmb(LazyResponse body) {

    }

    @Override
    public void banklist(LazyResponse<List<BankListBean>> body, List<BankListBean> data) {

    }

    /**
     * 判断支付密码
     */

    @Override
    public void oldPaypwd(LazyResponse body) {
        // Dismissing before the errno test closes the dialog on both outcomes, so after a wrong
        // password the user taps confirm again, which builds a new dialog.
        dialog.dismiss();
        // The request carries the token, the fixed action toConvertMinMb, the verified password
        // and the trimmed amount, so " 20 " is sent as "20".
        if (body.errno == 0) {
            // Disabling the button here stops a second tap from sending a duplicate request while
            // this one is pending; minmb turns it back on.
            btnSure.setEnabled(false);
            //密码正确
            //兑换积分
            presenter.minmb(SPUtils.getInstance().getString("token"), "toConvertMinMb", newpwd, tvNum.getText().toString().trim());

        } else {
            //密码错误
            Toast.makeText(WalletExchangeMinActivity.this, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

}
