/*
 * Displays the maimb wallet, with its balance and a list of flow records fetched through
 * MbWalletPresenter.walletList. The first load, pull-to-refresh and qualifying returns from child
 * pages all send the same request. Toolbar and row clicks open the record, big-exchange and
 * exchange pages, each given the balance and name text currently on screen. The into row first
 * asks for the bank list, and banklist then chooses between the withdrawal page, card binding and
 * real-name verification, using a flag read from preferences.
 */
package com.torvatix.yuuko.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.torvatix.yuuko.ui.bankcard.SaveCardActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WalletMbActivity extends BaseActivity<MbWalletView, MbWalletPresenter> implements MbWalletView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.tv_mb)
    TextView tvMb;
    @BindView(R.id.ll_into)
    LinearLayout llInto;
    @BindView(R.id.ll_bigmb)
    LinearLayout llBigmb;
    @BindView(R.id.rv_wallet)
    RecyclerView rvWallet;
    @BindView(R.id.tv_mbName)
    TextView tvMbName;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;
    @BindView(R.id.ll_exchange)
    LinearLayout llExchange;
    MyWalletAdapter myWalletAdapter;
    /**
     * Empty list the adapter starts with, before the first walletList response arrives.
     */
    List<WalletBean.FlowRecordListBean> flowRecordListBeans = new ArrayList<>();

    SharedPreferences preferences;
    /**
     * Read once in initData and not re-read in onActivityResult. A verification finished elsewhere
     * only counts here once the activity runs initData again.
     */
    boolean realNameAuthentication;


    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_mb;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {

        // The token comes from the default SPUtils store and "maimb" selects this wallet. The same
        // pair is sent on refresh and after child results.
        presenter.walletList(SPUtils.getInstance().getString("token"), "maimb");

        // The flag is kept in a separate preferences file from the token. A missing key counts as
        // not verified.
        preferences = getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE);
        realNameAuthentication = preferences.getBoolean("realNameAuthentication", false);

        myWalletAdapter = new MyWalletAdapter(flowRecordListBeans);
        rvWallet.setLayoutManager(new LinearLayoutManager(mInstance));
        rvWallet.setAdapter(myWalletAdapter);
        // The spinner is stopped in walletList, and only after a non-null response.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {


            presenter.walletList(SPUtils.getInstance().getString("token"), "maimb");

        });

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            // Result code 100 with an empty but non-null intent matches the check this page uses
            // in onActivityResult, so a caller using the same rule reloads its data.
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("麦豆");
        toolbarRight.setText("提现记录");
        toolbarRight.setOnClickListener(view -> {
            Intent intent = new Intent(this, WalletRecordActivity.class);
            // The extras carry the displayed text, not a raw number, so the receiving page gets
            // the balance exactly as doubleToString rendered it.
            intent.putExtra("Mb_mai", tvMb.getText().toString().trim());
            intent.putExtra("Mb_Name", tvMbName.getText().toString().trim());
            startActivityForResult(intent, 100);

        });
        llInto.setOnClickListener(view -> {
            // Nothing opens directly here; banklist picks the next page once the response arrives.
            // The "11" argument is passed through unchanged.
            presenter.BankList(SPUtils.getInstance().getString("token"), "11");
        });
        llBigmb.setOnClickListener(view -> {

            Intent intent = new Intent(this, WalletExchangeBigActivity.class);
            intent.putExtra("Mb_mai", tvMb.getText().toString().trim());
            intent.putExtra("Mb_Name", tvMbName.getText().toString().trim());
            startActivityForResult(intent, 100);
        });
        llExchange.setOnClickListener(view -> {

            Intent intent = new Intent(this, WalletExchangesActivity.class);
            intent.putExtra("Mb_mai", tvMb.getText().toString().trim());
            intent.putExtra("Mb_Name", tvMbName.getText().toString().trim());
            startActivityForResult(intent, 100);
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and a non-null intent are needed. A child closed without setResult
        // returns RESULT_CANCELED and no data by default, so it causes no reload.
        if (resultCode == 100) {
            if (data != null) {

                presenter.walletList(SPUtils.getInstance().getString("token"), "maimb");
            }
        }
    }

    @Override
    public MbWalletPresenter initPresenter() {
        return new MbWalletPresenter();
    }



    @Override
    public void walletList(WalletBean data) {
        // A null response leaves the previous balance and list on screen.
        if (data != null) {
            tvMb.setText(doubleToString(data.getMaiMbBalance()));
            myWalletAdapter.setNewData(data.getFlowRecordList());
            // getFlowRecordList must not be null here, since size() is called on it. An empty list
            // swaps the recycler for the empty-state layout; any other list does the reverse.
            if (data.getFlowRecordList().size() == 0) {
                layoutCartnull.setVisibility(View.VISIBLE);
                rvWallet.setVisibility(View.GONE);
            } else {
                layoutCartnull.setVisibility(View.GONE);
                rvWallet.setVisibility(View.VISIBLE);
            }
            myWalletAdapter.replaceData(data.getFlowRecordList());
            smartRefreshLayout.finishRefresh();
        }

    }

    @Override
    public void banklist(LazyResponse<List<BankListBean>> body, List<BankListBean> data) {
        // With at least one bound card the withdrawal flow opens. An empty list and a non-zero
        // errno both go through the realNameAuthentication check.
        if (body.errno == 0) {
            // For example, two bound cards open WalletFlyActivity. With zero cards, a verified
            // user goes to SaveCardActivity, while an unverified user goes to RealNameActivity and
            // this page closes.
            if (data.size() > 0) {
                Intent intent = new Intent(this, WalletFlyActivity.class);
                startActivityForResult(intent, 100);
            } else {
                if (realNameAuthentication) {
                    Toast.makeText(this, "您还未绑定储蓄卡，请先绑定！", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this, SaveCardActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "您还未实名认证，请先认证！", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this, RealNameActivity.class);
                    startActivityForResult(intent, 100);
                    finish();
                }
            }
        } else {
            if (realNameAuthentication) {
                Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "您还未实名认证，请先认证！", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this, RealNameActivity.class);
                startActivityForResult(intent, 100);
                finish();
            }
        }
    }
}
