/*
 * Builds a credit card repayment plan screen: the card, the channel and the plan size come in as
 * intent extras, and the user enters an amount and picks the total count, the daily count, a start
 * date and, for channel C, a province and city. Each pick calls upload, which polls the form once
 * a second and asks the presenter for a plan rule as soon as every field is filled. The presenter
 * answers through the RepaymentPlaneView callbacks. The paymentRule callback shows the end date
 * and the total and arms the confirm button, which submits the plan through one of two presenter
 * calls.
 */
package com.torvatix.yuuko.ui.bankcard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Bank.CashCityBean;
import com.torvatix.yuuko.Bean.Bank.PaymentRuleBean;
import com.torvatix.yuuko.Bean.Bank.info.BankInfoBean;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;
import com.torvatix.yuuko.Bean.dialog.CashBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Pay.RepaymentPlanePresenter;
import com.torvatix.yuuko.module.Pay.RepaymentPlaneView;
import com.torvatix.yuuko.utils.dialog.CashCityDialog;
import com.torvatix.yuuko.utils.dialog.CashDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Acts as both the screen and the view the presenter calls back; the presenter comes from
 * initPresenter and the click handlers use it.
 */
public class RepaymentPlaneActivity extends BaseActivity<RepaymentPlaneView, RepaymentPlanePresenter> implements RepaymentPlaneView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_cartstyle)
    TextView tvCartstyle;
    @BindView(R.id.tv_huankuanri)
    TextView tvHuankuanri;
    @BindView(R.id.tv_zhangdanri)
    TextView tvZhangdanri;
    @BindView(R.id.tv_bankstyle)
    TextView tvBankstyle;
    @BindView(R.id.tv_day_paytimes)
    TextView tvDayPaytimes;
    @BindView(R.id.tv_day_cashtimes)
    TextView tvDayCashtimes;
    @BindView(R.id.tv_all_times)
    TextView tvAllTimes;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.plane_et)
    EditText planeEt;
    @BindView(R.id.tv_banklist)
    TextView tvBanklist;
    @BindView(R.id.btn_true)
    Button btnTrue;
    @BindView(R.id.img_bank)
    ImageView imgBank;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_plane)
    RelativeLayout rlPlane;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_choose_city)
    LinearLayout llChooseCity;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;

    /**
     * The bank code from the intent; initData picks the bank logo with it and leaves the image
     * unchanged for an unknown or null code.
     */
    String bankCode;
    String largeOfSmall;//获取最大最小还款计划的ID
    String amount;//还款金额
    /**
     * The channel id from the intent; it is sent with the city, plan-rule and submit requests.
     */
    String Passageway;//选择的通道
    String pro;
    String city;
    String proId;
    String cityId;
    String bankId; //银行卡的id
    String dayConsumeCount;//单日消费次数
    String totalCount;//消费总次数
    /**
     * The start date as yyyy-MM-dd, set by the date picker; it is the value sent to the server,
     * while the label shows date2.
     */
    String date1;
    /**
     * The polling subscription from upload; each new upload disposes the previous one, and
     * paymentRule and onDestroy dispose it as well.
     */
    private Disposable subscribe;
    String tvAll;//消费总次数
    String tvPayTimes;//预计每日还款次数
    String tvStar;//开始日期
    String tvCashtimes;//预计每日消费次数
    /**
     * Options for the daily count dialog, filled once in initData from largeOfSmall.
     */
    List<CashBean> minTimes = new ArrayList<>();
    /**
     * Options for the total count dialog, rebuilt from the entered amount on every tap.
     */
    List<CashBean> alltimes = new ArrayList<>();
    /**
     * Scratch values for building alltimes; they are kept only until the next tap.
     */
    int money;
    int times;
    /**
     * The start date in the display format written into tvStart.
     */
    String date2;
    /**
     * The province and city tree for CashCityDialog; it stays empty until the cashcity callback
     * replaces it.
     */
    List<CashCityBean> cashCityBeans = new ArrayList<CashCityBean>();
    /**
     * A single letter that selects the flow: C adds a city choice and uses submitPaymentAll, and A
     * to E pick the limits list and the prompt text.
     */
    String ChannelId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_repayment_plane;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {


        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//软件盘遮挡EditText

        // Every extra read here is needed later; largeOfSmall and ChannelId are dereferenced below
        // without a null check.
        Intent intent = getIntent();
        if (intent != null) {
            largeOfSmall = intent.getStringExtra("largeOfSmall");
            bankId = intent.getStringExtra("Repay_ID");
            bankCode = intent.getStringExtra("BankCode");
            Passageway = intent.getStringExtra("PassagewayId");
            ChannelId = intent.getStringExtra("ChannelId");
        }


        // Returning false lets the touch go on to the layout after focus has moved off the amount
        // field and the keyboard is closed.
        llCancel.setOnTouchListener((v, event) -> {
            llCancel.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(planeEt.getWindowToken(), 0);
            return false;
        });
//请求银行卡信息
        presenter.userBankInfo(SPUtils.getInstance().getString("token"), bankId);

        // A chain of equals checks maps each code to its own bundled logo, and Glide loads it into
        // imgBank.
        if (bankCode != null) {
            if (bankCode.equals("CMB")) {
                Glide.with(imgBank).load(R.mipmap.bank_cmb).into(imgBank);//招商银行
            } else if (bankCode.equals("BOC")) {
                Glide.with(imgBank).load(R.mipmap.bank_boc).into(imgBank);//中国银行
            } else if (bankCode.equals("ICBC")) {
                Glide.with(imgBank).load(R.mipmap.bank_icbc).into(imgBank);//工商银行
            } else if (bankCode.equals("CMBC")) {
                Glide.with(imgBank).load(R.mipmap.bank_cmbc).into(imgBank);//中国民生银行
            } else if (bankCode.equals("POST")) {
                Glide.with(imgBank).load(R.mipmap.bank_post).into(imgBank);//邮政
            } else if (bankCode.equals("ECITIC")) {
                Glide.with(imgBank).load(R.mipmap.bank_ecitic).into(imgBank);//中信银行
            } else if (bankCode.equals("CGB")) {
                Glide.with(imgBank).load(R.mipmap.bank_cgb).into(imgBank);//广发银行
            } else if (bankCode.equals("GRCB")) {
                Glide.with(imgBank).load(R.mipmap.bank_grcb).into(imgBank);//广州农商银行
            } else if (bankCode.equals("HFB")) {
                Glide.with(imgBank).load(R.mipmap.bank_hfb).into(imgBank);//恒丰银行
            } else if (bankCode.equals("HXB")) {
                Glide.with(imgBank).load(R.mipmap.bank_hxb).into(imgBank);//华夏银行
            } else if (bankCode.equals("HSB")) {
                Glide.with(imgBank).load(R.mipmap.bank_hsb).into(imgBank);//徽商银行
            } else if (bankCode.equals("BOCO")) {
                Glide.with(imgBank).load(R.mipmap.bank_boco).into(imgBank);//交通银行
            } else if (bankCode.equals("NJCB")) {
                Glide.with(imgBank).load(R.mipmap.bank_njcb).into(imgBank);//南京银行
            } else if (bankCode.equals("SPDB")) {
                Glide.with(imgBank).load(R.mipmap.bank_spdb).into(imgBank);//浦发银行
            } else if (bankCode.equals("QDCCB")) {
                Glide.with(imgBank).load(R.mipmap.bank_qdccb).into(imgBank);//青岛银行
            } else if (bankCode.equals("SHB")) {
                Glide.with(imgBank).load(R.mipmap.bank_shb).into(imgBank);//上海银行
            } else if (bankCode.equals("SJB")) {
                Glide.with(imgBank).load(R.mipmap.bank_sjb).into(imgBank);//盛京银行
            } else if (bankCode.equals("BSB")) {
                Glide.with(imgBank).load(R.mipmap.bank_bsb).into(imgBank);//包商银行
            } else if (bankCode.equals("CEB")) {
                Glide.with(imgBank).load(R.mipmap.bank_ceb).into(imgBank);//光大银行
            } else if (bankCode.equals("CIB")) {
                Glide.with(imgBank).load(R.mipmap.bank_cib).into(imgBank);//兴业银行
            } else if (bankCode.equals("GZCB")) {
                Glide.with(imgBank).load(R.mipmap.bank_gzcb).into(imgBank);//广州银行
            } else if (bankCode.equals("CCB")) {
                Glide.with(imgBank).load(R.mipmap.bank_ccb).into(imgBank);//建设银行
            } else if (bankCode.equals("ABC")) {
                Glide.with(imgBank).load(R.mipmap.bank_abc).into(imgBank);//农业银行
            } else if (bankCode.equals("PINGAN")) {
                Glide.with(imgBank).load(R.mipmap.bank_pingan).into(imgBank);//平安银行
            } else if (bankCode.equals("HKB")) {
                Glide.with(imgBank).load(R.mipmap.bank_hkb).into(imgBank);//汉口银行
            }
        }
        // With "max" the daily count dialog offers only 2; any other value also offers 4. The
        // first entry is created with true.
        if (largeOfSmall.equals("max")) {
            minTimes.add(new CashBean("2", true));
        } else {
            minTimes.add(new CashBean("2", true));
            minTimes.add(new CashBean("4", false));
        }

        // Only channel C shows the city row and asks for provinces; the "0" argument is passed as
        // given.
        if (ChannelId.equals("C")) {
            llChooseCity.setVisibility(View.VISIBLE);
//请求省市接口
            presenter.cashcity(SPUtils.getInstance().getString("token"), "0", Passageway);
        } else {
            llChooseCity.setVisibility(View.GONE);
        }


        // These snapshots of the labels and the amount are refreshed later by upload and by the
        // total count dialog, so their values here are only the initial ones.
        tvAll = tvAllTimes.getText().toString().trim();
        tvStar = tvStart.getText().toString().trim();
        tvCashtimes = tvDayCashtimes.getText().toString();
        amount = planeEt.getText().toString().trim();

        // Channels A to E each open the limits list with their own key; any other channel opens it
        // without the extra.
        tvBanklist.setOnClickListener(v -> {//查看银行限制列表
            Intent intent1 = new Intent(RepaymentPlaneActivity.this, BankLimitsListActvity.class);
            if (ChannelId.equals("A")) {
                intent1.putExtra("LimitsIds", "repay_A");//还款的银行限制列表

            } else if (ChannelId.equals("B")) {
                intent1.putExtra("LimitsIds", "repay_B");//还款的银行限制列表

            } else if (ChannelId.equals("C")) {
                intent1.putExtra("LimitsIds", "repay_C");//还款的银行限制列表

            } else if (ChannelId.equals("D")) {
                intent1.putExtra("LimitsIds", "repay_D");//还款的银行限制列表

            } else if (ChannelId.equals("E")) {
                intent1.putExtra("LimitsIds", "repay_E");//还款的银行限制列表

            }
            startActivity(intent1);
        });


    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        getDeviceId(this);

        // Returns result code 100 with an empty intent, so the caller can tell a back press apart
        // from other results.
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("还款计划");
      //请求顶部控件接口
        presenter.Init();

        // Picking a value stores the bare number in dayConsumeCount, shows it with the 次 suffix
        // and starts the form poll again.
        tvDayCashtimes.setOnClickListener(v -> {//选择每日消费次数

            CashDialog dialog = new CashDialog(mInstance, minTimes);
            dialog.show();
            dialog.setOnViewClickListener((ss, paytimes) -> {
                tvDayCashtimes.setText(ss + "次");
                dayConsumeCount = ss;
                upload();
            });
        });

        // The amount is required before the list is built, because the "min" options depend on it.
        tvAllTimes.setOnClickListener(v -> {//选择消费总次数
//            初始化消费总次数列表
            alltimes.clear();
            amount = planeEt.getText().toString().trim();
            if (TextUtils.isEmpty(amount)) {
                Toast.makeText(mInstance, "请输入还款金额", Toast.LENGTH_SHORT).show();
            } else {
                // For "max" the list is the even numbers 4 to 50, which is 24 options that do not
                // depend on the amount.
                if (largeOfSmall.equals("max")) {//最大的：50次
                    for (int i = 2; i <= 25; i++) {
                        times = i * 2;
                        alltimes.add(new CashBean(String.valueOf(times), false));
                    }
                } else {//最小的50*35 = 1750   最大金额100000
                    // The amount must parse as an int. Outside 500 to 100000 the list stays empty
                    // and the dialog opens with no options.
                    money = Integer.parseInt(amount);
                    if (money >= 500 && money <= 100000) {
                        // The base is twice the number of 1750 blocks, rounded up. For 3600, 3600
                        // / 1750 = 2.057, so ceil gives 3 and data = 6. The loop then adds 21 even
                        // options, 6, 8, … up to 46.
                        double data = Math.ceil(money / 1750d) * 2;
                        for (int i = 0; i <= 20; i++) {
                            if (data % 2 == 0) {
                                times = (int) (data + i * 2);
                                alltimes.add(new CashBean(String.valueOf(times), false));

                            } else {
                                times = (int) (1 + data + i * 2);
                                alltimes.add(new CashBean(String.valueOf(times), false));

                            }
                        }

                    }

                }
                // The picked value is stored without its suffix in totalCount, while the label
                // keeps the 次 suffix that upload later strips.
                CashDialog dialog = new CashDialog(mInstance, alltimes);
                dialog.show();
                dialog.setOnViewClickListener((ss, paytimes) -> {
                    tvAllTimes.setText(ss + "次");
                    totalCount = ss;
                    upload();
                });
            }
        });

        // The picker shows only year, month and day; its callback fills date1 for the request and
        // date2 for the label.
        tvStart.setOnClickListener(v -> {//选择开始日期
//                    初始化开始日期的时间
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            TimePickerView timePickerView = new TimePickerBuilder(this,
                    (date, v1) -> {
                        // The first format yields the request value and the second the label shown
                        // in tvStart.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        //创建一个SimpleDateFormat对象实例，用来设置需要转换的时间格式;
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
                        date1 = sdf.format(date);
                        date2 = sdf2.format(date);
                        //设置时间

                        ((TextView) v1).setText(date2);
                        upload();
                    }).setTimeSelectChangeListener(date -> {
            }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                    .isDialog(true).build();

            // The dialog container is set to the full display width with no side margins, and the
            // window is pinned to the bottom.
            Dialog mDialog = timePickerView.getDialog();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    defaultDisplay.getWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示

            }
            timePickerView.show(tvStart);
            // Polling starts while the picker is still open, so the plan request fires once the
            // picked date fills tvStart.
            upload();

        });



        // The list comes from the cashcity callback; if that has not arrived yet, the dialog gets
        // an empty list.
        tvCity.setOnClickListener(v -> {//选择城市

            CashCityDialog dialog = new CashCityDialog(mInstance, cashCityBeans);
            dialog.show();
            // The names fill the label and the ids are kept as strings for submitPaymentAll.
            dialog.setOnViewClickListener((sheng, shi) -> {
                tvCity.setText(sheng.getName() + "  " + shi.getName());
                pro = sheng.getName();
                city = shi.getName();
                cityId = String.valueOf(shi.getId());
                proId = String.valueOf(sheng.getId());
            });
        });


    }


    /**
     * Disposing the poll here stops its timer from touching views and the presenter after the
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    /**
     * Restarts the form poll; called after each pick so the plan is requested again with the new
     * values.
     */
    @SuppressLint("CheckResult")
    private void upload() {
        // Only one poll may run, so an active one is dropped before a new one starts.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
            subscribe = null;
        }

        // Each one-second tick checks the form on the main thread and emits either the first
        // missing-field message or a success string. distinctUntilChanged drops repeats, so a
        // toast shows only when the message changes. throttleFirst then lets through at most one
        // item every six seconds, and only success items reach paymentRule.
        subscribe = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap(aLong -> Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    tvAll = tvAllTimes.getText().toString().trim();
                    tvStar = tvStart.getText().toString().trim();
                    tvCashtimes = tvDayCashtimes.getText().toString();
                    amount = planeEt.getText().toString().trim();
                    if (TextUtils.isEmpty(amount)) {
                        emitter.onNext("请输入金额");
                    } else {
                        if (TextUtils.isEmpty(tvAll)) {
                            emitter.onNext("请选择消费总次数");
                        } else {
                            if (TextUtils.isEmpty(tvStar)) {
                                emitter.onNext("请选择计划开始时间");
                            } else {
                                if (TextUtils.isEmpty(tvCashtimes)) {
                                    emitter.onNext("请选择每日消费次数");
                                } else {
                                    // A Random built with a constant seed returns the same first
                                    // number for each new instance, so every successful check
                                    // gives the same string.
                                    Random random = new Random(10000L);
                                    int i = random.nextInt();
                                    emitter.onNext("success" + i);
                                }
                            }

                        }

                    }
                    emitter.onComplete();
                }))
                .distinctUntilChanged()

                .doOnNext(s -> Toast.makeText(mInstance, s, Toast.LENGTH_SHORT).show())
                .throttleFirst(6, TimeUnit.SECONDS) //6秒钟内只允许通过1次
                .filter(s -> s.contains("success"))
                .subscribe(s -> {
                    // The labels end in 次, so the substring up to that character gives the bare
                    // count, e.g. "12次" gives "12". Together with the amount, date1 and the
                    // channel id it forms the plan request.
                    presenter.paymentRule(SPUtils.getInstance().getString("token"), tvAll.substring(0, tvAll.indexOf("次")), amount, tvCashtimes.substring(0, tvCashtimes.indexOf("次")), date1, Passageway);
                });

    }

    @Override
    public RepaymentPlanePresenter initPresenter() {
        return new RepaymentPlanePresenter();
    }

    /**
     * Used by channel C. On errno 0 it shows the server message and closes; any other errno does
     * nothing.
     */
    @Override
    public void submitPaymentAll(LazyResponse body) {
        if (body.errno == 0) {
            Toast.makeText(RepaymentPlaneActivity.this, body.errmsg, Toast.LENGTH_SHORT).show();
            finish();
        }
    }
