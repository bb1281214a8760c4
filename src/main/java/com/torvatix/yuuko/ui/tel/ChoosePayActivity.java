/*
 * Runs the payment screen for a recharge order handed over in the starting Intent. initData shows
 * the price, lists two payment methods and wires the confirm button to the presenter. The
 * presenter answers through paywaySuccess or weChatSuccess. The Alipay path runs PayTask on a
 * worker thread and posts its result map to mHandler, which finishes the screen on success. The
 * WeChat path builds a PayReq, sends it to the WeChat app and writes flags into the "WeiXin_Pay"
 * preferences. initData must run after the views are bound, because it uses rvPayway, tvImmediate
 * and tvPayMoney.
 */
package com.torvatix.yuuko.ui.tel;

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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.orders.Payed.PrePayBean1;
import com.torvatix.yuuko.Bean.orders.Payed.WeChatPayBean;
import com.torvatix.yuuko.Bean.pay.ChosePaymentBean;
import com.torvatix.yuuko.Bean.voip.RechargeBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.pay.ChosePaymentAdapter;
import com.torvatix.yuuko.main.MbTelActivity;
import com.torvatix.yuuko.module.tel.ChoosePayPresenter;
import com.torvatix.yuuko.module.tel.ChoosePayView;
import com.torvatix.yuuko.utils.zfbPayWay.AuthResult;
import com.torvatix.yuuko.utils.zfbPayWay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChoosePayActivity extends BaseActivity<ChoosePayView, ChoosePayPresenter> implements ChoosePayView{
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
     * Values of Message.what that tell mHandler which kind of SDK result msg.obj carries.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private List<ChosePaymentBean> chosePaymentBeanList = new ArrayList<>();
    ChosePaymentAdapter chosePaymentAdapter;
    private IWXAPI api;
    /**
     * Set from the prepay response in payV2 before PayTask is started; being static, the last
     * value is shared by every instance of this activity.
     */
    public static String APPID = "";// 商户APPID
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                            /**
                             对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                             */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mInstance, "支付成功", Toast.LENGTH_SHORT).show();
                        // On success the caller receives result code 100 with MbTel_POSITION set
                        // to 3, then this screen closes.
                        Intent intent= new Intent(ChoosePayActivity.this, MbTelActivity.class);
                        intent.putExtra("MbTel_POSITION",3);
                        setResult(100,intent);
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
                        showAlert(ChoosePayActivity.this, getString(R.string.auth_success) + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        showAlert(ChoosePayActivity.this, getString(R.string.auth_failed) + authResult);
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
        return R.layout.activity_tel_pay;
    }

    @Override
    public void initVariable() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        //拿到前页传递过来的数据
        Intent intent = getIntent();
        if (intent!=null){
            // The caller must supply a RechargeBean under "Tel_rechargeBean"; orderId is captured
            // here so the click lambda below can use it.
            RechargeBean rechargeBean = (RechargeBean) intent.getSerializableExtra("Tel_rechargeBean");
            String orderId = String.valueOf(rechargeBean.getOrderId());
            //1代表金额，2代表麦豆
            if (rechargeBean.getBuyType()==1){
                // For any buyType other than 1, tvPayMoney keeps whatever text the layout gives
                // it.
                tvPayMoney.setText("¥ "+rechargeBean.getActualPrice());
            }
            // The Alipay entry sits at index 0 and starts selected, and WeChat sits at index 1;
            // the click handler dispatches on these positions, so reordering the list changes
            // which payment is started.
            chosePaymentBeanList.add(new ChosePaymentBean(R.mipmap.order_pay_icon,"支付宝支付","支付宝安全支付",true));
            chosePaymentBeanList.add(new ChosePaymentBean(R.mipmap.order_weixin_icon,"微信支付","微信安全支付",false));
            chosePaymentAdapter  = new ChosePaymentAdapter(chosePaymentBeanList);
            rvPayway.setLayoutManager(new LinearLayoutManager(this));
            rvPayway.setAdapter(chosePaymentAdapter);
            tvImmediate.setOnClickListener(view -> {
                // Alipay calls Payway with a last argument of 1 and WeChat calls weChat with 0;
                // any other mSelectedPos makes the click do nothing.
                if (chosePaymentAdapter.mSelectedPos==0){
                    presenter.Payway(SPUtils.getInstance().getString("token"),orderId,1);
                }else if (chosePaymentAdapter.mSelectedPos == 1){
                    presenter.weChat(SPUtils.getInstance().getString("token"),orderId,0);
                }
            });
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Back also returns result code 100, but with an empty Intent that has no MbTel_POSITION
        // extra.
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100,intent);
            finish();
        });
        toolbarTitle.setText("支付");
    }

    @Override
    public ChoosePayPresenter initPresenter() {
        return new ChoosePayPresenter();
    }

    @Override
    public void paywaySuccess(PrePayBean1.DataBean data) {
        if (data!=null){
            payV2(data);
        }
    }

    @Override
    public void weChatSuccess(WeChatPayBean.WeChatBean data) {
        if (data != null){
            doWXPay(data);
        }
        // These flags are written whether or not data was null, setting tel to true and shop and
        // mb to false; commit writes them synchronously.
        SharedPreferences wx_pay = getSharedPreferences("WeiXin_Pay", MODE_PRIVATE);
        SharedPreferences.Editor edit = wx_pay.edit();
        edit.putBoolean("tel", true);
        edit.putBoolean("shop", false);
        edit.putBoolean("mb", false);
        edit.commit();

    }
    private void doWXPay(WeChatPayBean.WeChatBean data) {

        // The API object is created and registered again on each payment, using the appid from the
        // server response rather than APPID.
        api = WXAPIFactory.createWXAPI(this, data.appid);
        api.registerApp(data.appid);

        PayReq payReq = new PayReq();
        payReq.appId = data.appid;
        payReq.partnerId = data.partnerId;
        payReq.prepayId = data.prepayid;
        payReq.packageValue = data.packages;
        payReq.nonceStr = data.noncestr;
        payReq.timeStamp = data.timestamp;
        payReq.sign = data.sign;

        //用IWXAPI这个类中的sendReq(payReq)方法开始调用微信支付
        Toast.makeText(this,"正在调起微信支付",Toast.LENGTH_SHORT).show();
        // sendReq only hands the request to the WeChat app; no payment result comes back through
        // mHandler on this path.
        api.sendReq(payReq);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a started activity returns result code 99 with a non-null Intent, MbTelActivity is
        // opened at position 3 with startActivity, not returned through setResult.
        if (resultCode==99&&data!=null){
            Intent intent = new Intent(ChoosePayActivity.this, MbTelActivity.class);
            intent.putExtra("MbTel_POSITION",3);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 支付宝支付业务
     *
     */
    public void payV2(PrePayBean1.DataBean data) {
        // An empty appId from the server stops the payment with an alert, and no thread is
        // started.
        APPID = data.appId;
        if (TextUtils.isEmpty(APPID)) {
            showAlert(this, getString(R.string.error_missing_appid_rsa_private));
            return;
        }
        final String   orderInfo   = data.param;   // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.payV2 blocks until the payment ends, so it runs on this new thread; true
                // asks the SDK to show its loading UI, and the result map is posted to mHandler
                // under SDK_PAY_FLAG.
                PayTask alipay = new PayTask(ChoosePayActivity.this);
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
     * 提示信息
     */
    private static void showAlert(Context ctx, String info) {
        // Same alert with no dismiss listener.
        showAlert(ctx, info, null);
    }

    /**
     * 提示信息
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        // The "确定" button has a null listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton("确定", null)
                .setOnDismissListener(onDismiss)
                .show();
    }

}
