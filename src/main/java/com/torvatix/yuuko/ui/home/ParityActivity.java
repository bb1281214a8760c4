/*
 * Shows the time-limited sale sessions of one column as tabs, with one ParityIngFragment page per
 * session. initData reads the column id from the intent and asks the presenter for page 1 of 20
 * sessions. getListSuccess builds a new pager adapter from the returned list and opens the tab
 * given by the POSITION extra. A result for request code 99 repeats the same request, which
 * rebuilds the tabs. Tab titles are built by times from each session's start time, with a status
 * line chosen by its activity type.
 */
package com.torvatix.yuuko.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.column.ColumnBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.fragment.ParityIngFragment;
import com.torvatix.yuuko.module.home.LimitPresenter;
import com.torvatix.yuuko.module.home.LimitView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时秒杀
 */
public class ParityActivity extends BaseActivity<LimitView, LimitPresenter> implements LimitView {


    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.smartTabla)
    SmartTabLayout smarttablayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * Read from the intent in initData and again in onActivityResult; the adapter parses it for
     * every page it creates.
     */
    private String columnid;

    List<ColumnBean.ActivityListBean> mActivityListBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_parity;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {

        columnid = getIntent().getStringExtra("LimitColumnId");
        // The column id must be a decimal integer string, because parseInt throws on null or on
        // non-numeric text.
        presenter.limitList(SPUtils.getInstance().getString("token"), 1, 20, Integer.parseInt(columnid), 0);

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ivBack.setOnClickListener(

                (v) -> {
                    Intent intent = new Intent();
                    //设置返回数据
                    setResult(100, intent);

                    //关闭页面
                    finish();
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 99 triggers a reload, and it reuses the column id from the original
        // intent.
        if(requestCode==99){
            columnid = getIntent().getStringExtra("LimitColumnId");
            presenter.limitList(SPUtils.getInstance().getString("token"), 1, 20, Integer.parseInt(columnid), 0);
        }

    }

    @Override
    public LimitPresenter initPresenter() {
        return new LimitPresenter();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getListSuccess(LazyResponse<ColumnBean> body, ColumnBean data) {
        // An errno of 0 marks success; any other value only shows the server's message and leaves
        // the current tabs as they are.
        if (body.errno == 0) {
            if (data != null) {
                mActivityListBeans = data.getActivityList();
                // The POSITION extra selects the starting tab, and without it the first tab is
                // shown.
                int postion = getIntent().getIntExtra("POSITION", 0);
                ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mActivityListBeans);
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(postion);
                // The offscreen limit equals the session count, so every session page stays alive
                // while the user switches tabs.
                viewPager.setOffscreenPageLimit(mActivityListBeans.size());
                smarttablayout.setViewPager(viewPager);


            }
        } else {


            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Turns each session into a page and a two-line tab title; the title field is overwritten on
     * each getPageTitle call.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        String title;
        private final List<ColumnBean.ActivityListBean> data;

        public ViewPagerAdapter(FragmentManager fm, List<ColumnBean.ActivityListBean> data) {
            super(fm);
            this.data = data;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its index, the parsed column id, and its session's id and activity
            // type.
            return ParityIngFragment.newInstance(position, Integer.parseInt(columnid), data.get(position).getId(), data.get(position).getActivityType());
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {

            // An activity type of 0 marks an ongoing sale and -1 a finished one; any other value
            // is labelled as upcoming.
            if (data.get(position).getActivityType() == 0) {

                title = times(data.get(position).getStartTime()) + "\n抢购中";
            } else {
                if (data.get(position).getActivityType() == -1) {
                    title = times(data.get(position).getStartTime()) + "\n已结束";


                } else {

                    title = times(data.get(position).getStartTime()) + "\n即将开始";
                }

            }

            return title;
        }


    }

    /**
     * Expects a yyyy-MM-dd HH:mm:ss string. For the 19 characters of that format, substring(5, 11)
     * keeps "MM-dd " with its trailing space; the dash becomes the month character, trim drops the
     * space, and the day character is appended. Strings shorter than 13 characters make substring
     * throw.
     */
    public static String times(String aa) {
        String text = aa.substring(5, aa.length() - 8)
                .replace("-", "月")
                .trim();
        return text + "日";
    }
}
