/*
 * Shows shipment tracking for one sub-order. On creation it parses the sub-order id from the
 * launching intent and asks LogisticsPresenter for shipping data with the stored token.
 * Pull-to-refresh repeats the same request. The presenter answers through getShipSuccess, which
 * fills the adapter, the carrier line and the note line, and swaps between the list and an
 * empty-state layout. The back button finishes with result code 100.
 */
package com.torvatix.yuuko.ui.Orders;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.orders.ship.ShipBean;
import com.torvatix.yuuko.Bean.orders.ship.ShipInfoBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.MyLogisticsAdapter;
import com.torvatix.yuuko.module.Orders.LogisticsPresenter;
import com.torvatix.yuuko.module.Orders.LogisticsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends BaseActivity<LogisticsView, LogisticsPresenter> implements LogisticsView {

    @BindView(R.id.log_company)
    TextView logCompany;
    @BindView(R.id.log_context)
    TextView logContext;
    @BindView(R.id.logistics_rv)
    RecyclerView logisticsRv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Backing list handed to the adapter at creation. Responses replace its contents through
     * setNewData.
     */
    List<ShipInfoBean> shipInfoBean = new ArrayList<>();

    MyLogisticsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    public void initVariable() {
    }

    @Override
    public void initData() {
        // Returns result code 100 with an empty intent, so the caller can react when tracking is
        // closed.
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("订单跟踪");

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String suborderId = intent.getStringExtra("Orders_SubOrderId");
        intent.getStringExtra("Orders_OrderId");
        // Integer.parseInt throws NumberFormatException if the extra is missing or not numeric, so
        // the launching screen must always pass a numeric sub-order id.
        int sid = Integer.parseInt(suborderId);
        presenter.ship(SPUtils.getInstance().getString("token"), sid);

        // scrolling is left to the enclosing NestedScrollView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        adapter = new MyLogisticsAdapter(shipInfoBean);
        logisticsRv.setLayoutManager(linearLayoutManager);
        logisticsRv.setAdapter(adapter);

        // Refresh re-requests the same sub-order with a freshly read token. The spinner stops only
        // when getShipSuccess receives non-null data.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.ship(SPUtils.getInstance().getString("token"), sid);
        });
    }

    @Override
    public LogisticsPresenter initPresenter() {
        return new LogisticsPresenter();
    }

    @Override
    public void getShipSuccess(ShipBean data) {
        // Null data is ignored entirely, so the refresh indicator stays active.
        if (data != null) {
            smartRefreshLayout.finishRefresh();
            adapter.setNewData(data.getInfo());
            // An empty description shows a single space; otherwise the text appears after a note
            // label.
            if (data.getShipDesc().isEmpty()) {
                logContext.setText(" ");
            } else {
                logContext.setText("备注：" + data.getShipDesc());
            }
            // With no tracking number a placeholder is shown; otherwise the carrier name and
            // number are joined by a colon, e.g. name "X" and number "123" give "X:123".
            if (data.getShipSn().isEmpty()) {
                logCompany.setText("暂无物流单号");
            } else {
                logCompany.setText(data.getShipName() + ":" + data.getShipSn());
            }
            // An empty tracking list shows the empty-state layout and hides the scroll view; any
            // entries reverse that.
            if (data.getInfo().size() == 0) {
                layoutCartnull.setVisibility(View.VISIBLE);
                nestedScrollView.setVisibility(View.GONE);
            } else {
                layoutCartnull.setVisibility(View.GONE);
                nestedScrollView.setVisibility(View.VISIBLE);
            }

        }
    }
}
