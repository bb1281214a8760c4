/*
 * Shows the "maxmb" wallet balance, a sealed balance and a list of flow records, and links to
 * three exchange screens. Each load calls presenter.walletList with the stored "token" and the
 * fixed type "maxmb", and the answer comes back through walletList(WalletBean). The same request
 * runs in three places: in initData, on pull-to-refresh, and when a child screen returns result
 * code 100 with a non-null Intent. The adapter is created in initData and is then reused, so
 * walletList relies on that assignment having happened before any response arrives.
 */
package com.torvatix.yuuko.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.torvatix.yuuko.Bean.mine.WalletBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.mine.MyWalletAdapter;
import com.torvatix.yuuko.module.Mine.MbWalletPresenter;
import com.torvatix.yuuko.module.Mine.MbWalletView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 大麦豆
 */
public class WalletBigMbActivity extends BaseActivity<MbWalletView, MbWalletPresenter> implements MbWalletView {
    /**
     * Only the adapter's starting list; later loads give the adapter the response's own list and
     * leave this one untouched.
     */
    List<WalletBean.FlowRecordListBean> flowRecordListBeans = new ArrayList<>();
    /**
     * Assigned in initData and dereferenced without a null check in walletList.
     */
    MyWalletAdapter myWalletAdapter;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_mb)
    TextView tvMb;
    @BindView(R.id.ll_minmb)
    LinearLayout llMinmb;
    @BindView(R.id.rv_wallet)
    RecyclerView rvWallet;
    @BindView(R.id.tv_mbName)
    TextView tvMbName;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_fcmb)
    TextView tvFcmb;
    @BindView(R.id.ll_fcmb)
    LinearLayout llFcmb;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;
    @BindView(R.id.ll_exchange)
    LinearLayout llExchange;
    @BindView(R.id.ll_exchange_myself)
    LinearLayout llExchangeMyself;


    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_bigmb;
    }

    @Override
    public void initVariable() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is ignored, so any child started for result that finishes with code 100 and
        // a non-null Intent triggers a full reload.
        if (resultCode==100){
            if (data!=null){
                presenter.walletList(SPUtils.getInstance().getString("token"), "maxmb");
            }
        }
    }

    @Override
    public void initData() {
        // The request is started before the adapter is built, and walletList uses myWalletAdapter
        // when the response is delivered.
        presenter.walletList(SPUtils.getInstance().getString("token"), "maxmb");

        //创建adapter，将数据加载进去
        myWalletAdapter = new MyWalletAdapter(flowRecordListBeans);
        //去到相应布局进行显示
        rvWallet.setLayoutManager(new LinearLayoutManager(mInstance));
        rvWallet.setAdapter(myWalletAdapter);
        //刷新监听
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> presenter.walletList(SPUtils.getInstance().getString("token"), "maxmb"));

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Returns code 100 with an empty but non-null Intent, the same pair this screen's
        // onActivityResult reloads on.
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("大麦豆");
        llMinmb.setOnClickListener(view -> {
            Intent intent = new Intent(this, WalletExchangeMinActivity.class);
            // The extras carry the displayed text, already formatted by doubleToString, not the
            // raw double.
            intent.putExtra("Mb_mai",tvMb.getText().toString().trim());
            intent.putExtra("Mb_Name",tvMbName.getText().toString().trim());
            startActivityForResult(intent,100);
        });
        llExchange.setOnClickListener(v -> {
            Intent intent = new Intent(this, WalletExchangeRedActivity.class);
            // The red-area screen gets the sealed balance from tvFcmb, not the main balance in
            // tvMb.
            intent.putExtra("Mb_mai",tvFcmb.getText().toString().trim());
            intent.putExtra("Mb_Name","红利区");
            startActivityForResult(intent,100);
        });
        llExchangeMyself.setOnClickListener(v -> {
            Intent intent = new Intent(this, WalletExchangeMyRedActivity.class);
            intent.putExtra("Mb_mai",tvMb.getText().toString().trim());
            intent.putExtra("Mb_Name","大麦豆");
            startActivityForResult(intent,100);
        });
    }

    @Override
    public MbWalletPresenter initPresenter() {
        return new MbWalletPresenter();
    }

    @Override
    public void walletList(WalletBean data) {
        if (data != null) {
            tvMb.setText(doubleToString(data.getMaxMbBalance()));
            // Exact comparison: only a sealed balance of exactly 0.0 hides the rows, and any other
            // value, negative included, shows them. GONE collapses llFcmb, while INVISIBLE keeps
            // the space of llExchange so the layout around it does not shift.
            if (data.getSealMaxMbBalance()==0.0){
                llFcmb.setVisibility(View.GONE);
                llExchange.setVisibility(View.INVISIBLE);
            }else {
                llFcmb.setVisibility(View.VISIBLE);
                llExchange.setVisibility(View.VISIBLE);
            }
            tvFcmb.setText(doubleToString(data.getSealMaxMbBalance()));
            // getFlowRecordList() is used three times without a null check, so a null list throws
            // at size(). An empty list swaps the RecyclerView for the empty-state layout.
            myWalletAdapter.setNewData(data.getFlowRecordList());
            if (data.getFlowRecordList().size()==0) {
                layoutCartnull.setVisibility(View.VISIBLE);
                rvWallet.setVisibility(View.GONE);
            }else {
                layoutCartnull.setVisibility(View.GONE);
                rvWallet.setVisibility(View.VISIBLE);
            }
            myWalletAdapter.replaceData(data.getFlowRecordList());

            // Reached only inside the non-null branch, so a null WalletBean leaves a running
            // pull-to-refresh spinner spinning.
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void banklist(LazyResponse<List<BankListBean>> body, List<BankListBean> data) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields of this activity from its window through the generated
        // WalletBigMbActivity_ViewBinding.
        ButterKnife.bind(this);
    }

}
