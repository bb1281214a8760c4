/*
 * Displays the minmb wallet, with its balance from getMinMbBalance and its flow records. These are
 * loaded through MbWalletPresenter.walletList on start, on pull-to-refresh and when a child page
 * returns. The mutual row opens WalletExchangeActivity with the shown balance, using the toolbar
 * title as the name and request code 100. A result code of 100 with a non-null intent triggers a
 * reload. The bank-list callback required by MbWalletView does nothing here.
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

public class WalletMinMbActivity extends BaseActivity<MbWalletView, MbWalletPresenter> implements MbWalletView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_mb)
    TextView tvMb;
    @BindView(R.id.ll_mutual)
    LinearLayout llMutual;
    @BindView(R.id.rv_wallet)
    RecyclerView rvWallet;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;
    MyWalletAdapter myWalletAdapter;
    /**
     * Empty starting list for the adapter, used until walletList delivers the server records.
     */
    List<WalletBean.FlowRecordListBean> flowRecordListBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_minmb;
    }

    @Override
    public void initVariable() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked, so any child that returns result code 100 with data
        // causes a reload.
        if (resultCode == 100) {
            if (data != null) {


                presenter.walletList(SPUtils.getInstance().getString("token"),"minmb");

            }
        }

    }

    @Override
    public void initData() {

        // Uses the same token key as the maimb wallet, with "minmb" choosing this balance.
        presenter.walletList(SPUtils.getInstance().getString("token"),"minmb");

        llMutual.setOnClickListener(view -> {
            Intent intent = new Intent(this, WalletExchangeActivity.class);
            intent.putExtra("Mb_mai", tvMb.getText().toString().trim());
            // The name passed on is the toolbar title set in initViews, not the Mb_Name extra this
            // page received.
            intent.putExtra("Mb_Name",toolbarTitle.getText().toString().trim());//传递名字
            startActivityForResult(intent, 100);
        });

        myWalletAdapter = new MyWalletAdapter(flowRecordListBeans);
        rvWallet.setLayoutManager(new LinearLayoutManager(mInstance));
        rvWallet.setAdapter(myWalletAdapter);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {


            presenter.walletList(SPUtils.getInstance().getString("token"),"minmb");

        });

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(view -> {
            Intent intent=new Intent();
            // Result 100 with a non-null intent lets a caller that follows the same rule refresh.
            setResult(100,intent);
            finish();
        });
        toolbarTitle.setText("积分");

        String name = getIntent().getStringExtra("Mb_Name");

    }

    @Override
    public MbWalletPresenter initPresenter() {
        return new MbWalletPresenter();
    }


    @Override
    public void walletList(WalletBean data) {
        if (data!=null){
            // The balance is shown with String.valueOf rather than doubleToString, unlike the
            // maimb page.
            tvMb.setText(String.valueOf(data.getMinMbBalance()));
            myWalletAdapter.setNewData(data.getFlowRecordList());
            // An empty record list shows the empty-state layout in place of the recycler. The list
            // itself must not be null.
            if (data.getFlowRecordList().size()==0){
                layoutCartnull.setVisibility(View.VISIBLE);
                rvWallet.setVisibility(View.GONE);
            }else {
                layoutCartnull.setVisibility(View.GONE);
                rvWallet.setVisibility(View.VISIBLE);
            }
            myWalletAdapter.replaceData(data.getFlowRecordList());
            // Stops the pull-to-refresh spinner. This line is reached only for a non-null
            // response.
            smartRefreshLayout.finishRefresh();
        }

    }

    @Override
    public void banklist(LazyResponse<List<BankListBean>> body, List<BankListBean> data) {

    }
}
