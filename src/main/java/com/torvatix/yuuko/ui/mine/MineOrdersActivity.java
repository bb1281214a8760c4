/*
 * Lists the user's orders in five tabs, each an OrdersFragment for its tab index, driven by a
 * ViewPager with a SmartTabLayout strip. The tab shown comes from an int "POSITION" extra, read at
 * start, on resume, on a new intent, and from results with code 100 or 99. After a position is
 * applied the extra is reset to -1, so the same jump is not repeated.
 */
package com.torvatix.yuuko.ui.mine;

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
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.fragment.OrdersFragment;
import com.torvatix.yuuko.module.Mine.MineOrdersPresenter;
import com.torvatix.yuuko.module.Mine.MineOrdersView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MineOrdersActivity extends BaseActivity<MineOrdersView, MineOrdersPresenter> implements MineOrdersView {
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
        return R.layout.activity_mine_orders;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The tab strip takes its titles and count from the adapter, so the adapter must be set
        // before this call.
        smartTablayout.setViewPager(viewPager);

        // Defaults to tab 0, "全部", when no position is passed.
        int postion = getIntent().getIntExtra("POSITION", 0);
        viewPager.setCurrentItem(postion);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // -1 marks "no pending jump". Any other value selects that tab, e.g. 2 opens "待发货".
        Integer postion = getIntent().getIntExtra("POSITION", -1);
        if (postion != -1) {
            viewPager.setCurrentItem(postion);
            // Clearing the extra stops a later resume, such as returning from another screen, from
            // forcing the tab back.
            getIntent().putExtra("POSITION", -1);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets getIntent here and in onResume see the new extras. Since the
        // extra is reset below, onResume then does nothing.
        setIntent(intent);//这句是必须的

        Integer postion = getIntent().getIntExtra("POSITION", -1);
        if (postion != -1) {
            viewPager.setCurrentItem(postion);
            getIntent().putExtra("POSITION", -1);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Returns result code 100 with an empty Intent to the caller.
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("我的订单");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result codes 100 and 99 are both accepted. The jump applies only when the returned
        // Intent carries a position other than -1.
        if (resultCode == 100 || resultCode == 99) {
            if (data != null) {
                Integer postion = data.getIntExtra("POSITION", -1);
                if (postion != -1) {
                    viewPager.setCurrentItem(postion);
                    // Resets the extra on the returned Intent only; the activity's own intent is
                    // untouched.
                    data.putExtra("POSITION", -1);
                }
            }
        }
    }

    @Override
    public MineOrdersPresenter initPresenter() {
        return new MineOrdersPresenter();
    }


    /**
     * FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so
     * fragments are reused as tabs are revisited.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        String[] titleArr = {"全部", "待付款", "待发货", "待收货", "待评价"};

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // The index 0 to 4 is passed along with an empty string, so tab order matches
            // titleArr.
            return OrdersFragment.newInstance(position, "");
        }

        @Override
        public int getCount() {
            // Count comes from the title array, five tabs, so titles and pages stay in step.
            return titleArr.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titleArr[position];
        }
    }

}
