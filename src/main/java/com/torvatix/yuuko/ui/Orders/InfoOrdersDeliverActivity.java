/*
 * Shows one order that is waiting for receipt and lets the buyer act on it. The order and suborder
 * ids come from the launch intent, the presenter is asked for the detail, and OrdersInfo fills the
 * address, price, payment and logistics views from the reply. Taps start the refund application,
 * the logistics page, the goods detail page, customer-service chat or the receipt confirmation.
 * The allowRefund and position fields carry state between the response, the listeners and the exit
 * paths. Leaving through the back arrow, the back key or a returning child screen sets result code
 * 100 with the "mType" value so the caller can refresh its list.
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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torvatix.yuuko.ui.mine.MineOrdersActivity;
import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.PermissionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class InfoOrdersDeliverActivity extends BaseActivity<InfoOrdersView, InfoOrdersPresenter> implements InfoOrdersView {

    /**
     * Parsed order and suborder ids. Both are sent with the detail request and on pull-to-refresh,
     * and only sid is sent with the receipt confirmation.
     */
    int oid, sid;

    @BindView(R.id.orders_info_username)
    TextView ordersInfoUsername;
    @BindView(R.id.orders_info_userphone)
    TextView ordersInfoUserphone;
    @BindView(R.id.orders_info_useraddress)
    TextView ordersInfoUseraddress;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_copy)
    TextView tvOrderCopy;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.tv_order_paytime)
    TextView tvOrderPaytime;
    @BindView(R.id.tv_order_payway)
    TextView tvOrderPayway;
    @BindView(R.id.tv_order_freight)
    TextView tvOrderFreight;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.tv_order_discount)
    TextView tvOrderDiscount;
    @BindView(R.id.tv_order_reality)
    TextView tvOrderReality;
    @BindView(R.id.orders_logistics)
    TextView ordersLogistics;
    @BindView(R.id.orders_info_logistics)
    TextView ordersInfoLogistics;
    @BindView(R.id.tv_view_logistics)
    TextView tvViewLogistics;
    @BindView(R.id.rv_orders)
    RecyclerView rvOrders;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_wuliu)
    LinearLayout llWuliu;    //物流
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.ll_order_payway)
    LinearLayout llOrderPayway;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.ll_order_time)
    LinearLayout llOrderTime;
    @BindView(R.id.view_three)
    View viewThree;
    @BindView(R.id.ll_order_num)
    LinearLayout llOrderNum;
    @BindView(R.id.view_four)
    View viewFour;
    @BindView(R.id.ll_order_remark)
    LinearLayout llOrderRemark;

    @BindView(R.id.ll_order_reality)
    LinearLayout llOrderReality;
    @BindView(R.id.ll_order_head)
    LinearLayout llOrderHead;
    @BindView(R.id.ll_order_freight)
    LinearLayout llOrderFreight;
    @BindView(R.id.ll_order_minMb)
    LinearLayout llOrderMinMb;
    @BindView(R.id.ll_order_total)
    LinearLayout llOrderTotal;
    @BindView(R.id.ll_order_discount)
    LinearLayout llOrderDiscount;
    @BindView(R.id.tv_order_minMb)
    TextView tvOrderXmb;
    @BindView(R.id.tv_order_head)
    TextView tvOrderHead;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_order_more)
    LinearLayout llOrderMore;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.ll_order_customer)
    LinearLayout llOrderCustomer;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_process)
    LinearLayout llProcess;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Copied from the order info on each detail response. A value of 0 opens the refund
     * application, 1 shows a toast, and null or any other value makes the refund tap do nothing.
     * It stays null until the first response.
     */
    private Integer allowRefund;
    /**
     * Raw "mType" extra that is handed back to the caller. When it is "2", the result carries
     * mType "2" and POSITION 2. When it is null, mType becomes the text "null" on the back paths
     * and POSITION is left out.
     */
    private String position;

    /**
     * Starts empty and belongs to the adapter. Each response replaces the adapter's data through
     * setNewData.
     */
    List<GoodsListBean> goodsListBeans = new ArrayList<>();
    OrdersInfoAdapter ordersInfoAdapter;
    /**
     * Created in initData and used only by the customer-service row.
     */
    KfStartHelper helper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_orders_seller_deliver;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // Both id extras must be decimal integer strings. A missing or non-numeric value makes
        // Integer.parseInt throw, so the screen cannot start.
        Intent intent = getIntent();
        String suborderId = intent.getStringExtra("Orders_SubOrderId");
        String orderId = intent.getStringExtra("Orders_OrderId");
        position = intent.getStringExtra("mType");
        oid = Integer.parseInt(orderId);
        sid = Integer.parseInt(suborderId);

        // The reply is handled in OrdersInfo, which is where allowRefund and all price views get
        // their values.
        presenter.OrdersDetail(SPUtils.getInstance().getString("token"), oid, sid);

        ordersInfoAdapter = new OrdersInfoAdapter(goodsListBeans);
        rvOrders.setLayoutManager(new LinearLayoutManager(mInstance));
        rvOrders.setAdapter(ordersInfoAdapter);

        // The string ids from the intent are passed on unchanged. Request code 100 means that when
        // the refund screen returns, onActivityResult closes this screen as well.
        tvRefund.setOnClickListener(view -> {
            if (allowRefund != null && allowRefund == 0) {
                Intent intent1 = new Intent(InfoOrdersDeliverActivity.this, OrdersApplicationActivity.class);
                intent1.putExtra("Orders_SubOrderId", suborderId);
                intent1.putExtra("Orders_OrderId", orderId);
                intent1.putExtra("mType", position);
                startActivityForResult(intent1, 100);
            } else if (allowRefund != null && allowRefund == 1) {
                Toast.makeText(mInstance, "此类商品无法退款！", Toast.LENGTH_SHORT).show();
            }
        });
        // The result of the confirmation comes back through orderConfirm.
        tvConfirm.setOnClickListener(view -> {
            //确认收货
            presenter.orderConfirm(SPUtils.getInstance().getString("token"), sid);

        });
        tvViewLogistics.setOnClickListener(view -> {
            Intent intent12 = new Intent(InfoOrdersDeliverActivity.this, LogisticsActivity.class);
            intent12.putExtra("Orders_SubOrderId", suborderId);
            intent12.putExtra("Orders_OrderId", orderId);
            startActivity(intent12);
        });
        // The screen shows a single order, so load-more is off and pull-to-refresh repeats the
        // same detail request. The spinner is only stopped when a non-null response arrives.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.OrdersDetail(SPUtils.getInstance().getString("token"), oid, sid);
        });
    }

    @Override
    public void initData() {
        // Builds the same result as onBackPressed so that both exits give the caller the same
        // extras.
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("mType", "" + position);
            if (position != null) {
                intent.putExtra("POSITION", Integer.valueOf(position));
            }
            setResult(100, intent);
            finish();
        });
        tvOrderCopy.setOnClickListener(view -> {
            //复制订单号
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies whatever the order number view shows. Before the first response, that is the
            // layout's initial text.
            cm.setText(tvOrderNum.getText());
            Toast.makeText(mInstance, "复制成功", Toast.LENGTH_SHORT).show();
        });
        // Runs only on API 23 and above, and only when PermissionUtils reports the three
        // permissions as always denied. Request code 17 is the one onRequestPermissionsResult
        // passes back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.hasAlwaysDeniedPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionUtils.requestPermissions(this, 17, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionUtils.OnPermissionListener() {

                    @Override
                    public void onPermissionGranted() {

                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions) {
                        Toast.makeText(InfoOrdersDeliverActivity.this, R.string.notpermession, Toast.LENGTH_SHORT).show();
                        // The handler is created on the thread running this callback, so finish
                        // runs there 2000 ms after the toast.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 2000);
                    }
                });

            }
        }
        // The phone and id are read once here, defaulting to "未知" when the preference is absent. A
        // later change is only seen after the screen is created again.
        helper = new KfStartHelper(this);
        SharedPreferences shareReference = getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE);
        String userphone = shareReference.getString("phone_mmh", "未知");
        String userid = shareReference.getString("id_mmh", "未知");
        llOrderCustomer.setOnClickListener(view -> {
            helper.initSdkChat("YOUR_KF_ACCESS_ID", userphone, userid);
        });
        // Inside this lambda, position is the tapped row index and hides the field of the same
        // name. Only rows with deleted == 0 open the goods detail page. The ids are sent as
        // strings built with "" + value, while onSale and delete are sent as ints.
        ordersInfoAdapter.setOnItemClickListener((adapter, view, position) -> {

            int onSale = ordersInfoAdapter.getData().get(position).getOnSale();
            int delete = ordersInfoAdapter.getData().get(position).getDeleted();

            if (delete == 0) {
                Intent irv = new Intent(this, DetailsActivity.class);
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards results only on API 23 and above. It passes the fixed code 17 and a one-element
        // permission array to PermissionUtils, whatever requestCode arrived.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            PermissionUtils.onRequestPermissionsResult(this, 17, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, grantResults);
        }
    }

    @Override
    public InfoOrdersPresenter initPresenter() {
        return new InfoOrdersPresenter();
    }

    @Override
    public void OrdersInfo(OrdersInfoBean data) {
        // A null response changes nothing, including the refresh spinner.
        if (data != null) {
            smartRefreshLayout.finishRefresh();
            // The order info is given to the adapter before setNewData rebinds the rows with the
            // new goods list.
            ordersInfoAdapter.setOrderInfoBean(data.getOrderInfo());
            ordersInfoAdapter.setNewData(data.getGoodsList());
            OrderInfoBean orderInfoBean = data.getOrderInfo();
            allowRefund = orderInfoBean.getAllowRefund();
            ordersInfoUsername.setText(orderInfoBean.getConsignee());
            ordersInfoUserphone.setText(orderInfoBean.getMobile());
            ordersInfoUseraddress.setText(orderInfoBean.getAddress());

            tvOrderNum.setText(orderInfoBean.getOrderSn());
            tvOrderTime.setText(orderInfoBean.getCreateTime());
            tvOrderRemark.setText(orderInfoBean.getRemark());
            tvOrderPaytime.setText(orderInfoBean.getPayTime());
            tvOrderFreight.setText("¥ " + orderInfoBean.getFreightPrice());

            double fullReductionTotalPrice = orderInfoBean.getFullReductionTotalPrice();
            double headDiscountAmount = orderInfoBean.getHeadDiscountAmount();

            // The head-discount row is hidden when the value, after doubleToString formatting,
            // reads "0.00". The comparison is on the text rather than on the double.
            if (doubleToString(headDiscountAmount).equals("0.00")) {
                llOrderHead.setVisibility(View.GONE);
            } else {
                llOrderHead.setVisibility(View.VISIBLE);
                tvOrderHead.setText("-¥ " + headDiscountAmount);
            }

            // The price rows are chosen by buyType and then type. Several branches compute the
            // goods total as actualPrice minus freight plus head discount: for 58 paid, 8 freight
            // and 5 head discount this is (58 - 8) + 5 = 55, shown as "¥ " followed by the
            // formatted 55.
            if (orderInfoBean.getBuyType() == 0) {
                if (orderInfoBean.getType() == 1) {
                    tvJifen.setText("麦豆");
                    tvOrderTotal.setText("¥ " + doubleToString((orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice()) + headDiscountAmount));
                    tvOrderXmb.setText("" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                } else {
                    tvJifen.setText("积分");
                    // With no full reduction, the discount row is hidden and the paid line is
                    // actualPrice plus points. Otherwise the paid line subtracts the reduction:
                    // 100 paid with a 20 reduction shows the formatted 80 plus the points.
                    if (doubleToString(fullReductionTotalPrice).equals("0.00") || TextUtils.isEmpty(String.valueOf(fullReductionTotalPrice))) {
                        llOrderDiscount.setVisibility(View.GONE);
                        tvOrderTotal.setText("¥ " + doubleToString((orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice()) + headDiscountAmount));
                        tvOrderXmb.setText("" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                        tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+积分" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                    } else {
                        llOrderDiscount.setVisibility(View.VISIBLE);
                        tvOrderDiscount.setText("-¥ " + doubleToString(fullReductionTotalPrice));
                        tvOrderTotal.setText("¥ " + doubleToString((orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice()) + headDiscountAmount));
                        tvOrderXmb.setText("" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                        tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - fullReductionTotalPrice) + "+积分" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                    }
                }
            } else if (orderInfoBean.getBuyType() == 1) {
                // Cash-only case. The discount row follows the same rule as above and the points
                // row is fixed at "0".
                if (doubleToString(fullReductionTotalPrice).equals("0.00") || TextUtils.isEmpty(String.valueOf(fullReductionTotalPrice))) {
                    llOrderDiscount.setVisibility(View.GONE);
                    tvOrderTotal.setText("¥ " + doubleToString((orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice()) + headDiscountAmount));
                    tvOrderXmb.setText("0");
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()));
                } else {
                    llOrderDiscount.setVisibility(View.VISIBLE);
                    tvOrderDiscount.setText("-¥ " + doubleToString(fullReductionTotalPrice));
                    tvOrderTotal.setText("¥ " + doubleToString((orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice()) + headDiscountAmount));
                    tvOrderXmb.setText("0");
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice() - fullReductionTotalPrice));
                }
            } else if (orderInfoBean.getBuyType() == 3) {
                tvOrderTotal.setText("大麦豆" + doubleToString(orderInfoBean.getBigMbTotalPrice()));
                tvOrderXmb.setText("0");
                tvOrderReality.setText("大麦豆" + doubleToString(orderInfoBean.getActualBigMbPrice()));
            } else if (orderInfoBean.getBuyType() == 4) {
                tvOrderTotal.setText("大麦豆" + doubleToString(orderInfoBean.getBigMbTotalPrice()));
                tvOrderXmb.setText("0");
                tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+大麦豆" + doubleToString(orderInfoBean.getActualBigMbPrice()));
            } else if (orderInfoBean.getBuyType() == 7) {
                tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                tvOrderXmb.setText("0");
                tvOrderReality.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
            } else if (orderInfoBean.getBuyType() == 8) {
                tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                tvOrderXmb.setText("0");
                tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
            } else if (orderInfoBean.getBuyType() == 9) {
                // Type 1 shows cash plus beans, like buyType 0. Otherwise the cash part is dropped
                // from the paid line only when actualPrice equals exactly 0.00 as a double.
                if (orderInfoBean.getType() == 1) {
                    tvJifen.setText("麦豆");
                    tvOrderTotal.setText("¥ " + doubleToString((orderInfoBean.getActualPrice() - orderInfoBean.getFreightPrice()) + headDiscountAmount));
                    tvOrderXmb.setText("" + doubleToString(orderInfoBean.getActualMbPrice()));
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                } else {
                    if (orderInfoBean.getActualPrice() == 0.00) {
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
                // Totals come from the cash and shopping-points fields. The paid line shows points
                // only when actualPrice formats to "0.00", and cash plus points otherwise.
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
                // The cash part appears in the paid line only when the formatted freight is not
                // "0.00". For any buyType not listed, the price rows keep their earlier text.
                tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                tvOrderXmb.setText("" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                if (!doubleToString(orderInfoBean.getFreightPrice()).equals("0.00")) {
                    tvOrderReality.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean.getActualMbPrice())+"+积分" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                }else {
                    tvOrderReality.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice())+"+积分" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                }
            }

            // Maps payType to a label. -1 and any value not listed show 未支付.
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
            // The logistics block is shown for any non-null express info. It shows the latest
            // tracking text and "shipName:shipSn".
            ExpressInfoBean expressInfoBean = data.getExpressInfo();
            if ((expressInfoBean != null && !expressInfoBean.equals(""))) {
                llWuliu.setVisibility(View.VISIBLE);
                ordersInfoLogistics.setVisibility(View.VISIBLE);
                ordersLogistics.setText(expressInfoBean.getContext());
                ordersInfoLogistics.setText(expressInfoBean.getShipName() + ":" + expressInfoBean.getShipSn());
            } else {
                llWuliu.setVisibility(View.GONE);
                ordersInfoLogistics.setVisibility(View.GONE);
            }
        }
    }

    /**
     * These callbacks are required by InfoOrdersView, and this screen leaves them empty.
     */
    @Override
    public void orderCancel(LazyResponse body) {

    }

    @Override
    public void orderConfirm(LazyResponse body) {
        // On errno 0, the end screen opens with type "4" and request code 100. When it returns,
        // onActivityResult closes this screen too. Any other errno shows the server's errmsg.
        if (body.errno == 0) {
            Intent intent = new Intent(InfoOrdersDeliverActivity.this, InfoOrdersEndActivity.class);
            intent.putExtra("type", "4");
            startActivityForResult(intent, 100);
            Toast.makeText(this, "确认收货成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Matches any child started with request code 100 (refund application, end screen) and any
        // result code 100. The returned intent must hold a numeric "mType", because
        // Integer.valueOf parses it for POSITION.
        if (resultCode == 100 || requestCode == 100) {
            Log.e("111111111111111", "onActivityResult: alisakj");
            position = data.getStringExtra("mType");
            // The intent targets MineOrdersActivity but is only used as the result carrier for
            // setResult, so the previous screen receives POSITION and mType.
            Intent ijudge = new Intent(this, MineOrdersActivity.class);
            ijudge.putExtra("POSITION", Integer.valueOf(position));
            ijudge.putExtra("mType", "" + position);
            setResult(100, ijudge);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // setResult must run before finish for the caller to receive the extras. The content
        // matches the back-arrow listener.
        Intent intents = new Intent();
        intents.putExtra("mType", "" + position);
        //回传操作后的数据
        if (position != null) {
            intents.putExtra("POSITION", Integer.valueOf(position));
        }

        setResult(100, intents);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound right after super.onCreate, and the listeners and response handling use
        // these bound fields.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
