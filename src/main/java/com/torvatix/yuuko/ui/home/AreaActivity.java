/*
 * Shows one column's sub-columns as swipeable tabs. initData reads the column id and title from
 * the launching Intent and asks AreaPresenter for the column. getListSuccess then turns the
 * returned sub-column list into one AreaFragment page per entry and links the pager to the
 * SmartTabLayout. The explain icon opens AreaExplainActivity with request code 100, and
 * onActivityResult repeats the same request when that screen returns result code 100 with data.
 * columnId is set in initData and read by both the explain click and the reload, so initData has
 * to run first.
 */
package com.torvatix.yuuko.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;
import com.torvatix.yuuko.Bean.column.ColumnBean;
import com.torvatix.yuuko.Bean.column.SubColumnListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.fragment.AreaFragment;
import com.torvatix.yuuko.module.home.AreaPresenter;
import com.torvatix.yuuko.module.home.AreaView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;

public class AreaActivity extends BaseActivity<AreaView, AreaPresenter> implements AreaView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.smart_tablayout)
    SmartTabLayout smartTablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_explain)
    ImageView ivExplain;

    /**
     * pageNum and pageSize go out unchanged with every request, because nothing in this screen
     * changes them.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    int columnId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_area;
    }

    @Override
    public void initVariable() {
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = getIntent();
        String classifyName = intent.getStringExtra("classifyName");
        Log.e("iiiiiiiii", "onResume: " + classifyName);

    }

    @Override
    public void onPause() {
        super.onPause();
        Intent intent = getIntent();
        String classifyName = intent.getStringExtra("classifyName");
        Log.e("iiiiiiiii", "onPause: " + classifyName);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String columnid = intent.getStringExtra("areacolumnId");
        String titleName = intent.getStringExtra("classifyName");
        // The "areacolumnId" extra must be a decimal integer string. Integer.parseInt throws
        // NumberFormatException on null or non-numeric text, before any request is sent.
        columnId = Integer.parseInt(columnid);
        // The token is read from the default SPUtils preferences at call time, and the response
        // comes back through getListSuccess.
        presenter.AreaList(SPUtils.getInstance().getString("token"), pageNum, pageSize, columnId);
        toolbarTitle.setText(titleName);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Result code 100 with an empty Intent tells the caller this screen closed; it is the
            // same code-plus-non-null-data pair that onActivityResult below treats as a reload
            // signal.
            setResult(100, intent);
            finish();
        });

        ivExplain.setOnClickListener(view -> {
            Intent intent = new Intent(this, AreaExplainActivity.class);
            // The id is sent as text made by string concatenation, so a columnId of 12 becomes
            // "12".
            intent.putExtra("areaId", columnId + "");
            startActivityForResult(intent, 100);

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload needs both result code 100 and non-null data, so a cancelled return with null
        // data keeps the current pages.
        if (resultCode == 100) {
            if (data != null) {
                presenter.AreaList(SPUtils.getInstance().getString("token"), pageNum, pageSize, columnId);
            }
        }
    }

    @Override
    public AreaPresenter initPresenter() {
        return new AreaPresenter();
    }

    @Override
    public void getListSuccess(ColumnBean data) {
        List<SubColumnListBean> subColumnList = data.getSubColumnList();
        if (!SPUtils.getInstance().getString("token").equals("")) {
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            }
        }
        // A new adapter is built on each success, so a reload from onActivityResult replaces every
        // page and tab with the fresh sub-column list.
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), subColumnList);
        viewPager.setAdapter(pagerAdapter);
        smartTablayout.setViewPager(viewPager);
        // The optional int extra "POSITION" picks the first tab shown and defaults to 0.
        int postion = getIntent().getIntExtra("POSITION", 0);//获得点击位置
        viewPager.setCurrentItem(postion);
    }

    @Override
    public void init(InitBean data) {

    }

    /**
     * Gives one page per SubColumnListBean, in list order, and keeps the list it is given by
     * reference.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        //ViewPager适配器
        private final List<SubColumnListBean> subColumnList;

        public ViewPagerAdapter(FragmentManager fm, List<SubColumnListBean> subColumnList) {
            super(fm);
            this.subColumnList = subColumnList;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives its index and its sub-column id. FragmentPagerAdapter calls this
            // only when its FragmentManager holds no fragment for that position yet.
            return AreaFragment.newInstance(position, subColumnList.get(position).getId());
        }

        @Override
        public int getCount() {
            return subColumnList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            //tablelayout对应显示的名称
            return subColumnList.get(position).getName();
        }
    }
}
