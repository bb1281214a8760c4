/*
 * Takes the amount from the "Wallet_Price" extra and pays it through either Alipay or the WeChat
 * open SDK. initData builds a two-entry payment-method list, and tapping tvImmediate sends the
 * chosen method's request through SuperDetailPresenter. Its answer arrives in paywaySuccess or
 * weChatSuccess. The Alipay path runs PayTask on a worker thread and hands the result map to
 * mHandler, which opens SuperWalletActivity on status "9000". The WeChat path builds a PayReq,
 * passes it to the SDK and records flags in the "WeiXin_Pay" preferences.
 */
package com.torvatix.yuuko.supermarket.activity;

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
import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.orders.Payed.PrePayBean1;
import com.torvatix.yuuko.Bean.orders.Payed.WeChatPayBean;
import com.torvatix.yuuko.Bean.pay.ChosePaymentBean;
import com.torvatix.yuuko.Bean.supermarket.SuperDetailsBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.pay.ChosePaymentAdapter;
import com.torvatix.yuuko.module.supermarket.SuperDetailPresenter;
import com.torvatix.yuuko.module.supermarket.SuperDetailView;
import com.torvatix.yuuko.utils.zfbPayWay.AuthResult;
import com.torvatix.yuuko.utils.zfbPayWay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SuperWalletPayActivity extends BaseActivity<SuperDetailView, SuperDetailPresenter> implements SuperDetailView {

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
    private List<ChosePaymentBean> chosePaymentBeanList = new ArrayList<>();
    ChosePaymentAdapter chosePaymentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_super_wallet_payment;
    }

    @Override
    public void initVariable() {

    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void initData() {
        // When the extra is missing, none of the setup below runs: the amount stays unset, the
        // list stays empty and the pay button gets no listener.
        String Price = getIntent().getStringExtra("Wallet_Price");
        if (Price != null) {
            tvPayMoney.setText(Price + "");
            // List order is what maps mSelectedPos to a method: position 0 is Alipay and position
            // 1 is WeChat. The first entry is built with true and the second with false.
            chosePaymentBeanList.add(0, new ChosePaymentBean(R.mipmap.order_pay_icon, "支付宝支付", "支付宝安全支付", true));
            chosePaymentBeanList.add(1, new ChosePaymentBean(R.mipmap.order_weixin_icon, "微信支付", "微信安全支付", false));
            chosePaymentAdapter = new ChosePaymentAdapter(chosePaymentBeanList);
            rvPayway.setLayoutManager(new LinearLayoutManager(this));
            rvPayway.setAdapter(chosePaymentAdapter);
            tvImmediate.setOnClickListener(view -> {
                // Both requests send the stored "token" and the price string. The Alipay request
                // passes "1" and the WeChat request passes "0". A selected position other than 0
                // or 1 sends nothing.
                if (chosePaymentAdapter.mSelectedPos == 0) {
                    presenter.Payway(SPUtils.getInstance().getString("token"), "1", Price);
                } else if (chosePaymentAdapter.mSelectedPos == 1) {
                    presenter.weChat(SPUtils.getInstance().getString("token"), "0", Price);
                }

            });
        }

    }

    @Override
    public void initViews(final Bundle savedInstanceState) {
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("支付");
    }

    @Override
    public void marketDetail(LazyResponse<SuperDetailsBean> body, SuperDetailsBean data) {

    }

    @Override
    public SuperDetailPresenter initPresenter() {
        return new SuperDetailPresenter();
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    public void paywaySuccess(PrePayBean1 body, PrePayBean1.DataBean data) {
        // When errno is 0 but data is null, nothing happens. A non-zero errno shows the server's
        // errmsg and starts no payment.
        if (body.errno == 0) {
            if (data != null) {
                payV2(data);
            }
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    private IWXAPI api;

    //微信支付
    @Override
    public void weChatSuccess(WeChatPayBean body, WeChatPayBean.WeChatBean data) {
        // The preference flags are written whenever errno is 0, even when data is null. They are
        // written only after doWXPay has returned from sendReq. commit() writes synchronously, so
        // the values are stored before this method ends.
        if (body.errno == 0) {
            if (data != null) {
                doWXPay(data);
            }
            //重置微信支付回调的类型标记
            SharedPreferences sharedPreferences = getSharedPreferences("WeiXin_Pay", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("tel", false);
            editor.putBoolean("shop", false);
            editor.putBoolean("mb", false);
            editor.putInt("buyType", 3);
            editor.commit();
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 调起微信支付
     */
    private void doWXPay(WeChatPayBean.WeChatBean data) {
        // The IWXAPI instance is created and registered with the same appid before any request is
        // sent. It is kept in api.
        api = WXAPIFactory.createWXAPI(this, data.appid);
        api.registerApp(data.appid);
        PayReq req = new PayReq();
        req.appId = data.appid;
        req.partnerId = data.partnerId;
        req.prepayId = data.prepayid;
        // The request fields are copied one-to-one from the server bean, except that the bean's
        // packages field feeds packageValue.
        req.packageValue = data.packages;
        req.nonceStr = data.noncestr;
        req.timeStamp = data.timestamp;
        req.sign = data.sign;
        Toast.makeText(this, "正在调起微信支付", Toast.LENGTH_SHORT).show();
        api.sendReq(req);
    }

    /**
     * APPID is static, so it is shared by every instance and overwritten by each payV2 call.
     */
    public static String APPID = "";

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only the status string "9000" counts as success. Any other value, including
                    // null, shows the failure toast and leaves this screen open so the user can
                    // try again.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(mInstance, "支付成功", Toast.LENGTH_SHORT).show();
                        // SuperWalletActivity is started before this screen finishes, so the user
                        // lands on the wallet instead of the amount entry screen.
                        Intent intent = new Intent(SuperWalletPayActivity.this, SuperWalletActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(mInstance, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        showAlert(SuperWalletPayActivity.this, getString(R.string.auth_success) + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        showAlert(SuperWalletPayActivity.this, getString(R.string.auth_failed) + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //支付宝支付
    public void payV2(PrePayBean1.DataBean data) {
        // A null or empty appId shows an alert and returns before any thread is started.
        APPID = data.appId;
        if (TextUtils.isEmpty(APPID)) {
            showAlert(this, getString(R.string.error_missing_appid_rsa_private));
            return;
        }

        final String orderInfo = data.param;   // 订单信息

        // PayTask.payV2 blocks until the payment UI returns, so it runs off the main thread. Its
        // result map is logged under "msp" and posted to mHandler with SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SuperWalletPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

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
     * The alert has a single positive button with no click listener, so tapping it only closes the
     * dialog. The one-argument form passes no dismiss listener.
     */
    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx).setMessage(info).setPositiveButton("确定", null).setOnDismissListener(onDismiss).show();
    }

}
