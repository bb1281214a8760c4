/*
 * Shows a refund request screen for one sub-order. It reads the order id, sub-order id and a type
 * string from the launching intent, asks the presenter for the order detail, and lists the
 * returned goods. Two option rows each open OrdersRefundActivity with request code 100, and they
 * differ only in the "Orders_type" extra. The back arrow and system back return result code 100,
 * with the type as POSITION. A child result matching 99 is passed upward and this screen closes.
 * OrdersDetail writes into the adapter built in initViews, so that adapter must exist before the
 * detail response arrives.
 */
package com.torvatix.yuuko.ui.Orders;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.orders.info.GoodsListBean;
import com.torvatix.yuuko.Bean.orders.info.OrdersInfoBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.orders.OrdersInfoAdapter;
import com.torvatix.yuuko.module.Orders.OrdersApplicationPresenter;
import com.torvatix.yuuko.module.Orders.OrdersApplicationView;

import java.util.ArrayList;
import java.util.List;

public class OrdersApplicationActivity extends BaseActivity<OrdersApplicationView, OrdersApplicationPresenter> implements OrdersApplicationView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_application)
    RecyclerView rvApplication;
    @BindView(R.id.ll_only_refund)
    LinearLayout llOnlyRefund;
    @BindView(R.id.ll_all_refund)
    LinearLayout llAllRefund;
    OrdersInfoAdapter ordersInfoAdapter;
    /**
     * Starts empty and is handed to the adapter; the detail response replaces the adapter's data
     * rather than adding to this list.
     */
    List<GoodsListBean> goodsListBeans = new ArrayList<>();
    /**
     * Comes from the "mType" extra and is null if that extra is absent; it is passed on as "type"
     * and returned as POSITION.
     */
    String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_orders_application;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        String suborderId = intent.getStringExtra("Orders_SubOrderId");
        String orderId = intent.getStringExtra("Orders_OrderId");
        type = intent.getStringExtra("mType");
        // Both ids arrive as strings and are parsed here, so a missing or non-numeric id throws
        // NumberFormatException before any request is made (for example "12" becomes 12).
        int oid = Integer.parseInt(orderId);
        int sid = Integer.parseInt(suborderId);
        presenter.OrdersDetail(SPUtils.getInstance().getString("token"), oid, sid);

        llOnlyRefund.setOnClickListener(view -> {

            Intent intent1 = new Intent(OrdersApplicationActivity.this, OrdersRefundActivity.class);
            intent1.putExtra("Orders_SubOrderId", suborderId);
            intent1.putExtra("Orders_OrderId", orderId);
            // The two listeners are identical except for this flag: "0" here and "1" in the other
            // row.
            intent1.putExtra("Orders_type", "0");
            intent1.putExtra("type", type);
            startActivityForResult(intent1, 100);
        });
        llAllRefund.setOnClickListener(view -> {
            Intent intent1 = new Intent(OrdersApplicationActivity.this, OrdersRefundActivity.class);
            intent1.putExtra("Orders_SubOrderId", suborderId);
            intent1.putExtra("Orders_OrderId", orderId);
            intent1.putExtra("Orders_type", "1");
            intent1.putExtra("type", type);
            startActivityForResult(intent1, 100);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either code equal to 99 takes this branch. The child's POSITION (default 0) and mType
        // are forwarded under result code 100 before closing. If mType is absent, the
        // concatenation forwards the string "null".
        if (resultCode == 99 || requestCode == 99) {
            Intent intent = new Intent();
            intent.putExtra("POSITION", Integer.valueOf(data.getIntExtra("POSITION", 0)));
            intent.putExtra("mType", "" + data.getStringExtra("mType"));
            setResult(100, intent);
            finish();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        imgBack.setOnClickListener((v) -> {
            Intent intent0 = new Intent();
            // Integer.valueOf needs a numeric type, for example "2" gives POSITION 2; a null type
            // skips POSITION entirely.
            if (type != null) {
                intent0.putExtra("POSITION", Integer.valueOf(type));
            }
            intent0.putExtra("mType", type);
            setResult(100, intent0);
            finish();
        });
        toolbarTitle.setText("申请退款");

        ordersInfoAdapter = new OrdersInfoAdapter(goodsListBeans);
        rvApplication.setLayoutManager(new LinearLayoutManager(mInstance));
        rvApplication.setAdapter(ordersInfoAdapter);

    }
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Concatenating with "" turns a null type into the string "null" instead of leaving the
        // extra null.
        intent.putExtra("mType", "" + type);
        if (type != null) {
            intent.putExtra("POSITION", Integer.valueOf(type));
        }
        // The result is set before finish so the caller receives code 100 with these extras.
        setResult(100, intent);
        finish();
        super.onBackPressed();
    }

    @Override
    public OrdersApplicationPresenter initPresenter() {
        return new OrdersApplicationPresenter();
    }

    @Override
    public void OrdersDetail(OrdersInfoBean data) {
        // Order-level info goes to the adapter first, then the goods list replaces the adapter's
        // rows.
        ordersInfoAdapter.setOrderInfoBean(data.getOrderInfo());
        ordersInfoAdapter.setNewData(data.getGoodsList());
    }

    @Override
    public void orderRefund(LazyResponse body) {

    }

}
