/*
 * Lets the user pay for a submitted order through Alipay or WeChat. initData reads the order from
 * the "DATA" extra, builds a two-entry payment list, and the pay button asks the presenter for
 * prepay data for the selected entry. The presenter answers through paywaySuccess or
 * weChatSuccess, which pass that data to payV2 or doWXPay. Alipay runs on a worker thread and
 * posts its result map to mHandler on the main thread, which shows the outcome and on success
 * opens SuperMainActivity. Submit_orderId is set in initData and read by the click listener, so
 * the extra must be read before the button is used.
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
import com.torvatix.yuuko.Bean.orders.Payed.PrePayBean1;
import com.torvatix.yuuko.Bean.orders.Payed.WeChatPayBean;
import com.torvatix.yuuko.Bean.orders.submit.SubmitBean;
import com.torvatix.yuuko.Bean.pay.ChosePaymentBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.pay.ChosePaymentAdapter;
import com.torvatix.yuuko.module.Pay.ChosePaymentPresenter;
import com.torvatix.yuuko.module.Pay.ChosePaymentView;
import com.torvatix.yuuko.utils.zfbPayWay.AuthResult;
import com.torvatix.yuuko.utils.zfbPayWay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SuperPayActivity extends BaseActivity<ChosePaymentView, ChosePaymentPresenter> implements ChosePaymentView {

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
     * Holds the selected row in mSelectedPos, which the pay button reads to pick the payment
     * route.
     */
    ChosePaymentAdapter chosePaymentAdapter;
    private List<ChosePaymentBean> chosePaymentBeanList = new ArrayList<>();
    /**
     * Stays 0 when no "DATA" extra was passed, and that 0 is then sent to the presenter as the
     * order id.
     */
    int Submit_orderId;
    private IWXAPI api;

    @Override
    public int getLayoutId() {
        return R.layout.activity_super_payment;
    }

    @Override
    public void initVariable() {


    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {

        // A missing extra leaves the amount text as laid out and skips the order id.
        SubmitBean submitBean = (SubmitBean) getIntent().getSerializableExtra("DATA");
        if (submitBean != null) {
            Submit_orderId = submitBean.getOrderId();
            // Concatenating with "" turns the price into text before it is shown.
            tvPayMoney.setText(submitBean.getActualPrice() + "");
        }
        // List order is the contract with the click listener: index 0 is Alipay and starts
        // selected, index 1 is WeChat.
        chosePaymentBeanList.add(new ChosePaymentBean(R.mipmap.order_pay_icon, "支付宝支付", "支付宝安全支付", true));
        chosePaymentBeanList.add(new ChosePaymentBean(R.mipmap.order_weixin_icon, "微信支付", "微信安全支付", false));
        chosePaymentAdapter = new ChosePaymentAdapter(chosePaymentBeanList);
        rvPayway.setLayoutManager(new LinearLayoutManager(this));
        rvPayway.setAdapter(chosePaymentAdapter);
        //进入支付界面
        tvImmediate.setOnClickListener(view -> {
            // Any other position, such as when nothing is selected, makes the click do nothing.
            if (chosePaymentAdapter.mSelectedPos == 0) {
                presenter.Payway(SPUtils.getInstance().getString("token"), 1, Submit_orderId);
            } else if (chosePaymentAdapter.mSelectedPos == 1) {
                presenter.weChat(SPUtils.getInstance().getString("token"), 0, Submit_orderId);
            }
        });

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            // Returns result code 100 with an empty intent to the caller before closing.
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("支付");

    }


    @Override
    public ChosePaymentPresenter initPresenter() {
        return new ChosePaymentPresenter();
    }

    @Override
    public void paywaySuccess(PrePayBean1.DataBean data) {
        // A null response launches no payment and shows nothing.
        if (data != null) {
            payV2(data);
        }

    }
    @Override
    public void weChatSuccess(WeChatPayBean.WeChatBean data) {
        if (data != null) {
            doWXPay(data);
        }

        // Runs even when data was null, so each WeChat success callback resets these flags and
        // sets buyType to 2; commit writes synchronously.
        SharedPreferences userSettings = getSharedPreferences("WeiXin_Pay", 0);
        SharedPreferences.Editor editor = userSettings.edit();
        editor.putBoolean("tel", false);
        editor.putBoolean("shop", false);
        editor.putBoolean("mb", false);
        editor.putInt("buyType", 2);
        editor.commit();
    }

    //拉起微信支付
    private void doWXPay(WeChatPayBean.WeChatBean data) {
        // Creates and registers the API with the app id from the server response on every call;
        // registration must come before sendReq.
        api = WXAPIFactory.createWXAPI(this, data.appid);
        api.registerApp(data.appid);//将该app注册到微信
        PayReq req = new PayReq();
        req.appId = data.appid;//应用APPID
        req.partnerId = data.partnerId;//商户号
        req.prepayId = data.prepayid;//预支付订单号
        req.packageValue = data.packages;
        req.nonceStr = data.noncestr;//随机字符串
        req.timeStamp = data.timestamp;//时间戳
        req.sign = data.sign;//签名
        Toast.makeText(this, "正在调起微信支付", Toast.LENGTH_SHORT).show();
        api.sendReq(req);
    }

    /**
     * Values for msg.what that route results in mHandler; payV2 posts SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Static, so it keeps the app id from the last payV2 call across instances of this activity.
     */
    public static String APPID = "";

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mInstance, "支付成功", Toast.LENGTH_SHORT).show();
                        // On success the user is sent to SuperMainActivity and this screen is
                        // closed so back does not return to it.
                        Intent intent = new Intent(SuperPayActivity.this, SuperMainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // Any status other than "9000", including cancel, gets the same failure
                        // toast and keeps the user on this screen.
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
                        showAlert(SuperPayActivity.this, getString(R.string.auth_success) + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        showAlert(SuperPayActivity.this, getString(R.string.auth_failed) + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    public void payV2(PrePayBean1.DataBean data) {
        APPID = data.appId;
        // A null or empty app id stops here with an alert and no payment is started.
        if (TextUtils.isEmpty(APPID) ) {
            showAlert(this, getString(R.string.error_missing_appid_rsa_private));
            return;
        }
        // The signed order string from the server is passed to Alipay unchanged.
        String orderInfo = data.param;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SuperPayActivity.this);
                // Blocks this worker thread until the user finishes in the Alipay flow; true asks
                // the SDK to show its loading view.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result to the main thread because the toast and activity start in
                // handleMessage must run there.
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    /**
     * The positive button has no listener, so it only dismisses; onDismiss may be null when called
     * through the two-argument overload.
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton("确定", null)
                .setOnDismissListener(onDismiss)
                .show();
    }
}
