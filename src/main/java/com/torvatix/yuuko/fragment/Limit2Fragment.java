/*
 * Shows one paged list of items from the presenter's limitList request, plus an
 * hours-minutes-seconds countdown built from the count the server sends with each reply.
 * newInstance packs three ints into the arguments and onCreate reads them back. Every request
 * sends the saved token, pageNum, pageSize, mParam2 and mActivityType. Replies arrive in
 * getListSuccess, which replaces or appends rows by pageNum, toggles the empty view and restarts a
 * one-second RxJava timer. When that timer reaches zero it casts the host to LimitActivity and
 * calls fragmentChangeAcitivity(0), so the fragment must live inside that activity.
 */
package com.torvatix.yuuko.fragment;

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
import com.torvatix.yuuko.adapter.home.Limit2Adapter;
import com.torvatix.yuuko.module.home.LimitPresenter;
import com.torvatix.yuuko.module.home.LimitView;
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

public class Limit2Fragment extends BaseFragment<LimitView, LimitPresenter> implements LimitView {


    private static final String ARG_TYPE = "type";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_ACTIVITYTYPE = "activityType";


    private int mType;
    private int mParam2;
    private int mActivityType;

    private Disposable mSubscribe;
    /**
     * One-based page index. First-page loads set it to 1 and load-more raises it before the
     * request. A failed or null load-more lowers it again, so the next try asks for the same page.
     */
    private int pageNum = 1;
    private int pageSize = 20;


    @BindView(R.id.tv_limit_will)
    TextView tvLimitWill;
    @BindView(R.id.tv_limit_start)
    TextView tvLimitStart;
    @BindView(R.id.tv_hour1)
    TextView tvHour1;
    @BindView(R.id.tv_min2)
    TextView tvMin2;
    @BindView(R.id.tv_s3)
    TextView tvS3;
    @BindView(R.id.ll_will)
    LinearLayout llWill;
    @BindView(R.id.rv_limit)
    RecyclerView rvLimit;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;
    Limit2Adapter limit2Adapter;
    List<ColumnListBean> columnListBeans = new ArrayList<>();

    /**
     * Latest countdown list from the server. The multipliers in getListSuccess read it as hours,
     * minutes and seconds.
     */
    List<Long> countDowns;

    public Limit2Fragment() {
        // Required empty public constructor
    }

