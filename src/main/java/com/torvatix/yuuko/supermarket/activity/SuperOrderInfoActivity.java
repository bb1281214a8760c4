/*
 * Shows the receipt for one supermarket order. The order summary is passed in through the
 * launching intent, and its line items are fetched by order number. initData fills the header from
 * the intent extra and asks the presenter for the goods; the response arrives in orderGoodsList,
 * which loads it into the adapter.
 */
package com.torvatix.yuuko.supermarket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.supermarket.SuperOrderGoodsBean;
import com.torvatix.yuuko.Bean.supermarket.SuperOrderListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.supermarket.SuperOrderPresenter;
import com.torvatix.yuuko.module.supermarket.SuperOrderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the same SuperOrderView as the order list screen but only handles orderGoodsList; the
 * orderList callback is left empty.
 */
public class SuperOrderInfoActivity extends BaseActivity<SuperOrderView, SuperOrderPresenter> implements SuperOrderView {
    List<SuperOrderGoodsBean> mSuperBeans = new ArrayList<>();
    @BindView(R.id.view)
    View view;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_orders)
    RecyclerView rvOrders;
    private Adapter mAdapter;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_retailPrice)
    TextView tvRetailPrice;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_super_orderinfo;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle saveInstanceState) {
        // Back returns result code 100, matching the list screen's back handling.
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("购物小票");

        //初始化列表
        mAdapter = new Adapter(mSuperBeans);
        rvOrders.setLayoutManager(new LinearLayoutManager(SuperOrderInfoActivity.this));
        rvOrders.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // The extra is the row object put there by SuperOrderActivity's adapter. Without it the
        // header stays empty and no goods request is made.
        SuperOrderListBean.ListBean superOrderBean = (SuperOrderListBean.ListBean) getIntent().getSerializableExtra("SuperOrderListBean");

        if (superOrderBean != null) {
            tvStore.setText(superOrderBean.getMarketName());
            tvDate.setText("交易时间:" + superOrderBean.getAddTime());
            tvNum.setText("数量：" + superOrderBean.getGoodsCount() + "  件数：" + superOrderBean.getGoodsNumber());
            tvTotal.setText("合计：¥ " + superOrderBean.getTotalOriginalPrice());
            tvCost.setText("折扣：积分" + superOrderBean.getDeductionCashAmount());
            tvRetailPrice.setText("实付款：¥ " + superOrderBean.getActualPayPrice() + "+积分" + superOrderBean.getTotalIntegral());
            // The line items are requested by the order's number; the reply is handled in
            // orderGoodsList.
            presenter.orderGoodsList(SPUtils.getInstance().getString("token"), superOrderBean.getOrderSn());
        }
    }

    @Override
    public SuperOrderPresenter initPresenter() {
        return new SuperOrderPresenter();
    }


    @Override
    public void orderList(LazyResponse<SuperOrderListBean> body, SuperOrderListBean data) {

    }

    @Override
    public void orderGoodsList(LazyResponse<List<SuperOrderGoodsBean>> body, List<SuperOrderGoodsBean> data) {
        // A successful, non-null reply replaces the whole goods list. A failure only shows the
        // server message and leaves the list as it was.
        if (body.errno == 0) {
            if (data != null) {
                mAdapter.setNewData(data);

            }
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Renders one purchased item: name, original price, count, cash-plus-points price and
     * subtotal, using item_super_orderinfo.
     */
    class Adapter extends BaseQuickAdapter<SuperOrderGoodsBean, BaseViewHolder> {

        public Adapter(@Nullable List<SuperOrderGoodsBean> data) {
            super(R.layout.item_super_orderinfo, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SuperOrderGoodsBean item) {

            helper
                    .setText(R.id.tv_name, item.getGoodsName())
                    .setText(R.id.tv_price, "¥ " + item.getOriginalPrice())
                    .setText(R.id.tv_num, "" + item.getCount())
                    .setText(R.id.tv_vprice, "¥ " + item.getCashPrice() + "+积分" + item.getIntegralPrice())
                    .setText(R.id.tv_total, "¥ " + item.getSubTotal());
        }

        /**
         * Appends items to the current list and redraws all rows; orderGoodsList uses setNewData
         * instead.
         */
        public void setApendData(List<SuperOrderGoodsBean> data) {
            getData().addAll(data);
            notifyDataSetChanged();
        }

    }
}
