/*
 * Moves an amount typed by the user into the bonus balance, with the current balance shown from
 * the "Mb_mai" extra, once the payment password has been verified. onClick rejects a blank amount
 * and calls payDialog, whose listener keeps the password in newpwd and sends it to
 * presenter.oldPaypwd. On errno 0, oldPaypwd disables the confirm button and calls
 * presenter.redmaxmb; the redmaxmb callback then either returns result code 100 and finishes or
 * shows the server error. The dialog and newpwd fields carry state across these asynchronous
 * steps, so payDialog must run before the callbacks.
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

//转入我的红利
public class WalletExchangeMyRedActivity extends BaseActivity<ExChangeView, ExChangePresenter> implements ExChangeView, View.OnClickListener {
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
        // Uses the same layout as WalletExchangeMinActivity; the toolbar title set in initViews is
        // the text that differs on screen.
        return R.layout.activity_wallet_exchange_minmb;
    }

    @Override
    public void initVariable() {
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
        // Mb_mai must parse as a double below; a missing extra throws NullPointerException and
        // text such as "abc" throws NumberFormatException, uncaught here.
        String maiMb = intent.getStringExtra("Mb_mai");
        String MbName = intent.getStringExtra("Mb_Name");
        //关闭某个内容区
        imgBack.setOnClickListener(view -> {
            //返回到上一页面携带数据
            Intent i = new Intent();

            // Backing out sends result 100 with an empty Intent, the same code redmaxmb sends on
            // success, so the caller reloads in both cases.
            setResult(100, i);//数据传回上级以实时更新数据
            WalletExchangeMyRedActivity.this.finish();
        });
        toolbarTitle.setText("转入红利");
        tvMb.setText(doubleToString(Double.parseDouble(maiMb)));
        tvMbName.setText(MbName);

    }


    //支付弹框
    private void payDialog() {
        // Kept in a field so the server callbacks oldPaypwd and redmaxmb can dismiss it; a new
        // dialog replaces it on every confirm tap.
        dialog = new PayPassDialog(this);
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // Storing the password lets oldPaypwd reuse it for the transfer request after the
                // check succeeds.
                newpwd = passContent;
                //验证原密码
                presenter.oldPaypwd(SPUtils.getInstance().getString("token"), passContent);
            }

            @Override
            public void onPayClose() {
                //关闭
                dialog.dismiss();
            }

            // Forgotten password: opens PaypwdCodeActivity with NOW 0 and TelNumber set to the
            // saved account, an empty string when none is stored, then closes the dialog.
            @Override
            public void onPayForget() {
                //忘记密码
                String telphone = PreferenceManager.getDefaultSharedPreferences(WalletExchangeMyRedActivity.this).getString("account", "");

                //跳转
                Intent intent = new Intent(WalletExchangeMyRedActivity.this, PaypwdCodeActivity.class);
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
            // Trimmed text is checked, so "   " is refused with the toast while " 8 " goes on; the
            // amount is not checked for being a number or positive here.
            case R.id.btn_sure:
                //获取转入个数
                if (TextUtils.isEmpty(tvNum.getText().toString().trim()) || tvNum.getText().toString().trim().equals("")) {
                    Toast.makeText(WalletExchangeMyRedActivity.this, "转入个数不能为空", Toast.LENGTH_SHORT).show();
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

    }

    @Override
    public void feifu(LazyResponse body) {

    }

    @Override
    public void redexchange(LazyResponse body) {

    }

    @Override
    public void banklist(LazyResponse<List<BankListBean>> body, List<BankListBean> data) {

    }

    @Override
    public void redmaxmb(LazyResponse body) {
        // Re-enabled before the errno test, so the button is usable again after both success and
        // failure.
        btnSure.setEnabled(true);
        //兑换成功
        if (body.errno == 0) {
            //交易成功
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
            //返回到上一页面携带数据
            Intent intent = new Intent();

            // errno 0 sends result 100 and closes the screen; any other value dismisses the dialog
            // and shows errmsg, keeping the user here to retry.
            setResult(100, intent);//数据传回上级以实时更新数据
            WalletExchangeMyRedActivity.this.finish();
        } else {
            dialog.dismiss();
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void mb(LazyResponse body) {

    }

    /**
     * 判断支付密码
     */

    @Override
    public void oldPaypwd(LazyResponse body) {
        // The dialog is closed before checking errno, so a wrong password leaves no dialog open
        // and the user must tap confirm again.
        dialog.dismiss();
        if (body.errno == 0) {
            // The button is disabled while the transfer is pending so a second tap cannot send it
            // twice; redmaxmb enables it again.
            btnSure.setEnabled(false);

            //密码正确
            //转入红利
            presenter.redmaxmb(SPUtils.getInstance().getString("token"), "toTransferBonus", newpwd, tvNum.getText().toString().trim());

        } else {
            //密码错误
            Toast.makeText(WalletExchangeMyRedActivity.this, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }


}
