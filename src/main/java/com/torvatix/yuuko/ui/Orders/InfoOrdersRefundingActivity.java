/*
 * Shows one order's detail screen. It reads the order id, sub-order id and status from the
 * launching Intent, asks InfoOrdersPresenter for the order detail using the stored token, and
 * fills the address, goods list, price rows and refund state when the presenter calls back
 * OrdersInfo. Pull-to-refresh repeats the same request with the same ids. Leaving by the back
 * arrow or the back key returns result code 100 with the list position the screen was opened with.
 * A result of 99 from a started screen reports position 0 instead.
 */
package com.torvatix.yuuko.ui.Orders;

import android.Manifest;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * 退款中
 */
public class InfoOrdersRefundingActivity extends BaseActivity<InfoOrdersView, InfoOrdersPresenter> implements InfoOrdersView {

    @BindView(R.id.img_back)
    ImageView                 imgBack;
    @BindView(R.id.toolbar_title)
    TextView                  toolbarTitle;
    @BindView(R.id.orders_info_username)
    TextView                  ordersInfoUsername;
    @BindView(R.id.orders_info_userphone)
    TextView                  ordersInfoUserphone;
    @BindView(R.id.orders_info_useraddress)
    TextView                  ordersInfoUseraddress;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout        smartRefreshLayout;
    @BindView(R.id.iv_icon)
    ImageView                 ivIcon;
    @BindView(R.id.tv_type)
    TextView                  tvType;
    @BindView(R.id.tv_time)
    TextView                  tvTime;
    @BindView(R.id.ll_address)
    LinearLayout              llAddress;
    @BindView(R.id.ll_dismiss)
    LinearLayout              llDismiss;
    @BindView(R.id.tv_dismiss)
    TextView                  tvDismiss;
    @BindView(R.id.tv_order_num)
    TextView                  tvOrderNum;
    @BindView(R.id.tv_order_copy)
    TextView                  tvOrderCopy;
    @BindView(R.id.ll_order_num)
    LinearLayout              llOrderNum;
    @BindView(R.id.tv_order_time)
    TextView                  tvOrderTime;
    @BindView(R.id.ll_order_time)
    LinearLayout              llOrderTime;
    @BindView(R.id.tv_order_payway)
    TextView                  tvOrderPayway;
    @BindView(R.id.ll_order_payway)
    LinearLayout              llOrderPayway;
    @BindView(R.id.tv_order_remark)
    TextView                  tvOrderRemark;
    @BindView(R.id.ll_order_remark)
    LinearLayout              llOrderRemark;
    @BindView(R.id.tv_order_discount)
    TextView                  tvOrderDiscount;
    @BindView(R.id.ll_order_more)
    LinearLayout              llOrderMore;
    @BindView(R.id.tv_order_minmb)
    TextView                  tvOrderXmb;
    @BindView(R.id.ll_order_minmb)
    LinearLayout              llOrderMinmb;
    @BindView(R.id.tv_order_refund)
    TextView                  tvOrderRefund;
    @BindView(R.id.ll_order_refund)
    LinearLayout              llOrderRefund;
    @BindView(R.id.tv_order_reality)
    TextView                  tvOrderReality;
    @BindView(R.id.ll_order_reality)
    LinearLayout              llOrderReality;
    @BindView(R.id.ll_order_discount)
    LinearLayout              llOrderDiscount;
    @BindView(R.id.tv_order_freight)
    TextView                  tvOrderFreight;
    @BindView(R.id.ll_order_freight)
    LinearLayout              llOrderFreight;
    @BindView(R.id.tv_order_paytime)
    TextView                  tvOrderPaytime;
    @BindView(R.id.ll_order_total)
    LinearLayout              llOrderTotal;
    @BindView(R.id.rv_orders)
    RecyclerView              rvOrders;
    @BindView(R.id.tv_order_total)
    TextView                  tvOrderTotal;
    @BindView(R.id.ll_bottom)
    LinearLayout              llBottom;
    @BindView(R.id.ll_process)
    RelativeLayout            llProcess;
    @BindView(R.id.tv_order_head)
    TextView                  tvOrderHead;
    @BindView(R.id.ll_order_head)
    LinearLayout              llOrderHead;
    @BindView(R.id.view_one)
    View                      viewOne;
    @BindView(R.id.view_two)
    View                      viewTwo;
    @BindView(R.id.view_three)
    View                      viewThree;
    @BindView(R.id.view_four)
    View                      viewFour;
    @BindView(R.id.view)
    View                      view;
    @BindView(R.id.ll_order_customer)
    LinearLayout              llOrderCustomer;
    /**
     * Created in initViews over goodsListBeans. OrdersInfo later replaces its data through
     * setNewData and gives it the order header through setOrderInfoBean.
     */
    OrdersInfoAdapter         ordersInfoAdapter;
    /**
     * Starts empty, so the list shows no rows until the first detail response arrives.
     */
    List<GoodsListBean>       goodsListBeans = new ArrayList<>();

