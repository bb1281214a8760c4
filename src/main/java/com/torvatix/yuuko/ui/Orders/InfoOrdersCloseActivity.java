/*
 * Shows the full detail of one order: receiver, order number, times, remark, amounts, payment
 * method and the goods list. initViews reads the order id, sub-order id and a type string from the
 * launching Intent and asks InfoOrdersPresenter for the details using the stored token. The
 * presenter answers through OrdersInfo, which fills the views and the adapter; pull-to-refresh
 * repeats the same request. Back navigation returns result code 100 carrying the type string, and
 * tapping a goods row or the customer-service row starts other screens.
 */
package com.torvatix.yuuko.ui.Orders;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.PermissionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements every InfoOrdersView callback, but only OrdersInfo does work; the submit, confirm,
 * cancel and password callbacks are left empty.
 */
public class InfoOrdersCloseActivity extends BaseActivity<InfoOrdersView, InfoOrdersPresenter> implements InfoOrdersView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_order_copy)
    TextView tvOrderCopy;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.tv_order_head)
    TextView tvOrderHead;
    @BindView(R.id.tv_order_discount)
    TextView tvOrderDiscount;
    @BindView(R.id.ll_order_customer)
    LinearLayout llOrderCustomer;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_order_paytime)
    TextView tvOrderPaytime;
    @BindView(R.id.ll_order_xmb)
    LinearLayout llOrderXmb;
    @BindView(R.id.tv_order_reality)
    TextView tvOrderReality;
    @BindView(R.id.tv_order_xmb)
    TextView tvOrderXmb;
    @BindView(R.id.ll_order_reality)
    LinearLayout llOrderReality;
    @BindView(R.id.ll_order_payway)
    LinearLayout llOrderPayway;
    @BindView(R.id.tv_order_payway)
    TextView tvOrderPayway;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.ll_process)
    LinearLayout llProcess;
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

    /**
     * Built in initViews over goodsListBeans, so any use before initViews would see null.
     */
    OrdersInfoAdapter ordersInfoAdapter;
    @BindView(R.id.ll_order_total)
    LinearLayout llOrderTotal;
    @BindView(R.id.ll_order_discount)
    LinearLayout llOrderDiscount;
    @BindView(R.id.ll_order_head)
    LinearLayout llOrderHead;
    /**
     * Initial backing list for the adapter; it starts empty, and each OrdersInfo call hands the
     * adapter the goods list from the response via setNewData.
     */
    List<GoodsListBean> goodsListBeans = new ArrayList<>();
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.view_three)
    View viewThree;
    @BindView(R.id.view_four)
    View viewFour;
    @BindView(R.id.ll_order_remark)
    LinearLayout llOrderRemark;
    @BindView(R.id.ll_order_more)
    LinearLayout llOrderMore;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_order_num)
    LinearLayout llOrderNum;
    @BindView(R.id.ll_order_time)
    LinearLayout llOrderTime;
    @BindView(R.id.ll_order_freight)
    LinearLayout llOrderFreight;
    @BindView(R.id.tv_order_freight)
    TextView tvOrderFreight;


    /**
     * The raw "type" extra from the launching Intent, kept as a string so it can be echoed back as
     * "mType" and, when non-null, parsed into "POSITION".
     */
    private String position;
    /**
     * Created once in initViews and reused on every customer-service tap.
     */
    KfStartHelper helper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_orders_close;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {

        // Back arrow and onBackPressed build the same result, so a caller gets identical extras
        // whichever way the user leaves.
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            // String concatenation turns a null position into the text "null" here, while POSITION
            // below is only added when position is non-null; a non-numeric position makes
            // Integer.valueOf throw NumberFormatException.
            intent.putExtra("mType", "" + position);
            if (position != null) {
                intent.putExtra("POSITION", Integer.valueOf(position));
            }
            // Result code 100 is what the caller sees from either exit path.
            setResult(100, intent);
            finish();
        });

        // Copies whatever the order-number TextView currently shows, so before the first
        // OrdersInfo response it copies the layout's default text.
        tvOrderCopy.setOnClickListener(view -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cm.setText(tvOrderNum.getText());
            Toast.makeText(mInstance, "复制成功", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // All three extras are strings; the two ids must be decimal integers because they are
        // parsed below.
        Intent intent = getIntent();
        String suborderId = intent.getStringExtra("Orders_SubOrderId");
        String orderId = intent.getStringExtra("Orders_OrderId");
        position = intent.getStringExtra("type");

        // Integer.parseInt throws NumberFormatException on a missing (null) or non-numeric extra,
        // which would end initViews before the request is sent and before the list and listeners
        // are set up.
        int oid = Integer.parseInt(orderId);
        int sid = Integer.parseInt(suborderId);

        // First load; the same token and ids are captured by the refresh listener so a refresh
        // always refetches this same order.
        presenter.OrdersDetail(SPUtils.getInstance().getString("token"), oid, sid);

        ordersInfoAdapter = new OrdersInfoAdapter(goodsListBeans);
        rvOrders.setLayoutManager(new LinearLayoutManager(mInstance));
        rvOrders.setAdapter(ordersInfoAdapter);

        // Only pull-to-refresh is used; load-more stays off because the detail is a single
        // response, not a paged list.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.OrdersDetail(SPUtils.getInstance().getString("token"), oid, sid);
        });

        ///客服
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The permission request for storage and phone-state is only made when
            // PermissionUtils.hasAlwaysDeniedPermission returns true for these permissions, and
            // only on API 23 and above.
            if (PermissionUtils.hasAlwaysDeniedPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionUtils.requestPermissions(this, 17,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,},
                        new PermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                            }

                            @Override
                            public void onPermissionDenied(final String[] deniedPermissions) {
                                Toast.makeText(InfoOrdersCloseActivity.this, R.string.notpermession, Toast.LENGTH_SHORT).show();
                                // On denial a toast is shown and the screen closes after 2000 ms
                                // so the message can be read first.
                                new Handler().postDelayed(() -> InfoOrdersCloseActivity.this.finish(), 2000);
                            }
                        });
            }
        }
        // Built regardless of the permission outcome.
        helper = new KfStartHelper(InfoOrdersCloseActivity.this);

        // Phone and user id come from the "UserPwd_mmh" preferences; when either key is absent the
        // default text "未知" is used instead.
        SharedPreferences preferences = getSharedPreferences("UserPwd_mmh", MODE_PRIVATE);
        String userphone = preferences.getString("phone_mmh", "未知");
        String userid = preferences.getString("id_mmh", "未知");
        // Values are read once here, so a change to the stored phone or id while this screen is
        // open is not picked up by later taps.
        llOrderCustomer.setOnClickListener(view -> {
            helper.initSdkChat("YOUR_KF_ACCESS_ID", userphone, userid);
        });

        // The lambda parameter position is the tapped row index and hides the field of the same
        // name inside this block.
        ordersInfoAdapter.setOnItemClickListener((adapter, view, position) -> {
            int onSale = ordersInfoAdapter.getData().get(position).getOnSale();
            int delete = ordersInfoAdapter.getData().get(position).getDeleted();
            // Only rows whose deleted flag is 0 open DetailsActivity; any other value makes the
            // tap do nothing.
            if (delete == 0) {
                Intent irv = new Intent(InfoOrdersCloseActivity.this, DetailsActivity.class);
                // Ids and level are sent as strings by concatenating with "", while the on-sale
                // and deleted flags below are sent as ints, so the receiver must read them with
                // matching getters.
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

    @Override
    public InfoOrdersPresenter initPresenter() {
        return new InfoOrdersPresenter();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only forwards on API 23 and above, matching the guard that issued the request with the
        // same code 17.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            PermissionUtils.onRequestPermissionsResult(this, 17, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, grantResults);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void OrdersInfo(OrdersInfoBean data) {
        // A null response leaves every view and the list as they were.
        if (data != null) {
            smartRefreshLayout.finishRefresh();
            // The order info is handed to the adapter before the new goods list so rows can be
            // bound with it.
            ordersInfoAdapter.setOrderInfoBean(data.getOrderInfo());
            ordersInfoAdapter.setNewData(data.getGoodsList());
            OrderInfoBean orderInfoBean = data.getOrderInfo();

            ordersInfoUsername.setText(orderInfoBean.getConsignee());
            ordersInfoUserphone.setText(orderInfoBean.getMobile());
            ordersInfoUseraddress.setText(orderInfoBean.getAddress());

            tvOrderNum.setText(orderInfoBean.getOrderSn());
            tvOrderTime.setText(orderInfoBean.getCreateTime());
            tvOrderRemark.setText(orderInfoBean.getRemark());
            tvOrderPaytime.setText(orderInfoBean.getPayTime());

            // Both values are used across several buy-type branches below, so they are read once
            // here.
            double fullReductionTotalPrice = orderInfoBean.getFullReductionTotalPrice();// 满减
            double headDiscountAmount = orderInfoBean.getHeadDiscountAmount();//首单优惠

            // Decides visibility by comparing the formatted text with "0.00"; the shown amount
            // itself is the raw double, not the formatted one.
            if (doubleToString(headDiscountAmount).equals("0.00")) {
                llOrderHead.setVisibility(View.GONE);
            } else {
                //显示
                llOrderHead.setVisibility(View.VISIBLE);
                tvOrderHead.setText("-¥ " + headDiscountAmount);
            }

            // buyType picks which price fields and labels fill the total, tvOrderXmb and the
            // actually-paid line; a buyType matching none of the branches leaves those three views
            // unchanged.
            if (orderInfoBean.getBuyType() == 0) {
                if (orderInfoBean.getType() == 1) {
                    tvJifen.setText("麦豆");
                    // Goods total adds the head discount back and removes freight from
                    // actualPrice: actualPrice 50, freight 10, head discount 5 gives "¥ 45.00"
                    // when the formatter gives two decimals.
                    tvOrderTotal.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice() + headDiscountAmount));
                    tvOrderXmb.setText("" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                } else {
                    tvJifen.setText("积分");

                    // The discount row is shown only when the formatted full-reduction amount is
                    // not "0.00".
                    if (!doubleToString(fullReductionTotalPrice).equals("0.00") && !TextUtils.isEmpty(String.valueOf(fullReductionTotalPrice))) {
                        llOrderDiscount.setVisibility(View.VISIBLE);
                        tvOrderDiscount.setText("-¥ " + doubleToString(fullReductionTotalPrice));
                        tvOrderTotal.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice() + headDiscountAmount));
                        tvOrderXmb.setText("" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                        // With a full reduction the paid line subtracts it from actualPrice, e.g.
                        // 50 with reduction 8 shows 42 plus the points amount from
                        // actualMinMbPrice.
                        tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - fullReductionTotalPrice) + "+积分" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                    } else {
                        llOrderDiscount.setVisibility(View.GONE);
                        tvOrderTotal.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice() + headDiscountAmount));
                        tvOrderXmb.setText("" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                        tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+积分" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                    }

                }


            } else if (orderInfoBean.getBuyType() == 1) {

                // Same full-reduction rule as the buyType 0 non-type-1 path, but tvOrderXmb is
                // fixed at "0" and the paid line has cash only.
                if (!doubleToString(fullReductionTotalPrice).equals("0.00") && !TextUtils.isEmpty(String.valueOf(fullReductionTotalPrice))) {
                    llOrderDiscount.setVisibility(View.VISIBLE);
                    tvOrderDiscount.setText("-¥ " + doubleToString(fullReductionTotalPrice));
                    tvOrderTotal.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice() + headDiscountAmount));
                    tvOrderXmb.setText("0");
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - fullReductionTotalPrice));
                } else {
                    llOrderDiscount.setVisibility(View.GONE);
                    tvOrderTotal.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice() + headDiscountAmount));
                    tvOrderXmb.setText("0");
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()));
                }

            } else if (orderInfoBean.getBuyType() == 3) {
                // buyType 3 and 4 show totals in the bigMb fields; 4 also prefixes the cash part
                // of actualPrice on the paid line.
                tvOrderTotal.setText("大麦豆" + doubleToString(orderInfoBean.getBigMbTotalPrice()));
                tvOrderXmb.setText("0");
                tvOrderReality.setText("大麦豆" + doubleToString(orderInfoBean.getActualBigMbPrice()));
            } else if (orderInfoBean.getBuyType() == 4) {
                tvOrderTotal.setText("大麦豆" + doubleToString(orderInfoBean.getBigMbTotalPrice()));
                tvOrderXmb.setText("0");
                tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+大麦豆" + doubleToString(orderInfoBean.getActualBigMbPrice()));
            } else if (orderInfoBean.getBuyType() == 7) {
                // buyType 7 and 8 use actualMbPrice for the total; 8 adds the cash part on the
                // paid line.
                tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                tvOrderXmb.setText("0");
                tvOrderReality.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
            } else if (orderInfoBean.getBuyType() == 8) {
                tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                tvOrderXmb.setText("0");
                tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
            } else if (orderInfoBean.getBuyType() == 9) {

                // Unlike buyType 0, type 1 here reads actualMbPrice rather than actualMinMbPrice.
                if (orderInfoBean.getType() == 1) {
                    tvJifen.setText("麦豆");
                    tvOrderTotal.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice() + headDiscountAmount));
                    tvOrderXmb.setText("" + doubleToString(orderInfoBean.getActualMbPrice()));
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                } else {
                    // Exact double comparison with 0: any non-zero actualPrice, however small,
                    // takes the mixed cash-plus-beans text.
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
                // buyType 10 shows cashTotalPrice and shoppingPointsTotalPrice separately, then
                // shows the cash part on the paid line only when formatted actualPrice is not
                // "0.00".
                tvJifen.setText("购物积分");
                tvOrderTotal.setText("¥ " + doubleToString(orderInfoBean.getCashTotalPrice()));
                tvOrderXmb.setText("" + doubleToString(orderInfoBean.getShoppingPointsTotalPrice()));
                if (doubleToString(orderInfoBean.getActualPrice()).equals("0.00")) {
                    tvOrderReality.setText("购物积分" + doubleToString(orderInfoBean.getActualShoppingPointsPrice()));
                } else if (doubleToString(orderInfoBean.getActualPrice()).equals("0.00")) {
                    tvOrderReality.setText("购物积分" + doubleToString(orderInfoBean.getActualShoppingPointsPrice()));
                } else {
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+购物积分" + doubleToString(orderInfoBean.getActualShoppingPointsPrice()));
                }
            } else if (orderInfoBean.getBuyType() == 11) {
                tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                tvOrderXmb.setText("" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                // Here the freight amount, not actualPrice, decides whether the cash part appears
                // on the paid line.
                if (!doubleToString(orderInfoBean.getFreightPrice()).equals("0.00")) {
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean.getActualMbPrice()) + "+积分" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                } else {
                    tvOrderReality.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()) + "+积分" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                }
            }


            // Each known payType code maps to a fixed label; -1 and any unlisted code both show
            // "未支付".
            if (orderInfoBean.getPayType() == 0) {
                tvOrderPayway.setText("微信支付");
            } else if (orderInfoBean.getPayType() == -1) {
                tvOrderPayway.setText("未支付");
            } else if (orderInfoBean.getPayType() == 1) {
                tvOrderPayway.setText("支付宝");
            } else if (orderInfoBean.getPayType() == 5) {
                tvOrderPayway.setText("大麦豆");
            } else if (orderInfoBean.getPayType() == 4) {
                tvOrderPayway.setText("麦豆");
            } else if (orderInfoBean.getPayType() == 7) {
                tvOrderPayway.setText("购物积分");
            } else if (orderInfoBean.getPayType() == 8) {
                tvOrderPayway.setText("麦豆+积分");
            } else {
                tvOrderPayway.setText("未支付");
            }

            // Freight is concatenated as the raw double, so it is not passed through
            // doubleToString like the other amounts.
            tvOrderFreight.setText("¥ " + orderInfoBean.getFreightPrice());
        }
    }

    /**
     * Required by InfoOrdersView; this screen never triggers submit, confirm, cancel or password
     * calls, so these are left empty.
     */
    @Override
    public void submitSuccess(SubmitBean data) {

    }

    @Override
    public void submitBigMbSuccess(LazyResponse body) {

    }

    @Override
    public void orderConfirm(LazyResponse body) {

    }

    @Override
    public void orderCancel(LazyResponse body) {

    }

    @Override
    public void oldPaypwd(LazyResponse body) {

    }

    /**
     * Sets the same result as the toolbar back arrow before the activity closes.
     */
    @Override
    public void onBackPressed() {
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
        ButterKnife.bind(this);
    }
}
