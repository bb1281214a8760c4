/*
 * Shows the details of one finished sub-order and lets the user copy the order number, open a
 * bought item, contact customer service or start an after-sale request. initViews parses the order
 * and sub-order ids from the launching intent and asks the presenter for the details, using the
 * stored token; the presenter answers through OrdersInfo, which fills the address, the goods
 * adapter, a price breakdown chosen by purchase type, the payment method and the logistics rows.
 * initData uses ordersInfoAdapter, which is only assigned in initViews, so initViews must run
 * first. The position string from the intent goes back to the caller with result code 100 on
 * either back path, and an after-sale screen can replace it through onActivityResult.
 */
package com.torvatix.yuuko.ui.Orders;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.torvatix.yuuko.Bean.orders.info.ExpressInfoBean;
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

public class InfoOrdersSuccessActivity extends BaseActivity<InfoOrdersView, InfoOrdersPresenter> implements InfoOrdersView {
    @BindView(R.id.tv_order_copy)
    TextView tvOrderCopy;
    @BindView(R.id.orders_info_logistics)
    TextView ordersInfoLogistics;
    @BindView(R.id.orders_info_useraddress)
    TextView ordersInfoUseraddress;
    @BindView(R.id.orders_info_userphone)
    TextView ordersInfoUserphone;
    @BindView(R.id.orders_info_username)
    TextView ordersInfoUsername;
    @BindView(R.id.rv_orders)
    RecyclerView rvOrders;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_head)
    TextView tvOrderHead;
    @BindView(R.id.tv_order_payway)
    TextView tvOrderPayway;
    @BindView(R.id.tv_order_freight)
    TextView tvOrderFreight;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_order_discount)
    TextView tvOrderDiscount;
    @BindView(R.id.tv_order_reality)
    TextView tvOrderReality;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.tv_order_xmb)
    TextView tvOrderXmb;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;

    @BindView(R.id.tv_order_paytime)
    TextView tvOrderPaytime;

    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_wuliu)
    LinearLayout llWuliu;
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
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_apply_sale)
    TextView tvApplySale;
    @BindView(R.id.orders_logistics)
    TextView ordersLogistics;

    @BindView(R.id.ll_order_customer)
    LinearLayout llOrderCustomer;
    @BindView(R.id.ll_order_num)
    LinearLayout llOrderNum;
    @BindView(R.id.ll_order_time)
    LinearLayout llOrderTime;
    @BindView(R.id.ll_order_remark)
    LinearLayout llOrderRemark;
    @BindView(R.id.ll_order_payway)
    LinearLayout llOrderPayway;
    @BindView(R.id.ll_order_freight)
    LinearLayout llOrderFreight;
    @BindView(R.id.ll_order_discount)
    LinearLayout llOrderDiscount;
    @BindView(R.id.ll_order_head)
    LinearLayout llOrderHead;
    @BindView(R.id.ll_order_total)
    LinearLayout llOrderTotal;
    @BindView(R.id.ll_order_xmb)
    LinearLayout llOrderXmb;
    @BindView(R.id.ll_order_reality)
    LinearLayout llOrderReality;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_order_more)
    LinearLayout llOrderMore;
    @BindView(R.id.ll_process)
    LinearLayout llProcess;
    /**
     * Created in initData and used only by the customer-service row's click handler.
     */
    KfStartHelper helper;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Empty list handed to the adapter at creation; later responses swap in the server's goods
     * list through setNewData.
     */
    List<GoodsListBean> goodsListBeans = new ArrayList<>();
    OrdersInfoAdapter ordersInfoAdapter;
    /**
     * Text of the "mType" extra, returned unchanged to the caller. Both exit paths parse it with
     * Integer.valueOf, which throws on null or non-numeric text, so it must hold an integer's
     * digits when the screen closes.
     */
    private String position;
    /**
     * Stays false until the first detail response arrives, so a tap on the after-sale button
     * before then only shows the refusal toast.
     */
    private boolean afterSale;

    @Override
    public int getLayoutId() {
        return R.layout.activity_orders_successful_transaciton;
    }

    @Override
    public void initVariable() {

    }

    /**
     * Wires the click handlers, the runtime-permission check, the customer-service entry and the
     * goods item click; it reads ordersInfoAdapter, so it depends on initViews having created it.
     */
    @Override
    public void initData() {
        //退出时，参数回传
        imgBack.setOnClickListener(view -> {
            // Same result as onBackPressed: result code 100 with the position both as a string
            // ("mType") and as an Integer ("POSITION"), e.g. "3" and 3.
            Intent intent = new Intent();
            intent.putExtra("mType", "" + position);
            intent.putExtra("POSITION", Integer.valueOf(position));
            setResult(100, intent);
            finish();
        });
        tvOrderCopy.setOnClickListener(view -> {
            // Copies whatever tvOrderNum currently shows, so before OrdersInfo fills it the copied
            // text is the layout's default.
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setText(tvOrderNum.getText());
            Toast.makeText(mInstance, "复制成功", Toast.LENGTH_SHORT).show();
        });
        // Runtime permissions exist only from API 23, so older devices skip the check entirely.
        if (Build.VERSION.SDK_INT >= 23) {
            // The request is made only when this check returns true; request code 17 is the same
            // code that onRequestPermissionsResult passes back to PermissionUtils.
            if (PermissionUtils.hasAlwaysDeniedPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            )) {
                PermissionUtils.requestPermissions(this, 17,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        },
                        new PermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {

                            }

                            @Override
                            public void onPermissionDenied(String[] deniedPermissions) {
                                // On denial the user gets a toast and the screen closes 2000 ms
                                // later, which gives the toast time to appear first.
                                Toast.makeText(InfoOrdersSuccessActivity.this, R.string.notpermession, Toast.LENGTH_SHORT).show();
                                // A Handler created without a Looper binds to the current thread's
                                // looper, here the UI thread, so finish runs on the UI thread.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        finish();
                                    }
                                }, 2000);
                            }
                        });
            }
        }

        helper = new KfStartHelper(this);
        // Read once when initData runs; the values are captured by the click listener below, so
        // later changes to these preferences are not seen until the activity is created again.
        // Missing keys fall back to the "未知" default.
        SharedPreferences preferences = getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE);
        String userphone = preferences.getString("phone_mmh", "未知");
        String userid = preferences.getString("id_mmh", "未知");

        llOrderCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a customer-service chat, passing the phone and user id read from
                // preferences.
                helper.initSdkChat("YOUR_KF_ACCESS_ID", userphone, userid);
            }
        });
        // The lambda's position is the tapped row index in the adapter, not the position field.
        // Rows whose deleted flag is anything other than 0 are ignored with no feedback.
        ordersInfoAdapter.setOnItemClickListener((adapter, view, position) -> {
            int onSale = ordersInfoAdapter.getData().get(position).getOnSale();
            int delete = ordersInfoAdapter.getData().get(position).getDeleted();
            if (delete == 0) {
                Intent irv = new Intent(this, DetailsActivity.class);
                // Ids and level are sent as strings (""+value), while the onSale and delete flags
                // are sent as ints.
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

    /**
     * Passes results on only from API 23. PermissionUtils gets request code 17 and the grant
     * results so the listener registered in initData can fire.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (Build.VERSION.SDK_INT >= 23) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            PermissionUtils.onRequestPermissionsResult(this, 17, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, grantResults);
        }
    }

    /**
     * Integer.parseInt throws on null or non-numeric text, so the caller must send both ids as
     * digits; for example, "Orders_OrderId" = "1024" gives oid 1024.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String suborderId = intent.getStringExtra("Orders_SubOrderId");
        String orderId = intent.getStringExtra("Orders_OrderId");
        position = intent.getStringExtra("mType");
        int oid = Integer.parseInt(orderId);
        int sid = Integer.parseInt(suborderId);

        // The token is read from SPUtils on each request, so the first load and every refresh use
        // the value stored at that moment.
        presenter.OrdersDetail(SPUtils.getInstance().getString("token"), oid, sid);
        ordersInfoAdapter = new OrdersInfoAdapter(goodsListBeans);
        rvOrders.setLayoutManager(new LinearLayoutManager(mInstance));
        rvOrders.setAdapter(ordersInfoAdapter);


        // Only pull-to-refresh is enabled; it repeats the same detail request for the same oid and
        // sid.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.OrdersDetail(SPUtils.getInstance().getString("token"), oid, sid);
        });
        // Opens the after-sale form with the same ids and position, using request code 100 so
        // onActivityResult can pick up a new position.
        tvApplySale.setOnClickListener(v -> {
            if (afterSale) {
                Intent intent1 = new Intent(this, OrdersApplicationActivity.class);
                intent1.putExtra("Orders_SubOrderId", suborderId);
                intent1.putExtra("Orders_OrderId", orderId);
                intent1.putExtra("mType", position);
                startActivityForResult(intent1, 100);
            } else {
                Toast.makeText(mInstance, "此类商品无法售后！", Toast.LENGTH_SHORT).show();

            }

        });
    }

    /**
     * Takes a new position when either the request code or the result code is 100 and data is
     * present; the new value is what the back paths return later.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((resultCode == 100 || requestCode == 100) && data != null) {
            position = data.getStringExtra("mType");
        }
    }

    @Override
    public InfoOrdersPresenter initPresenter() {
        return new InfoOrdersPresenter();
    }

    /**
     * Fills every section from one detail response. A null response is ignored, and finishRefresh
     * is called only for non-null data.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void OrdersInfo(OrdersInfoBean data) {
        if (data != null) {
            smartRefreshLayout.finishRefresh();
            // The order info is handed to the adapter before the goods list is replaced, so rows
            // bound after setNewData already have it.
            ordersInfoAdapter.setOrderInfoBean(data.getOrderInfo());
            ordersInfoAdapter.setNewData(data.getGoodsList());
            OrderInfoBean orderInfoBean = data.getOrderInfo();

            // Updated on each response, so a refresh can turn the after-sale button on or off.
            afterSale = orderInfoBean.isAfterSale();

            ordersInfoUsername.setText(orderInfoBean.getConsignee());
            ordersInfoUserphone.setText(orderInfoBean.getMobile());
            ordersInfoUseraddress.setText(orderInfoBean.getAddress());
            tvOrderNum.setText(orderInfoBean.getOrderSn());
            tvOrderTime.setText(orderInfoBean.getCreateTime());
            tvOrderRemark.setText(orderInfoBean.getRemark());
            tvOrderPaytime.setText(orderInfoBean.getPayTime());
            // 满减
            double fullReductionTotalPrice = orderInfoBean.getFullReductionTotalPrice();
            double headDiscountAmount = orderInfoBean.getHeadDiscountAmount();
            // The row is hidden when doubleToString renders the amount as "0.00". When shown, the
            // amount is concatenated as a raw double, so 5 shows as "-¥ 5.0".
            if (doubleToString(headDiscountAmount).equals("0.00")) {
                llOrderHead.setVisibility(View.GONE);
            } else {
                llOrderHead.setVisibility(View.VISIBLE);
                tvOrderHead.setText("-¥ " + headDiscountAmount);
            }


            // Chooses the price layout by buyType; only 0, 1, 3, 4, 7, 8, 9, 10 and 11 are
            // handled. Any other value leaves the total, second-amount and paid texts as they
            // were. Branches that don't set tvJifen also keep its earlier label.
            if (orderInfoBean.getBuyType().intValue() == 0) {
                if (orderInfoBean.getType().intValue() == 1) {
                    tvJifen.setText("麦豆");
                    // The goods total removes freight and adds back the head discount: actual 105,
                    // freight 10 and head discount 5 give 105 - 10 + 5 = 100 before formatting.
                    tvOrderTotal.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice() + headDiscountAmount));
                    tvOrderXmb.setText("" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                } else {
                    tvJifen.setText("积分");
                    // Without a full reduction the discount row is hidden and the paid line uses
                    // actualPrice as is.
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
                        // With a full reduction the paid amount subtracts it: actual 120 and
                        // reduction 20 give 100 before formatting.
                        tvOrderReality.setText("¥ " + doubleToString((orderInfoBean.getActualPrice() - fullReductionTotalPrice)) + "+积分" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                    }
                }
            } else if (orderInfoBean.getBuyType().intValue() == 1) {//现金区
                // Cash purchases show "0" as the second amount, and the paid line has no secondary
                // currency.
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
                    tvOrderReality.setText("¥ " + doubleToString((orderInfoBean.getActualPrice() - fullReductionTotalPrice)));
                }
            } else if (orderInfoBean.getBuyType().intValue() == 3) {//大麦豆
                // For the bean types the totals carry a currency word instead of "¥". The discount
                // rows are not touched here, so they keep their layout or earlier visibility.
                tvOrderTotal.setText("大麦豆" + doubleToString(orderInfoBean.getBigMbTotalPrice()));
                tvOrderXmb.setText("0");
                tvOrderReality.setText("大麦豆" + doubleToString(orderInfoBean.getActualBigMbPrice()));
            } else if (orderInfoBean.getBuyType().intValue() == 4) {//大麦豆+现金
                tvOrderTotal.setText("大麦豆" + doubleToString(orderInfoBean.getBigMbTotalPrice()));
                tvOrderXmb.setText("0");
                tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+大麦豆" + doubleToString(orderInfoBean.getActualBigMbPrice()));
            } else if (orderInfoBean.getBuyType().intValue() == 7) {//麦豆
                tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                tvOrderXmb.setText("0");
                tvOrderReality.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
            } else if (orderInfoBean.getBuyType().intValue() == 8) {//麦豆+现金
                tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                tvOrderXmb.setText("0");
                tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
            } else if (orderInfoBean.getBuyType().intValue() == 9) {//优惠区
                // Type 1 shows cash plus beans. Otherwise an actualPrice of exactly 0 shows beans
                // only, and any other value shows cash plus beans.
                if (orderInfoBean.getType().intValue() == 1) {
                    tvJifen.setText("麦豆");
                    tvOrderTotal.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice() + headDiscountAmount));
                    tvOrderXmb.setText("" + doubleToString(orderInfoBean.getActualMbPrice()));
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                } else if (orderInfoBean.getActualPrice() == 0) {
                    tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                    tvOrderXmb.setText("0");
                    tvOrderReality.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                } else {
                    tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                    tvOrderXmb.setText("0");
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                }
            } else if (orderInfoBean.getBuyType().intValue() == 10) { //购物积分
                tvJifen.setText("购物积分");
                // The goods total here comes from the cash total rather than the
                // actual-minus-freight formula used above.
                tvOrderTotal.setText("¥ " + doubleToString(orderInfoBean.getCashTotalPrice()));
                tvOrderXmb.setText("" + doubleToString(orderInfoBean.getShoppingPointsTotalPrice()));
                // The cash part is dropped when actualPrice formats as "0.00", so a points-only
                // order shows just the points amount.
                if (doubleToString(orderInfoBean.getActualPrice()).equals("0.00")) {
                    tvOrderReality.setText("购物积分" + doubleToString(orderInfoBean.getActualShoppingPointsPrice()));
                } else {
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+购物积分" + doubleToString(orderInfoBean.getActualShoppingPointsPrice()));
                }

            } else if (orderInfoBean.getBuyType().intValue() == 11) {  //积分兑换
                tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                tvOrderXmb.setText("" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                // The cash amount appears in the paid line only when the freight does not format
                // as "0.00"; otherwise only beans and points are shown.
                if (!doubleToString(orderInfoBean.getFreightPrice()).equals("0.00")) {
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean.getActualMbPrice()) + "+积分" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                } else {
                    tvOrderReality.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()) + "+积分" + doubleToString(orderInfoBean.getActualMinMbPrice()));

                }

            }

            // payType支付方式：0微信支付，1支付宝，4麦豆，5大麦豆，7购物积分，8麦豆+积分，-1及其他显示未支付
            if (orderInfoBean.getPayType().intValue() == 0) {
                tvOrderPayway.setText("微信支付");
            } else if (orderInfoBean.getPayType().intValue() == -1) {
                tvOrderPayway.setText("未支付");
            } else if (orderInfoBean.getPayType().intValue() == 1) {
                tvOrderPayway.setText("支付宝");
            } else if (orderInfoBean.getPayType().intValue() == 5) {
                tvOrderPayway.setText("大麦豆");
            } else if (orderInfoBean.getPayType().intValue() == 4) {
                tvOrderPayway.setText("麦豆");
            } else if (orderInfoBean.getPayType().intValue() == 7) {
                tvOrderPayway.setText("购物积分");
            } else if (orderInfoBean.getPayType().intValue() == 8) {
                tvOrderPayway.setText("麦豆+积分");
            } else {
                tvOrderPayway.setText("未支付");
            }

            // The freight is concatenated without doubleToString, so a value of 8 shows as "¥
            // 8.0".
            tvOrderFreight.setText("¥ " + orderInfoBean.getFreightPrice());
            // Both logistics rows are hidden when no express info is returned. Otherwise the
            // latest tracking text appears only when a shipment number exists, and the
            // "carrier:number" line only when a carrier name is present.
            ExpressInfoBean expressInfoBean = data.getExpressInfo();
            if (expressInfoBean == null || expressInfoBean.equals("")) {
                llWuliu.setVisibility(View.GONE);
                ordersInfoLogistics.setVisibility(View.GONE);
            } else {
                llWuliu.setVisibility(View.VISIBLE);
                ordersInfoLogistics.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(expressInfoBean.getShipSn())) {
                    ordersLogistics.setText("暂无物流信息");
                } else {
                    ordersLogistics.setText(expressInfoBean.getContext());
                }
                if (TextUtils.isEmpty(expressInfoBean.getShipName())) {
                    ordersInfoLogistics.setText("");
                } else {
                    ordersInfoLogistics.setText(expressInfoBean.getShipName() + ":" + expressInfoBean.getShipSn());
                }
            }

        }
    }

    /**
     * The remaining InfoOrdersView callbacks have nothing to do on this screen, so they are left
     * empty.
     */
    @Override
    public void submitSuccess(SubmitBean data) {

    }

    @Override
    public void orderCancel(LazyResponse body) {

    }

    @Override
    public void orderConfirm(LazyResponse body) {

    }

    @Override
    public void oldPaypwd(LazyResponse body) {

    }

    @Override
    public void submitBigMbSuccess(LazyResponse body) {

    }

    /**
     * Sets the same result as the toolbar back arrow, code 100 with "mType" and "POSITION", before
     * the activity closes.
     */
    @Override
    public void onBackPressed() {
        Intent intents = new Intent();
        intents.putExtra("mType", "" + position);
        intents.putExtra("POSITION", Integer.valueOf(position));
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