    /**
     * Stores the three ints in the arguments bundle, so onCreate can read them back when the
     * system recreates the fragment through the empty constructor.
     */
    public static Limit2Fragment newInstance(int type, int param2, int activityType) {
        Limit2Fragment fragment = new Limit2Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putInt(ARG_PARAM2, param2);
        args.putInt(ARG_ACTIVITYTYPE, activityType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_limit2;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // presenter is null if the hint arrives before the fragment is set up. The request starts
        // again from the first page, so the reply replaces the list.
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
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // The first load uses whatever pageNum holds, which is 1 on a new instance.
        presenter.limitList(SPUtils.getInstance().getString("token"), pageNum, pageSize, mParam2, mActivityType);
        // The adapter starts on columnListBeans. Later replies reach it through replaceData and
        // setApendData.
        limit2Adapter = new Limit2Adapter(columnListBeans);
        rvLimit.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLimit.setAdapter(limit2Adapter);

        // The pull-down gesture is off. The onRefresh handler below stays set, but the user can
        // only page further with load-more.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page moves forward before the request. getListSuccess steps it back if that
                // page fails or comes back null.
                pageNum++;
                presenter.limitList(SPUtils.getInstance().getString("token"), pageNum, pageSize, mParam2, mActivityType);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.limitList(SPUtils.getInstance().getString("token"), pageNum, pageSize, mParam2, mActivityType);
            }
        });
    }

    /**
     * errno 0 means success. Any other value shows errmsg, leaves the list and timer as they were
     * and steps a load-more page back. A null data is handled the same way, without the message.
     */
    @Override
    public void getListSuccess(LazyResponse<ColumnBean> body, ColumnBean data) {
        if (body.errno == 0) {
            if (data != null) {
                // Page 1 replaces all rows and ends a refresh. Later pages append and end a
                // load-more.
                if (pageNum == 1) {
                    limit2Adapter.replaceData(data.getColumnDataList().getList());
                    smartRefreshLayout.finishRefresh();
                    // The empty view is shown only when the first page is empty. An empty later
                    // page leaves the list as it is.
                    if (data.getColumnDataList().getList().size() == 0) {
                        layoutCartnull.setVisibility(View.VISIBLE);
                        rvLimit.setVisibility(View.GONE);
                    } else {
                        layoutCartnull.setVisibility(View.GONE);
                        rvLimit.setVisibility(View.VISIBLE);
                    }
                } else {
                    limit2Adapter.setApendData(data.getColumnDataList().getList());
                    smartRefreshLayout.finishLoadMore();
                }

                countDowns = data.getCountDown();
                long countDown = 0;
                // Converts the hours, minutes and seconds list to seconds. For 1, 30, 5 this gives
                // 3600 + 1800 + 5 = 5405. The list must hold at least three entries.
                countDown += countDowns.get(0) * 60 * 60;
                countDown += countDowns.get(1) * 60;
                countDown += countDowns.get(2);
                long finalCountDown = countDown;
                // Every successful reply, load-more pages included, restarts the timer from the
                // new server count. Without this dispose, two timers would write to the same text
                // views.
                if (mSubscribe != null && !mSubscribe.isDisposed()) mSubscribe.dispose();
                // Emits 1 through finalCountDown, the first at once and then one per second,
                // delivered on the main thread because the handler sets text. A zero count emits
                // nothing, so the digits keep their old text and no switch happens.
                mSubscribe = Observable.intervalRange(1, finalCountDown, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            // Seconds left. For a count of 5405, the first tick gives 5404 and the
                            // last gives 0.
                            long times = finalCountDown - aLong;
                            // The seconds are formatted as a GMT date counted from the epoch. So
                            // the day-of-month field starts at 01 and the hour field only holds 0
                            // to 23.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-HH-mm-ss", Locale.getDefault());
                            sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                            long mesLong = 1000 * times;
                            String hms = sdf.format(mesLong);
                            String[] hms1 = hms.split("-");
                            int h = Integer.parseInt(hms1[0]);

                            // days beyond the first are folded into the hour display
                            int m = Integer.parseInt(hms1[1]);
                            // Example: 90000 s is the epoch plus 1 day 1 hour, formatted as
                            // 02-01-00-00, so m = 1 + (2 - 1) * 24 = 25.
                            m += (h - 1) * 24;
                            String Hour = String.valueOf(m);
                            // Pads single-digit hours to two digits, which the zero test below
                            // relies on. Values of 100 or more are shown as they are.
                            if (Hour.length() == 1) {
                                Hour = "0" + Hour;
                            }
                            tvHour1.setText(Hour);

                            tvMin2.setText(hms1[2]);
                            tvS3.setText(hms1[3]);
                            // Only the last tick, where times is 0, formats as all zeros, so the
                            // switch runs once per timer. It is skipped while the fragment has no
                            // activity.
                            if (Hour.equals("00") && hms1[2].equals("00") && hms1[3].equals("00")) {
                                if (getActivity() != null) {
                                    ((LimitActivity) getActivity()).fragmentChangeAcitivity(0);
                                }
                            }
                        });
            } else if (pageNum > 1) {
                pageNum--;
                smartRefreshLayout.finishLoadMore();
            }

        } else {
            Toast.makeText(getActivity(), body.errmsg, Toast.LENGTH_SHORT).show();
            if (pageNum > 1) {
                pageNum--;
                smartRefreshLayout.finishLoadMore();
            }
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
    }

}
