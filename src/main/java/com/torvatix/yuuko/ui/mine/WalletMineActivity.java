/*
 * Shows the user's wallet: four balance figures, a pull-to-refresh list of flow records and a
 * sign-in button, all driven by MyWalletPresenter callbacks. initViews reads a stored real-name
 * flag that gates two of the balance entries, and initData requests the wallet list. Each
 * successful walletList callback then requests the sign-in status, so the sign label is refreshed
 * on every reload. Child screens are opened with request code 100, and a result code of 100 with
 * data re-reads the flag and reloads the list. Every request passes the token string kept in the
 * default SPUtils store.
 */
package com.torvatix.yuuko.ui.mine;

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
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.mine.SignBean;
import com.torvatix.yuuko.Bean.mine.WalletBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.mine.MyWalletAdapter;
import com.torvatix.yuuko.module.Mine.MyWalletPresenter;
import com.torvatix.yuuko.module.Mine.MyWalletView;
import com.torvatix.yuuko.supermarket.activity.SuperWalletActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own MyWalletView, so the presenter returned by initPresenter delivers walletList,
 * sign and signInfo results back to this activity.
 */
public class WalletMineActivity extends BaseActivity<MyWalletView, MyWalletPresenter> implements MyWalletView {

    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.tv_walletmabei)
    TextView tvWalletmabei;
    @BindView(R.id.ll_mb)
    LinearLayout llMb;
    @BindView(R.id.tv_walletka)
    TextView tvWalletka;
    @BindView(R.id.ll_fly)
    LinearLayout llFly;
    @BindView(R.id.tv_walletbig)
    TextView tvWalletbig;
    @BindView(R.id.ll_bigmb)
    LinearLayout llBigmb;
    @BindView(R.id.tv_walletmin)
    TextView tvWalletmin;
    @BindView(R.id.ll_minmb)
    LinearLayout llMinmb;
    @BindView(R.id.ll_mywallet)
    LinearLayout llMywallet;
    @BindView(R.id.rv_account)
    RecyclerView rvAccount;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    MyWalletAdapter myWalletAdapter;
    /**
     * Starts empty and is handed to the adapter in initData; loaded records are passed to the
     * adapter in walletList rather than added to this list.
     */
    List<WalletBean.FlowRecordListBean> flowRecordListBeans = new ArrayList<>();
    /**
     * Cached copy of the stored flag, read in initViews and again in onActivityResult, so it only
     * changes after a child screen returns.
     */
    boolean realNameAuthentication;
    SharedPreferences preferences;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_index;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The same preferences file and key are read again in onActivityResult; a missing key
        // counts as not verified.
        preferences=getSharedPreferences("UserPwd_mmh",MODE_PRIVATE);
        realNameAuthentication = preferences.getBoolean("realNameAuthentication", false);
        imgBack.setOnClickListener(view -> finish());
        // Without verification, both this entry and llBigmb open RealNameActivity instead of their
        // balance screen; llMinmb and llFly open their screens with no check.
        llMb.setOnClickListener(view -> {
            if (!realNameAuthentication) {
                Toast.makeText(mInstance,"您还未实名认证，请先认证！",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(mInstance, RealNameActivity.class);
                startActivityForResult(intent,100);
            } else {
                Intent intent = new Intent(this, WalletMbActivity.class);
                startActivityForResult(intent,100);
            }

        });
        llBigmb.setOnClickListener(view -> {
            if (!realNameAuthentication) {
                Toast.makeText(mInstance,"您还未实名认证，请先认证！",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(mInstance, RealNameActivity.class);
                startActivityForResult(intent,100);
            } else {
                Intent intent = new Intent(this, WalletBigMbActivity.class);
                startActivityForResult(intent,100);
            }
        });
        llMinmb.setOnClickListener(view -> {
            Intent intent = new Intent(this, WalletMinMbActivity.class);
            startActivityForResult(intent,100);
        });
        llFly.setOnClickListener(view -> {
            Intent intent = new Intent(this, SuperWalletActivity.class);
            startActivityForResult(intent,100);
        });
        llSign.setOnClickListener(view -> {
            // The result arrives in sign(), which also reloads the wallet.
            presenter.sign(SPUtils.getInstance().getString("token"));
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 with a non-null intent refreshes, whatever the request code;
        // WalletPayActivity's back arrow returns exactly this, while a plain back press returns
        // RESULT_CANCELED and changes nothing.
        if (resultCode==100){
            if (data!=null){
                preferences=getSharedPreferences("UserPwd_mmh",MODE_PRIVATE);
                realNameAuthentication = preferences.getBoolean("realNameAuthentication", false);
                presenter.walletList(SPUtils.getInstance().getString("token"), "all");
            }
        }
    }

    @Override
    public void initData() {
        presenter.walletList(SPUtils.getInstance().getString("token"), "all");
        myWalletAdapter = new MyWalletAdapter(flowRecordListBeans);
        rvAccount.setLayoutManager(new LinearLayoutManager(mInstance));
        rvAccount.setAdapter(myWalletAdapter);
        smartRefreshLayout.setHeaderHeight(105);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.walletList(SPUtils.getInstance().getString("token"), "all");
        });
    }

    @Override
    public MyWalletPresenter initPresenter() {
        return new MyWalletPresenter();
    }

    @Override
    public void walletList(WalletBean data) {
        // For a null result nothing runs, finishRefresh included, so balances, list and refresh
        // header keep their previous state.
        if (data != null) {
            // Asking for the sign status on each load keeps the label current after every reload,
            // including the one that sign() triggers.
            presenter.signInfo(SPUtils.getInstance().getString("token"));
            tvWalletbig.setText(doubleToString(data.getMaxMbBalance()));
            tvWalletka.setText(doubleToString(data.getBonusBalance()));
            tvWalletmabei.setText(doubleToString(data.getMaiMbBalance()));
            tvWalletmin.setText(doubleToString(data.getMinMbBalance()));
            myWalletAdapter.setNewData(data.getFlowRecordList());
            // An empty record list swaps the RecyclerView for the layoutCartnull placeholder; any
            // records swap it back.
            if (data.getFlowRecordList().size() == 0) {
                layoutCartnull.setVisibility(View.VISIBLE);
                rvAccount.setVisibility(View.GONE);
            } else {
                layoutCartnull.setVisibility(View.GONE);
                rvAccount.setVisibility(View.VISIBLE);
            }
            myWalletAdapter.replaceData(data.getFlowRecordList());
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void sign(LazyResponse<SignBean> body, SignBean data) {
        // errno 0 means the server accepted the call; otherwise only its errmsg is shown and the
        // label stays as it was.
        if (body.errno == 0) {
            if (data != null) {
                // Here tvSign itself is enabled or disabled, whereas signInfo toggles llSign, the
                // view that carries the click listener.
                if (data.isSign()) {
                    tvSign.setText("已签到");
                    tvSign.setEnabled(false);
                } else {
                    tvSign.setText("签到");
                    tvSign.setEnabled(true);
                }
                // This reload runs walletList, which calls signInfo, so llSign's enabled state is
                // updated too.
                presenter.walletList(SPUtils.getInstance().getString("token"), "all");
                // The toast shows the server's continuous-day count whether or not isSign is true.
                Toast.makeText(this, "已签到" + data.getContinuousCount() + "天", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Status-only query: it sets the label and whether llSign can be tapped, but neither reloads
     * the wallet nor toasts on success.
     */
    @Override
    public void signInfo(LazyResponse<SignBean> body, SignBean data) {
        if (body.errno == 0) {
            if (data != null) {
                if (data.isSign()) {
                    tvSign.setText("已签到");
                    llSign.setEnabled(false);
                } else {
                    tvSign.setText("签到");
                    llSign.setEnabled(true);
                }
            }
        } else {
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up each @BindView field in the window's views, so the layout must
        // already be set; until this runs the view fields are null.
        ButterKnife.bind(this);
    }
}
