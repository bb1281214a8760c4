/*
 * Loads and lists the phone recharge history for the account saved in the default shared
 * preferences, using the token from SPUtils. initData sends the first request through
 * presenter.recharge and wires pull-to-refresh to repeat the same request. The presenter answers
 * through recharge(body, data), which shows either the list or the empty-state layout and stops
 * the refresh indicator. It can also call smartfinish to stop the indicator without data. The
 * inner Adapter turns each history entry into a row and picks cash or bean wording from its buy
 * type.
 */
package com.torvatix.yuuko.ui.tel;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.voip.HistoryBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.tel.TelHistoryPresenter;
import com.torvatix.yuuko.module.tel.TelHistoryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TelHistoryActivity extends BaseActivity<TelHistoryView, TelHistoryPresenter> implements TelHistoryView{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;
    Adapter mAdapter;
    List<HistoryBean.ListBean> mHistoryBeans = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_tel_history;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(view -> {
            finish();
        });
        toolbarTitle.setText("充值历史");
    }

    @Override
    public void initData() {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
        String account = preference.getString("account", "");
        presenter.recharge(account, SPUtils.getInstance().getString("token"));
        smartRefreshLayout.setEnableLoadMore(true);
        // A refresh repeats the full request instead of asking for a next page; the rows are
        // replaced when the answer arrives.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.recharge(account, SPUtils.getInstance().getString("token"));
        });
        mAdapter = new Adapter(mHistoryBeans);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setAdapter(mAdapter);
    }

    @Override
    public TelHistoryPresenter initPresenter() {
        return new TelHistoryPresenter();
    }

    @Override
    public void recharge(LazyResponse<HistoryBean> body, HistoryBean data) {
        // errno 0 means success; any other value only shows errmsg in a toast.
        if (body.errno==0){
            if (data!=null){
                // getList() must not be null here; an empty list hides the RecyclerView and shows
                // layoutCartnull.
                if (data.getList().size()==0){
                    layoutCartnull.setVisibility(View.VISIBLE);
                    rvHistory.setVisibility(View.GONE);
                }else {
                    layoutCartnull.setVisibility(View.GONE);
                    rvHistory.setVisibility(View.VISIBLE);
                }
                // setNewData replaces the rows instead of appending, so after a refresh only the
                // latest response is shown.
                mAdapter.setNewData(data.getList());
                smartRefreshLayout.finishRefresh();
            }
        }else {
            Toast.makeText(this,body.errmsg,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void smartfinish() {
        smartRefreshLayout.finishRefresh();
    }


    /**
     * Binds one item_tel_history row per entry and shows the time, mobile number and minutes with
     * a "分钟" suffix.
     */
    class Adapter extends BaseQuickAdapter<HistoryBean.ListBean, BaseViewHolder>{

        public Adapter(List<HistoryBean.ListBean> data) {
            super(R.layout.item_tel_history, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HistoryBean.ListBean item) {
            helper.setText(R.id.tv_addtime,item.getAddTime())
                    .setText(R.id.tv_telnumber,item.getMobile())
                    .setText(R.id.tv_time,item.getMinutes()+"分钟");
            // buyType 1 shows "支付现金" with getCash(); any other value, for example 2, shows "支付麦豆"
            // with getMbPrice().
            if (item.getBuyType()==1){
                helper.setText(R.id.tv_type,"支付现金")
                        .setText(R.id.tv_pay,String.valueOf(item.getCash()));
            }else {
                helper.setText(R.id.tv_type,"支付麦豆")
                        .setText(R.id.tv_pay,String.valueOf(item.getMbPrice()));
            }
        }
    }
}
