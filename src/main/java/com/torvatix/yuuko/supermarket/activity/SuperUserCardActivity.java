/*
 * Shows the signed-in user's membership card records as a paged list, fetched through
 * SuperUserInfoPresenter.userLog with the token stored in SPUtils. initViews sends the first
 * request. Pull-to-refresh resets to page 1, and load-more moves to the next page; both go through
 * the shared pageNum field. The response arrives in userLog, which reads pageNum to decide whether
 * to replace the rows and toggle the empty view or to append a page. Rows for online purchases
 * open LogisticsActivity for their sub-order.
 */
package com.torvatix.yuuko.supermarket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.supermarket.SuperUserInfoBean;
import com.torvatix.yuuko.Bean.supermarket.SuperUserLogBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.supermarket.SuperUserInfoPresenter;
import com.torvatix.yuuko.module.supermarket.SuperUserInfoView;
import com.torvatix.yuuko.ui.Orders.LogisticsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 超市会员卡页面
 */
public class SuperUserCardActivity extends BaseActivity<SuperUserInfoView, SuperUserInfoPresenter> implements SuperUserInfoView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.rv_supervip)
    RecyclerView rvSupervip;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    SuperVIPAdapter supervipAdapter;
    /**
     * Backing list passed to the adapter constructor; later pages are appended to the adapter's
     * getData list.
     */
    List<SuperUserLogBean.ListBean> supervipListBeans = new ArrayList<>();
    /**
     * 1-based page index shared by the request callbacks and userLog; userLog reads it to tell a
     * first page from an appended one, so it must hold the value of the request being answered.
     */
    int pageNum = 1;
    /**
     * Rows requested per page, sent unchanged with every request.
     */
    int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_super_vip_card;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Hands result code 100 with an empty intent back to the caller before closing.
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("我的会员");
        //刷新
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before requesting; if the server reports an error, userLog steps back,
                // so a failed load of page 3 leaves pageNum at 2 and the next load-more asks for
                // page 3 again.
                pageNum++;
                presenter.userLog(SPUtils.getInstance().getString("token"), pageSize, pageNum);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes userLog replace the list instead of appending to it.
                pageNum = 1;
                presenter.userLog(SPUtils.getInstance().getString("token"), pageSize, pageNum);
            }
        });
        // Initial request for page 1 with the stored token.
        presenter.userLog(SPUtils.getInstance().getString("token"), pageSize, pageNum);
        supervipAdapter = new SuperVIPAdapter(supervipListBeans);
        rvSupervip.setLayoutManager(new LinearLayoutManager(this));
        rvSupervip.setAdapter(supervipAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public SuperUserInfoPresenter initPresenter() {
        return new SuperUserInfoPresenter();
    }

    @Override
    public void userInfo(LazyResponse<SuperUserInfoBean> body, SuperUserInfoBean data) {

    }

    @Override
    public void userLog(LazyResponse<SuperUserLogBean> body, SuperUserLogBean data) {
        // errno 0 means success; any other value takes the error branch.
        if (0 == body.errno) {
            if (null != data) {
                // First page: end the refresh animation, replace all rows, then show the llNull
                // placeholder when the page is empty or the list when it has rows.
                if (pageNum == 1) {
                    smartRefreshLayout.finishRefresh();
                    supervipAdapter.replaceData(data.getList());
                    if (data.getList().size() == 0) {
                        llNull.setVisibility(View.VISIBLE);
                        rvSupervip.setVisibility(View.GONE);

                    } else {
                        llNull.setVisibility(View.GONE);
                        rvSupervip.setVisibility(View.VISIBLE);

                    }
                } else {
                    // Later pages end the load-more animation and add their rows after the
                    // existing ones.
                    smartRefreshLayout.finishLoadMore();
                    supervipAdapter.setApendData(data.getList());
                }
            } else {
                // A success without data still ends both indicators so neither keeps spinning.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        } else {
            // Undo the onLoadMore increment; page 1 is left as is, so pageNum never drops below 1.
            if (pageNum > 1) {
                pageNum--;
            }
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    //会员卡列表adapter
    class SuperVIPAdapter extends BaseQuickAdapter<SuperUserLogBean.ListBean, BaseViewHolder> {

        public SuperVIPAdapter(List<SuperUserLogBean.ListBean> data) {
            // Each record is drawn with the item_super_vip_card row layout.
            super(R.layout.item_super_vip_card, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SuperUserLogBean.ListBean item) {
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_date, "购买日期:" + item.getAddTime());
            TextView textView = helper.itemView.findViewById(R.id.tv_buy);
            ImageView iv_buy = helper.itemView.findViewById(R.id.iv_buy);
            // Type 0 is shown as an offline purchase with iv_buy hidden; every other type is shown
            // as online, and tapping the row opens logistics for its sub-order id.
            if (0 == item.getType()) {
                textView.setText("线下购买");
                iv_buy.setVisibility(View.INVISIBLE);
                // 复用的条目可能带有线上购买的点击事件
                helper.itemView.setOnClickListener(null);
            } else {
                textView.setText("线上购买");
                iv_buy.setVisibility(View.VISIBLE);
                helper.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(mInstance, LogisticsActivity.class);
                    // The sub-order id is sent under the key Orders_SubOrderId.
                    intent.putExtra("Orders_SubOrderId", item.getSubOrderId());
                    startActivity(intent);
                });
            }
        }

        public void setApendData(List<SuperUserLogBean.ListBean> data) {
            // Appends to the adapter's own data list and redraws the whole list.
            this.getData().addAll(data);
            notifyDataSetChanged();
        }
    }

}
