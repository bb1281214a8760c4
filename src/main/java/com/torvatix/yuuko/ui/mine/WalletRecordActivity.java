/*
 * Shows a paged list of records inside a SmartRefreshLayout. initData asks the presenter for the
 * first page and sets up the adapter. The refresh and load-more gestures change pageNum before
 * asking again. recordList then either replaces or extends the rows, depending on that shared
 * pageNum. An empty first page swaps the list for an empty-state layout, and the back arrow
 * returns result code 100.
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
import com.torvatix.yuuko.Bean.mine.RecordBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.mine.MyRecordAdapter;
import com.torvatix.yuuko.module.Mine.MbRecordPresenter;
import com.torvatix.yuuko.module.Mine.MbRecordView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class WalletRecordActivity extends BaseActivity<MbRecordView, MbRecordPresenter> implements MbRecordView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_wallet)
    RecyclerView rvWallet;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private MyRecordAdapter myWalletAdapter;
    /**
     * 1-based page index shared by the request calls and recordList. recordList reads it to tell a
     * first page from a later one, so it has to be set before each request.
     */
    int pageNum = 1;
    int pageSize = 20;
    List<RecordBean.ListBean> flowRecordListBeans = new ArrayList<>();
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;


    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_mbrecord;
    }

    @Override
    public void initVariable() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads with the current pageNum only when a child screen returned code 100 together
        // with an Intent, the same code the back arrows in these screens send.
        if (resultCode == 100 && data != null) {
            presenter.recordList(SPUtils.getInstance().getString("token"), pageNum, pageSize);
        }
    }

    @Override
    public void initData() {
        presenter.recordList(SPUtils.getInstance().getString("token"), pageNum, pageSize);
        myWalletAdapter = new MyRecordAdapter(flowRecordListBeans);
        rvWallet.setLayoutManager(new LinearLayoutManager(mInstance));
        rvWallet.setAdapter(myWalletAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page before requesting, so starting from page 1 the
                // second load-more asks for page 3 with pageSize 20.
                pageNum++;
                presenter.recordList(SPUtils.getInstance().getString("token"), pageNum, pageSize);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to page 1 so that recordList takes the replace branch and runs
                // the empty-state check again.
                pageNum = 1;
                presenter.recordList(SPUtils.getInstance().getString("token"), pageNum, pageSize);
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("提现记录");
    }

    @Override
    public MbRecordPresenter initPresenter() {
        return new MbRecordPresenter();
    }

    @Override
    public void recordList(RecordBean data) {
        if (data != null) {
            // pageNum decides the branch: page 1 replaces the shown rows and ends the refresh
            // animation, while any later page goes through setApendData and ends the load-more
            // animation.
            if (pageNum == 1) {
                myWalletAdapter.replaceData(data.getList());
                smartRefreshLayout.finishRefresh();

                // The empty-state view is only evaluated on page 1, so an empty later page leaves
                // the current rows and visibility as they are.
                if (data.getList().size() == 0) {
                    layoutCartnull.setVisibility(View.VISIBLE);
                    rvWallet.setVisibility(View.GONE);

                } else {
                    layoutCartnull.setVisibility(View.GONE);
                    rvWallet.setVisibility(View.VISIBLE);

                }
            } else {
                myWalletAdapter.setApendData(data.getList());
                smartRefreshLayout.finishLoadMore();

            }
        }
    }

}
