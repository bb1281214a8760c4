/*
 * Gold operation center screen. It loads the agent's summary with presenter.goldinfo(token) and
 * shows a sent/total count, an address, and a list of record rows. Agent levels 4 and 94 get two
 * rows and the share-grant button; every other level gets one row. All rows are appended to the
 * shared list mGoldAgentListBeans, so every reload path (pull-to-refresh, a new intent, a child
 * result with code 100) clears it before calling the presenter. Buttons open the grant, portion
 * and buy screens, and rows open detail screens, each receiving the current level.
 */
package com.torvatix.yuuko.ui.gold;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.torvatix.yuuko.Bean.gold.GoldAgentInfoBean;
import com.torvatix.yuuko.Bean.gold.GoldAgentListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.gold.GoldCenterPresenter;
import com.torvatix.yuuko.module.gold.GoldCenterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GoldCenterActivity extends BaseActivity<GoldCenterView, GoldCenterPresenter> implements GoldCenterView {


    @BindView(R.id.iv_position)
    ImageView ivPosition;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.btn_buy)
    TextView btnBuy;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_gift)
    Button btnGift;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rv_center)
    RecyclerView rvCenter;
    /**
     * Boxed but always filled from getIntExtra, so it is never null; comparisons with int literals
     * unbox it. Defaults to -1.
     */
    Integer mAgent;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_center;
    }

    @Override
    public void initVariable() {

    }
/**
 * Rebuilt on each successful info() over the same shared list.
 */
Adapter mAdapter;
    /**
     * Rows for the record list; info() appends to it, so it must be cleared before each new
     * request or the rows appear twice.
     */
    List<GoldAgentListBean> mGoldAgentListBeans = new ArrayList<>();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's level decides which rows info() builds; btnOk's visibility is set only
        // in initViews and is not recomputed here.
        mGoldAgentListBeans.clear();
        this.mAgent = intent.getIntExtra("mAgent", -1);
        presenter.goldinfo(SPUtils.getInstance().getString("token"));
        // Replaces the stored intent so that later getIntent() calls see the new extras.
        setIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child screen returning 100 with data triggers a
        // reload. A missing "mAgent" extra sets the level to -1, which produces the single-row
        // list.
        if (resultCode == 100) {
            if (data != null) {
                mGoldAgentListBeans.clear();
                this.mAgent = data.getIntExtra("mAgent", -1);
                presenter.goldinfo(SPUtils.getInstance().getString("token"));
            }
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        //根据代理级别决定是否显示份额发放按钮
        mAgent = getIntent().getIntExtra("mAgent", -1);
        // Levels 4 and 94 see the portion button; for example -1 or 2 hides it and removes it from
        // the layout.
        if (mAgent == 4 || mAgent == 94) {
            btnOk.setVisibility(View.VISIBLE);
        } else {
            btnOk.setVisibility(View.GONE);
        }
        toolbarTitle.setText("金牌运营中心");
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Returns result code 100 to whichever screen started this one for a result.
            setResult(100, intent);
            finish();
        });
        btnGift.setOnClickListener(view -> {
            Intent intent = new Intent(this, GoldGrantActivity.class);
            intent.putExtra("mAgent", mAgent);
            // Request code 100 is not compared in onActivityResult; only the result code the child
            // returns matters.
            startActivityForResult(intent, 100);
        });

        btnOk.setOnClickListener(view -> {
            Intent intent = new Intent(this, GoldPortionActivity.class);
            intent.putExtra("mAgent", mAgent);
            startActivityForResult(intent, 100);
        });
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoldCenterActivity.this, GoldBuyActivity.class);
                intent.putExtra("mAgent", mAgent);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        presenter.goldinfo(SPUtils.getInstance().getString("token"));
        // The list is built in full by one request, so only pull-to-refresh is enabled.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mGoldAgentListBeans.clear();
            presenter.goldinfo(SPUtils.getInstance().getString("token"));
        });
    }

    @Override
    public GoldCenterPresenter initPresenter() {
        return new GoldCenterPresenter();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void info(LazyResponse<GoldAgentInfoBean> lazyResponse, GoldAgentInfoBean data) {
        // errno 0 means success. Any other value shows errmsg as a toast and leaves the list
        // untouched.
        if (lazyResponse.errno == 0){
            if (data != null) {

                //        判断代理级别
                if (mAgent == 4 || mAgent == 94) {
                    // For level 4 or 94 the list gets two rows, so row index 1 in the click
                    // handler can only be reached at these levels.
                    mGoldAgentListBeans.add(new GoldAgentListBean("金牌发放记录", data.getGoldCardSendNumber() + "份"));
                    mGoldAgentListBeans.add(new GoldAgentListBean("金牌份额发放记录", data.getLotSendNumber() + "份"));
                } else {
                    //其他级别只展示一条
                    mGoldAgentListBeans.add(new GoldAgentListBean("金牌发放记录", data.getGoldCardSendNumber() + "份"));
                }

                mAdapter = new Adapter(mGoldAgentListBeans);
                rvCenter.setLayoutManager(new LinearLayoutManager(this));
                rvCenter.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Row 0 opens the gold record details with type "1", and row 1 opens the share
                    // record details with type "2"; both pass goods level 303 and the agent level.
                    switch (position) {
                        case 0:
                            Intent intents = new Intent(this, GoldDetailedActivity.class);
                            intents.putExtra("GoodsLevel", 303);
                            intents.putExtra("type", "1");
                            intents.putExtra("mAgent", mAgent);
                            startActivity(intents);
                            break;
                        case 1:
                            Intent intent = new Intent(this, GoldProDetailedActivity.class);
                            intent.putExtra("GoodsLevel", 303);
                            intent.putExtra("type", "2");
                            intent.putExtra("mAgent", mAgent);
                            startActivity(intent);
                            break;
                    }
                });
                // For example, 3 sent out of 10 shows "3/10件".
                tvNum.setText(data.getSendTotalNumber()+"/"+data.getAgentTotalNumber()+"件");
                tvAddress.setText(data.getAddress());

                // The refresh indicator is stopped here only when data is non-null; smartfinish()
                // offers the same action as a separate entry point.
                smartRefreshLayout.finishRefresh();

            }
        }else {
            Toast.makeText(this, lazyResponse.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void smartfinish() {
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Binds each entry's number and title into item_operate_center.
     */
    class Adapter extends BaseQuickAdapter<GoldAgentListBean, BaseViewHolder> {

        public Adapter(List<GoldAgentListBean> data) {
            super(R.layout.item_operate_center, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoldAgentListBean item) {
            helper.setText(R.id.tv_num, item.getNumber())
                    .setText(R.id.tv_title, item.getTitle());

        }

        /**
         * Appends to the adapter's backing list and redraws every row rather than notifying only
         * the inserted range.
         */
        public void setApendData(List<GoldAgentListBean> data) {
            getData().addAll(data);
            notifyDataSetChanged();
        }
    }


}
