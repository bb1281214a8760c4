/*
 * Hosts two tabs of issuance lists, each page an OperateFragment, under a SmartTabLayout strip
 * tied to a ViewPager. initData wires adapter, tab strip and pager in that order, then opens the
 * tab index passed in the Intent. Touches that reach the activity while a view has focus only hide
 * the soft keyboard. The OperateView callbacks are all empty here, and the back arrow finishes
 * with result code 100.
 */
package com.torvatix.yuuko.ui.operate;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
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
import com.torvatix.yuuko.Bean.operate.GrantBean;
import com.torvatix.yuuko.Bean.operate.PackageListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.fragment.OperateFragment;
import com.torvatix.yuuko.module.operate.OperatePresenter;
import com.torvatix.yuuko.module.operate.OperateView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;

/**
 * @Description 麦金发放
 */
public class GrantActivity extends BaseActivity<OperateView, OperatePresenter> implements OperateView {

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
        return R.layout.activity_operate_grant;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        // The adapter has to be on the pager before setViewPager is called, because the tab strip
        // builds its tabs from the pager's adapter and page titles.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        smartTablayout.setViewPager(viewPager);
        // The default 0 opens the first tab and 1 opens the second. ViewPager clamps out-of-range
        // values to the nearest valid page.
        int postion = getIntent().getIntExtra("Grant_POSITION", 0);
        viewPager.setCurrentItem(postion);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("麦金发放");
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            this.setResult(100, intent);
            finish();
        });
    }

    @Override
    public OperatePresenter initPresenter() {
        return new OperatePresenter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a view holds focus, the touch is used only to close the keyboard, and the method
        // returns whether hiding succeeded instead of passing the event on. Without focus the
        // default handling runs.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void smartfinish() {

    }

    @Override
    public void goodsinfo(GrantBean data) {

    }

    class ViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * Both the tab count and the tab titles come from this array, and each array index is also
         * the position passed to OperateFragment.newInstance.
         */
        String[] titleArr = {"总部发货", "运营中心发货"};

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 maps to the first title and 1 to the second, each with an empty second
            // argument. FragmentPagerAdapter calls this only when no fragment for that position is
            // already attached.
            return OperateFragment.newInstance(position, "");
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

    @Override
    public void sendAllCard(LazyResponse body) {

    }

    @Override
    public void sendCard(LazyResponse body) {

    }

    @Override
    public void packagelist(List<PackageListBean> data) {

    }
}
