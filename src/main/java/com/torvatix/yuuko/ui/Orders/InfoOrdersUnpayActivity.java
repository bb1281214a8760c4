/*
 * Shows one unpaid order: it loads the order's details, displays totals and a close countdown, and
 * lets the user cancel the order or go on to payment. initViews asks the presenter for the
 * details, and OrdersInfo fills the views and stores buytype and the Submit_* price strings. The
 * pay and cancel callbacks later read those fields. Tapping pay calls orderSubmit, and
 * submitSuccess then either opens ChosePaymentActivity or asks for the payment password. A
 * password goes through oldPaypwd and then Payway with a code chosen per buytype. Each exit path
 * returns result code 100 with the list position.
 */
package com.torvatix.yuuko.ui.Orders;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.orders.info.GoodsListBean;
import com.torvatix.yuuko.Bean.orders.info.OrderInfoBean;
import com.torvatix.yuuko.Bean.orders.info.OrdersInfoBean;
import com.torvatix.yuuko.Bean.orders.submit.SubmitBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.orders.OrdersInfoAdapter;
import com.torvatix.yuuko.module.Orders.InfoOrdersPresenter;
import com.torvatix.yuuko.module.Orders.InfoOrdersView;
import com.torvatix.yuuko.ui.Pay.ChosePaymentActivity;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.torvatix.yuuko.ui.mine.PaypwdActivity;
import com.torvatix.yuuko.ui.mine.PaypwdCodeActivity;
import com.torvatix.yuuko.utils.password.PayPassDialog;
import com.torvatix.yuuko.utils.password.PayPassView;
import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.PermissionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own InfoOrdersView, so the presenter delivers each network result to the callback
 * methods below on this activity.
 */
