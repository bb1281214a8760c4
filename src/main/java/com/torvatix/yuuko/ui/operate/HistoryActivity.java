/*
 * Lists purchase history page by page. initData reads the record type from the Intent, requests
 * page 1 through BuyPresenter, and installs pull-to-refresh and load-more handlers that set
 * pageNum before requesting again. The rechargerecord callback reads that shared pageNum to decide
 * how to use the response. Page 1 replaces the list and toggles the empty-state view, while any
 * later page is appended. The recharge and packagelist callbacks are empty here.
 */
package com.torvatix.yuuko.ui.operate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.operate.PackageListBean;
import com.torvatix.yuuko.Bean.operate.RechargeBean;
import com.torvatix.yuuko.Bean.operate.RechargeRecord;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.operate.BuyPresenter;
import com.torvatix.yuuko.module.operate.BuyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 购买历史
 */
public class HistoryActivity extends BaseActivity<BuyView, BuyPresenter> implements BuyView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    Adapter mAdapter;
    /**
     * Current page, starting at 1. The listeners change it before each request and the callback
     * reads it when the response arrives, so it must still name the page that was requested.
     */
    private int pageNum = 1;
    List<RechargeRecord.ListBean> mListBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_operatehistory;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("购买历史");
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            this.setResult(100, intent);
            finish();
        });

    }

    @Override
    public void initData() {
        // This is -1 when the extra is missing, and the same value is passed unchanged to every
        // request.
        int type = getIntent().getIntExtra("type", -1);
        presenter.rechargerecord(SPUtils.getInstance().getString("token"), type, pageNum);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The increment comes first so the request asks for the next page. After pages 1
                // and 2 are shown this asks for 3, and the callback appends because pageNum is no
                // longer 1.
                pageNum++;
                presenter.rechargerecord(SPUtils.getInstance().getString("token"), type, pageNum);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback replace the whole list instead of appending.
                pageNum = 1;
                presenter.rechargerecord(SPUtils.getInstance().getString("token"), type, pageNum);
            }
        });
        mAdapter = new Adapter(mListBeans);
        rvHistory.setLayoutManager(new LinearLayoutManager(mInstance));
        rvHistory.setAdapter(mAdapter);
    }

    @Override
    public BuyPresenter initPresenter() {
        return new BuyPresenter();
    }


    @Override
    public void packagelist(List<PackageListBean> data) {

    }

    class Adapter extends BaseQuickAdapter<RechargeRecord.ListBean, BaseViewHolder> {

        public Adapter(List<RechargeRecord.ListBean> data) {
            super(R.layout.item_operate_history, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RechargeRecord.ListBean item) {
            // Each row shows the count, the unit price after a yuan sign, and the add time exactly
            // as received.
            helper.setText(R.id.tv_number, item.getNumber() + "")
                    .setText(R.id.tv_price, "¥ " + item.getUnitPrice())
                    .setText(R.id.tv_date, item.getAddTime());
        }


        /**
         * Appends to the adapter's own list and redraws every row. Unlike replaceData, it keeps
         * the items already shown.
         */
        public void setApendData(List<RechargeRecord.ListBean> data) {
            getData().addAll(data);
            notifyDataSetChanged();
        }
    }


    //查看历史
    @Override
    public void rechargerecord(RechargeRecord data) {
        // A null response leaves the list unchanged and stops neither the refresh nor the
        // load-more indicator.
        if (data != null) {
            // Page 1 covers both the first load and a pull-to-refresh, so the list is replaced and
            // the refresh indicator stopped.
            if (pageNum == 1) {
                mAdapter.replaceData(data.getList());
                smartRefreshLayout.finishRefresh();
                // The empty-state check runs only for page 1. An empty first page hides the list
                // and shows the placeholder, while an empty later page just appends nothing.
                if (data.getList().size() == 0) {
                    layoutCartnull.setVisibility(View.VISIBLE);
                    rvHistory.setVisibility(View.GONE);
                } else {
                    layoutCartnull.setVisibility(View.GONE);
                    rvHistory.setVisibility(View.VISIBLE);
                }
            } else {
                // Later pages are appended, and only the load-more indicator is stopped.
                mAdapter.setApendData(data.getList());
                smartRefreshLayout.finishLoadMore();
            }
        }

    }

    //购买
    @Override
    public void recharge(RechargeBean body) {

    }
}
