/*
 * A form for creating or editing an address, whose contents are sent through an
 * AddressListPresenter. When a ListBean extra is passed, initData fills the form from it, then
 * starts a background thread that parses the address.json asset into the static area field. It
 * also wires the confirm button to call newaddress when ids is null and updateaddress otherwise.
 * Regions are chosen in a bottom dialog that holds a four-page ViewPager and a four-tab
 * XTabLayout, each of which moves the other. updateArea and updateArea2 copy the m-prefixed
 * selections into the name fields and close that dialog.
 */
package com.torvatix.yuuko.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Address.AddressListBean;
import com.torvatix.yuuko.Bean.Address.ListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.address.AddressListPresenter;
import com.torvatix.yuuko.module.address.AddressListView;
import com.torvatix.yuuko.utils.jdAreaSelect.Address;
import com.torvatix.yuuko.utils.jdAreaSelect.AreaAddressFragment;
import com.torvatix.yuuko.utils.jdAreaSelect.AreaViewPageAdapter;
import com.torvatix.yuuko.utils.jdAreaSelect.DensityUtil;
import com.torvatix.yuuko.utils.jdAreaSelect.LimitSlideDirectionViewPager;
import com.torvatix.yuuko.utils.jdAreaSelect.SwipeDirection;
import com.pedaily.yc.ycdialoglib.dialogFragment.BottomDialogFragment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class AddressInfoActivity extends BaseActivity<AddressListView, AddressListPresenter> implements AddressListView {


    @BindView(R.id.et_addressinfoname)
    EditText etAddressinfoname;
    @BindView(R.id.tv_chose_address1)
    TextView tvChoseAddress1;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_addressinfophone)
    EditText etAddressinfophone;
    @BindView(R.id.btn_addressinfo)
    TextView btnAddressinfo;
    @BindView(R.id.rl_addressinfo)
    RelativeLayout rlAddressinfo;
    /**
     * Default-address flag, read from the passed bean when editing and false otherwise. Nothing in
     * this class changes it after that, so it is sent unchanged with either request.
     */
    private boolean cbinfo;
    /**
     * The region id, name and code fields go straight into the request. They stay null until a
     * bean fills them or updateArea(2) sets the names; the ids and codes are set only from a
     * passed bean.
     */
    public String provinceName;
    public String mProvinceid;
    public String cityName;
    public String mCityid;
    public String countyName;
    public String mCountyid;
    public String townName;
    public String mTownid;
    public String provinceCode;
    public String cityCode;
    public String countyCode;
    public String townCode;
    /**
     * Chooses the request on confirm: null means create, and any other value is sent as the id of
     * the address to update.
     */
    String ids;


    public LimitSlideDirectionViewPager vp_area;
    public XTabLayout tabLayout;
    public LinearLayout tabStrip;
    /**
     * Static, so every instance shares the most recently parsed region data; it is written from
     * the worker thread that initData starts.
     */
    public static Address area;                    //省市区街道
    /**
     * Null until showAreaDialog runs; updateArea and updateArea2 dismiss it, so they need a dialog
     * to have been shown first.
     */
    public BottomDialogFragment dialogFragment = null; //省市区街道的Dialog

    @Override
    public int getLayoutId() {
        return R.layout.activity_addressinfo;
    }

    @Override
    public void initVariable() {
        //实现键盘的顶起
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initData() {

        //获取上个页面传过来的数据
        ListBean listBean = (ListBean) getIntent().getSerializableExtra("ADDRESS_INFO");
        // Null when the screen opens without the "ADDRESS_INFO" extra, in which case ids stays
        // null and confirm creates an address.
        if (listBean != null) {
            // String.valueOf never returns null, so whenever a bean is present, ids is set and
            // confirm takes the update path.
            ids = String.valueOf(listBean.getId());
            if (ids != null) {
                //修改地址
                etAddressinfoname.setText(listBean.getName());
                etAddressinfophone.setText(listBean.getTel());
                // Only province, city and county are shown, separated by spaces, even though the
                // town values are copied below.
                tvChoseAddress1.setText(listBean.getProviceName() + " " + listBean.getCityName() + " " + listBean.getCountyName());
                etAddress.setText(listBean.getAddressDetail());

                // The numeric region ids are kept as strings because the presenter calls take them
                // that way.
                mProvinceid = String.valueOf(listBean.getProvince());
                mCityid = String.valueOf(listBean.getCity());
                mCountyid = String.valueOf(listBean.getCounty());
                mTownid = String.valueOf(listBean.getTown());

                provinceName = listBean.getProviceName();
                cityName = listBean.getCityName();
                countyName = listBean.getCountyName();
                townName = listBean.getTownName();

                provinceCode = listBean.getProviceCode();
                cityCode = listBean.getCityCode();
                countyCode = listBean.getCountyCode();
                townCode = listBean.getTownCode();

                cbinfo = listBean.isDefault();

                //设置光标在文字最后
                etAddressinfoname.setSelection(etAddressinfoname.getText().length());
                etAddressinfophone.setSelection(etAddressinfophone.getText().length());
                etAddress.setSelection(etAddress.getText().length());
            }
        }


        //在子线程中进行访问
        new Thread(() -> getJsonFromAssets()).start();
        /*
         * 确认按钮监听
         */
        btnAddressinfo.setOnClickListener(view -> {


            if (ids == null) {  //如果ids没传过来，就做增加地址请求数据
                // Both requests read the form at click time, with each field trimmed, and the
                // token comes from the preferences key "token". Region fields that were never set
                // are passed as null.
                presenter.newaddress(SPUtils.getInstance().getString("token"), etAddressinfoname.getText().toString().trim(), etAddress.getText().toString().trim(),
                        etAddressinfophone.getText().toString().trim(),
                        cbinfo,
                        mProvinceid, mCityid, mCountyid, mTownid, provinceName, cityName, countyName,
                        townName, provinceCode, cityCode, countyCode, townCode);
            } else {
                // The update call has the same arguments as the create call, plus ids placed
                // between the default flag and the province id.
                presenter.updateaddress(SPUtils.getInstance().getString("token"), etAddressinfoname.getText().toString().trim(), etAddress.getText().toString().trim(),
                        etAddressinfophone.getText().toString().trim(),
                        cbinfo, ids, mProvinceid, mCityid, mCountyid, mTownid, provinceName, cityName, countyName,
                        townName, provinceCode, cityCode, countyCode, townCode);
            }


        });
/*
 选择地区的点击事件
 */
        llChoseAddress.setOnClickListener(view -> {
            // Each click builds a new dialog, which replaces the reference kept in dialogFragment.
            showAreaDialog();
        });


    }

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    public void initViews(Bundle savedInstanceState) {

        toolbarTitle.setText("我的收货地址");
        // Back returns the same result code, 100, with an empty intent, exactly as a successful
        // save does.
        imgBack.setOnClickListener((v) -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });

    }


    @Override
    public AddressListPresenter initPresenter() {
        return new AddressListPresenter();
    }

    @Override
    public void getListSuccess(AddressListBean data) {

    }

    @Override
    public void updateaddSuccess(Integer data) {
        // A null result leaves the screen open with no message; otherwise the screen confirms the
        // change, returns result 100 and finishes.
        if (data != null) {
            Toast.makeText(mInstance, "修改地址成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        }
    }

    @Override
    public void newaddSuccess(Integer data) {
        // Same handling as an update: null does nothing, and any value shows a message and
        // finishes with result 100.
        if (data != null) {
            Toast.makeText(mInstance, "新增地址成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        }
    }

    @Override
    public void deleteListSuccess(LazyResponse body) {

    }


    /**
     * 获取省市区街道联动Json文件
     */
    private void getJsonFromAssets() {
        // The asset is read line by line with the line breaks dropped, which JSON allows. On an
        // IOException the trace is printed and parsing still runs on whatever text was read.
        StringBuilder newstringBuilder = new StringBuilder();
        try {
            InputStream inputStream = getResources().getAssets().open("address.json");
            InputStreamReader isr = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(isr);
            String jsonLine;
            while ((jsonLine = reader.readLine()) != null) {
                newstringBuilder.append(jsonLine);
            }
            reader.close();
            isr.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String result = newstringBuilder.toString();
        // Logs the whole file under the debug tag "json".
        Log.d("json", result);
        Gson gson = new Gson();
        // Assigning to the static field makes the parsed tree visible to anything that reads
        // AddressInfoActivity.area once this thread finishes.
        area = gson.fromJson(result, Address.class);
    }

    /**
     * 更新文本数据 (四级)
     */
    public void updateArea() {
        // The names are joined with no separator, so the parts A, B, C and D show as "ABCD". A
        // part that is still null appears as the text "null".
        tvChoseAddress1.setText(mProvince + mCity + mCounty + mTown);
        provinceName = mProvince;
        cityName = mCity;
        countyName = mCounty;
        townName = mTown;

        // Closing the dialog here ends a selection, so this method must be called only while a
        // dialog exists.
        dialogFragment.dismiss();
    }

    /**
     * 更新文本数据 (三级)
     */
    public void updateArea2() {
        // The text shows three levels, but townName is still overwritten with the current mTown.
        tvChoseAddress1.setText(mProvince + mCity + mCounty);
        provinceName = mProvince;
        cityName = mCity;
        countyName = mCounty;
        townName = mTown;
        dialogFragment.dismiss();
    }

    /**
     * The current selection at each level; updateArea and updateArea2 read these fields and copy
     * them into the name fields above.
     */
    public String mProvince;
    public String mCity;
    public String mCounty;
    public String mTown;
    @BindView(R.id.ll_chose_address)
    LinearLayout llChoseAddress;

    /**
     * 加载地址选择的Dialog
     */
    private void showAreaDialog() {
        //构建BottomDialog
        dialogFragment = BottomDialogFragment.create(getSupportFragmentManager())
                .setViewListener(this::initAreaView)
                .setLayoutRes(R.layout.dialog_jd_area)
                .setDimAmount(0.5f)
                .setTag("BottomDialog")
                .setCancelOutside(true)
                .setHeight(DensityUtil.dip2px(this, 500));
        // On show, the builder calls initAreaView with the inflated dialog_jd_area view, and the
        // 500 dp height is converted to pixels.
        dialogFragment.show();

    }


    /**
     * 初始化地址的Fragment四级界面(主要是Viewpage和XTablayout的联动)
     */
    private void initAreaView(View v) {

        // The pager starts restricted to SwipeDirection.LEFT, the same setting used later for any
        // page whose tab still shows the placeholder.
        vp_area = v.findViewById(R.id.vp_area);
        //限制滑动方向
        vp_area.setAllowedSwipeDirection(SwipeDirection.LEFT);

        tabLayout = v.findViewById(R.id.tabLayout);
        // One tab per level. Only the first starts with the placeholder "请选择", and the other three
        // start blank.
        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
        tabLayout.addTab(tabLayout.newTab().setText(""));
        tabLayout.addTab(tabLayout.newTab().setText(""));
        tabLayout.addTab(tabLayout.newTab().setText(""));

        // The tab views sit in the first child of XTabLayout. Making tabs 1 to 3 unclickable stops
        // a tap from jumping ahead to a later level.
        tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        tabStrip.getChildAt(1).setClickable(false);
        tabStrip.getChildAt(2).setClickable(false);
        tabStrip.getChildAt(3).setClickable(false);

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // Page i holds the fragment for level i + 1, so tab positions, page indexes and levels all
        // line up.
        fragmentList.add(AreaAddressFragment.newInstance(1));
        fragmentList.add(AreaAddressFragment.newInstance(2));
        fragmentList.add(AreaAddressFragment.newInstance(3));
        fragmentList.add(AreaAddressFragment.newInstance(4));

        // The dialog's child fragment manager makes the four level fragments belong to the dialog
        // rather than to the activity.
        AreaViewPageAdapter areaViewPageAdapter = new AreaViewPageAdapter(dialogFragment.getChildFragmentManager(), fragmentList);

        vp_area.setAdapter(areaViewPageAdapter);

        // With a limit of 3 next to the current page, all four pages stay alive while the user
        // moves between levels.
        vp_area.setOffscreenPageLimit(3);
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The tab position maps directly to the page index; any position outside 0 to 3 is
                // ignored.
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        vp_area.setCurrentItem(0);
                        break;
                    case 1:
                        vp_area.setCurrentItem(1);
                        break;
                    case 2:
                        vp_area.setCurrentItem(2);
                        break;
                    case 3:
                        vp_area.setCurrentItem(3);
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        vp_area.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Selecting a page selects the matching tab, then sets the swipe rule from that
                // tab's text. For example, if page 1's tab reads "请选择", swiping becomes LEFT; if
                // the text is anything else, including the blank initial text, it becomes ALL.
                // Page 3 only selects its tab and keeps the current rule.
                switch (i) {
                    case 0:
                        tabLayout.getTabAt(0).select();
                        if (tabLayout.getTabAt(0).getText().equals("请选择")) {
                            vp_area.setAllowedSwipeDirection(SwipeDirection.LEFT);
                        } else {
                            vp_area.setAllowedSwipeDirection(SwipeDirection.ALL);
                        }
                        break;
                    case 1:
                        tabLayout.getTabAt(1).select();

                        if (tabLayout.getTabAt(1).getText().equals("请选择")) {
                            vp_area.setAllowedSwipeDirection(SwipeDirection.LEFT);
                        } else {
                            vp_area.setAllowedSwipeDirection(SwipeDirection.ALL);
                        }
                        break;
                    case 2:
                        tabLayout.getTabAt(2).select();

                        if (tabLayout.getTabAt(2).getText().equals("请选择")) {
                            vp_area.setAllowedSwipeDirection(SwipeDirection.LEFT);
                        } else {
                            vp_area.setAllowedSwipeDirection(SwipeDirection.ALL);
                        }

                        break;
                    case 3:
                        tabLayout.getTabAt(3).select();

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /*
    监听手机的点屏，收起键盘的代码块
    */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When a view has focus, the keyboard is hidden and the result of that call is returned,
        // which skips the default handling. Only touches that no view consumed reach this method.
        if (this.getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

}
