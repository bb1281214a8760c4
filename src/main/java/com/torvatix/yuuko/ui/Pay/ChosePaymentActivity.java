/*
 * Shows the payment screen for a submitted order. It reads a SubmitBean and routing extras from
 * the launching Intent, prints the amount due in a format picked by buyType, runs a
 * once-per-second countdown and lists two pay methods, Alipay and WeChat. The pay button asks the
 * presenter for a prepay payload for the selected method, and the presenter answers through
 * paywaySuccess or weChatSuccess. Alipay runs its blocking PayTask on a worker thread and posts
 * the result to mHandler, which opens the next screen on status "9000". WeChat gets a PayReq, and
 * the routing values are saved to shared preferences.
 */
package com.torvatix.yuuko.ui.Pay;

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
import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.module.Pay.ChosePaymentPresenter;
import com.torvatix.yuuko.module.Pay.ChosePaymentView;
import com.torvatix.yuuko.ui.invite.MineInviteListActivity;
import com.torvatix.yuuko.ui.mine.MineOrdersActivity;
import com.torvatix.yuuko.utils.zfbPayWay.AuthResult;
import com.torvatix.yuuko.utils.zfbPayWay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * 支付
 */
public class ChosePaymentActivity extends BaseActivity<ChosePaymentView, ChosePaymentPresenter> implements ChosePaymentView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_hour_one)
    TextView tvHourOne;
    @BindView(R.id.tv_hour_two)
    TextView tvHourTwo;
    @BindView(R.id.tv_min_one)
    TextView tvMinOne;
    @BindView(R.id.tv_min_two)
    TextView tvMinTwo;
    @BindView(R.id.tv_s_one)
    TextView tvSOne;
    @BindView(R.id.tv_s_two)
    TextView tvSTwo;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.rv_payway)
    RecyclerView rvPayway;
    @BindView(R.id.tv_immediate)
    TextView tvImmediate;
    /**
     * Rows for the method list. Position 0 is Alipay, which starts selected, and position 1 is
     * WeChat; the pay button's mSelectedPos checks rely on this order.
     */
    private List<ChosePaymentBean> chosePaymentBeanList = new ArrayList<>();
    ChosePaymentAdapter chosePaymentAdapter;
    /**
     * Purchase type from SubmitBean, used to pick the price format in initData. It stays 0 when no
     * DATA extra is given.
     */
    int buyType;
    /**
     * Comes from the "Level" extra. getIntExtra gives -1 when the extra is absent, so after
     * autoboxing this is not null here, and only 1 changes the label.
     */
    private Integer Level;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chose_payment;
    }

    @Override
    public void initVariable() {

    }



    /**
     * SubmitBean amounts turned into strings with String.valueOf. They are used only to build the
     * price label.
     */
    private String Submit_shoppingActualPoints;
    private String Submit_actualMinMbPrice;
    private String Submit_actualBigMbPrice;
    private String Submit_actualMbPrice;
    private String Submit_actualPrice;
    /**
     * Remaining time as [hours, minutes, seconds], read in initData to size the countdown.
     */
    List<Long> countDown;
    /**
     * Order id sent with either pay request. It stays 0 when there is no DATA extra.
     */
    int Submit_orderId;
    /**
     * Kept so onDestroy can dispose the countdown, which stops ticks from touching the views after
     * the screen is gone.
     */
    private Disposable countDownDisposable;

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void initData() {
        Intent intent = getIntent();
        // intentType and invite decide where to go after payment. The Alipay handler reads them
        // directly, and weChatSuccess writes them to preferences.
        intentType = intent.getStringExtra("Intent_type");
        Level = intent.getIntExtra("Level", -1);
        invite = intent.getIntExtra("invite", -1);
        Log.e("ooooooooooooooooo", "invite: "+invite);
        if (intent != null) {
            SubmitBean data = (SubmitBean) intent.getSerializableExtra("DATA");
            if (data!=null){
                Submit_orderId = data.getOrderId();
                Submit_actualMinMbPrice = String.valueOf(data.getActualMinMbPrice());
                Submit_actualBigMbPrice = String.valueOf(data.getActualBigMbPrice());
                Submit_actualMbPrice = String.valueOf(data.getActualMbPrice());
                Submit_actualPrice = String.valueOf(data.getActualPrice());
                //实际购物积分
                Submit_shoppingActualPoints =  String.valueOf(data.getActualShoppingPointsPrice());
                buyType = data.getBuyType();
                countDown = data.getCountDown();
            }
            // Picks the label by buyType. A buyType not listed leaves tvPayMoney unchanged.
            // Example: buyType 4 with price "12.5" and big bean price "3" shows "¥ 12.5+大麦豆3".
            if (Submit_actualPrice != null){
                if (buyType == 0){
                    if (Level!=null && Level == 1){
                        tvPayMoney.setText("¥ " + Submit_actualPrice + "+麦豆" + Submit_actualMinMbPrice);
                    }else {
                        tvPayMoney.setText("¥ " + Submit_actualPrice + "+积分" + Submit_actualMinMbPrice);
                    }
                }else if (buyType==1){
                    tvPayMoney.setText("¥ " + Submit_actualPrice);
                }else if (buyType == 3){
                    tvPayMoney.setText("大麦豆" + Submit_actualBigMbPrice);
                }else if (buyType == 7){
                    tvPayMoney.setText("麦豆" + Submit_actualMbPrice);
                }else if (buyType ==4){
                    tvPayMoney.setText("¥ " + Submit_actualPrice + "+大麦豆" + Submit_actualBigMbPrice);
                }else if (buyType == 8){
                    tvPayMoney.setText("¥ " + Submit_actualPrice + "+麦豆" + Submit_actualMbPrice);

                }else if (buyType == 9){
                    if (Level!= null && Level ==1){
                            tvPayMoney.setText("¥ " + Submit_actualPrice + "+麦豆" + Submit_actualMbPrice);
                    }else {
                        // A price string of "0", "0.0" or empty drops the yuan part. For example,
                        // buyType 9 with price "0.0" and bean price "20" shows just "麦豆20".
                        if (Submit_actualPrice.equals("0") ||Submit_actualPrice.equals("0.0")||TextUtils.isEmpty(Submit_actualPrice)){
                            tvPayMoney.setText("麦豆" + Submit_actualMbPrice);
                        }else {
                            tvPayMoney.setText("¥ " + Submit_actualPrice + "+麦豆" + Submit_actualMbPrice);
                        }
                    }
                }else if (buyType ==10) {
                    tvPayMoney.setText("¥ " + Submit_actualPrice + "+购物积分" + Submit_shoppingActualPoints);
                } else if (buyType ==11){
                    // Uses the same zero-price test as buyType 9, but both forms of the label also
                    // add the 积分 amount.
                    if (Submit_actualPrice.equals("0") ||Submit_actualPrice.equals("0.0")||TextUtils.isEmpty(Submit_actualPrice)){
                        tvPayMoney.setText("麦豆" + Submit_actualMbPrice+"+积分"+Submit_actualMinMbPrice);
                    }else {
                        tvPayMoney.setText("¥ " + Submit_actualPrice + "+麦豆" + Submit_actualMbPrice+"+积分"+Submit_actualMinMbPrice);
                    }
                }
            }
            chosePaymentBeanList.add(new ChosePaymentBean(R.mipmap.order_pay_icon, "支付宝支付", "支付宝安全支付", true));
            chosePaymentBeanList.add(new ChosePaymentBean(R.mipmap.order_weixin_icon, "微信支付", "微信安全支付", false));
            chosePaymentAdapter = new ChosePaymentAdapter(chosePaymentBeanList);
            rvPayway.setLayoutManager(new LinearLayoutManager(this));
            rvPayway.setAdapter(chosePaymentAdapter);
            // Maps the list position to a presenter call, each with the saved token and
            // Submit_orderId. Position 0 calls Payway with 1, position 1 calls weChat with 0, and
            // any other position does nothing.
            tvImmediate.setOnClickListener(v -> {
                if (chosePaymentAdapter.mSelectedPos == 0) {
                    presenter.Payway(SPUtils.getInstance().getString("token"), 1, Submit_orderId);
                } else if (chosePaymentAdapter.mSelectedPos == 1) {
                    presenter.weChat(SPUtils.getInstance().getString("token"), 0, Submit_orderId);

                }
            });


            /**
             * countDown 为 [时, 分, 秒]，换算成总秒数:
             * countDown.get(0)*60*60 + countDown.get(1)*60 + countDown.get(2)
             */
            if (data!=null) {
                // Worked example: countDown [0, 5, 30] gives 0*3600 + 5*60 + 30 = 330 seconds. The
                // long casts keep the products in long arithmetic.
                long timer = (long) countDown.get(0) * 60 * 60 + (long) countDown.get(1) * 60+(long) countDown.get(2);

                // intervalRange(1, timer, 0, 1s) emits 1 through timer, the first value at once
                // and then one per second. observeOn moves each tick to the main thread so it may
                // set the TextViews. With timer 0 nothing is emitted and the digits are never set;
                // a negative total makes intervalRange throw IllegalArgumentException.
                countDownDisposable = Observable.intervalRange(1, timer, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            // Seconds left after this tick. With timer 330 the first tick shows
                            // 329 and the last shows 0.
                            long n = timer - aLong;
                            // 按 UTC 格式化，不受本地时区影响
                            SimpleDateFormat df = new SimpleDateFormat("HHmmss");
                            df.setTimeZone(TimeZone.getTimeZone("UTC"));

                            // n seconds is formatted as a time of day. In UTC, n = 3722 formats
                            // as "010202", which gives 01:02:02.
                            String format = df.format(n * 1000);
                            // The HHmmss pattern yields six digits, which fill two views each for
                            // hours, minutes and seconds. HH is the hour of day, so totals of 24
                            // hours or more show only what remains past whole days.
                            char[] chars = format.toCharArray();
                            tvHourOne.setText("" + chars[0]);
                            tvHourTwo.setText("" + chars[1]);
                            tvMinOne.setText("" + chars[2]);
                            tvMinTwo.setText("" + chars[3]);
                            tvSOne.setText("" + chars[4]);
                            tvSTwo.setText("" + chars[5]);
                        });
            }else if (countDown != null) {
                // Same countdown arithmetic and display as the branch above.
                long timer = (long) countDown.get(0) * 60 * 60 + (long) countDown.get(1) * 60+(long) countDown.get(2);

                countDownDisposable = Observable.intervalRange(1, timer, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            long n = timer - aLong;
                            // 按 UTC 格式化，不受本地时区影响
                            SimpleDateFormat df = new SimpleDateFormat("HHmmss");
                            df.setTimeZone(TimeZone.getTimeZone("UTC"));

                            String format = df.format(n * 1000);
                            char[] chars = format.toCharArray();
                            tvHourOne.setText("" + chars[0]);
                            tvHourTwo.setText("" + chars[1]);
                            tvMinOne.setText("" + chars[2]);
                            tvMinTwo.setText("" + chars[3]);
                            tvSOne.setText("" + chars[4]);
                            tvSTwo.setText("" + chars[5]);
                        });
            }
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The back button returns result code 100 with an empty Intent before closing, so the
        // caller receives it in onActivityResult.
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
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
    protected void onDestroy() {
        super.onDestroy();
        // This is null when no countdown was started.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
    }

    /**
     * 支付
     */
    @Override
    public void paywaySuccess(PrePayBean1.DataBean baseBean) {
        // Called by the presenter with the Alipay prepay data. A null body starts no payment.
        if (baseBean != null) {
            payV2(baseBean);

        }
    }

    @Override
    public void weChatSuccess(WeChatPayBean.WeChatBean data) {
        if (data != null) {
            doWXPay(data);
        }
        // The preferences are written even when data is null. commit writes synchronously, so the
        // values are stored before this method returns.
        SharedPreferences sP = getSharedPreferences("WeiXin_Pay", MODE_PRIVATE);//私有数据
        SharedPreferences.Editor editor = sP.edit();//获取编辑器
        editor.putBoolean("tel", false);
        editor.putBoolean("shop", true);
        editor.putBoolean("mb", false);
        editor.putString("Intent_type", intentType);
        editor.putInt("invite", invite);
        editor.commit();//提交修改
    }

    private IWXAPI api;
    private String intentType;
    private int invite;

    private void doWXPay(WeChatPayBean.WeChatBean data) {
        // Registers with the app id from the server response before sending, then copies each
        // signed field into the PayReq unchanged.
        api = WXAPIFactory.createWXAPI(this, data.appid);
        api.registerApp(data.appid);
        PayReq request = new PayReq();
        request.appId = data.appid;
        request.partnerId = data.partnerId;
        request.prepayId = data.prepayid;
        request.packageValue = data.packages;
        request.nonceStr = data.noncestr;
        request.timeStamp = data.timestamp;
        request.sign = data.sign;
        Toast.makeText(this, "正在调起微信支付", Toast.LENGTH_SHORT).show();
        // Hands the request to the WeChat app. Nothing in this method waits for its result.
        api.sendReq(request);

    }


    //    *************************************支付宝

    /**
     * 用于支付宝支付业务的入参 app_id。
     */
    public static String APPID = "";


    public void payV2(PrePayBean1.DataBean baseBean) {
        // APPID is static and overwritten on each call with the prepay app id. When it is empty,
        // an alert is shown and no payment starts.
        APPID = baseBean.appId;
        // 订单信息
        String orderInfo = baseBean.param;
        if (TextUtils.isEmpty(APPID)) {
            showAlert(this, getString(R.string.error_missing_appid_rsa_private));
            return;
        }
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result
        // map is posted to mHandler as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ChosePaymentActivity.this);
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
     * Message codes for mHandler. payV2 sends SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mInstance, "支付成功", Toast.LENGTH_SHORT).show();


                        // Routing after success. With no intentType, invite 1 opens the invite
                        // list and any other value opens the orders screen at POSITION 0. With
                        // "fillOrders", invite 1 opens the invite list, otherwise MainActivity
                        // opens at Main_POSITION 3. Any other intentType only shows the toast, and
                        // this screen stays open.
                        if (intentType == null) {
                            if (invite == 1) {
                                Intent intents = new Intent(ChosePaymentActivity.this, MineInviteListActivity.class);
                                startActivity(intents);
                                finish();
                            } else {
                                Intent intent = new Intent(ChosePaymentActivity.this, MineOrdersActivity.class);
                                intent.putExtra("POSITION", 0);
                                startActivity(intent);
                                finish();
                            }
                        } else if (intentType.equals("fillOrders")) {
                            if (invite == 1) {
                                Intent intents = new Intent(ChosePaymentActivity.this, MineInviteListActivity.class);
                                startActivity(intents);
                                finish();
                            } else {
                                Intent intent = new Intent(ChosePaymentActivity.this, MainActivity.class);
                                intent.putExtra("Main_POSITION", 3);
                                startActivity(intent);
                                finish();
                            }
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
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        showAlert(ChosePaymentActivity.this, getString(R.string.auth_success) + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        showAlert(ChosePaymentActivity.this, getString(R.string.auth_failed) + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Shows an alert with a single 确定 button. This form passes no dismiss listener.
     */
    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        // With a null listener, the positive button just closes the dialog; onDismiss, when given,
        // runs after that.
        new AlertDialog.Builder(ctx).setMessage(info).setPositiveButton("确定", null)
                .setOnDismissListener(onDismiss).show();
    }


}
