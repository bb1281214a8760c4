/*
 * Shows a two-tab history screen in which a ViewPager of HistoryFragment pages is linked to a
 * SmartTabLayout and opens on the tab named by the "POSITION" intent extra. The back button
 * finishes with result code 100 and an empty Intent. The MyBankView callbacks are implemented with
 * empty bodies, so presenter results do not change this screen.
 */
package com.torvatix.yuuko.ui.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.torvatix.yuuko.Bean.UserInfoBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.fragment.bank.HistoryFragment;
import com.torvatix.yuuko.module.Mine.MyBankPresenter;
import com.torvatix.yuuko.module.Mine.MyBankView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;

public class HistoryActivity extends BaseActivity<MyBankView, MyBankPresenter> implements MyBankView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.smart_tablayout)
    SmartTabLayout smartTablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_history;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(view->{
            Intent intent = new Intent();
            // Result code 100 is what callers check for; this Intent carries no extras, so a
            // caller that reads one gets null.
            setResult(100,intent);
            finish();
        });
        toolbarTitle.setText("往期历史记录");
    }

    @Override
    public void initData() {
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // This must follow setAdapter, because the tab strip builds its tabs from the pager's
        // adapter and its page titles.
        smartTablayout.setViewPager(viewPager);
        // A missing extra defaults to the first tab (0), and ViewPager clamps an out-of-range
        // index to the last valid page.
        int postion = getIntent().getIntExtra("POSITION",0);
        viewPager.setCurrentItem(postion);
    }

    @Override
    public MyBankPresenter initPresenter() {
        return new MyBankPresenter();
    }

    @Override
    public void getSuccess(UserInfoBean data) {

    }

    @Override
    public void banklist(List<BankListBean> data) {

    }

    @Override
    public void delectBankcard(LazyResponse body) {

    }

    /**
     * Both the page count and the tab labels come from titleArr, so adding a title adds a page and
     * its tab together.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        String[] titleArr = {"历史还款计划", "历史收银记录查看"};
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment for the position is already
            // attached, and the position tells HistoryFragment which history list to show.
            return HistoryFragment.newInstance(position, "");
        }

        @Override
        public int getCount() {
            return titleArr.length;
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titleArr[position];
        }
    }
}
