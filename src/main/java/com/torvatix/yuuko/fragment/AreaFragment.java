/*
 * Shows one section's product list, loaded page by page through AreaPresenter and displayed in a
 * RecyclerView inside a SmartRefreshLayout. Every request sends the stored token, pageNum,
 * pageSize and the second argument given to newInstance, and the presenter answers through
 * getListSuccess. pageNum is the shared state: pull-to-refresh and becoming visible reset it to 1,
 * load-more increments it, and getListSuccess replaces the list on page 1 and appends on any later
 * page. Tapping a row opens DetailsActivity with that item's ids and level.
 */
package com.torvatix.yuuko.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseFragment;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;
import com.torvatix.yuuko.Bean.column.ColumnBean;
import com.torvatix.yuuko.Bean.column.ColumnListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.home.AreaPresenter;
import com.torvatix.yuuko.module.home.AreaView;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分区列表
 */
public class AreaFragment extends BaseFragment<AreaView, AreaPresenter> implements AreaView {

    private static final String ARG_TYPE = "type";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Built in initData around columnListBeans.
     */
    AreaFragment.AreaAdapter areaAdapter;
    /**
     * Read from the arguments in onCreate.
     */
    private int mType;
    /**
     * Sent as the last argument of every AreaList request.
     */
    private int mParam2;
    @BindView(R.id.rv_area)
    RecyclerView rvArea;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Initial backing list handed to the adapter.
     */
    List<ColumnListBean> columnListBeans = new ArrayList<>();
    /**
     * 1 marks a fresh load; any higher value makes getListSuccess append.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    public AreaFragment() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment AreaFragment.
     */
    public static AreaFragment newInstance(int type, int param2) {
        // Arguments survive fragment recreation, unlike constructor parameters, so the values go
        // in a Bundle.
        AreaFragment fragment = new AreaFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The hint can arrive before the presenter exists, and then no request is made here.
            // The request goes back to page 1, so the result replaces the whole list.
            if (presenter != null) {
                pageNum = 1;
                presenter.AreaList(SPUtils.getInstance().getString("token"), pageNum, pageSize, mParam2);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mType and mParam2 stay 0.
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_TYPE);
            mParam2 = getArguments().getInt(ARG_PARAM2);

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public AreaPresenter initPresenter() {
        return new AreaPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_area;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // Loads the first page, since pageNum starts at 1.
        presenter.AreaList(SPUtils.getInstance().getString("token"), pageNum, pageSize, mParam2);
        areaAdapter = new AreaFragment.AreaAdapter(columnListBeans);
        rvArea.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvArea.setAdapter(areaAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, e.g. 1 to 2, so the reply is appended in
                // getListSuccess.
                pageNum++;
                presenter.AreaList(SPUtils.getInstance().getString("token"), pageNum, pageSize, mParam2);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset so the reply replaces the whole list and ends the refresh animation.
                pageNum = 1;
                presenter.AreaList(SPUtils.getInstance().getString("token"), pageNum, pageSize, mParam2);
            }
        });

        areaAdapter.setOnItemClickListener((adapter, view, position) -> {
            // All four values are turned into strings with String.valueOf and passed as string
            // extras.
            String level =String.valueOf(areaAdapter.getData().get(position).getLevel());
            String id = String.valueOf(areaAdapter.getData().get(position).getId());
            String columnids = String.valueOf(areaAdapter.getData().get(position).getColumnId());
            String activityId = String.valueOf(areaAdapter.getData().get(position).getActivityId());

            if (!id.isEmpty()) {

                Intent irv = new Intent(getActivity(), DetailsActivity.class);

                irv.putExtra("Details_goodsid", id);
                irv.putExtra("Details_columnId", columnids);

                irv.putExtra("Details_activityId", activityId);
                irv.putExtra("Area_level", level);
                startActivity(irv);
            }

        });
    }

    @Override
    public void getListSuccess(ColumnBean data) {
        // A null result leaves the list and both loading indicators unchanged.
        if (data != null) {
            // Decides by the current pageNum: on page 3, the 20 new rows go after the existing 40.
            if (pageNum == 1) {
                areaAdapter.replaceData(data.getColumnDataList().getList());
                smartRefreshLayout.finishRefresh();
            } else {
                areaAdapter.setApendData(data.getColumnDataList().getList());
                smartRefreshLayout.finishLoadMore();
            }

        }
    }

    @Override
    public void init(InitBean data) {

    }

    class AreaAdapter extends BaseQuickAdapter<ColumnListBean, BaseViewHolder> {

        public AreaAdapter(List<ColumnListBean> data) {
            super(R.layout.item_area, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ColumnListBean item) {
            //绑定数据
            helper.setText(R.id.tv_area_info, item.getName())
                    .setText(R.id.tv_area_sales, "销量" + item.getSales());
            TextView tvContrastPrice = helper.getView(R.id.tv_area_cost);
            TextView tvPrice = helper.getView(R.id.tv_area_money);
            // Caches the view's original size in px once, because the 301 branch overwrites it and
            // the holder is recycled for other items.
            if (tvPrice.getTag(R.id.tv_area_money) == null) {
                tvPrice.setTag(R.id.tv_area_money, tvPrice.getTextSize());
            }
            if (item.getLevel() == 301) {
                tvPrice.setText(item.getGroupCashPrice() + "+麦豆" + item.getMbPrice());
                // setTextSize(float) uses sp units.
                tvPrice.setTextSize(17);
                // Level 301 rows hide the struck-through price and other rows show it again, which
                // matters when views are recycled.
                tvContrastPrice.setVisibility(View.GONE);

            } else {
                tvPrice.setText(item.getRetailPrice() + "");
                // Restores the cached px size, so a view set to 17 sp for a 301 item gets its
                // original size back.
                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) tvPrice.getTag(R.id.tv_area_money));
                tvContrastPrice.setVisibility(View.VISIBLE);
            }
            tvContrastPrice.setText("¥ " + item.getContrastPrice());
            // setFlags adds strike-through to the paint's existing flags.
            tvContrastPrice.getPaint().setFlags(tvContrastPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Glide shows the loading image until the picture arrives.
            ImageView imageView = helper.itemView.findViewById(R.id.iv_area);
            //使用Glide加载图片
            Glide.with(imageView)
                    .load(item.getPicUrl())
                    .placeholder(R.mipmap.loading)
                    .into(imageView);

        }

        /**
         * 追加数据
         */
        public void setApendData(List<ColumnListBean> data) {
            // Appends to the adapter's own list and redraws all rows.
            getData().addAll(data);
            notifyDataSetChanged();
        }
    }

}