    /**
     * Built in initViews with this activity and used only by the customer-service row's click
     * handler.
     */
    KfStartHelper     helper;
    @BindView(R.id.tv_jifen)
    TextView          tvJifen;
    /**
     * Taken from the "Intent_type" extra. It is forwarded to the logistics screen and compared
     * with "applyRefund" in OrdersInfo, so it must be non-null before the first response arrives.
     */
    private String    intentType;
    /**
     * Refusal text from the order's refund record, refreshed on every detail response.
     */
    private String    refusalreason;
    /**
     * Raw "type" extra kept as a string. The back handlers echo it as "mType" and, when present,
     * parse it into the integer "POSITION" extra.
     */
    private String    position;
    /**
     * Stays -1 until the first detail response overwrites it with the refund record's status.
     */
    private int       refundStatus   = -1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_orders_refund;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        // The back arrow builds the same result as onBackPressed so the caller sees one shape of
        // result whichever way the user leaves.
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            // String concatenation turns a null position into the text "null". The integer extra
            // below is only added when position is set, and it must parse as an int or
            // Integer.valueOf throws.
            intent.putExtra("mType", position + "");
            if (position!=null){
                intent.putExtra("POSITION",Integer.valueOf(position));
            }
            // Result code 100 with, for example, position "3" gives mType "3" and POSITION 3.
            setResult(100, intent);
            finish();
        });
        tvOrderCopy.setOnClickListener(view -> {
            // Copies whatever the order-number view currently shows, which is empty until
            // OrdersInfo has filled it.
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setText(tvOrderNum.getText());
            Toast.makeText(mInstance, "复制成功", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either code being 99 is enough. The logistics screen is started with request code 100,
        // so it reaches this branch by finishing with result code 99.
        if (requestCode==99||resultCode==99){
            Intent intent = new Intent();
            // The caller receives position 0 here regardless of the position this screen was
            // opened with.
            intent.putExtra("mType", "0");
            intent.putExtra("POSITION",0);
            setResult(100, intent);
            finish();
        }
    }

    /**
     * Runs the first detail request, wires refresh, list, logistics and customer-service actions,
     * and checks storage and phone-state permissions.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        //获取订单详情
        Intent intent = getIntent();
        // All three Orders_* extras are required. Both ids must be decimal integer strings or
        // parseInt throws NumberFormatException, and status must be non-null for the equals check
        // below.
        String suborderId = intent.getStringExtra("Orders_SubOrderId");
        String orderId = intent.getStringExtra("Orders_OrderId");
        String status = intent.getStringExtra("Orders_Status");
        intentType = intent.getStringExtra("Intent_type");
        position = intent.getStringExtra("type");
        int oid = Integer.parseInt(orderId);
        int sid = Integer.parseInt(suborderId);
        // The token is read from SPUtils default storage under "token" on each request, so the
        // refresh lambda below picks up a changed token.
        presenter.OrdersDetail(SPUtils.getInstance().getString("token"), oid, sid);
        // Only pull-down refresh is used. There is no paging, since the whole order arrives in one
        // response.
        smartRefreshLayout.setEnableLoadMore(false);
        // The refresh captures the same oid and sid, so it always reloads this same sub-order. The
        // spinner is closed in OrdersInfo.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.OrdersDetail(SPUtils.getInstance().getString("token"), oid, sid);
        });
        // The adapter wraps the field list, and the layout manager must be set before the adapter
        // for rows to be laid out.
        ordersInfoAdapter = new OrdersInfoAdapter(goodsListBeans);
        rvOrders.setLayoutManager(new LinearLayoutManager(mInstance));
        rvOrders.setAdapter(ordersInfoAdapter);
        // Only status "205" shows the dismiss row and its logistics action. Any other status hides
        // it.
        if (status.equals("205")) {
            llDismiss.setVisibility(View.VISIBLE);
            tvDismiss.setOnClickListener(view -> {
                // Intent_type and Orders_type both carry intentType. Request code 100 ties the
                // result back to onActivityResult.
                Intent intent1 = new Intent(this, OrdersLogisticsActivity.class);
                intent1.putExtra("Orders_SubOrderId", suborderId);
                intent1.putExtra("Intent_type", intentType);
                intent1.putExtra("Orders_OrderId", orderId);
                intent1.putExtra("Orders_type", intentType);
                startActivityForResult(intent1,100);
            });
        } else {
            llDismiss.setVisibility(View.GONE);
        }
        // Runtime permission checks apply only from API 23. Older devices skip the whole block.
        if (Build.VERSION.SDK_INT >= 23) {
            // The request is made only when the helper reports one of the three permissions as
            // always denied. Otherwise nothing is requested here.
            boolean deniedPermission = PermissionUtils.hasAlwaysDeniedPermission(InfoOrdersRefundingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (deniedPermission) {
                // Request code 17 must match the code passed to PermissionUtils in
                // onRequestPermissionsResult so the listener below is reached.
                PermissionUtils.requestPermissions(InfoOrdersRefundingActivity.this, 17, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {

                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions) {
                        // On denial the user sees a toast and the screen closes itself two seconds
                        // later.
                        Toast.makeText(InfoOrdersRefundingActivity.this, R.string.notpermession, Toast.LENGTH_SHORT).show();
                        // A Handler created on the UI thread posts the finish call to the main
                        // looper after 2000 ms.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                InfoOrdersRefundingActivity.this.finish();
                            }
                        }, 2000);
                    }
                });
            }
        }
        // Phone and user id come from private preferences "UserPwd_mmh". Missing keys default to
        // "未知" and are still passed to the chat SDK.
        SharedPreferences preferences = getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE);
        String userphone = preferences.getString("phone_mmh", "未知");
        String userid = preferences.getString("id_mmh", "未知");
        helper = new KfStartHelper(this);
        //客服
        llOrderCustomer.setOnClickListener(view -> {
            // The preferences reference is assigned above and never reassigned, so this check
            // always passes and the chat always starts on tap.
            if (preferences != null) {
                helper.initSdkChat("YOUR_KF_ACCESS_ID",
                    userphone, userid);
        }});
        //商品详情
        ordersInfoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Inside this lambda, position is the tapped row index and shadows the field of the
            // same name.
            int onSale = ((GoodsListBean) ordersInfoAdapter.getData().get(position)).getOnSale();
            int delete = ((GoodsListBean) ordersInfoAdapter.getData().get(position)).getDeleted();
            // Only rows whose deleted flag is 0 open the goods page. Any other value makes the tap
            // do nothing.
            if (delete==0){
                Intent irv = new Intent(InfoOrdersRefundingActivity.this, DetailsActivity.class);
                // Every id is sent as a string by prefixing "", so the detail screen reads them
                // with getStringExtra.
                irv.putExtra("Details_goodsid", "" + ((GoodsListBean) ordersInfoAdapter.getData().get(position)).getGoodsId());
                irv.putExtra("Details_columnId", "" + ((GoodsListBean) ordersInfoAdapter.getData().get(position)).getColumnId());
                irv.putExtra("Area_level", "" + ((GoodsListBean) ordersInfoAdapter.getData().get(position)).getLevel());
                irv.putExtra("Details_activityId", "" + ((GoodsListBean) ordersInfoAdapter.getData().get(position)).getActivityID());
                // The sale and delete flags are sent as ints, unlike the id extras above.
                irv.putExtra("Detailse_onSale",onSale);
                irv.putExtra("Detailse_delete",delete);
                startActivity(irv);
            }
        });
    }

    /**
     * From API 23 the result is forwarded to PermissionUtils under code 17 so the listener set in
     * initViews gets its granted or denied call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (Build.VERSION.SDK_INT >= 23) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            PermissionUtils.onRequestPermissionsResult(this,
                    17, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, grantResults);
        }
    }

    @Override
    public InfoOrdersPresenter initPresenter() {
        return new InfoOrdersPresenter();
    }

    /**
     * Presenter callback with the order detail. A null response changes nothing, not even the
     * refresh spinner.
     */
    @Override
    public void OrdersInfo(OrdersInfoBean data) {
        if (data!=null){
            // Ends the pull-to-refresh animation started by the listener in initViews.
            smartRefreshLayout.finishRefresh();
            // The adapter receives the order header before the new goods rows, so rows bound by
            // setNewData can read it.
            ordersInfoAdapter.setOrderInfoBean(data.getOrderInfo());
            ordersInfoAdapter.setNewData(data.getGoodsList());

            //订单信息
            OrderInfoBean orderInfoBean = data.getOrderInfo();
            // Contact, order number and time fields are shown as received, with no formatting.
            ordersInfoUsername.setText(orderInfoBean.getConsignee());
            ordersInfoUserphone.setText(orderInfoBean.getMobile());
            ordersInfoUseraddress.setText(orderInfoBean.getAddress());
            tvOrderNum.setText(orderInfoBean.getOrderSn());
            tvOrderTime.setText(orderInfoBean.getCreateTime());
            tvOrderRemark.setText(orderInfoBean.getRemark());
            // The refund amount is the raw double concatenated after the currency sign, for
            // example 12.5 shows as "¥ 12.5".
            tvOrderRefund.setText("¥ " + orderInfoBean.getRefundPrice());
            tvOrderPaytime.setText(orderInfoBean.getPayTime());
            // Both amounts are read once and reused by several buy-type branches below.
            double fullReductionTotalPrice = orderInfoBean.getFullReductionTotalPrice();
            double headDiscountAmount = orderInfoBean.getHeadDiscountAmount();
            // The head-discount row is hidden when the formatted amount equals "0.00". Otherwise
            // it shows the raw double, for example 5.0 as "-¥ 5.0".
            if (doubleToString(headDiscountAmount).equals("0.00")) {
                llOrderHead.setVisibility(View.GONE);
            } else {
                llOrderHead.setVisibility(View.VISIBLE);
                tvOrderHead.setText("-¥ " + headDiscountAmount);
            }
            // Each buyType branch sets the total, second-currency and actual-paid texts. A buyType
            // not listed leaves these views as they were.
            if (orderInfoBean.getBuyType()==0){
                if (orderInfoBean.getType()==1){
                    tvJifen.setText("麦豆");
                    // Total is actual minus freight plus head discount. For example, actual 95,
                    // freight 10 and head discount 5 give 90 before formatting.
                    tvOrderTotal.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice() + headDiscountAmount));
                    tvOrderXmb.setText("" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice())+"+麦豆"+ doubleToString(orderInfoBean.getActualMinMbPrice()));
                }else{
                    tvJifen.setText("积分");
                    // The full-reduction row is shown only when the formatted reduction differs
                    // from "0.00".
                    if (doubleToString(fullReductionTotalPrice).equals("0.00") || TextUtils.isEmpty(String.valueOf(fullReductionTotalPrice))) {
                        llOrderDiscount.setVisibility(View.GONE);
                        tvOrderTotal.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice() + headDiscountAmount));
                        tvOrderXmb.setText("" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                        tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice())+"+积分"+ doubleToString(orderInfoBean.getActualMinMbPrice()));
                    } else {
                        llOrderDiscount.setVisibility(View.VISIBLE);
                        tvOrderDiscount.setText("-¥ " + doubleToString(fullReductionTotalPrice));
                        tvOrderTotal.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice() + headDiscountAmount));
                        tvOrderXmb.setText("" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                        // With a reduction, the actual-paid text subtracts it. For example, actual
                        // 95 with reduction 15 shows 80, followed by the points amount.
                        tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - fullReductionTotalPrice)+"+积分"+ doubleToString(orderInfoBean.getActualMinMbPrice()));
                    }
                }
            }else if (orderInfoBean.getBuyType()==1){
                // Same reduction rule as the branch above, but without any points part. The
                // second-currency row is fixed at "0".
                if (doubleToString(fullReductionTotalPrice).equals("0.00") || TextUtils.isEmpty(String.valueOf(fullReductionTotalPrice))) {
                    llOrderDiscount.setVisibility(View.GONE);
                    tvOrderTotal.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice() + headDiscountAmount));
                    // This branch never sets tvJifen, so its label stays as set in the layout or
                    // by an earlier response.
                    tvOrderXmb.setText("0");
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()));
                } else {
                    llOrderDiscount.setVisibility(View.VISIBLE);
                    tvOrderDiscount.setText("-¥ " + doubleToString(fullReductionTotalPrice));
                    tvOrderTotal.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice() + headDiscountAmount));
                    tvOrderXmb.setText("0");
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - fullReductionTotalPrice));
                }
            }else if (orderInfoBean.getBuyType()==3){
                // Total and actual-paid texts here use the prefix "大麦豆" with their own price
                // fields instead of the cash price.
                tvOrderTotal.setText("大麦豆" + doubleToString(orderInfoBean.getBigMbTotalPrice()));
                tvOrderXmb.setText("0");
                tvOrderReality.setText("大麦豆" + doubleToString(orderInfoBean.getActualBigMbPrice()));
            }else if (orderInfoBean.getBuyType()==4){
                tvOrderTotal.setText("大麦豆" + doubleToString(orderInfoBean.getBigMbTotalPrice()));
                tvOrderXmb.setText("0");
                tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice())+"+大麦豆"+ doubleToString(orderInfoBean.getActualBigMbPrice()));
            }else if (orderInfoBean.getBuyType()==7){
                tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                tvOrderXmb.setText("0");
                tvOrderReality.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
            }else if (orderInfoBean.getBuyType()==8){
                tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                tvOrderXmb.setText("0");
                tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice())+"+麦豆"+ doubleToString(orderInfoBean.getActualMbPrice()));
            }else if (orderInfoBean.getBuyType()==9){
                if (orderInfoBean.getType()==1){
                    tvJifen.setText("麦豆");
                    tvOrderTotal.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice() + headDiscountAmount));
                    tvOrderXmb.setText("" + doubleToString(orderInfoBean.getActualMbPrice()));
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice())+"+麦豆"+ doubleToString(orderInfoBean.getActualMbPrice()));
                }else {
                    // Both sides set the same total and second-currency text. Only the actual-paid
                    // text differs, omitting the cash part when the actual price is exactly 0.
                    if (orderInfoBean.getActualPrice()==0) {
                        tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                        tvOrderXmb.setText("0");
                        tvOrderReality.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                    } else {
                        tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                        tvOrderXmb.setText("0");
                        tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice())+"+麦豆"+ doubleToString(orderInfoBean.getActualMbPrice()));
                    }
                }
            }else if (orderInfoBean.getBuyType()==10){
                tvJifen.setText("购物积分");
                tvOrderTotal.setText("¥ " + doubleToString(orderInfoBean.getCashTotalPrice()));
                tvOrderXmb.setText("" + doubleToString(orderInfoBean.getShoppingPointsTotalPrice()));
                // A formatted actual price of "0.00" drops the cash part and shows only the points
                // amount.
                if (doubleToString(orderInfoBean.getActualPrice()).equals("0.00")){
                    tvOrderReality.setText("购物积分" + doubleToString(orderInfoBean.getActualShoppingPointsPrice()));
                }else{
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice())+"+购物积分"+ doubleToString(orderInfoBean.getActualShoppingPointsPrice()));
                }
            }else if (orderInfoBean.getBuyType()==11){
                tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                tvOrderXmb.setText("" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                // A non-zero formatted freight adds a cash part to the actual-paid text. Zero
                // freight shows only the two points amounts.
                if (!doubleToString(orderInfoBean.getFreightPrice()).equals("0.00")) {
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean.getActualMbPrice())+"+积分"+ doubleToString(orderInfoBean.getActualMinMbPrice()));
                }else{
                    tvOrderReality.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()) + "+积分" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                }
            }
            // Maps payType to a fixed label. Codes -1, 0, 1, 4, 5, 7 and 8 have their own labels.
            if (orderInfoBean.getPayType() == 0) {
                tvOrderPayway.setText("微信支付");
            } else if (orderInfoBean.getPayType() == -1) {
                tvOrderPayway.setText("未支付");
            }else if (orderInfoBean.getPayType() == 1) {
                tvOrderPayway.setText("支付宝");
            } else if (orderInfoBean.getPayType() == 5) {
                tvOrderPayway.setText("大麦豆");
            } else if (orderInfoBean.getPayType() == 4) {
                tvOrderPayway.setText("麦豆");
            } else if (orderInfoBean.getPayType() == 7) {
                tvOrderPayway.setText("购物积分");
            } else if (orderInfoBean.getPayType() == 8) {
                tvOrderPayway.setText("麦豆+积分");
            }else{
                tvOrderPayway.setText("未支付");
            }
            // Freight is the raw double after the currency sign, unformatted like the refund
            // amount.
            tvOrderFreight.setText("¥ " + orderInfoBean.getFreightPrice());
            // The refund record must be present in the order info, because both fields are read
            // from it on every response.
            refundStatus = data.getOrderInfo().getOrderRefund().getRefundStatus();
            refusalreason = data.getOrderInfo().getOrderRefund().getRefusalReason();

            // Only when opened with Intent_type "applyRefund" and refund status 4 does the header
            // switch to "退款失败". Otherwise the layout's header is kept.
            if (intentType.equals("applyRefund")){
                if (refundStatus == 4) {
                    tvTime.setVisibility(View.VISIBLE);
                    // An empty refusal reason leaves the time view visible with whatever text it
                    // already had.
                    if (!TextUtils.isEmpty(refusalreason)){
                        tvTime.setText(refusalreason);
                    }
                    tvType.setText("退款失败");
                }
            }
        }

    }

    /**
     * This screen takes no action on submit, payment-password, cancel or confirm callbacks.
     */
    @Override
    public void submitSuccess(SubmitBean data) {

    }

    @Override
    public void submitBigMbSuccess(LazyResponse body) {

    }

    @Override
    public void oldPaypwd(LazyResponse body) {

    }

    @Override
    public void orderCancel(LazyResponse body) {

    }

    @Override
    public void orderConfirm(LazyResponse body) {

    }

    /**
     * Builds the same result as the back arrow, so the caller gets mType and, when position
     * parses, POSITION with result code 100.
     */
    @Override
    public void onBackPressed() {
        Intent intents = new Intent();
        // A null position produces mType "null" and no POSITION extra.
        intents.putExtra("mType", position + "");
        if (position!=null){
            intents.putExtra("POSITION",Integer.valueOf(position));
        }
        // The result is set before finish so it is delivered with the finishing activity.
        setResult(100, intents);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate, which sets up the content view that the bindings look up
        // by id.
        ButterKnife.bind(this);
    }
}
