/*
 * Shows the detail of one sub-order. initViews reads the order and sub-order ids from the
 * launching intent, asks the presenter for the detail, and wires the goods list, refund, back
 * arrow and pull-to-refresh. The presenter answers through OrdersInfo, which fills the address,
 * order number, times, price breakdown and payment method. initData then adds clipboard copy, a
 * reminder toast, a storage and phone-state permission request, the customer-service chat launch,
 * and item taps that open the goods detail screen. allowRefund and position are shared state: each
 * detail response sets allowRefund, and position travels to the refund screen and back before
 * being returned to the caller with result code 100.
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
 * Of the InfoOrdersView callbacks implemented here, only OrdersInfo fills the screen; the others
 * have empty bodies.
 */
public class InfoOrdersPayActivity extends BaseActivity<InfoOrdersView, InfoOrdersPresenter> implements InfoOrdersView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_order_num)
    LinearLayout llOrderNum;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.ll_order_time)
    LinearLayout llOrderTime;
    @BindView(R.id.ll_order_remark)
    LinearLayout llOrderRemark;
    @BindView(R.id.ll_order_payway)
    LinearLayout llOrderPayway;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.ll_order_Minmb)
    LinearLayout llOrderMinmb;
    @BindView(R.id.ll_order_discount)
    LinearLayout llOrderDiscount;
    @BindView(R.id.ll_order_total)
    LinearLayout llOrderTotal;
    @BindView(R.id.view_three)
    View viewThree;
    @BindView(R.id.ll_order_customer)
    LinearLayout llOrderCustomer;
    @BindView(R.id.view_four)
    View viewFour;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.orders_info_username)
    TextView ordersInfoUsername;
    @BindView(R.id.orders_info_userphone)
    TextView ordersInfoUserphone;
    @BindView(R.id.orders_info_useraddress)
    TextView ordersInfoUseraddress;
    @BindView(R.id.tv_order_copy)
    TextView tvOrderCopy;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_order_payway)
    TextView tvOrderPayway;
    @BindView(R.id.tv_order_paytime)
    TextView tvOrderPaytime;
    @BindView(R.id.tv_order_Minmb)
    TextView tvOrderXmb;
    @BindView(R.id.tv_order_discount)
    TextView tvOrderDiscount;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.tv_order_payprice)
    TextView tvOrderReality;
    @BindView(R.id.tv_order_freight)
    TextView tvOrderFreight;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_type_pay)
    TextView tvTypePay;
    @BindView(R.id.ll_order_freight)
    LinearLayout llOrderFreight;
    @BindView(R.id.ll_process)
    LinearLayout llProcess;
    @BindView(R.id.ll_order_more)
    LinearLayout llOrderMore;
    @BindView(R.id.tv_order_head)
    TextView tvOrderHead;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_order_head)
    LinearLayout llOrderHead;
    @BindView(R.id.rv_orders)
    RecyclerView rvOrders;
    /**
     * Created in initViews over goodsListBeans and refilled by each detail response. initData
     * registers its item click, so initViews must have run first or that call fails.
     */
    OrdersInfoAdapter ordersInfoAdapter;
    /**
     * Raw "type" extra from the launching intent, possibly replaced by the refund screen's result.
     * It goes back to the caller as mType and, when not null, is parsed into the int POSITION
     * extra, so it must be null or a decimal integer string.
     */
    String position;
    /**
     * Created in initData and used only by the customer-service row's click.
     */
    KfStartHelper helper;
    /**
     * Set from every detail response. While it is still null, before the first response, tapping
     * the refund button does nothing, and so does any value other than 0 or 1.
     */
    private Integer allowRefund;

    /**
     * Starts empty, so the list shows no rows until OrdersInfo hands the adapter the response's
     * goods list.
     */
    List<GoodsListBean> goodsListBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_orders_pay;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        // Copies whatever order number is on screen, which is still empty until the first detail
        // response sets it.
        tvOrderCopy.setOnClickListener(view -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cm.setText(tvOrderNum.getText());
            Toast.makeText(mInstance, "复制成功", Toast.LENGTH_SHORT).show();

        });
        // Only shows a local toast; no request is sent.
        tvRemind.setOnClickListener(view -> {
            Toast.makeText(this, "已提醒商家发货哦~请耐心等待!", Toast.LENGTH_SHORT).show();
        });

        /**
         * 申请客服的默认授权
         */

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The three permissions are requested only when hasAlwaysDeniedPermission reports true
            // for them; otherwise nothing is asked here.
            if (!PermissionUtils.hasAlwaysDeniedPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {

            } else {

                // Request code 17 is matched against the code that onRequestPermissionsResult
                // receives.
                PermissionUtils.requestPermissions(InfoOrdersPayActivity.this, 17, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,

                }, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {

                    }

                    // On denial the message is shown and the screen finishes itself 2000 ms later
                    // through a posted Runnable.
                    @Override
                    public void onPermissionDenied(String[] deniedPermissions) {
                        Toast.makeText(InfoOrdersPayActivity.this, R.string.notpermession, Toast.LENGTH_SHORT).show();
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


        // The helper is built before the click lambda below reads the field, so taps always find
        // it set.
        helper = new KfStartHelper(this);
        // Phone and user id are read once here, with 未知 as the fallback, and the lambda captures
        // these values. Later changes to the stored login are not seen by this screen.
        SharedPreferences preferences = getSharedPreferences("UserPwd_mmh", 0);
        String userphone = preferences.getString("phone_mmh", "未知");
        String userid = preferences.getString("id_mmh", "未知");

        llOrderCustomer.setOnClickListener(view -> {
            helper.initSdkChat("YOUR_KF_ACCESS_ID", userphone, userid);
        });

        // A tapped row opens DetailsActivity only when its deleted flag is 0; rows with any other
        // value ignore the tap. Ids are sent as strings while onSale and deleted travel as ints.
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

    /**
     * Forwards results to PermissionUtils so the listener registered with request code 17 gets its
     * callback. Below API 23 nothing is forwarded, not even to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Both id extras must be decimal integer strings; a missing or non-numeric value makes
        // parseInt throw before any request is sent.
        String suborderId = intent.getStringExtra("Orders_SubOrderId");
        String orderId = intent.getStringExtra("Orders_OrderId");
        position = intent.getStringExtra("type");

        int oid = Integer.parseInt(orderId);
        int sid = Integer.parseInt(suborderId);
        // The token is read from SPUtils under "token", and the answer arrives in OrdersInfo.
        presenter.OrdersDetail(SPUtils.getInstance().getString("token"), oid, sid);

        ordersInfoAdapter = new OrdersInfoAdapter(goodsListBeans);
        rvOrders.setLayoutManager(new LinearLayoutManager(mInstance));
        rvOrders.setAdapter(ordersInfoAdapter);

        // Opens the refund screen for a result with request code 100, re-sending the same ids as
        // strings, Orders_type "0" and the current position.
        tvRefund.setOnClickListener(view -> {
            //allowRefund  退款能力: 0 允许退款, 1 不允许
            if (allowRefund != null && allowRefund == 0) {
                Intent intent1 = new Intent(this, OrdersRefundActivity.class);
                intent1.putExtra("Orders_SubOrderId", "" + sid);
                intent1.putExtra("Orders_OrderId", "" + oid);
                intent1.putExtra("Orders_type", "0");
                intent1.putExtra("type", position);
                startActivityForResult(intent1, 100);
            } else if (allowRefund != null && allowRefund == 1) {
                Toast.makeText(mInstance, "此类商品无法退款！", Toast.LENGTH_SHORT).show();
            }

        });


        // Returns to the caller with result code 100, passing position as mType and, when not
        // null, its int value as POSITION; a non-numeric position makes parseInt throw here.
        imgBack.setOnClickListener(view -> {

            Intent intents = new Intent();
            intents.putExtra("mType", position);
            if (position != null){
                int i = Integer.parseInt(position);
                intents.putExtra("POSITION", i);
            }
            setResult(100, intents);
            finish();
        });

        // Only pull-to-refresh is enabled. Each pull repeats the detail request with the same ids
        // and a freshly read token.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.OrdersDetail(SPUtils.getInstance().getString("token"), oid, sid);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keyed on the result code, not the request code, so any child returning 100 replaces
        // position; data is assumed non-null in that case.
        if (resultCode == 100) {
            position = data.getStringExtra("mType");
        }
    }

    @Override
    public InfoOrdersPresenter initPresenter() {
        return new InfoOrdersPresenter();
    }

    /**
     * Each buy-type branch sets only some price views. Views a branch skips, such as tvJifen and
     * llOrderDiscount for most buy types, keep their layout state or whatever an earlier response
     * put there before a refresh.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void OrdersInfo(OrdersInfoBean data) {
        if (data != null) {
            smartRefreshLayout.finishRefresh();
            ordersInfoAdapter.setOrderInfoBean(data.getOrderInfo());
            ordersInfoAdapter.setNewData(data.getGoodsList());
            OrderInfoBean orderInfoBean1 = data.getOrderInfo();
            // Refreshed on every response, so the refund button always acts on the latest order
            // state.
            allowRefund = orderInfoBean1.getAllowRefund();

            ordersInfoUsername.setText(orderInfoBean1.getConsignee());
            ordersInfoUserphone.setText(orderInfoBean1.getMobile());
            ordersInfoUseraddress.setText(orderInfoBean1.getAddress());
            tvOrderNum.setText(orderInfoBean1.getOrderSn());
            tvOrderTime.setText(orderInfoBean1.getCreateTime());
            tvOrderRemark.setText(orderInfoBean1.getRemark());
            tvOrderPaytime.setText(orderInfoBean1.getPayTime());


            // Only buy type 0 (when type is not 1) and buy type 1 use this amount: it shows as a
            // discount row and is subtracted from the paid cash.
            double fullReductionTotalPrice = orderInfoBean1.getFullReductionTotalPrice();
            //首单减免   headDiscountAmount
            double headDiscountAmount = orderInfoBean1.getHeadDiscountAmount();
            // Compares formatted text, so any amount that formats to 0.00 counts as no first-order
            // discount. The amount shown below is the raw double, so 10 appears as 10.0.
            if (doubleToString(headDiscountAmount).equals("0.00")) {
                //首单减免为0 隐藏
                llOrderHead.setVisibility(View.GONE);
            } else {
                //判断是否有首单减免  隐藏或显示
                llOrderHead.setVisibility(View.VISIBLE);
                tvOrderHead.setText("-\u00A5 " + headDiscountAmount);
            }
            // The goods total is actualPrice minus freight plus the first-order discount, which
            // restores the price before that discount: actualPrice 105, freight 5 and discount 10
            // give 110.
            if (orderInfoBean1.getBuyType() == 0) {
                //0普通商品   普通商品平台币分type区分现金或者子币
                if (orderInfoBean1.getType() == 1) {
                    tvJifen.setText("麦豆");
                    tvOrderTotal.setText("\u00A5 " + doubleToString(orderInfoBean1.getActualPrice() - orderInfoBean1.getFreightPrice() + headDiscountAmount));
                    tvOrderXmb.setText("" + doubleToString(orderInfoBean1.getActualMinMbPrice()));
                    tvOrderReality.setText("\u00A5 " + doubleToString(orderInfoBean1.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean1.getActualMinMbPrice()));

                } else {
                    tvJifen.setText("积分");
                    //减免金额为0不做相减操作
                    if (!doubleToString(fullReductionTotalPrice).equals("0.00") && !TextUtils.isEmpty(String.valueOf(fullReductionTotalPrice))) {
                        //商品总价-基础运费,实付价格减去减免价格
                        llOrderDiscount.setVisibility(View.VISIBLE);
                        tvOrderDiscount.setText("-\u00A5 " + doubleToString(fullReductionTotalPrice));
                        tvOrderTotal.setText("\u00A5 " + doubleToString(orderInfoBean1.getActualPrice() - orderInfoBean1.getFreightPrice() + headDiscountAmount));
                        tvOrderXmb.setText("" + doubleToString(orderInfoBean1.getActualMinMbPrice()));
                        // Paid cash drops the full reduction: actualPrice 105 with a reduction of
                        // 20 shows 85, followed by the points amount.
                        tvOrderReality.setText("\u00A5 " + doubleToString(orderInfoBean1.getActualPrice() - fullReductionTotalPrice) + "+积分" + doubleToString(orderInfoBean1.getActualMinMbPrice()));

                    } else {
                        llOrderDiscount.setVisibility(View.GONE);
                        tvOrderTotal.setText("\u00A5 " + doubleToString(orderInfoBean1.getActualPrice() - orderInfoBean1.getFreightPrice() + headDiscountAmount));
                        tvOrderXmb.setText("" + doubleToString(orderInfoBean1.getActualMinMbPrice()));
                        tvOrderReality.setText("\u00A5 " + doubleToString(orderInfoBean1.getActualPrice()) + "+积分" + doubleToString(orderInfoBean1.getActualMinMbPrice()));
                    }

                }

            } else if (orderInfoBean1.getBuyType() == 1) {
                //1积分商品
                if (!doubleToString(fullReductionTotalPrice).equals("0.00") && !TextUtils.isEmpty(String.valueOf(fullReductionTotalPrice))) {
                    llOrderDiscount.setVisibility(View.VISIBLE);
                    tvOrderDiscount.setText("-\u00A5 " + doubleToString(fullReductionTotalPrice));
                    tvOrderTotal.setText("\u00A5 " + doubleToString(orderInfoBean1.getActualPrice() - orderInfoBean1.getFreightPrice() + headDiscountAmount));
                    // Points goods always show 0 in the points row, whatever the response holds.
                    tvOrderXmb.setText("0");
                    tvOrderReality.setText("\u00A5 " + doubleToString(orderInfoBean1.getActualPrice() - fullReductionTotalPrice));
                } else {
                    llOrderDiscount.setVisibility(View.GONE);
                    tvOrderTotal.setText("\u00A5 " + doubleToString(orderInfoBean1.getActualPrice() - orderInfoBean1.getFreightPrice() + headDiscountAmount));
                    tvOrderXmb.setText("0");
                    tvOrderReality.setText("\u00A5 " + doubleToString(orderInfoBean1.getActualPrice()));
                }


            } else if (orderInfoBean1.getBuyType() == 3) {
                //3大麦壳子币积分商品
                tvOrderTotal.setText("大麦豆" + doubleToString(orderInfoBean1.getBigMbTotalPrice()));
                // Buy types 3 and 4 take their totals from the 大麦豆 fields, and type 4 adds the
                // cash price in front of the beans.
                tvOrderXmb.setText("0");
                tvOrderReality.setText("大麦豆" + doubleToString(orderInfoBean1.getActualBigMbPrice()));

            } else if (orderInfoBean1.getBuyType() == 4) {
                //4 大麦壳+现金商品
                tvOrderTotal.setText("大麦豆" + doubleToString(orderInfoBean1.getBigMbTotalPrice()));
                tvOrderXmb.setText("0");
                tvOrderReality.setText("\u00A5 " + doubleToString(orderInfoBean1.getActualPrice()) + "+大麦豆" + doubleToString(orderInfoBean1.getActualBigMbPrice()));

            } else if (orderInfoBean1.getBuyType() == 7) {
                //7 麦壳子币商品
                tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean1.getActualMbPrice()));
                // Buy types 7 and 8 show the same bean amount as total and paid; type 8 only
                // prefixes the cash price.
                tvOrderXmb.setText("0");
                tvOrderReality.setText("麦豆" + doubleToString(orderInfoBean1.getActualMbPrice()));

            } else if (orderInfoBean1.getBuyType() == 8) {
                //8 麦壳子币商品含现金
                tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean1.getActualMbPrice()));
                tvOrderXmb.setText("0");
                tvOrderReality.setText("\u00A5 " + doubleToString(orderInfoBean1.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean1.getActualMbPrice()));

            } else if (orderInfoBean1.getBuyType() == 9) {
                //9 绑定有赞订单
                if (orderInfoBean1.getType() == 1) {
                    tvJifen.setText("麦豆");
                    tvOrderTotal.setText("\u00A5 " + doubleToString(orderInfoBean1.getActualPrice() - orderInfoBean1.getFreightPrice() + headDiscountAmount));
                    // With type 1 the points row holds the bean price rather than the MinMb price
                    // used by buy type 0.
                    tvOrderXmb.setText("" + doubleToString(orderInfoBean1.getActualMbPrice()));
                    tvOrderReality.setText("\u00A5 " + doubleToString(orderInfoBean1.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean1.getActualMbPrice()));
                } else {
                    // This is an exact double comparison, so only a cash price of exactly 0 shows
                    // beans alone. The total line is the same in both branches.
                    if (orderInfoBean1.getActualPrice() == 0) {
                        //无现金, 仅麦豆
                        tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean1.getActualMbPrice()));
                        tvOrderXmb.setText("0");
                        tvOrderReality.setText("麦豆" + doubleToString(orderInfoBean1.getActualMbPrice()));

                    } else {
                        tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean1.getActualMbPrice()));
                        tvOrderXmb.setText("0");
                        tvOrderReality.setText("\u00A5 " + doubleToString(orderInfoBean1.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean1.getActualMbPrice()));

                    }

                }
            } else if (orderInfoBean1.getBuyType() == 10) {
                //10 购物积分
                tvJifen.setText("购物积分");
                // The total row holds the cash total and the points row holds the shopping-points
                // total. The paid line drops the cash part when actualPrice formats to 0.00.
                tvOrderTotal.setText("\u00A5 " + doubleToString(orderInfoBean1.getCashTotalPrice()));
                tvOrderXmb.setText("" + doubleToString(orderInfoBean1.getShoppingPointsTotalPrice()));
                if (doubleToString(orderInfoBean1.getActualPrice()).equals("0.00")) {
                    tvOrderReality.setText("购物积分" + doubleToString(orderInfoBean1.getActualShoppingPointsPrice()));

                } else {
                    tvOrderReality.setText("\u00A5 " + doubleToString(orderInfoBean1.getActualPrice()) + "+购物积分" + doubleToString(orderInfoBean1.getActualShoppingPointsPrice()));

                }

            } else if (orderInfoBean1.getBuyType() == 11) {
                //麦壳子币+积分+现金
                tvOrderTotal.setText("麦豆" + doubleToString(orderInfoBean1.getActualMbPrice()));
                tvOrderXmb.setText("" + doubleToString(orderInfoBean1.getActualMinMbPrice()));
                // The cash part is left out when freight, not actualPrice, formats to 0.00.
                if (doubleToString(orderInfoBean1.getFreightPrice()).equals("0.00")) {
                    tvOrderReality.setText("麦豆" + doubleToString(orderInfoBean1.getActualMbPrice()) + "+积分" + doubleToString(orderInfoBean1.getActualMinMbPrice()));

                } else {
                    tvOrderReality.setText("\u00A5 " + doubleToString(orderInfoBean1.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean1.getActualMbPrice()) + "+积分" + doubleToString(orderInfoBean1.getActualMinMbPrice()));

                }

            }
            // Code -1 and any unlisted code both show 未支付.
            if (orderInfoBean1.getPayType() == 0) {
                //微信支付
                tvOrderPayway.setText("微信支付");
            } else if (orderInfoBean1.getPayType() == -1) {
                tvOrderPayway.setText("未支付");
            } else if (orderInfoBean1.getPayType() == 1) {
                //支付宝支付
                tvOrderPayway.setText("支付宝");
            } else if (orderInfoBean1.getPayType() == 5) {
                //大麦壳支付
                tvOrderPayway.setText("大麦豆");
            } else if (orderInfoBean1.getPayType() == 4) {
                //子币支付
                tvOrderPayway.setText("麦豆");
            } else if (orderInfoBean1.getPayType() == 7) {
                //购物积分支付
                tvOrderPayway.setText("购物积分");
            } else if (orderInfoBean1.getPayType() == 8) {
                tvOrderPayway.setText("麦豆+积分");
            } else {
                tvOrderPayway.setText("未支付");
            }


            // Freight is appended as a raw double rather than through doubleToString, so 5 shows
            // as 5.0.
            tvOrderFreight.setText("\u00A5 " + orderInfoBean1.getFreightPrice());


        }
    }

    /**
     * No-op, because this screen only triggers the detail request, whose answer is OrdersInfo. The
     * four callbacks below are empty as well.
     */
    @Override
    public void oldPaypwd(LazyResponse body) {

    }


    @Override
    public void submitBigMbSuccess(LazyResponse body) {

    }

    @Override
    public void submitSuccess(SubmitBean data) {

    }

    @Override
    public void orderCancel(LazyResponse body) {

    }

    @Override
    public void orderConfirm(LazyResponse body) {

    }

    /**
     * Sends the same result as the back arrow, except that position is concatenated with "", so a
     * null position travels as the string "null" in mType.
     */
    @Override
    public void onBackPressed() {

        Intent intents = new Intent();
        intents.putExtra("mType", position + "");
        if (position != null){
            int i = Integer.parseInt(position);
            intents.putExtra("POSITION", i);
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
