/*
 * Shows how many people received gold shares and lists each send record. initData reads the goods
 * level and type from the intent and asks GrantPresenter for records. The sendRecord and
 * UserRecord callbacks both fill the header count and replace the list. Leaving by toolbar or back
 * key returns mAgent with result code 100.
 */
package com.torvatix.yuuko.ui.gold;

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

/**
 * @description: (金牌份额明细)
 */
public class GoldProDetailedActivity extends BaseActivity<GrantView, GrantPresenter> implements GrantView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rv_deteiled)
    RecyclerView rvDeteiled;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_pepole)
    TextView tvPepole;

    Adapter mAdapter;

    /**
     * Passed through to the caller on exit; -1 when the launching intent carried none.
     */
    Integer mAgent;

    private String type;

    List<SendBean.SendRecordBean> mSendRecordBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_prodetailed;
    }

    @Override
    public void initVariable() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mAgent = intent.getIntExtra("mAgent", -1);
        // Level defaults to 0 and is sent to the server as a string, for example "0"; type may be
        // null when the extra is missing.
        int goodsLevel = intent.getIntExtra("GoodsLevel", 0);
        type = intent.getStringExtra("type");

        presenter.sendRecord(SPUtils.getInstance().getString("token"), String.valueOf(goodsLevel), type);

        // The adapter starts on this empty list; each callback's setNewData swaps in the server
        // list rather than appending to it.
        mAdapter = new Adapter(mSendRecordBeans);
        rvDeteiled.setLayoutManager(new LinearLayoutManager(this));
        rvDeteiled.setAdapter(mAdapter);

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        toolbarTitle.setText("金牌份额发放明细");

        // Same exit as onBackPressed, so the caller receives mAgent whichever way the user leaves.
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("mAgent", mAgent);
            setResult(100, intent);
            finish();
        });
    }

    class Adapter extends BaseQuickAdapter<SendBean.SendRecordBean, BaseViewHolder> {


        public Adapter(List<SendBean.SendRecordBean> data) {
            super(R.layout.item_operate_prodetailed, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SendBean.SendRecordBean item) {
            // The send count is turned into text by appending "", and dashes in the time become
            // slashes, so YYYY-MM-DD shows as YYYY/MM/DD.
            helper
                    .setText(R.id.tv_num, item.getSendNumber()+"")
                    .setText(R.id.tv_time, item.getAddTime().replace("-", "/"));


            TextView tvName = helper.itemView.findViewById(R.id.tv_level);
            // Shows the user name when it is non-null and non-empty, otherwise falls back to the
            // account; the mobile number follows a "/" in both cases.
            if (item.getUserName() != null && !item.getUserName().isEmpty()) {
                tvName.setText(item.getUserName() + "/" + item.getMobile());
            } else {
                tvName.setText(item.getUserAccount() + "/" + item.getMobile());
            }
        }
    }


    @Override
    public GrantPresenter initPresenter() {
        return new GrantPresenter();
    }

    @Override
    public void smartfinish() {
        // Ends both the pull-to-refresh and load-more animations so neither spinner is left
        // running after a request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void sendRecord(SendBean data) {

        // A null result leaves the previous count and list on screen.
        if (data != null) {
            tvPepole.setText("发放人数:" + data.getSendCount());

            mAdapter.setNewData(data.getSendRecord());
        }
    }


    @Override
    public void sendRecordInfo(SendInfoBean data) {

    }

    /**
     * Handles the per-user record response exactly as sendRecord does, so both requests render
     * into the same header and list.
     */
    @Override
    public void UserRecord(SendBean data) {
        if (data != null) {
            tvPepole.setText("发放人数:" + data.getSendCount());
            mAdapter.setNewData(data.getSendRecord());
        }
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("mAgent", mAgent);
        setResult(100, intent);
        finish();
    }

}
