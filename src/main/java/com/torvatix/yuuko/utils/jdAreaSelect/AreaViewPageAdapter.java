/*
 * Serves a fixed list of fragments to a ViewPager by position, so a page number equals its list
 * index. Only the page in view is resumed.
 */
package com.torvatix.yuuko.utils.jdAreaSelect;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 地址选择 ViewPager 的适配器：按顺序放入省、市、县、街道四个页面，页码即列表下标。
 */
public class AreaViewPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;

    public AreaViewPageAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages instead of throwing.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
