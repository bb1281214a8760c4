/*
 * Shows a wallet balance and its flow records, fetched with the "cardMb" request on start, on
 * pull-to-refresh, and whenever a child screen returns result 100. Two entries open the withdrawal
 * and deposit screens, passing the balance and name exactly as they are currently displayed. All
 * loads end in walletList, which stops the refresh indicator and replaces the balance and list.
 */
package com.torvatix.yuuko.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WalletFlyMbActivity extends BaseActivity<MbWalletView, MbWalletPresenter> implements MbWalletView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_mbName)
    TextView tvMbName;
    @BindView(R.id.tv_mb)
    TextView tvMb;
    @BindView(R.id.ll_draw)
    LinearLayout llDraw;
    @BindView(R.id.ll_bigmb)
    LinearLayout llBigmb;
    @BindView(R.id.ll_invest)
    LinearLayout llInvest;
    @BindView(R.id.rv_wallet)
    RecyclerView rvWallet;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The adapter is built on this list; later updates replace the adapter's data rather than
     * mutating this field.
     */
    List<WalletBean.FlowRecordListBean> flowRecordListBeans = new ArrayList<>();
    MyWalletAdapter myWalletAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_flymb;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        presenter.walletList(SPUtils.getInstance().getString("token"),"cardMb");
        myWalletAdapter= new MyWalletAdapter(flowRecordListBeans);
        rvWallet.setLayoutManager(new LinearLayoutManager(mInstance));
        rvWallet.setAdapter(myWalletAdapter);
        // Repeats the initial request; walletList ends the refresh animation when the response
        // arrives.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.walletList(SPUtils.getInstance().getString("token"), "cardMb");
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child that returns 100 with an intent triggers a
        // reload. The back button and a successful withdrawal in WalletFlyActivity both return
        // that combination.
        if (resultCode==100 && data!=null){
            presenter.walletList(SPUtils.getInstance().getString("token"),"cardMb");
        }
    }
    @Override
    public void initViews(Bundle savedInstanceState) {
        // Passes result 100 on to this screen's own caller, so a refresh can propagate back up the
        // chain.
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100,intent);
            finish();
        });
        toolbarTitle.setText("飞付钱包");
        llDraw.setOnClickListener(view -> {
            Intent intent = new Intent(this,WalletExchangeMbActivity.class);
            // Sends the displayed text, not a number. Before the first load completes, these
            // extras hold whatever text the layout shows by default.
            intent.putExtra("Mb_mai",tvMb.getText().toString().trim());
            intent.putExtra("Mb_Name",tvMbName.getText().toString().trim());
            startActivityForResult(intent,100);
        });
        llInvest.setOnClickListener(view -> {
            Intent intent = new Intent(this,WalletIntoCardMbActivity.class);
            intent.putExtra("Mb_mai",tvMb.getText().toString().trim());
            intent.putExtra("Mb_Name",tvMbName.getText().toString().trim());
            startActivityForResult(intent,100);
        });
    }

    @Override
    public MbWalletPresenter initPresenter() {
        return new MbWalletPresenter();
    }

    @Override
    public void walletList(WalletBean data) {
        // The refresh indicator stops on every delivered result; on null data the balance and
        // the list stay as they were.
        smartRefreshLayout.finishRefresh();
        if (data!=null){
            tvMb.setText(doubleToString(data.getCardMbBalance()));
            myWalletAdapter.setNewData(data.getFlowRecordList());
            myWalletAdapter.replaceData(data.getFlowRecordList());
        }
    }

    /**
     * Present only to satisfy MbWalletView; this screen does not load bank cards.
     */
    @Override
    public void banklist(LazyResponse<List<BankListBean>> body, List<BankListBean> data) {

    }
}
