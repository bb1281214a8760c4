/*
 * Shows a list of gold-product grant records under a header of count and totals, fetched through
 * GrantPresenter when the screen starts. initData reads the launch extras and sends one of two
 * presenter requests. The presenter answers through sendRecord or UserRecord, and both fill the
 * two header TextViews and hand the record list to the inner Adapter. Tapping a row's more button
 * opens GoldDetailedInfoActivity for that record's id. Leaving by the back arrow or the back key
 * returns result code 100 carrying the mAgent value the screen was started with.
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

public class GoldDetailedActivity extends BaseActivity<GrantView, GrantPresenter> implements GrantView {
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
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Empty list given to the adapter at creation; rows appear only once a response passes its
     * record list to setNewData.
     */
    List<SendBean.SendRecordBean> mSendRecordBeans = new ArrayList<>();
     Adapter mAdapter;
    private String type;
    /**
     * Agent value from the extra "mAgent", -1 when absent, handed back unchanged in the result
     * intent.
     */
    Integer mAgent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_detailed;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mAgent = intent.getIntExtra("mAgent", -1);


        // Goods level extra, 0 when absent; only the non-"Mine" request sends it, as a string.
        int SendGold = intent.getIntExtra("GoodsLevel", 0);

        type = intent.getStringExtra("type");

        int mine = intent.getIntExtra("Mine", 0);
       // A "Mine" value of 1 requests the user's own records with just token and type. Any other
       // value, including the default 0, calls sendRecord and also sends the goods level.
       if(mine==1){
           presenter.UserRecord(SPUtils.getInstance().getString("token"),type);
       }else {
           presenter.sendRecord(SPUtils.getInstance().getString("token"), String.valueOf(SendGold), type);
       }

        // Rows use item_operate_detailed and start from the empty mSendRecordBeans.
        mAdapter = new Adapter(mSendRecordBeans);
        rvDeteiled.setLayoutManager(new LinearLayoutManager(this));
        rvDeteiled.setAdapter(mAdapter);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("金牌发放明细");
        // Gives the same result as onBackPressed, code 100 with mAgent, so the caller gets its
        // agent value back on either exit.
        imgBack.setOnClickListener(view -> {
            Intent intent1 = new Intent();
            intent1.putExtra("mAgent", mAgent);
            setResult(100,intent1);
            finish();
        });
    }

    @Override
    public GrantPresenter initPresenter() {
        return new GrantPresenter();
    }

    @Override
    public void smartfinish() {
        // Stops both the refresh and the load-more indicators of the SmartRefreshLayout.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * Answers the sendRecord request. For example, sendCount 3, agentSendNumber 10 and totalAmount
     * 500 show "发放人数:3" and a totals line with 10 and 500. A null body leaves the screen
     * unchanged.
     */
    @Override
    public void sendRecord(SendBean body) {
        if (body!=null){
            tvPepole.setText("发放人数:"+body.getSendCount());
            tvTotal.setText("合计：购买数量"+body.getAgentSendNumber()+"件,成交金额"+body.getTotalAmount()+"元");
            mAdapter.setNewData(body.getSendRecord());


        }
    }

    @Override
    public void sendRecordInfo(SendInfoBean body) {

    }

    /**
     * Answers the UserRecord request and fills the screen the same way sendRecord does.
     */
    @Override
    public void UserRecord(SendBean data) {
        if (data != null){
            tvPepole.setText("发放人数:"+data.getSendCount());
            tvTotal.setText("合计：购买数量"+data.getAgentSendNumber()+"件,成交金额"+data.getTotalAmount()+"元");
            mAdapter.setNewData(data.getSendRecord());

        }
    }

    @Override
    public void onBackPressed() {
        Intent intent1 = new Intent();
        intent1.putExtra("mAgent", mAgent);
        setResult(100,intent1);
        finish();
    }

    /**
     * Binds each SendRecordBean to one item_operate_detailed row and wires that row's more button.
     */
    class Adapter extends BaseQuickAdapter<SendBean.SendRecordBean, BaseViewHolder> {

        public Adapter(List<SendBean.SendRecordBean> data) {
            super(R.layout.item_operate_detailed, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SendBean.SendRecordBean item) {
            // Dashes in addTime are shown as slashes, so "a-b" displays as "a/b"; the quantity is
            // turned into a string by concatenating it with "".
            helper.setText(R.id.tv_card,item.getGoodsName())
                    .setText(R.id.tv_num,item.getSendNumber()+"")
                    .setText(R.id.tv_price,"¥ "+item.getActualPrice())
                    .setText(R.id.tv_phone,item.getMobile())
                    .setText(R.id.tv_time,item.getAddTime().replace("-","/"));
            TextView tvVip = helper.itemView.findViewById(R.id.tv_level);
            // Shows userName when it is non-null and non-empty, otherwise falls back to
            // userAccount.
            if(item.getUserName()!=null&&!item.getUserName().isEmpty()){
                tvVip.setText(item.getUserName());
            }else {
                tvVip.setText(item.getUserAccount());
            }
            helper.getView(R.id.btn_more).setOnClickListener(view -> {
                // Passes Mine 0 and this row's id as SendLogId, which GoldDetailedInfoActivity
                // reads to request the single record.
                Intent intent1 =new Intent(GoldDetailedActivity.this, GoldDetailedInfoActivity.class);
                intent1.putExtra("Mine",0);
                intent1.putExtra("SendLogId",item.getId());
                startActivity(intent1);

            });

        }
    }
}
