/*
 * Shows a summary with a total amount, sent and total counts, an address and one row per agent
 * goods item. initData, the refresh gesture, onNewIntent and a child result of code 100 each call
 * presenter.info with the stored token. info then fills the views and rows from the AgentInfoBean.
 * Tapping a row opens DetailedActivity filtered by that item's goods level, and the gift button
 * opens DetailsActivity for the gifted goods when the response has one. Other buttons open
 * GrantActivity and BuyActivity.
 */
package com.torvatix.yuuko.ui.operate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.torvatix.yuuko.Bean.operate.AgentInfoBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.operate.CenterPresenter;
import com.torvatix.yuuko.module.operate.CenterView;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CenterActivity extends BaseActivity<CenterView, CenterPresenter> implements CenterView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.rv_center)
    RecyclerView rvCenter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.btn_buy)
    TextView btnBuy;
    @BindView(R.id.iv_position)
    ImageView ivPosition;
    @BindView(R.id.tv_p)
    TextView tvP;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    /**
     * Built in initData over mAgentGoodsBeans; info later swaps its rows for the response's goods
     * list.
     */
    Adapter mAdapter;
    List<AgentInfoBean.AgentGoodsBean> mAgentGoodsBeans = new ArrayList<>();
    @BindView(R.id.btn_gift)
    Button btnGift;
    /**
     * Set from the gift goods in info and read by the gift button's listener at tap time.
     */
    private String goodsid;
    private String columnId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_operate_center;
    }

    @Override
    public void initVariable() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the summary when the activity is brought back with a new Intent. setIntent
        // afterwards makes getIntent return the new one.
        presenter.info(SPUtils.getInstance().getString("token"));
        setIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of code 100 with a non-null Intent triggers a reload, the code the back
        // arrows in these screens send.
        if (resultCode == 100 && data != null) {
            presenter.info(SPUtils.getInstance().getString("token"));

        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("麦金运营中心");
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        btnOk.setOnClickListener(view -> {
            Intent intent = new Intent(this, GrantActivity.class);
            intent.putExtra("Grant_POSITION", 0);
            startActivity(intent);
        });
        btnBuy.setOnClickListener(v -> {
            Intent intent = new Intent(this, BuyActivity.class);
            startActivity(intent);
        });

    }

    @Override
    public void initData() {
        presenter.info(SPUtils.getInstance().getString("token"));

        mAdapter = new Adapter(mAgentGoodsBeans);
        rvCenter.setLayoutManager(new LinearLayoutManager(this));
        rvCenter.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getGoodsLevel is boxed and may be null, and a null level becomes 0. DetailedActivity
            // treats 0 as no level filter and sends an empty level string, so level 2 is sent as
            // "2" and null as "".
            Integer level = mAdapter.getData().get(position).getGoodsLevel();
            int goodslevel = level != null ? level : 0;
            Intent intent = new Intent(this, DetailedActivity.class);
            intent.putExtra("GoodsLevel", goodslevel);
            startActivity(intent);
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.info(SPUtils.getInstance().getString("token"));
        });

    }

    @Override
    public CenterPresenter initPresenter() {

        return new CenterPresenter();
    }

    @Override
    public void info(LazyResponse<AgentInfoBean> body, AgentInfoBean data) {
        // errno 0 marks success. Any other value only shows errmsg in a toast and leaves the
        // previous data in place, and info itself does not end the refresh on that path.
        if (body.errno == 0) {
            if (data != null) {
                // The gift button's listener is installed only when givingGoods is present;
                // without one, any earlier listener remains.
                if (data.getGivingGoods() != null) {
                    goodsid = String.valueOf(data.getGivingGoods().getId());
                    columnId = String.valueOf(data.getGivingGoods().getColumnId());
                    btnGift.setOnClickListener(view -> {
                        if (!TextUtils.isEmpty(goodsid) && !TextUtils.isEmpty(columnId)) {
                            Intent intent = new Intent(this, DetailsActivity.class);
                            intent.putExtra("Details_goodsid", goodsid);
                            intent.putExtra("Details_columnId", columnId);
                            intent.putExtra("Area_level", "");
                            intent.putExtra("Details_activityId", "");
                            startActivity(intent);
                        } else {
                            Toast.makeText(this, "暂无赠送商品", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // Any one of these five fields being non-null is enough to refresh every summary
                // view and the list. Only this branch ends the refresh animation inside info.
                if (data.getTotalAmount() != null || data.getAgentTotalNumber() != null || data.getAgentSendNumber() != null || data.getAddress() != null || data.getAgentGoods() != null) {
                    tvPrice.setText(String.valueOf(data.getTotalAmount()));
                    // Shows sent over total; for example, 5 sent of 20 gives "|  5/20件".
                    tvNum.setText("|  " + data.getAgentSendNumber() + "/" + data.getAgentTotalNumber() + "件");
                    tvAddress.setText(data.getAddress());
                    mAdapter.setNewData(data.getAgentGoods());
                    mAdapter.replaceData(data.getAgentGoods());
                    smartRefreshLayout.finishRefresh();
                }
            }
        } else {
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void smartfinish() {
        // Ends the refresh animation for callers outside info, since info only ends it when its
        // data branch runs.
        smartRefreshLayout.finishRefresh();
    }


    /**
     * Row adapter for agent goods; each row shows the name and the sent/total count.
     */
    class Adapter extends BaseQuickAdapter<AgentInfoBean.AgentGoodsBean, BaseViewHolder> {
        public Adapter(List<AgentInfoBean.AgentGoodsBean> data) {
            super(R.layout.item_operate_center, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AgentInfoBean.AgentGoodsBean item) {
            if (item != null) {
                // Rows with a null count, total or level show an empty count.
                if (item.getSendNumber() != null&&item.getTotalNumber()!=null&&item.getGoodsLevel()!=null){
                    helper.setText(R.id.tv_num, item.getSendNumber() + "/" + item.getTotalNumber() + "件")
                            .setText(R.id.tv_title, item.getName());
                } else {
                    helper.setText(R.id.tv_num, "")
                            .setText(R.id.tv_title, item.getName());
                }
            }
        }
    }
}
