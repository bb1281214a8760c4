/*
 * Shows a wallet income total and a list of income records. The first amount comes from the
 * "FfIncome" intent extra; after that, pulling to refresh calls presenter.ffIncome with the stored
 * token, and ffIncome ends the refresh and shows the returned real amount. The adapter is bound to
 * flowRecordListBeans, so the list shows whatever that shared list holds. The back arrow and the
 * system back button both finish with result code 100.
 */
package com.torvatix.yuuko.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.mine.FfIncomeBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.mine.MyFFWalletAdapter;
import com.torvatix.yuuko.module.Mine.MbFfIncomePresenter;
import com.torvatix.yuuko.module.Mine.MbFfIncomeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WalletFfincomeActivity extends BaseActivity<MbFfIncomeView ,MbFfIncomePresenter> implements MbFfIncomeView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_mb)
    TextView tvMb;
    @BindView(R.id.tv_mbName)
    TextView tvMbName;
    @BindView(R.id.rv_wallet)
    RecyclerView rvWallet;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;
    @BindView(R.id.view)
    View view;
    /**
     * This list is handed to MyFFWalletAdapter as its data source, so rows are drawn from it.
     */
    List<FfIncomeBean> flowRecordListBeans = new ArrayList<>();
    MyFFWalletAdapter myWalletAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_ffincome;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        String income=getIntent().getStringExtra("FfIncome");
        // The first value goes through doubleToString; a missing or non-numeric extra makes
        // parseDouble throw.
        tvMb.setText(doubleToString(Double.parseDouble(income)));
        myWalletAdapter = new MyFFWalletAdapter(flowRecordListBeans);
        rvWallet.setLayoutManager(new LinearLayoutManager(mInstance));
        rvWallet.setAdapter(myWalletAdapter);
        // Each pull sends a new ffIncome request, and the spinner keeps going until ffIncome calls
        // finishRefresh.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.ffIncome(SPUtils. getInstance().getString("token"));
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            setResult(100,intent);
            finish();
        });
        toolbarTitle.setText("飞付收益");
    }

    @Override
    public MbFfIncomePresenter initPresenter() {
        return new MbFfIncomePresenter();
    }

    @Override
    public void ffIncome(FfIncomeBean data) {
        // finishRefresh runs on every delivered result; the amount changes only when data is
        // non-null.
        smartRefreshLayout.finishRefresh();
        if (data!=null){
            // The refreshed value is shown by string concatenation, not through doubleToString, so
            // its format can differ from the first value.
            tvMb.setText(data.getRealAmount()+"");
        }

    }

    /**
     * Overrides the default back action so that the system back key returns result code 100, the
     * same as the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        setResult(100,intent);
        finish();
    }
}
