/*
 * Pays for an order through Alipay or WeChat Pay. initData takes the order from the Intent, shows
 * its amount and lists the two methods, and the pay button asks ChosePaymentPresenter for a prepay
 * order for the chosen method. The presenter answers through paywaySuccess, which runs the Alipay
 * SDK on a worker thread and posts the result to mHandler. It can also answer through
 * weChatSuccess, which sends a WeChat pay request and saves buyType and mAgent to the WeiXin_Pay
 * preferences. On Alipay success the handler opens a center screen chosen by buyType.
 */
package com.torvatix.yuuko.ui.operate;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.operate.RechargeBean;
import com.torvatix.yuuko.Bean.orders.Payed.PrePayBean1;
import com.torvatix.yuuko.Bean.orders.Payed.WeChatPayBean;
import com.torvatix.yuuko.Bean.pay.ChosePaymentBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.pay.ChosePaymentAdapter;
import com.torvatix.yuuko.module.operate.ChosePaymentPresenter;
import com.torvatix.yuuko.module.operate.ChosePaymentView;
import com.torvatix.yuuko.ui.gold.GoldCenterActivity;
import com.torvatix.yuuko.utils.zfbPayWay.AuthResult;
import com.torvatix.yuuko.utils.zfbPayWay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 部分支付页面
 */
public class PortionPayActivity extends BaseActivity<ChosePaymentView, ChosePaymentPresenter>
        implements ChosePaymentView {

    /**
     * The order id and buy type come from the PAY_DATA extra and stay 0 when it is absent. They
     * are read again when the pay button is pressed and when a payment result returns.
     */
    int Submit_orderId;
    int buyType;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.rv_payway)
    RecyclerView rvPayway;
    @BindView(R.id.tv_immediate)
    TextView tvImmediate;
    /**
     * Recreated in doWXPay each time a WeChat prepay response arrives.
     */
    private IWXAPI api;
    /**
     * Overwritten by each Alipay prepay response and checked before paying.
     */
    public static String APPID = "";

    /**
     * Agent value from the Intent, or -1 if missing. It is forwarded to GoldCenterActivity and
     * saved for the WeChat flow.
     */
    private int mAgent;

    ChosePaymentAdapter chosePaymentAdapter;
    private List<ChosePaymentBean> chosePaymentBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_portion_pay;
    }

    @Override
    public void initVariable() {

    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void initData() {

        Intent intent = getIntent();
        RechargeBean data = (RechargeBean) intent.getSerializableExtra("PAY_DATA");
        mAgent = intent.getIntExtra("mAgent", -1);
        if (data != null) {
            tvPayMoney.setText(String.valueOf(data.getActualPrice()));
            Submit_orderId = data.getOrderId();
            buyType = data.getType();
        }

        // The click handler treats selected position 0 as Alipay and 1 as WeChat, so this list
        // order must match.
        chosePaymentBeanList.add(new ChosePaymentBean(R.mipmap.order_pay_icon,
                "支付宝支付", "支付宝安全支付", true));
        chosePaymentBeanList.add(new ChosePaymentBean(R.mipmap.order_weixin_icon,
                "微信支付", "微信安全支付", false));
        chosePaymentAdapter = new ChosePaymentAdapter(chosePaymentBeanList);
        rvPayway.setLayoutManager(new LinearLayoutManager(this));
        rvPayway.setAdapter(chosePaymentAdapter);
        tvImmediate.setOnClickListener(view -> {
            // Alipay is requested with 1 and WeChat with 0 as the second argument. Any other
            // selected position sends no request.
            if (chosePaymentAdapter.mSelectedPos == 0) {
                presenter.Payway(SPUtils.getInstance().getString("token"), 1, Submit_orderId);
            } else if (chosePaymentAdapter.mSelectedPos == 1) {
                presenter.weChat(SPUtils.getInstance().getString("token"), 0, Submit_orderId);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mInstance, "支付成功", Toast.LENGTH_SHORT).show();
                        // buyType 0 sends the user to CenterActivity, and any other value goes to
                        // GoldCenterActivity with mAgent. This screen finishes either way.
                        if (buyType == 0) {//用户
                            Intent intent = new Intent(PortionPayActivity.this, CenterActivity.class);
                            startActivity(intent);
                            finish();
                        } else {//总部
                            Intent intent = new Intent(PortionPayActivity.this, GoldCenterActivity.class);
                            intent.putExtra("mAgent", mAgent);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        Toast.makeText(mInstance, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(),
                            "200")) {
                        // The alert text appends the AuthResult's string form to the success or
                        // failure message.
                        showAlert(PortionPayActivity.this,
                                getString(R.string.auth_success) + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        showAlert(PortionPayActivity.this,
                                getString(R.string.auth_failed) + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            this.setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("支付");
    }

    @Override
    public ChosePaymentPresenter initPresenter() {
        return new ChosePaymentPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定Activity
        ButterKnife.bind(this);

    }


    /**
     * Message codes that tell handleMessage which kind of SDK result it received.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    public void paywaySuccess(PrePayBean1.DataBean data) {
        // A null body starts no payment.
        if (data != null) {
            payV2(data);
        }
    }

    private String intentType;

    @Override
    public void weChatSuccess(WeChatPayBean.WeChatBean data) {
        if (data != null) {
            doWXPay(data);
        }
        // The WeChat SDK delivers its pay result to a separate entry activity, not to this one. So
        // buy type, agent and intent type are saved in WeiXin_Pay for that screen, and the three
        // flags are reset to false. This happens even when data is null.
        SharedPreferences userSettings = getSharedPreferences("WeiXin_Pay", 0);
        SharedPreferences.Editor editor = userSettings.edit();
        editor.putBoolean("tel", false);
        editor.putBoolean("shop", false);
        editor.putBoolean("mb", false);
        editor.putInt("buyType", buyType);
        editor.putInt("mAgent", mAgent);
        editor.putString("Intent_type", intentType);
        // commit writes synchronously on the calling thread and returns whether the write
        // succeeded.
        editor.commit();
    }

    // 微信支付
    private void doWXPay(WeChatPayBean.WeChatBean data) {
        // The app id from the server response is used both to create the API and to register the
        // app before the request is sent.
        api = WXAPIFactory.createWXAPI(this, data.appid);
        api.registerApp(data.appid);
        PayReq req = new PayReq();
        req.appId = data.appid;
        req.partnerId = data.partnerId;
        req.prepayId = data.prepayid;
        req.packageValue = data.packages;
        req.nonceStr = data.noncestr;
        req.timeStamp = data.timestamp;
        req.sign = data.sign;
        Toast.makeText(this, "正在调起微信支付", Toast.LENGTH_SHORT).show();
        api.sendReq(req);
    }


    public void payV2(PrePayBean1.DataBean data) {
        APPID = data.appId;
        // Without an app id the SDK is never called and an alert is shown instead.
        if (TextUtils.isEmpty(APPID)) {
            showAlert(this, getString(R.string.error_missing_appid_rsa_private));
            return;
        }
        final String orderInfo = data.param;   // 服务端返回的订单信息

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs off the main
                // thread. The true argument asks the SDK to show its loading indicator.
                PayTask alipay = new PayTask(PortionPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // The result map reaches mHandler as msg.obj, with what set to SDK_PAY_FLAG.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调起支付宝支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();


    }

    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);

    }

    /**
     * The dialog has one confirm button that only dismisses it, and onDismiss may be null.
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton("确定", null)
                .setOnDismissListener(onDismiss)
                .show();
    }

}
