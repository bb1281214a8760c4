/*
 * Shows an explanation page or a bank limit page in a WebView, chosen by the LimitsIds string
 * extra. The id sets both the toolbar title and a fixed page address, and the back icon simply
 * closes the screen. No presenter work is done, since initData and initVariable are empty.
 */
package com.torvatix.yuuko.ui.bankcard;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.none.NonePresenter;
import com.torvatix.yuuko.module.none.NoneView;

public class BankLimitsListActvity extends BaseActivity<NoneView,NonePresenter> implements NoneView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv)
    WebView tv;

    @Override
    public NonePresenter initPresenter() {
        return new NonePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_limits_list_actvity;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(view -> {
            finish();
        });
        // The extra must be present, because equals is called on it directly. An id that matches
        // none of the branches leaves the title unset and the WebView empty.
        String id=getIntent().getStringExtra("LimitsIds");
        if (id.equals("collect")){
            toolbarTitle.setText("收银渠道说明");
            tv.loadUrl("http://203.0.113.1/explain/cashier/explain.html");
        }else if (id.equals("repay")){
            toolbarTitle.setText("收银渠道说明");
            tv.loadUrl("http://203.0.113.1/explain/payment/explain.html");
        }else if (id.equals("repay_A")){
            toolbarTitle.setText("银行限额表");
            tv.loadUrl("http://203.0.113.1/webh5/helipay_A_limit.html");
        }else if (id.equals("repay_C")){
            toolbarTitle.setText("银行限额表");
            tv.loadUrl("http://203.0.113.1/webh5/ipspay_C_limit.html");
        }else if (id.equals("repay_D")){
            toolbarTitle.setText("银行限额表");
            tv.loadUrl("http://203.0.113.1/webh5/jxAllinpay_D_limit.html");
        }else if (id.equals("repay_E")){
            toolbarTitle.setText("银行限额表");
            tv.loadUrl("http://203.0.113.1/webh5/kftpay_E_limit.html");
        }else if (id.equals("cash_A")){
            toolbarTitle.setText("银行限额表");
            tv.loadUrl("http://203.0.113.1/webh5/helipay_A_limit.html");
        }else if (id.equals("cash_C")){
            toolbarTitle.setText("银行限额表");
            tv.loadUrl("http://203.0.113.1/webh5/ipspay_C_limit.html");
        }else if (id.equals("cash_D")){
            toolbarTitle.setText("银行限额表");
            tv.loadUrl("http://203.0.113.1/webh5/jxAllinpay_D_limit.html");
        }else if (id.equals("cash_E")){
            toolbarTitle.setText("银行限额表");
            tv.loadUrl("http://203.0.113.1/webh5/kftpay_E_limit.html");
        }


    }

    @Override
    public void initData() {

    }


}
