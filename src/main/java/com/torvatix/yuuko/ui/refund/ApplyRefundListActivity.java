/*
 * Lists the user's refund applications page by page. initViews requests page 1 through the
 * presenter with the stored token. Pull-to-refresh resets pageNum to 1, and load-more increments
 * it before requesting again. Each page comes back through refund(), which replaces the rows for
 * page 1, switching to the empty layout when that page is empty, and appends rows for later pages.
 * The inner adapter draws one row per refund, and its detail button opens a screen that depends on
 * the order status.
 */
package com.torvatix.yuuko.ui.refund;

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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.orders.refund.RGoodsListBean;
import com.torvatix.yuuko.Bean.orders.refund.RListBean;
import com.torvatix.yuuko.Bean.orders.refund.RefundListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.refund.ApplyRefundListPresenter;
import com.torvatix.yuuko.module.refund.ApplyRefundListView;
import com.torvatix.yuuko.ui.Orders.InfoOrdersCloseActivity;
import com.torvatix.yuuko.ui.Orders.InfoOrdersRefundingActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ApplyRefundListActivity extends BaseActivity<ApplyRefundListView, ApplyRefundListPresenter> implements ApplyRefundListView {

    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_refund)
    RecyclerView rvRefund;
    /**
     * Created in initData; every later row change goes through replaceData or setApendData.
     */
    RvRefundAdapter rvRefundAdapter;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    /**
     * refund() reassigns this field to each response's list; the adapter keeps its own data, so
     * changing this field does not change the rows.
     */
    List<RListBean> rListBeans = new ArrayList<>();
    /**
     * After refund() runs, this holds the goods of the last entry of the latest page.
     */
    List<RGoodsListBean> rGoodsListBeans = new ArrayList<>();
    //页码
    int pageNum = 1;
    //每页条数
    int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_orders_apply_refundlist;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        // The adapter starts on the still-empty list, so rows appear only after the first refund()
        // callback.
        rvRefundAdapter = new RvRefundAdapter(rListBeans);
        rvRefund.setLayoutManager(new LinearLayoutManager(mInstance));
        rvRefund.setAdapter(rvRefundAdapter);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(view -> {
            //返回值
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("申请退款");
        // Only the first page is requested here; the listener below drives every later request.
        presenter.Refund(SPUtils.getInstance().getString("token"), pageNum, pageSize);
        swipeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is incremented before the request, so refund() sees a value above 1 and
                // appends instead of replacing.
                pageNum++;
                presenter.Refund(SPUtils.getInstance().getString("token"), pageNum, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes refund() replace all rows and check the empty state again.
                pageNum = 1;
                presenter.Refund(SPUtils.getInstance().getString("token"), pageNum, pageSize);
            }
        });
    }

    @Override
    public ApplyRefundListPresenter initPresenter() {
        return new ApplyRefundListPresenter();
    }

    @Override
    public void refund(RefundListBean data) {
        if (data != null) {
            rListBeans = data.getList();
            // Only the last entry's goods survive the loop, and an empty page leaves the previous
            // value in place; convert() overwrites this per row anyway.
            for (int i = 0; i < rListBeans.size(); i++) {
                rGoodsListBeans = rListBeans.get(i).getGoodsList();
            }
            rvRefundAdapter.setRGoodsListBean(rGoodsListBeans);
            // An empty first page hides the refresh layout and shows llNull; a later refresh that
            // returns rows reverses this. An empty later page appends nothing and only ends the
            // load-more animation.
            if (pageNum == 1) {
                rvRefundAdapter.replaceData(data.getList());
                swipeRefreshLayout.finishRefresh();
                if (data.getList().size()==0){
                    llNull.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }else {
                    llNull.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                }
            } else {
                rvRefundAdapter.setApendData(data.getList());
                swipeRefreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Binds item_refund rows; the public goods fields are shared scratch values that convert()
     * refills for every row it binds.
     */
    class RvRefundAdapter extends BaseQuickAdapter<RListBean, BaseViewHolder> {
        List<RGoodsListBean> rGoodsListBean;
        public String picUrl;
        public int number;
        public String goodsName;
        public List<String> specifications;

        public RvRefundAdapter(List<RListBean> data) {
            super(R.layout.item_refund, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RListBean item) {
            // The fields are reset first, so a refund with no goods shows x0, empty text and a
            // null picture rather than the previous row's values. The loop keeps the last goods
            // entry, so goods A then B show B.
            rGoodsListBean = item.getGoodsList();
            picUrl = null;
            number = 0;
            goodsName = null;
            specifications = null;
            for (int i = 0; i < rGoodsListBean.size(); i++) {
                picUrl = rGoodsListBean.get(i).getPicUrl();
                number = rGoodsListBean.get(i).getNumber();
                goodsName = rGoodsListBean.get(i).getGoodsName();
                specifications = rGoodsListBean.get(i).getSpecifications();
            }
            ImageView ivRefundlist = helper.itemView.findViewById(R.id.iv_refundlist);
            Glide.with(ivRefundlist).load(picUrl).into(ivRefundlist);
            helper.setText(R.id.tv_refundlist_num, "x" + number)
                    .setText(R.id.tv_refundlist_name, goodsName)
                    .setText(R.id.tv_refundlist_type, specifications == null ? "" : specifications.toString());
            TextView view = helper.itemView.findViewById(R.id.tv_refundlist_state);
            // Status values 0 to 4 each have a label. For any other value the state text is
            // cleared.
            if (item.getRefundStatus() == 0) {
                helper.setText(R.id.tv_refundlist_state, "退款中");
            } else if (item.getRefundStatus() == 1) {
                helper.setText(R.id.tv_refundlist_state, "同意回寄");
            } else if (item.getRefundStatus() == 2) {
                helper.setText(R.id.tv_refundlist_state, "回寄中");
            } else if (item.getRefundStatus() == 3) {
                helper.setText(R.id.tv_refundlist_state, "退款成功");
            } else if (item.getRefundStatus() == 4) {
                helper.setText(R.id.tv_refundlist_state, "退款失败");
            } else {
                helper.setText(R.id.tv_refundlist_state, "");
            }

            // Statuses 202, 203, 205, 207 and 208 open the refunding detail screen with both ids,
            // the status and an applyRefund marker, all as strings. Statuses 204 and 206 open the
            // closed-order screen with both ids. Any other status ignores the click.
            helper.itemView.findViewById(R.id.tv_returnlist_view).setOnClickListener(view1 -> {
                if (item.getOrderStatus() == 202 || item.getOrderStatus() == 203 || item.getOrderStatus() == 207 || item.getOrderStatus() == 205 || item.getOrderStatus() == 208) {
                    //退货退款详情
                    Intent intent = new Intent(ApplyRefundListActivity.this, InfoOrdersRefundingActivity.class);
                    intent.putExtra("Orders_SubOrderId", String.valueOf(item.getSubOrderId()));
                    intent.putExtra("Orders_OrderId", String.valueOf(item.getOrderId()));
                    intent.putExtra("Orders_Status", String.valueOf(item.getOrderStatus()));
                    intent.putExtra("Intent_type","applyRefund");
                    startActivity(intent);
                } else if (item.getOrderStatus() == 206 || item.getOrderStatus() == 204) {
                    //已关闭
                    Intent intent = new Intent(ApplyRefundListActivity.this, InfoOrdersCloseActivity.class);
                    intent.putExtra("Orders_SubOrderId", String.valueOf(item.getSubOrderId()));
                    intent.putExtra("Orders_OrderId", String.valueOf(item.getOrderId()));
                    startActivity(intent);
                }
            });
        }

        /**
         * convert() replaces this field from each item it binds, so a value set here lasts only
         * until the next row is drawn.
         */
        public void setRGoodsListBean(List<RGoodsListBean> rGoodsListBean) {
            this.rGoodsListBean = rGoodsListBean;
        }

        /**
         * Appends a page to the adapter's own backing list and redraws every row with
         * notifyDataSetChanged.
         */
        public void setApendData(List<RListBean> data) {
            getData().addAll(data);
            notifyDataSetChanged();
        }
    }
}
