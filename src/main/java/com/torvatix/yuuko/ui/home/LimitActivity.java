/*
 * Shows the timed sale activities of one column as swipeable pages. initData reads the column id
 * from the intent and asks the presenter for page 1 of 20 entries. getListSuccess then builds a
 * pager with one page per returned activity, links the tab strip to it and jumps to the page index
 * passed in the intent. Each page is a fragment picked by the activity's type, and its tab title
 * combines a slice of the start time with a status text. Pull-to-refresh and
 * fragmentChangeAcitivity both repeat the same request, and each result rebuilds the pager.
 */
package com.torvatix.yuuko.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.column.ColumnBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.fragment.Limit2Fragment;
import com.torvatix.yuuko.fragment.LimitFragment;
import com.torvatix.yuuko.module.home.LimitPresenter;
import com.torvatix.yuuko.module.home.LimitView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class LimitActivity extends BaseActivity<LimitView, LimitPresenter> implements LimitView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.smartTabla)
    SmartTabLayout smarttablayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Raw column id from the intent; columnIdValue holds its parsed form, which every request and
     * every page fragment receives.
     */
    private String columnid;
    int columnIdValue;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_limit;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        columnid = getIntent().getStringExtra("LimitColumnId");
        // Integer.parseInt throws NumberFormatException when the extra is missing or not a decimal
        // integer, so the screen needs a numeric "LimitColumnId" extra.
        columnIdValue = Integer.parseInt(columnid);
        // Only pull-to-refresh is enabled, because the request always asks for page 1, so there is
        // nothing further to page through.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.limitList(SPUtils.getInstance().getString("token"), 1, 20,columnIdValue , 0);
        });
        presenter.limitList(SPUtils.getInstance().getString("token"), 1, 20,columnIdValue , 0);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ivBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Result code 100 with an empty intent is returned to the caller before the activity
            // closes.
            setResult(100, intent);
            finish();
        });
    }

    @Override
    public LimitPresenter initPresenter() {
        return new LimitPresenter();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getListSuccess(LazyResponse<ColumnBean> body, ColumnBean data) {
        smartRefreshLayout.finishRefresh();
        // Only errno 0 updates the pager; any other code shows the server message instead. A
        // successful response with null data leaves the current pages as they are.
        if (body.errno == 0) {
            if (data != null) {
                int postion = getIntent().getIntExtra("POSITION", 0);
                // A fresh adapter is built on each success, so a refresh replaces every page with
                // the new activity list.
                ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), data.getActivityList());
                viewPager.setAdapter(pagerAdapter);
                smarttablayout.setViewPager(viewPager);
                // The "POSITION" extra defaults to 0, and ViewPager clamps an index past either
                // end to the first or last page.
                viewPager.setCurrentItem(postion);
            }
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds pages lazily from the activity list. FragmentStatePagerAdapter keeps only nearby
     * fragments and saves the state of the others.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private final List<ColumnBean.ActivityListBean> data;
        /**
         * Shared scratch field that each getPageTitle call overwrites before returning it.
         */
        String title;

        public ViewPagerAdapter(FragmentManager fm, List<ColumnBean.ActivityListBean> data) {
            super(fm);
            this.data = data;
        }

        @Override
        public Fragment getItem(int position) {
            Log.e("hhhhhhhhhhh", "getItem: " + columnIdValue);
            // Type 0 gets LimitFragment and every other type gets Limit2Fragment; both receive the
            // page index, the column id and that activity's id.
            switch (data.get(position).getActivityType()) {
                case 0:
                    return LimitFragment.newInstance(position, columnIdValue, data.get(position).getId());

                case 1:
                    return Limit2Fragment.newInstance(position, columnIdValue, data.get(position).getId());
                default:
                    return Limit2Fragment.newInstance(position, columnIdValue, data.get(position).getId());
            }

        }

        @Override
        public int getCount() {
            return data.size();
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Type 0 and all other types get different status texts after a newline under the
            // start time, matching the fragment split in getItem.
            if (data.get(position).getActivityType() == 0) {
                title = times(data.get(position).getStartTime()) + "\n正在疯抢";
            } else {
                title = times(data.get(position).getStartTime()) + "\n即将开抢";
            }

            return title;
        }
    }

    /**
     * Drops the first 10 characters and the last 3. For a 19-character string it returns indexes
     * 10 through 15, six characters in all. A string shorter than 13 characters makes substring
     * throw.
     */
    public static String times(String activityTime) {
        String time = activityTime.substring(10, activityTime.length() - 3);
        return time;
    }

    /**
     * Lets a page fragment trigger a reload. Only the value 0 refetches page 1, which rebuilds the
     * whole pager in getListSuccess.
     */
    public void fragmentChangeAcitivity(int data) {
        if (data == 0){
            presenter.limitList(SPUtils.getInstance().getString("token"), 1, 20,columnIdValue , 0);
        }
    }
}
