/*
 * Shows a paged item list from the presenter's limitList request and a countdown. At zero, the
 * countdown asks the hosting LimitActivity to switch with fragmentChangeAcitivity(0). Arguments
 * packed by newInstance are read in onCreate. initData sends the first request and sets up the
 * adapter, the load-more and refresh handlers, and an item click that opens DetailsActivity. Each
 * reply in getListSuccess replaces or appends rows by pageNum and restarts a one-second RxJava
 * timer from the server count. countDownFinished limits the switch to one call until onDestroy
 * resets it.
 */
package com.torvatix.yuuko.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseFragment;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.column.ColumnBean;
import com.torvatix.yuuko.Bean.column.ColumnListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.home.LimitAdapter;
import com.torvatix.yuuko.module.home.LimitPresenter;
import com.torvatix.yuuko.module.home.LimitView;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.torvatix.yuuko.ui.home.LimitActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class LimitFragment extends BaseFragment<LimitView, LimitPresenter> implements LimitView {


    private static final String ARG_TYPE = "type";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_ACTIVITYTYPE = "activityType";
    private int mType;
    private int mParam2;
    private int mActivityType;
    /**
     * One-based page index. It is reset to 1 for first-page loads and raised by load-more before
     * each request.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private Disposable mSubscribe;
    LimitAdapter limitAdapter;
    List<ColumnListBean> columnListBeans = new ArrayList<>();
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;
    @BindView(R.id.tv_limit_rush)
    TextView tvLimitRush;
    @BindView(R.id.tv_limit_end)
    TextView tvLimitEnd;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.tv_s)
    TextView tvS;
    @BindView(R.id.ll_ing)
    LinearLayout llIng;
    @BindView(R.id.rv_limit)
    RecyclerView rvLimit;
    @BindView(R.id.smartRefreshLayou)
    SmartRefreshLayout smartRefreshLayou;

    /**
     * Set to 1 once the countdown has hit zero and the switch was requested, so zero ticks from
     * later timers do not request it again. onDestroy sets it back to 0.
     */
    int countDownFinished = 0;

    /**
     * Stores the three ints in the arguments bundle, so onCreate can read them back when the
     * system recreates the fragment.
     */
    public static LimitFragment newInstance(int type, int param2, int activityType) {
        LimitFragment fragment = new LimitFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putInt(ARG_PARAM2, param2);
        args.putInt(ARG_ACTIVITYTYPE, activityType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // presenter is null when the hint comes before setup. This call reloads from page 1 with
        // mActivityType.
        if (isVisibleToUser && presenter != null) {
            pageNum = 1;
            presenter.limitList(SPUtils.getInstance().getString("token"), pageNum, pageSize, mParam2, mActivityType);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_TYPE);
            mParam2 = getArguments().getInt(ARG_PARAM2);
            mActivityType = getArguments().getInt(ARG_ACTIVITYTYPE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public LimitPresenter initPresenter() {
        return new LimitPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_limit;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // The first load uses pageNum, which is 1 on a new instance.
        presenter.limitList(SPUtils.getInstance().getString("token"), pageNum, pageSize, mParam2, mActivityType);
        limitAdapter = new LimitAdapter(columnListBeans);
        rvLimit.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLimit.setAdapter(limitAdapter);
        // The pull-down gesture is off. onRefresh stays set below, but the user pages only through
        // load-more.
        smartRefreshLayou.setEnableRefresh(false);
        smartRefreshLayou.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                // Refresh requests send 0 as activityType, whereas the first load, paging and
                // the visibility load send mActivityType.
                presenter.limitList(SPUtils.getInstance().getString("token"), pageNum, pageSize, mParam2, mActivityType);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.limitList(SPUtils.getInstance().getString("token"), pageNum, pageSize, mParam2, 0);
            }
        });
        limitAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only rows with stock above zero open the details screen. A tap on a zero-stock row
            // does nothing.
            if (limitAdapter.getData().get(position).getStock() > 0) {
                String id = String.valueOf(limitAdapter.getData().get(position).getId());
                String columnid = String.valueOf(limitAdapter.getData().get(position).getColumnId());
                if (!id.isEmpty()) {
                    // The goods id, the column id and mActivityType go to DetailsActivity as
                    // strings under the Details_ keys.
                    Intent irv = new Intent(getActivity(), DetailsActivity.class);
                    irv.putExtra("Details_goodsid", id);
                    irv.putExtra("Details_columnId", columnid);
                    irv.putExtra("Details_activityId",mActivityType+"");
                    irv.putExtra("Area_level","");
                    startActivity(irv);

                    smartRefreshLayou.finishRefresh();
                }
            }

        });

    }

    /**
     * Latest hours, minutes and seconds list from the server. getListSuccess shadows this name
     * with a local long, so there the list is reached as this.countDown.
     */
    List<Long> countDown;

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getListSuccess(LazyResponse<ColumnBean> body, ColumnBean data) {
        if (body.errno == 0) {
            if (data != null) {
                // Page 1 replaces all rows and ends a refresh. Later pages append and end a
                // load-more.
                if (pageNum == 1) {
                    limitAdapter.replaceData(data.getColumnDataList().getList());
                    smartRefreshLayou.finishRefresh();
                    // The empty view is shown only for an empty first page. An empty later page
                    // leaves the list as it is.
                    if (data.getColumnDataList().getList().size() == 0) {
                        layoutCartnull.setVisibility(View.VISIBLE);
                        rvLimit.setVisibility(View.GONE);
                    } else {
                        layoutCartnull.setVisibility(View.GONE);
                        rvLimit.setVisibility(View.VISIBLE);
                    }
                } else {
                    limitAdapter.setApendData(data.getColumnDataList().getList());
                    smartRefreshLayou.finishLoadMore();
                }

                countDown = data.getCountDown();
                long countDown = 0;
                // Converts hours, minutes and seconds to a total. For 2, 0, 30 this gives 7200 + 0
                // + 30 = 7230 s. The list must hold at least three entries.
                countDown += this.countDown.get(0) * 60 * 60;
                countDown += this.countDown.get(1) * 60;
                countDown += this.countDown.get(2);
                long finalCountDown = countDown;
                // Every successful reply restarts the timer from the new server count. Without
                // this dispose, two timers would write to the same text views.
                if (mSubscribe != null && !mSubscribe.isDisposed()) mSubscribe.dispose();
                // Emits 1 through finalCountDown, the first at once and then one per second, on
                // the main thread because the handler sets text. A zero count emits no ticks.
                mSubscribe = Observable.intervalRange(1, finalCountDown, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            // Seconds left. For 7230, the first tick gives 7229 and the last gives
                            // 0.
                            long times = finalCountDown - aLong;
                            // Minutes and seconds come from a GMT date counted from the epoch, and
                            // the hours from the whole count. Example: 90000 s shows 25-00-00.
                            SimpleDateFormat sdf = new SimpleDateFormat("HH-mm-ss", Locale.getDefault());
                            sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                            long mesLong = 1000 * times;
                            String hms = sdf.format(mesLong);
                            String[] hms1 = hms.split("-");
                            // Whole hours come from the total, not the formatted string. Example:
                            // 7229 / 3600 = 2, padded to 02, while the string gives minutes 00 and
                            // seconds 29.
                            long h = times / 3600;
                            String tHour = String.valueOf(h);
                            if (tHour.length() == 1) {
                                tHour = "0" + tHour;
                            }
                            tvHour.setText(tHour);
                            tvMin.setText(hms1[1]);
                            tvS.setText(hms1[2]);
                            // Only the last tick, where times is 0, matches this test. The flag is
                            // set only when an activity is attached, so a detached fragment can
                            // still trigger the switch from a later timer.
                            if (countDownFinished == 0 && tHour.equals("00") && hms1[1].equals("00") && hms1[2].equals("00")) {
                                if (getActivity() != null) {
                                    countDownFinished = 1;
                                    ((LimitActivity) getActivity()).fragmentChangeAcitivity(0);
                                }
                            }
                        });

            }

        } else {
            Toast.makeText(getActivity(), body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the timer before the views go away, so later ticks do not write to destroyed
        // views.
        if (mSubscribe != null && !mSubscribe.isDisposed()) mSubscribe.dispose();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the one-shot flag, so the same instance can request the switch again if reused.
        countDownFinished = 0;
    }
}