public class InfoOrdersUnpayActivity extends BaseActivity<InfoOrdersView, InfoOrdersPresenter> implements InfoOrdersView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.orders_info_username)
    TextView ordersInfoUsername;
    @BindView(R.id.orders_info_userphone)
    TextView ordersInfoUserphone;
    @BindView(R.id.orders_info_useraddress)
    TextView ordersInfoUseraddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.rv_orders)
    RecyclerView rvOrders;
    @BindView(R.id.ll_order_head)
    LinearLayout llOrderHead;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_copy)
    TextView tvOrderCopy;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.ll_order_num)
    LinearLayout llOrderNum;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.ll_order_remark)
    LinearLayout llOrderRemark;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.ll_order_total)
    LinearLayout llOrderTotal;
    @BindView(R.id.ll_order_minMb)
    LinearLayout llOrderMinMb;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_order_freight)
    TextView tvOrderFreight;
    @BindView(R.id.ll_order_freight)
    LinearLayout llOrderFreight;
    @BindView(R.id.tv_order_discount)
    TextView tvOrderDiscount;
    @BindView(R.id.ll_order_discount)
    LinearLayout llOrderDiscount;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderReality;
    @BindView(R.id.ll_order_pay)
    LinearLayout llOrderPay;
    @BindView(R.id.view_four)
    View viewFour;
    @BindView(R.id.ll_order_more)
    LinearLayout llOrderMore;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout; //刷新
    /**
     * List position from the caller's "type" extra, replaced by "mType" when the password screen
     * returns. Every exit passes it back, and Integer.valueOf needs it to be a numeric string
     * whenever it is non-null.
     */
    private String position;
    @BindView(R.id.tv_order_head)
    TextView tvOrderHead;
    @BindView(R.id.tv_order_minMb)
    TextView tvOrderXmb;
    @BindView(R.id.ll_process)
    LinearLayout llProcess;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.view_three)
    View viewThree;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_gopay)
    TextView tvGopay;

    /**
     * Hours, minutes and seconds left before the order closes, read by index 0, 1 and 2, so the
     * list must have at least three elements.
     */
    List<Long> countDown;

    /**
     * Order type from the detail response, forwarded to ChosePaymentActivity as the "Level" extra;
     * it stays null until OrdersInfo runs.
     */
    Integer level;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;//判断type1为麦豆，0为积分

    SharedPreferences preferences;
    /**
     * Order id parsed from the launch intent; cancel, submit and Payway all send it.
     */
    int oid;
    OrderInfoBean orderInfoBean;
    List<GoodsListBean> goodsListBeans = new ArrayList<>();
    OrdersInfoAdapter ordersInfoAdapter;

    /**
     * The Submit_* strings are refreshed on each detail response. submitSuccess and oldPaypwd
     * compare them to "0.00" to decide whether the order is paid with the password alone.
     */
    String Submit_actualMinMbPrice; //小麦豆
    String Submit_actualBigMbPrice; //大麦豆
    String Submit_actualMbPrice;//麦豆
    String Submit_shoppingActualPoints;//购物积分
    String Submit_actualPrice;//实付总价
    String Submit_freightPrice;//运费
    String pwd;//支付密码

    String newpwd;
    @BindView(R.id.ll_order_customer)
    LinearLayout llOrderCustomer;

    /**
     * Payment kind from the order. It stays 0 until OrdersInfo runs, so a pay tap before the
     * details arrive takes the final else branch of submitSuccess.
     */
    int buytype;

    /**
     * Created in initViews and used only by the customer-service row's click listener.
     */
    KfStartHelper helper;

    /**
     * Holds the running countdown so that a refresh or onDestroy can stop it.
     */
    Disposable countDownDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_orders_unpay;
    }

    @Override
    public void initVariable() {

    }

    //点击支付密码回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode. Any screen that returns 100 with data
        // reloads the stored password and the position.
        if (resultCode == 100 && data != null) {
            preferences = getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE);
            pwd = preferences.getString("pwd_mmh", "");
            position = data.getStringExtra("mType");
        }
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String suborderId = intent.getStringExtra("Orders_SubOrderId");
        String orderId = intent.getStringExtra("Orders_OrderId");
        position = intent.getStringExtra("type");
        // Both ids must be numeric strings; a missing or non-numeric extra makes parseInt throw
        // and stops the screen from opening.
        oid = Integer.parseInt(orderId);
        int sid = Integer.parseInt(suborderId);
        preferences = getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE);
        pwd = preferences.getString("pwd_mmh", "");

        // Starts the asynchronous detail load; OrdersInfo gets the result, and a pull-to-refresh
        // repeats the same call.
        presenter.OrdersDetail(SPUtils.getInstance().getString("token"), oid, sid);
        //订单列表适配器
        ordersInfoAdapter = new OrdersInfoAdapter(goodsListBeans);
        rvOrders.setLayoutManager(new LinearLayoutManager(mInstance));
        rvOrders.setAdapter(ordersInfoAdapter);

        //取消订单
        tvChannel.setOnClickListener(view -> {
            AlertDialog builder = new AlertDialog.Builder(InfoOrdersUnpayActivity.this).create();
            builder.show();
            // The window can only be customised after show(). Without a window the dialog stays on
            // screen with its default content.
            if (builder.getWindow() == null) {
                return;
            }
            builder.getWindow().setContentView(R.layout.pop_user);
            builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
            builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);

            TextView msg = builder.findViewById(R.id.tv_msg);
            TextView title = builder.findViewById(R.id.tv_name);
            TextView cancle = builder.findViewById(R.id.btn_cancle);
            TextView sure = builder.findViewById(R.id.btn_sure);

            // The custom layout may lack these views, and the listeners below would then throw; in
            // that case the dialog is left without actions.
            if (msg == null || cancle == null || sure == null)
                return;

            msg.setText("是否取消该订单?");
            title.setText("取消订单");
            cancle.setOnClickListener(v -> builder.dismiss());
            sure.setOnClickListener(v -> {
                // The dialog closes at once. Success or failure is reported later through
                // orderCancel.
                presenter.orderCancel(SPUtils.getInstance().getString("token"), oid);
                builder.dismiss();
            });
        });

        //去付款
        tvGopay.setOnClickListener(view -> presenter.orderSubmit(SPUtils.getInstance().getString("token"), oid));

        //初始化权限获取结果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && PermissionUtils.hasAlwaysDeniedPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // The request runs only on API 23+ and only when PermissionUtils reports a permission
            // as always denied. If the user refuses, a toast shows and the screen finishes after
            // 2000 ms.
            PermissionUtils.requestPermissions(this, 17, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {

                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions) {
                    Toast.makeText(InfoOrdersUnpayActivity.this, R.string.notpermession, Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(() -> InfoOrdersUnpayActivity.this.finish(), 2000);
                }
            });
        }

        helper = new KfStartHelper(this);
        // This local shadows the field. Phone and id fall back to the literal default when the
        // user never stored them.
        SharedPreferences preferences = getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE);
        String userphone = preferences.getString("phone_mmh", "未知");
        String userid = preferences.getString("id_mmh", "未知");
        // The values are captured when the listener is set, so changes to the preferences after
        // initViews are not seen.
        llOrderCustomer.setOnClickListener(view -> helper.initSdkChat("YOUR_KF_ACCESS_ID", userphone, userid));

        //下拉刷新
        smartRefreshLayout.setEnableLoadMore(false);
        // Load-more is off, so the only gesture left is pull-down, which reloads the same order.
        // OrdersInfo then ends the refresh animation.
        smartRefreshLayout.setOnRefreshListener(refreshLayout ->
                presenter.OrdersDetail(SPUtils.getInstance().getString("token"), oid, sid));

        //点击操作

        ordersInfoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's position is the tapped adapter row, which hides the activity field of
            // the same name.
            int onSale;
            int delete;
            onSale = ordersInfoAdapter.getData().get(position).getOnSale();
            delete = ordersInfoAdapter.getData().get(position).getDeleted();

            // Rows whose goods are marked deleted (any non-zero value) ignore taps. All other rows
            // open DetailsActivity.
            if (delete != 0) {//不做任何点击
            } else {//进详情点击
                Intent irv = new Intent(this, DetailsActivity.class);
                // Ids are sent as strings built by concatenation, while onSale and delete are sent
                // as ints. DetailsActivity has to read each extra with the matching type.
                irv.putExtra("Details_goodsid", "" + ordersInfoAdapter.getData().get(position).getGoodsId());
                irv.putExtra("Details_columnId", "" + ordersInfoAdapter.getData().get(position).getColumnId());
                irv.putExtra("Area_level", "" + ordersInfoAdapter.getData().get(position).getLevel());
                irv.putExtra("Details_activityId", "" + ordersInfoAdapter.getData().get(position).getActivityID());
                irv.putExtra("Detailse_onSale", onSale);
                irv.putExtra("Detailse_delete", delete);
                startActivity(irv);
            }
        });
    }


    //权限设置
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Request code 17 and a one-item array are always forwarded here, whatever the
            // incoming requestCode and permissions are.
            PermissionUtils.onRequestPermissionsResult(this, 17, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, grantResults);
        }
    }

    //输入支付密码
    private void payDialog() {
        // Only the listeners are wired here. The entered password goes to the presenter, and
        // oldPaypwd receives the verification result.
        PayPassDialog dialog = new PayPassDialog(this);
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                newpwd = passContent;
                // The dialog stays open while the server checks the password, and oldPaypwd
                // handles the result.
                presenter.oldPaypwd(SPUtils.getInstance().getString("token"), passContent);
            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                // Reads the account from the default preferences, not from the file that holds the
                // password. It falls back to an empty string.
                String telphone = PreferenceManager.getDefaultSharedPreferences(InfoOrdersUnpayActivity.this).getString("account", "");
                Intent intent = new Intent(InfoOrdersUnpayActivity.this, PaypwdCodeActivity.class);
                intent.putExtra("NOW", 0);
                intent.putExtra("TelNumber", telphone);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        //标题栏返回
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            // The same result intent is built here, in orderCancel, submitBigMbSuccess and
            // onBackPressed. "" + position gives the text "null" when position is null, while
            // POSITION is left out in that case.
            intent.putExtra("mType", "" + position);
            if (position != null) {
                intent.putExtra("POSITION", Integer.valueOf(position));
            }
            setResult(100, intent);
            finish();
        });
        //点击复制
        tvOrderCopy.setOnClickListener(view -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the text currently shown, which is the empty layout value until OrdersInfo
            // has run.
            cm.setText(tvOrderNum.getText());
            Toast.makeText(mInstance, "复制成功", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public InfoOrdersPresenter initPresenter() {
        return new InfoOrdersPresenter();
    }

    //获取详情回调
    @SuppressLint({"SetTextI18n", "CheckResult"})
    @Override
    public void OrdersInfo(OrdersInfoBean data) {
        // A null response changes nothing; the refresh spinner keeps running.
        if (data != null) {
            level = data.getOrderInfo().getType();
            smartRefreshLayout.finishRefresh();
            orderInfoBean = data.getOrderInfo();
            buytype = orderInfoBean.getBuyType();

            Submit_actualMinMbPrice = doubleToString(orderInfoBean.getActualMinMbPrice());
            Submit_actualBigMbPrice = doubleToString(orderInfoBean.getActualBigMbPrice());
            Submit_actualMbPrice = doubleToString(orderInfoBean.getActualMbPrice());
            Submit_shoppingActualPoints = doubleToString(orderInfoBean.getActualShoppingPointsPrice());
            Submit_actualPrice = doubleToString(orderInfoBean.getActualPrice());
            Submit_freightPrice = doubleToString(orderInfoBean.getFreightPrice());

            ordersInfoAdapter.setOrderInfoBean(data.getOrderInfo());
            ordersInfoAdapter.setNewData(data.getGoodsList());
            ordersInfoUsername.setText(orderInfoBean.getConsignee());
            ordersInfoUserphone.setText(orderInfoBean.getMobile());
            ordersInfoUseraddress.setText(orderInfoBean.getAddress());

            tvOrderNum.setText(orderInfoBean.getOrderSn());
            tvOrderTime.setText(orderInfoBean.getCreateTime());
            tvOrderRemark.setText(orderInfoBean.getRemark());

            countDown = orderInfoBean.getCountDown();
            // Converts the three parts to seconds. For example, [0, 15, 30] gives 0 + 900 + 30 =
            // 930.
            long count = countDown.get(0) * 60 * 60 + countDown.get(1) * 60 + countDown.get(2);
            // Emits 1..count with the first tick immediately, then one per second, so l runs from
            // count-1 down to 0. A count of 0 emits nothing and tvTime keeps its previous text.
            // Each detail response, including every pull-to-refresh, replaces the previous subscription.
            if (countDownDisposable != null) {
                countDownDisposable.dispose();
            }
            countDownDisposable = Observable.intervalRange(1, count, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        long l = count - aLong;
                        // With pattern HHmmss, indices 2 and 3 of the output are the minute
                        // digits, so only minutes are shown. For l = 929, which is 15 min 29 s,
                        // the label shows 15.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HHmmss");
                        String format = simpleDateFormat.format(l * 1000);
                        char[] chars = format.toCharArray();
                        tvTime.setText("剩余" + chars[2] + chars[3] + "分钟" + "自动关闭");
                    });
            double fullReductionTotalPrice = orderInfoBean.getFullReductionTotalPrice();
            double headDiscountAmount = orderInfoBean.getHeadDiscountAmount();

            // The head discount row appears only when the amount does not format as "0.00". The
            // row shows the raw double, not the formatted value.
            if (doubleToString(headDiscountAmount).equals("0.00")) {
                llOrderHead.setVisibility(View.GONE);
            } else {
                llOrderHead.setVisibility(View.VISIBLE);
                tvOrderHead.setText("-¥ " + headDiscountAmount);
            }


            // buyType chooses the labels and the amounts shown. Values not handled here, such as
            // 2, 5 or 6, leave the total, points and paid views unchanged.
            if (orderInfoBean.getBuyType() == 0) {
                //积分、麦豆
                if (orderInfoBean.getType() == 1) {
                    tvJifen.setText("麦豆");
                    // The pre-freight total adds the head discount back. For example, actual
                    // 105.00 minus freight 10.00 plus head discount 5.00 gives 100.00.
                    tvOrderTotal.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice() + headDiscountAmount));
                    tvOrderXmb.setText("" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                } else {
                    tvJifen.setText("积分");
                    //积分商品优惠券减免
                    if (doubleToString(fullReductionTotalPrice).equals("0.00") || TextUtils.isEmpty(String.valueOf(fullReductionTotalPrice))) {
                        llOrderDiscount.setVisibility(View.GONE);
                        tvOrderTotal.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice() + headDiscountAmount));
                        tvOrderXmb.setText("" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                        tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+积分" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                    } else {
                        llOrderDiscount.setVisibility(View.VISIBLE);
                        tvOrderDiscount.setText("-¥ " + doubleToString(fullReductionTotalPrice));
                        tvOrderTotal.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice() + headDiscountAmount));
                        tvOrderXmb.setText("" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                        // The paid line takes the full-reduction discount off the actual price.
                        // For example, 105.00 minus 20.00 shows 85.00, followed by the points
                        // amount.
                        tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - fullReductionTotalPrice) + "+积分" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                    }
                }
            } else if (orderInfoBean.getBuyType() == 1) {
                //优惠券减免
                if (doubleToString(fullReductionTotalPrice).equals("0.00") || TextUtils.isEmpty(String.valueOf(fullReductionTotalPrice))) {
                    llOrderDiscount.setVisibility(View.GONE);
                    tvOrderTotal.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice() + headDiscountAmount));
                    tvOrderXmb.setText("0");
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()));
                } else {
                    llOrderDiscount.setVisibility(View.VISIBLE);
                    tvOrderDiscount.setText("-¥ " + doubleToString(fullReductionTotalPrice));
                    tvOrderTotal.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice() + headDiscountAmount));
                    tvOrderXmb.setText("0");
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - fullReductionTotalPrice));
                }
            } else if (orderInfoBean.getBuyType() == 3) {
                //大麦豆
                tvOrderTotal.setText("大麦豆" + doubleToString(orderInfoBean.getBigMbTotalPrice()));
                tvOrderXmb.setText("0");
                tvOrderReality.setText("大麦豆" + doubleToString(orderInfoBean.getActualBigMbPrice()));
            } else if (orderInfoBean.getBuyType() == 4) {
                //大麦豆+现金
                tvOrderTotal.setText("大麦豆" + doubleToString(orderInfoBean.getBigMbTotalPrice()));
                tvOrderXmb.setText("0");
                tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+大麦豆" + doubleToString(orderInfoBean.getActualBigMbPrice()));
            } else if (orderInfoBean.getBuyType() == 7) {
                //麦豆
                tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                tvOrderXmb.setText("0");
                tvOrderReality.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
            } else if (orderInfoBean.getBuyType() == 8) {
                //麦豆+现金
                tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                tvOrderXmb.setText("0");
                tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
            } else if (orderInfoBean.getBuyType() == 9) {
                //积分+麦豆
                if (orderInfoBean.getType() == 1) {
                    tvJifen.setText("麦豆");
                    tvOrderTotal.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice() + headDiscountAmount));
                    tvOrderXmb.setText("" + doubleToString(orderInfoBean.getActualMbPrice()));
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                } else {
                    // When there is no cash part, the paid line shows only the MB amount and omits
                    // "¥ 0.00".
                    if (orderInfoBean.getActualPrice() == 0) {
                        tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                        tvOrderXmb.setText("0");
                        tvOrderReality.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                    } else {
                        tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                        tvOrderXmb.setText("0");
                        tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                    }
                }
            } else if (orderInfoBean.getBuyType() == 10) {
                //购物积分
                tvJifen.setText("购物积分");
                tvOrderTotal.setText("¥ " + doubleToString(orderInfoBean.getCashTotalPrice()));
                tvOrderXmb.setText("" + doubleToString(orderInfoBean.getShoppingPointsTotalPrice()));
                // Checks the formatted cash amount. "0.00" means the order is paid in shopping
                // points only.
                if (doubleToString(orderInfoBean.getActualPrice()).equals("0.00")) {
                    tvOrderReality.setText("购物积分" + doubleToString(orderInfoBean.getActualShoppingPointsPrice()));
                } else {
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+购物积分" + doubleToString(orderInfoBean.getActualShoppingPointsPrice()));
                }
            } else if (orderInfoBean.getBuyType() == 11) {
                //麦豆+积分
                tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                tvOrderXmb.setText("" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                // For buyType 11, the freight amount, not the actual price, decides whether a cash
                // part is shown.
                if (!doubleToString(orderInfoBean.getFreightPrice()).equals("0.00")) {
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean.getActualMbPrice()) + "+积分" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                } else {
                    tvOrderReality.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()) + "+积分" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                }
            }
            // Freight is shown as the raw double, so 10.0 appears as "¥ 10.0" rather than with two
            // decimals.
            tvOrderFreight.setText("¥ " + orderInfoBean.getFreightPrice());
        }
    }


    //取消订单回调
    @Override
    public void orderCancel(LazyResponse body) {
        // On errno 0, the caller gets result 100 so it can update the list, and the screen closes.
        // Otherwise the server message is shown.
        if (body.errno == 0) {
            Toast.makeText(this, "取消订单成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("mType", "" + position);
            if (position != null) {
                intent.putExtra("POSITION", Integer.valueOf(position));
            }
            setResult(100, intent);
            finish();
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void orderConfirm(LazyResponse body) {

    }

    //验证密码回调
    @Override
    public void oldPaypwd(LazyResponse body) {
        // The codes sent to Payway mirror the cases where submitSuccess opens the password dialog.
        // If one side changes, the other must change too, or a verified password would trigger no
        // payment. Cases that match no branch send nothing.
        if (body.errno == 0) {
            if (buytype == 3) {
                //大麦豆
                presenter.Payway(SPUtils.getInstance().getString("token"), String.valueOf(oid), "5");
            } else if (buytype == 7) {
                //麦豆
                presenter.Payway(SPUtils.getInstance().getString("token"), String.valueOf(oid), "4");
            } else if (buytype == 9) {
                //麦豆+积分
                if (Submit_actualPrice.equals("0.00")) {
                    presenter.Payway(SPUtils.getInstance().getString("token"), String.valueOf(oid), "4");
                }
            } else if (buytype == 10) {
                //购物积分
                if (Submit_actualPrice.equals("0.00")) {
                    presenter.Payway(SPUtils.getInstance().getString("token"), String.valueOf(oid), "7");
                }
            } else if (buytype == 11) {
                //麦豆+积分
                if (Submit_freightPrice.equals("0.00")) {
                    presenter.Payway(SPUtils.getInstance().getString("token"), String.valueOf(oid), "8");
                }
            }
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    //大麦豆提交订单回调
    @Override
    public void submitBigMbSuccess(LazyResponse body) {
        // On errno 0, the server message is shown as the success toast before the result is
        // returned.
        if (body.errno == 0) {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("mType", "" + position);
            if (position != null) {
                intent.putExtra("POSITION", Integer.valueOf(position));
            }
            setResult(100, intent);
            finish();
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    //提交订单回调
    @Override
    public void submitSuccess(SubmitBean data) {
        // A null SubmitBean is ignored, so the tap has no visible effect.
        if (data != null) {
            // Types 3 and 7 always need the payment password. With no stored password,
            // PaypwdActivity opens with request 100, and onActivityResult reloads pwd when it
            // returns.
            if (buytype == 3 || buytype == 7) {
                if (!pwd.isEmpty() && !pwd.equals("") && pwd != null) {
                    hideInput();
                    payDialog();
                } else {
                    Toast.makeText(mInstance, "您还未设置支付密码，请先设置!", Toast.LENGTH_SHORT).show();
                    Intent intents = new Intent(this, PaypwdActivity.class);
                    startActivityForResult(intents, 100);
                }
            } else if (buytype == 9) {
                //积分+麦豆
                if (Submit_actualPrice.equals("0.00")) {
                    if (!pwd.isEmpty() && !pwd.equals("") && pwd != null) {
                        hideInput();
                        payDialog();
                    } else {
                        Toast.makeText(mInstance, "您还未设置支付密码，请先设置!", Toast.LENGTH_SHORT).show();
                        Intent intents = new Intent(this, PaypwdActivity.class);
                        startActivityForResult(intents, 100);
                    }
                } else {
                    Intent intent = new Intent(mInstance, ChosePaymentActivity.class);
                    intent.putExtra("DATA", data);
                    intent.putExtra("Level", level);
                    startActivity(intent);
                }
            } else if (buytype == 10) {
                //购物积分
                if (Submit_actualPrice.equals("0.00")) {
                    if (!pwd.isEmpty() && !pwd.equals("") && pwd != null) {
                        hideInput();
                        payDialog();
                    } else {
                        Toast.makeText(mInstance, "您还未设置支付密码，请先设置!", Toast.LENGTH_SHORT).show();
                        Intent intents = new Intent(this, PaypwdActivity.class);
                        startActivityForResult(intents, 100);
                    }
                } else {
                    Intent intent2 = new Intent(mInstance, ChosePaymentActivity.class);
                    intent2.putExtra("DATA", data);
                    intent2.putExtra("Level", level);
                    startActivity(intent2);
                }
            } else if (buytype == 11) {
                //麦豆+积分
                if (Submit_freightPrice.equals("0.00")) {
                    if (!pwd.isEmpty() && !pwd.equals("") && pwd != null) {
                        hideInput();
                        payDialog();
                    } else {
                        Toast.makeText(mInstance, "您还未设置支付密码，请先设置!", Toast.LENGTH_SHORT).show();
                        Intent intents = new Intent(this, PaypwdActivity.class);
                        startActivityForResult(intents, 100);
                    }
                } else {
                    Intent intent2 = new Intent(mInstance, ChosePaymentActivity.class);
                    intent2.putExtra("DATA", data);
                    intent2.putExtra("Level", level);
                    startActivity(intent2);
                }
            } else {
                Intent intent1 = new Intent(mInstance, ChosePaymentActivity.class);
                intent1.putExtra("DATA", data);
                intent1.putExtra("Level", level);
                startActivity(intent1);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Returns the same result 100 and position as the back icon, so the list can refresh
        // whichever way the user leaves.
        Intent intents = new Intent();
        intents.putExtra("mType", "" + position);
        if (position != null) {
            intents.putExtra("POSITION", Integer.valueOf(position));
        }
        setResult(100, intents);
        finish();
        super.onBackPressed();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's inflated views after the base onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that no more ticks reach tvTime after the activity is destroyed.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        super.onDestroy();
    }
}
