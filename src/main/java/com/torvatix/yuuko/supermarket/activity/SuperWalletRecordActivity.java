/*
 * Shows a paged list of records fetched through SupermaketPresenter.recordList, 20 per page.
 * initData requests page 1 and attaches MyRecordAdapter. Pull-to-refresh resets pageNum to 1 and
 * load-more advances it. Every response comes back to recordList, which replaces the list for page
 * 1 and appends for later pages. pageNum is the state linking requests to responses, so it must
 * still hold the requested page when the response is handled.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.torvatix.yuuko.Bean.mine.RecordBean;
import com.torvatix.yuuko.Bean.supermarket.SuperWalletBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.mine.MyRecordAdapter;
import com.torvatix.yuuko.module.supermarket.SupermaketPresenter;
import com.torvatix.yuuko.module.supermarket.SupermaketView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SuperWalletRecordActivity extends BaseActivity<SupermaketView, SupermaketPresenter> implements SupermaketView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_wallet)
    RecyclerView rvWallet;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;
    private MyRecordAdapter myWalletAdapter;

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
        if (resultCode == 100) {
            if (data != null) {
                presenter.recordList(SPUtils.getInstance().getString("token"), pageNum, pageSize);
            }
        }


    }

    /**
     * pageNum 1 is what tells recordList to replace the data rather than append it.
     */
    int pageNum = 1;
    int pageSize = 20;
    /**
     * This list is the one handed to MyRecordAdapter, which then receives the data through
     * replaceData and setApendData.
     */
    List<RecordBean.ListBean> flowRecordListBeans = new ArrayList<>();

    @Override
    public void initData() {
        presenter.recordList(SPUtils.getInstance().getString("token"), pageNum, pageSize);
        myWalletAdapter = new MyRecordAdapter(flowRecordListBeans);
        rvWallet.setLayoutManager(new LinearLayoutManager(mInstance));
        rvWallet.setAdapter(myWalletAdapter);
        //刷新
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is incremented before the request and is rolled back if the server
                // returns an error code.
                pageNum++;
                presenter.recordList(SPUtils.getInstance().getString("token"), pageNum, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the whole list and close the refresh
                // spinner, not the load-more one.
                pageNum = 1;
                presenter.recordList(SPUtils.getInstance().getString("token"), pageNum, pageSize);
            }
        });
    }


    @Override
    public void initViews(final Bundle savedInstanceState) {
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("提现记录");
    }

    @Override
    public SupermaketPresenter initPresenter() {
        return new SupermaketPresenter();
    }

    @Override
    public void wallet(LazyResponse<SuperWalletBean> body, SuperWalletBean data) {

    }


    @Override
    public void recordList(LazyResponse<RecordBean> body, RecordBean data) {
        if (body.errno == 0) {
            if (data != null) {
                // Example: after a refresh, pageNum is 1, so replaceData runs. An empty list then
                // shows layoutCartnull and hides rvWallet. Later pages go through setApendData and
                // leave the empty view as it is.
                if (pageNum == 1) {
                    myWalletAdapter.replaceData(data.getList());
                    smartRefreshLayout.finishRefresh();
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
        } else {
            // On an error response the message is shown, the pending refresh or load-more is
            // finished and a load-more page number is restored.
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
            // Trace: a load-more moves pageNum from 1 to 2. If that request fails, pageNum goes
            // back to 1 and the next load-more asks for page 2 again. A failure on page 1 only
            // closes the refresh spinner.
            if (pageNum > 1) {
                pageNum--;
                smartRefreshLayout.finishLoadMore();
            } else {
                smartRefreshLayout.finishRefresh();
            }
        }
    }

    /**
     * These SupermaketView callbacks are required by the interface and do nothing on this screen.
     */
    @Override
    public void bonus(LazyResponse body) {

    }

    @Override
    public void oldPaypwd(LazyResponse body) {

    }

    @Override
    public void banklist(LazyResponse<List<BankListBean>> body, List<BankListBean> data) {

    }

}