//提交还款计划。
    @Override
    public void submitPayment(LazyResponse body) {
        // The same as submitPaymentAll, for the channels that have no city.
        if (body.errno == 0) {
            Toast.makeText(RepaymentPlaneActivity.this, body.errmsg, Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    @Override
    public void init(InitBean data) {
        // Only channels A, E, C and D have a prompt; for B the prompt text is left as it was. The
        // "---" markers in the server text become line breaks.
        if (data != null) {
            String helibao = data.getHelipayMaxPaymentMsg();
            String kft = data.getKftPayMinPamentMsg();
            String ips = data.getIpsPayMinPamentMsg();
            String jxAll = data.getJxAllinpayMinPamentMsg();
            if (ChannelId.equals("A")) {
                tvPrompt.setText(helibao.replace("---", "\n"));
            } else if (ChannelId.equals("E")) {
                tvPrompt.setText(kft.replace("---", "\n"));
            } else if (ChannelId.equals("C")) {
                tvPrompt.setText(ips.replace("---", "\n"));
            } else if (ChannelId.equals("D")) {
                tvPrompt.setText(jxAll.replace("---", "\n"));

            }
        }
    }

    //    顶部的控件的接口
    @Override
    public void userBankInfo(BankInfoBean data) {
        // Fills the header with the bill day, the due day and the bank name plus the last four
        // card digits, e.g. "6222021234567890" shows as "7890"; the card number needs at least
        // four characters.
        if (data != null) {

            tvZhangdanri.setText("账单日:" + data.getBankBillsDate() + "号");
            tvHuankuanri.setText("还款日:" + data.getBankDueDate() + "号");
            tvBankstyle.setText(data.getBankName() + "(" + data.getBankNumber().substring(data.getBankNumber().length() - 4, data.getBankNumber().length()) + ")");

        }
    }
//请求省市的接口
    @Override
    public void cashcity(List<CashCityBean> data) {
        // A null list keeps the previous one, so the city dialog never gets null.
        if (data != null) {
            cashCityBeans = data;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    //获取计划得到的数据
    public void paymentRule(PaymentRuleBean data) {
        // A plan rule has arrived, so the poll is stopped; another pick starts it again through
        // upload.
        if (subscribe != null){
            subscribe.dispose();
        }
        if (data != null) {
            DateFormat sDateFormat = new SimpleDateFormat("yyyy年MM月dd日");//字符类型的时间，格式可以根据自己的需求进行修改
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date d1 = null;
            // The end date comes as yyyy-MM-dd and is shown in the same display format as the
            // start date.
            String t1 = data.getPlanOverDate();
            try {
                d1 = sdf.parse(t1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String date = sDateFormat.format(d1);
            tvFinish.setText(date);
            // Adding through BigDecimal built from Double.toString keeps the sum decimal-exact.
            // For 0.1 + 0.2 it shows 0.3, where plain double addition gives 0.30000000000000004.
            double ylAmount = Double.parseDouble(data.getYlAmount());
            double fee = Double.parseDouble(data.getFee());
            BigDecimal b1 = new BigDecimal(Double.toString(ylAmount));
            BigDecimal b2 = new BigDecimal(Double.toString(fee));

            String datafee = String.valueOf(b1.add(b2).doubleValue());//将结果通过引用BigDecimal类型就直接转换为double类型
            tvMoney.setText("¥ " + datafee);
            tvDayPaytimes.setText(data.getPaymentCount() + "次");
            tvPayTimes = tvDayPaytimes.getText().toString();
            // Each new rule replaces the click listener, so the button always submits with the
            // latest data, including its end date.
            btnTrue.setOnClickListener(v -> {


                    // Every input and result label must be non-empty; if any is empty, the tap
                    // does nothing.
                    if (!TextUtils.isEmpty(planeEt.getText().toString().trim()) && !TextUtils.isEmpty(tvStart.getText().toString().trim()) && !TextUtils.isEmpty(tvAllTimes.getText().toString().trim())
                            && !TextUtils.isEmpty(tvDayCashtimes.getText().toString().trim()) && !TextUtils.isEmpty(tvDayPaytimes.getText().toString().trim())
                            && !TextUtils.isEmpty(tvFinish.getText().toString().trim()) && !TextUtils.isEmpty(tvMoney.getText().toString().trim())) {
                            // Channel C also sends the province id and the city id, the latter
                            // twice. Every call sends the IP address, the device id from
                            // getDeviceId and the labels "IMEI" and "AND".
                            if (ChannelId.equals("C")) {
                                presenter.submitPaymentAll(SPUtils.getInstance().getString("token"), bankId, Passageway, planeEt.getText().toString().trim(),
                                        tvAll.substring(0, tvAll.indexOf("次")), tvCashtimes.substring(0, tvCashtimes.indexOf("次")), tvPayTimes.substring(0, tvPayTimes.indexOf("次")),
                                        proId, cityId, cityId, date1, data.getPlanOverDate(), tvMoney.getText().toString().trim(), NetworkUtils.getIPAddress(true), imei, "IMEI", "AND");
                            } else {
                                presenter.submitPayment(SPUtils.getInstance().getString("token"), bankId, Passageway, planeEt.getText().toString().trim(),
                                        tvAll.substring(0, tvAll.indexOf("次")), tvCashtimes.substring(0, tvCashtimes.indexOf("次")), tvPayTimes.substring(0, tvPayTimes.indexOf("次")),
                                        date1, data.getPlanOverDate(), tvMoney.getText().toString().trim(), NetworkUtils.getIPAddress(true), imei, "IMEI", "AND");

                            }


                }
            });
        }
    }

    /**
     * Activity / Fragment 中执行 onRequestPermissionsResult() 方法后，会调用到此方法，根据 requestCode 的值判断是哪一个权限的授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the phone-state request is handled. If it is granted, the device id is read again;
        // if it is denied, the user sees a toast and imei stays empty.
        switch (requestCode) {
            case REQUEST_READ_PHONE_STATE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getDeviceId(this);
                } else {
                    Toast.makeText(this, "权限已被用户拒绝", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }

    /**
     * The request code that getDeviceId uses and onRequestPermissionsResult checks.
     */
    public static final int REQUEST_READ_PHONE_STATE = 1;
    /**
     * The device id sent with a submitted plan; it is empty until the permission has been granted
     * and read.
     */
    String imei;
    /**
     * The result goes into imei and the return value is always the empty string. Without the
     * permission it asks for it and leaves imei empty; otherwise it uses the telephony device id,
     * or Settings.Secure.ANDROID_ID when that is null.
     */
    @SuppressLint("HardwareIds")
    public String getDeviceId(Context mContext){
        String deviceId = "";
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{android.Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
            } else {
                if (tm.getDeviceId() != null) {
                    deviceId = tm.getDeviceId();
                } else {
                    deviceId = Settings.Secure.getString(mContext.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                }

            }
            Log.d("deviceId--->", deviceId);
            imei = deviceId;
            Log.d("deviceId--->", imei);
        }
        return "";
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When a view has focus, the touch only closes the keyboard and is reported as handled if
        // hideSoftInputFromWindow returned true.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);


    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views; each field is null until this runs.
        ButterKnife.bind(this);
    }

}
