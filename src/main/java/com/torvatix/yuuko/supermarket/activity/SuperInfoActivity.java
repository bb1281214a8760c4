/*
 * Store detail screen for a supermarket. It reads "marketId" from the launching intent and, when
 * that is present, asks SuperDetailPresenter for the store's details. marketDetail fills the
 * header, appends business hours and phone as two rows of the list, and saves the address and
 * coordinates. It also attaches the click handlers for the VIP page, the photo gallery and the
 * navigation dialog. The screen keeps two lists: mSuperInfoBeans backs the RecyclerView, and
 * mSuperBeans holds the three map-app titles handed to NavigationPayDialog.
 */
package com.torvatix.yuuko.supermarket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.orders.Payed.PrePayBean1;
import com.torvatix.yuuko.Bean.orders.Payed.WeChatPayBean;
import com.torvatix.yuuko.Bean.supermarket.SuperBean;
import com.torvatix.yuuko.Bean.supermarket.SuperDetailsBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.supermarket.SuperDetailPresenter;
import com.torvatix.yuuko.module.supermarket.SuperDetailView;
import com.torvatix.yuuko.utils.dialog.NavigationPayDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SuperInfoActivity extends BaseActivity<SuperDetailView, SuperDetailPresenter> implements SuperDetailView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_navigation)
    LinearLayout llNavigation;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rv_super)
    RecyclerView rvSuper;
    @BindView(R.id.img_supermain)
    ImageView imgSupermain;
    /**
     * Parsed from the detail response and passed to NavigationPayDialog together with address.
     */
    private double lat, lon;
    String address;
    /**
     * Backing list for the on-screen info rows, which marketDetail appends to.
     */
    List<SuperBean> mSuperInfoBeans = new ArrayList<>();

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    Adapter mAdapter;
    /**
     * Map-app titles filled once in initData and shown only through the navigation dialog.
     */
    List<SuperBean> mSuperBeans = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_super_info;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        String marketId = getIntent().getStringExtra("marketId");
        // With no marketId, no request is made and the screen keeps its empty views and listeners.
        if (!TextUtils.isEmpty(marketId)) {
            //超市---店铺详情
            presenter.marketDetail(SPUtils.getInstance().getString("token"), marketId);
        }


        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("商家信息");

        // The adapter is built on mSuperInfoBeans itself, so rows appended there show up after
        // notifyDataSetChanged.
        mAdapter = new Adapter(mSuperInfoBeans);
        rvSuper.setLayoutManager(new LinearLayoutManager(this));
        rvSuper.setAdapter(mAdapter);

        // Load-more is switched off because the list only ever holds the rows added from one
        // detail response.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    public void initData() {
        // These three titles are passed as-is to NavigationPayDialog when the navigation row is
        // tapped.
        mSuperBeans.add(new SuperBean("高德地图"));
        mSuperBeans.add(new SuperBean("百度地图"));
        mSuperBeans.add(new SuperBean("腾讯地图"));
    }

    @Override
    public SuperDetailPresenter initPresenter() {
        return new SuperDetailPresenter();
    }

    /**
     * 超市---店铺详情
     */
    @Override
    public void marketDetail(LazyResponse<SuperDetailsBean> body, SuperDetailsBean data) {
        if (body.errno == 0) {
            if (null != data) {
                Glide.with(imgSupermain).load(data.getMainPicUrl()).into(imgSupermain);
                tvStore.setText(data.getName());
                tvAddress.setText(data.getAddress());
                // The count comes from the gallery list's size, so 3 pictures display as "共3张".
                tvNum.setText("共" + data.getGallery().size() + "张");
                // If the main business value prints as "[A, B]", the chained replaces give "[A、
                // B]", then "A、 B]", then "A、 B". The space after each comma is kept.
                tvInfo.setText("主营：" + (String.valueOf(data.getMainBusiness()).replace(",", "、").replace("[", "")).replace("]", ""));

                address = data.getAddress();
                // parseDouble throws on a null or non-numeric latitude or longitude, and the rest
                // of this block is then skipped.
                lat = Double.parseDouble(data.getLatitude());
                lon = Double.parseDouble(data.getLongitude());

                // Concatenating with "" turns a null business time or phone into the text "null"
                // rather than failing.
                mSuperInfoBeans.add(new SuperBean("" + data.getBusinessTime()));
                mSuperInfoBeans.add(new SuperBean("" + data.getTel()));
                mAdapter.notifyDataSetChanged();

                // These click handlers are attached only after a successful load, so tapping the
                // VIP image, main picture or navigation row beforehand does nothing.
                imgVip.setOnClickListener(v -> {
                    Intent intent = new Intent(this, SuperVIPActivity.class);
                    intent.putExtra("marketId", data.getMarketId());
                    startActivityForResult(intent, 100);
                });

                imgSupermain.setOnClickListener(v -> {
                    Intent intent = new Intent(this, SuperPhotosActivity.class);
                    // getGallery must return an ArrayList for this cast to succeed.
                    intent.putStringArrayListExtra("Photos", (ArrayList<String>) data.getGallery());
                    startActivity(intent);
                });

                llNavigation.setOnClickListener(v -> {
                    // The dialog gets the map titles plus the coordinates and address saved from
                    // the latest detail response.
                    NavigationPayDialog dialog = new NavigationPayDialog(mInstance, mSuperBeans, lat, lon, address);
                    dialog.setOnViewClickListener(ss -> {
                    });
                    dialog.show();
                });
            }
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void paywaySuccess(PrePayBean1 body, PrePayBean1.DataBean data) {

    }

    /**
     * 预付单
     */
    @Override
    public void weChatSuccess(WeChatPayBean body, WeChatPayBean.WeChatBean data) {

    }

    /**
     * Shows each SuperBean as one row, writing its title into tv_superinfo.
     */
    class Adapter extends BaseQuickAdapter<SuperBean, BaseViewHolder> {


        public Adapter(@Nullable List<SuperBean> data) {
            super(R.layout.item_superinfo, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SuperBean item) {
            helper.setText(R.id.tv_superinfo, item.getTitle());

        }

        /**
         * Appends to the adapter's current data and refreshes the whole list, not just the new
         * range.
         */
        public void setApendData(List<SuperBean> data) {
            getData().addAll(data);
            notifyDataSetChanged();
        }

    }
}
