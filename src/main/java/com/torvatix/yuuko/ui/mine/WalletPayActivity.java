/*
 * Payment screen that shows an amount passed in the starting intent, lists two payment choices,
 * and hands server-prepared orders to the Alipay or WeChat SDK. The presenter delivers prepared
 * orders through paywaySuccess and weChatSuccess. The Alipay path runs PayTask on a new thread and
 * posts the result map to mHandler, which on success opens WalletMineActivity and closes this
 * screen. The WeChat path ends after sending the request and storing flags in the WeiXin_Pay
 * preferences. The back arrow returns result code 100, which makes WalletMineActivity reload.
 */
package com.torvatix.yuuko.ui.mine;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.orders.Payed.PrePayBean1;
import com.torvatix.yuuko.Bean.orders.Payed.WeChatPayBean;
import com.torvatix.yuuko.Bean.pay.ChosePaymentBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.pay.ChosePaymentAdapter;
import com.torvatix.yuuko.module.Pay.WalletPayPresenter;
import com.torvatix.yuuko.module.Pay.WalletPayView;
import com.torvatix.yuuko.utils.zfbPayWay.AuthResult;
import com.torvatix.yuuko.utils.zfbPayWay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WalletPayActivity extends BaseActivity<WalletPayView, WalletPayPresenter> implements WalletPayView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.rv_payway)
    RecyclerView rvPayway;
    @BindView(R.id.tv_immediate)
    TextView tvImmediate;
    /**
     * Created anew for each WeChat payment, using the appid the server sent.
     */
    private IWXAPI api;
    /**
     * Public and static, overwritten by every payV2 call with the server's appId; payV2 stops with
     * an alert when that value is empty.
     */
    public static String APPID = "";
    /**
     * The values mHandler switches on: payV2 posts SDK_PAY_FLAG with the payment result, and
     * SDK_AUTH_FLAG selects the authorization branch.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private List<ChosePaymentBean> chosePaymentBeanList = new ArrayList<>();
    ChosePaymentAdapter chosePaymentAdapter;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(mInstance,"支付成功",Toast.LENGTH_SHORT).show();
                        // Success opens a new WalletMineActivity rather than returning a result,
                        // then closes this screen.
                        Intent intent = new Intent(WalletPayActivity.this, WalletMineActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(mInstance,"支付失败",Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Both outcomes show an alert that appends the AuthResult text to a string
                    // resource.
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        showAlert(WalletPayActivity.this, getString(R.string.auth_success) + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        showAlert(WalletPayActivity.this, getString(R.string.auth_failed) + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallect_pay;
    }

    @Override
    public void initVariable() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is shown as given; without it the TextView shows no text.
            String price = intent.getStringExtra("Card_price");
            tvPayMoney.setText(price);
            // The boolean marks the first choice as selected and the second as not;
            // ChosePaymentAdapter renders both.
            chosePaymentBeanList.add(new ChosePaymentBean(R.mipmap.order_pay_icon, "支付宝支付", "支付宝安全支付", true));
            chosePaymentBeanList.add(new ChosePaymentBean(R.mipmap.order_weixin_icon, "微信支付", "微信安全支付", false));
            chosePaymentAdapter = new ChosePaymentAdapter(chosePaymentBeanList);
            rvPayway.setLayoutManager(new LinearLayoutManager(this));
            rvPayway.setAdapter(chosePaymentAdapter);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            // Result code 100 with a non-null intent is exactly what
            // WalletMineActivity.onActivityResult waits for before reloading its wallet.
            this.setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("支付");
    }


    @Override
    public WalletPayPresenter initPresenter() {
        return new WalletPayPresenter();
    }

    @Override
    public void paywaySuccess(PrePayBean1.DataBean data) {
        // A null order is ignored without any message.
        if (data != null) {
            payV2(data);
        }
    }

    @Override
    public void weChatSuccess(WeChatPayBean.WeChatBean data) {
        if (data != null) {
            doWXPay(data);
        }
        // These flags mark the pending WeChat payment as an mb payment rather than tel or shop;
        // they are written even when data is null, and commit stores them synchronously.
        SharedPreferences userSettings = getSharedPreferences("WeiXin_Pay", 0);
        SharedPreferences.Editor editor = userSettings.edit();
        editor.putBoolean("tel", false);
        editor.putBoolean("shop", false);
        editor.putBoolean("mb", true);
        editor.commit();
    }


    /***
     * 微信支付
     */
    private void doWXPay(WeChatPayBean.WeChatBean params) {
        // The app is registered with the server's appid before each request, and every PayReq
        // field is copied unchanged from the server's response.
        api = WXAPIFactory.createWXAPI(this, params.appid);
        api.registerApp(params.appid);
        PayReq request = new PayReq();
        request.appId = params.appid;
        request.partnerId = params.partnerId;
        request.prepayId = params.prepayid;
        request.packageValue = params.packages;
        request.nonceStr = params.noncestr;
        request.timeStamp = params.timestamp;
        request.sign = params.sign;
        Toast.makeText(this, "正在调起微信支付", Toast.LENGTH_SHORT).show();
        api.sendReq(request);
    }

    /**
     * PayTask.payV2 blocks until the payment UI finishes, so it runs on a new thread and passes
     * its result map to mHandler instead of touching views.
     */
    public void payV2(final PrePayBean1.DataBean data) {
        APPID = data.appId;
        if (TextUtils.isEmpty(APPID)) {
            showAlert(this, getString(R.string.error_missing_appid_rsa_private));
            return;
        }
        // orderInfo 来自服务端
        final String orderInfo = data.param;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(WalletPayActivity.this);
                // The second argument asks the SDK to show its own loading indicator.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                // The message carries the raw result map; handleMessage wraps it in PayResult.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Alert with a single confirm button and no dismiss callback.
     */
    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton("确定", null)
                .setOnDismissListener(onDismiss)
                .show();
    }
}
