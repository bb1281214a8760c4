/*
 * Lists send records under a header showing the send count, quantity and amount. initData reads
 * the Mine and GoodsLevel extras to pick one of two presenter requests. Either callback,
 * sendRecord or UserRecord, fills the header and replaces the rows the same way. Each row's more
 * button opens DetailedInfoActivity for that record's id.
 */
package com.torvatix.yuuko.ui.operate;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.operate.SendBean;
import com.torvatix.yuuko.Bean.operate.SendInfoBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.operate.GrantPresenter;
import com.torvatix.yuuko.module.operate.GrantView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DetailedActivity extends BaseActivity<GrantView, GrantPresenter> implements GrantView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_pepole)
    TextView tvPepole;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.rv_deteiled)
    RecyclerView rvDeteiled;
    Adapter mAdapter;
    List<SendBean.SendRecordBean> mSendRecordBeans = new ArrayList<>();
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_operate_detailed;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Both extras default to 0 when absent. Mine 1 requests the user's own records. Otherwise
        // a level of 0 is sent as an empty string and any other level as its decimal text, so 3 is
        // sent as "3".
        int goodslevel = intent.getIntExtra("GoodsLevel", 0);
        int isMine = intent.getIntExtra("Mine", 0);
        if (isMine == 1) {
            presenter.UserRecord(SPUtils.getInstance().getString("token"), "0");
        } else {
            if (goodslevel == 0) {
                presenter.sendRecord(SPUtils.getInstance().getString("token"), "", "0");
            } else {
                presenter.sendRecord(SPUtils.getInstance().getString("token"), String.valueOf(goodslevel), "0");
            }
        }
        // Rows start from the empty mSendRecordBeans; setNewData in the callbacks swaps in the
        // response's list.
        mAdapter = new Adapter(mSendRecordBeans);
        rvDeteiled.setLayoutManager(new LinearLayoutManager(this));
        rvDeteiled.setAdapter(mAdapter);

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("麦金发放明细");
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
    }

    @Override
    public GrantPresenter initPresenter() {
        return new GrantPresenter();
    }

    @Override
    public void smartfinish() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void sendRecord(SendBean data) {
        // A null response leaves the header and rows unchanged.
        if (data != null) {
            tvPepole.setText("发放人数:" + data.getSendCount());
            tvTotal.setText("合计：购买数量" + data.getAgentSendNumber() + "件,成交金额" + data.getTotalAmount() + "元");
            mAdapter.setNewData(data.getSendRecord());
        }
    }

    @Override
    public void sendRecordInfo(SendInfoBean data) {

    }

    @Override
    public void UserRecord(SendBean data) {
        // Renders exactly as sendRecord does; only the request that produced the data differs.
        if (data != null) {
            tvPepole.setText("发放人数:" + data.getSendCount());
            tvTotal.setText("合计：购买数量" + data.getAgentSendNumber() + "件,成交金额" + data.getTotalAmount() + "元");
            mAdapter.setNewData(data.getSendRecord());
        }
    }

    /**
     * Row adapter for send records, binding goods name, count, price, phone, time and a display
     * name.
     */
    class Adapter extends BaseQuickAdapter<SendBean.SendRecordBean, BaseViewHolder> {
        public Adapter(List<SendBean.SendRecordBean> data) {
            super(R.layout.item_operate_detailed, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SendBean.SendRecordBean item) {
            // Every hyphen in the add time becomes a slash, so a value of the form a-b-c shows as
            // a/b/c.
            helper.setText(R.id.tv_card, item.getGoodsName())
                    .setText(R.id.tv_num, item.getSendNumber() + "")
                    .setText(R.id.tv_price, "¥ " + item.getActualPrice())
                    .setText(R.id.tv_phone, item.getMobile())
                    .setText(R.id.tv_time, item.getAddTime().replace("-", "/"));
            TextView tvName = helper.itemView.findViewById(R.id.tv_level);
            // A null or empty user name falls back to the user account in the name cell.
            if (item.getUserName() != null && !item.getUserName().isEmpty()) {
                tvName.setText(item.getUserName());
            } else {
                tvName.setText(item.getUserAccount());
            }
            // The listener is set on every bind, so a recycled row opens the record it currently
            // shows rather than an earlier one.
            helper.getView(R.id.btn_more).setOnClickListener(v -> {
                Intent intent = new Intent(DetailedActivity.this, DetailedInfoActivity.class);
                intent.putExtra("SendLogId", item.getId());
                startActivity(intent);
            });
        }
    }
}
