/*
 * Shows a two-column grid of photo URLs passed in the "Photos" extra and opens PictureActivity on
 * the tapped photo. initData builds the inner Adapter from that list, and a tap passes the
 * adapter's whole list plus the tapped index so the viewer can page through all photos. The
 * SupermaketView callbacks and the refresh listener are empty, so nothing here loads data from the
 * presenter; the screen shows only what the caller sent. The back button returns result code 100
 * to the caller.
 */
package com.torvatix.yuuko.supermarket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.torvatix.yuuko.Bean.mine.RecordBean;
import com.torvatix.yuuko.Bean.supermarket.SuperWalletBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.supermarket.SupermaketPresenter;
import com.torvatix.yuuko.module.supermarket.SupermaketView;
import com.torvatix.yuuko.ui.cart.PictureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SuperPhotosActivity extends BaseActivity<SupermaketView, SupermaketPresenter> implements SupermaketView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    /**
     * Built in initData and read again in the item click listener to get the full URL list.
     */
    Adapter mAdapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_super_photos;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("商家信息");
        // Load-more is turned off; pulling to refresh still calls onRefresh, which does nothing,
        // so the list never changes after initData.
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
        // The caller must put an ArrayList of URL strings under "Photos"; it may be null when the
        // extra is absent.
        List<String> photoList = getIntent().getStringArrayListExtra("Photos");
        mAdapter = new Adapter(photoList);
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 2));
        rvPhotos.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SuperPhotosActivity.this, PictureActivity.class);
                // The cast relies on getData returning an ArrayList, which here is the list built
                // from the intent extra.
                intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) mAdapter.getData());
                // The index is into the same list sent as "imageUrls", so the viewer opens on the
                // tapped photo.
                intent.putExtra("position",position);
                startActivity(intent);

            }
        });

    }

    @Override
    public SupermaketPresenter initPresenter() {
        return new SupermaketPresenter();
    }

    /**
     * Empty implementations required by SupermaketView; this screen makes no presenter calls that
     * would trigger them.
     */
    @Override
    public void wallet(LazyResponse<SuperWalletBean> body, SuperWalletBean data) {

    }

    @Override
    public void recordList(LazyResponse<RecordBean> body, RecordBean data) {

    }

    @Override
    public void bonus(LazyResponse body) {

    }

    @Override
    public void oldPaypwd(LazyResponse body) {

    }

    @Override
    public void banklist(LazyResponse<List<BankListBean>> body, List<BankListBean> data) {

    }

    /**
     * Inner class so each grid cell binds one URL string from the list passed to the activity.
     */
    class Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public Adapter(@Nullable List<String> data) {
            super(R.layout.item_superphotos, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageView = helper.itemView.findViewById(R.id.iv_photos);
            // Shows the loading image until Glide has fetched the URL.
            Glide.with(imageView).load(item).placeholder(R.mipmap.loading).into(imageView);
        }
    }
}
