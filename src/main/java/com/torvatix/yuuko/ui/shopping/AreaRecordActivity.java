/*
 * Lists the user's shopping-points records grouped by month, and each month row can expand to show
 * its single point entries. initViews requests the records with the stored token, and
 * pull-to-refresh repeats that same request; load-more is switched off because nothing is paged.
 * The presenter answers through record, which either shows the empty layout or replaces the list.
 * The click listener and RecordAdapter.convert share mOpenPositions, so a month's expanded state
 * is restored whenever its row is bound again.
 */
package com.torvatix.yuuko.ui.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.shopping.AreaCenterBean;
import com.torvatix.yuuko.Bean.shopping.AreaRecordBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.shopping.AreaCenterPresenter;
import com.torvatix.yuuko.module.shopping.AreaCenterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 专区积分记录
 */

public class AreaRecordActivity extends BaseActivity<AreaCenterView, AreaCenterPresenter> implements AreaCenterView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.view)
    View view;
    RecordAdapter mRecordAdapter;
    List<AreaRecordBean> mAreaRecordBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_area_record;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        getIntent();
        toolbarTitle.setText("购物积分记录");
        //返回
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Returns result code 100 with an empty intent, the same way the area screen's back
            // button does.
            setResult(100, intent);
            finish();
        });
        presenter.record(SPUtils.getInstance().getString("token"));
        mRecordAdapter = new RecordAdapter(mAreaRecordBeans);
        rvClassify.setLayoutManager(new LinearLayoutManager(mInstance));
        rvClassify.setAdapter(mRecordAdapter);
        // Load-more is disabled because record always sends back the full list for one token.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> presenter.record(SPUtils.getInstance().getString("token")));
        // Toggles the tapped row between showing its nested list with icon1 and hiding it with
        // icon. The expanded state is kept per row position.
        mRecordAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The view passed in is the tapped row's root, so the lookups find only that row's
            // nested list and icons.
            if (!mOpenPositions.contains(position)){
                view.findViewById(R.id.rv_records).setVisibility(View.VISIBLE);
                view.findViewById(R.id.iv_icon).setVisibility(View.GONE);
                view.findViewById(R.id.iv_icon1).setVisibility(View.VISIBLE);
                // Recording the position lets convert put the row back to expanded when it is
                // rebound, for example after it scrolls off screen and back.
                mOpenPositions.add(position);
            }else {
                view.findViewById(R.id.rv_records).setVisibility(View.GONE);
                view.findViewById(R.id.iv_icon).setVisibility(View.VISIBLE);
                view.findViewById(R.id.iv_icon1).setVisibility(View.GONE);
                // The int is boxed to Integer, so Set.remove(Object) takes out the stored entry
                // for this position.
                mOpenPositions.remove(position);
            }

        });

    }


    @Override
    public AreaCenterPresenter initPresenter() {
        return new AreaCenterPresenter();
    }

    @Override
    public void index(AreaCenterBean data) {

    }
    /**
     * Holds data positions, with headers excluded, of the month rows that are expanded. Entries
     * stay across replaceData, so after a refresh the same positions remain expanded.
     */
    Set<Integer> mOpenPositions = new HashSet<>();
    @Override
    public void record(List<AreaRecordBean> data) {
        // A null or empty result shows the empty-state layout and hides the refresh container
        // together with its list.
        if (data == null || data.size() == 0) {
            layoutCartnull.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            mRecordAdapter.replaceData(data);
            smartRefreshLayout.finishRefresh();
            layoutCartnull.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    class RecordAdapter extends BaseQuickAdapter<AreaRecordBean, BaseViewHolder> {
        /**
         * Reassigned on every bind, so this field refers only to the last row bound, while each
         * row's nested RecyclerView keeps its own adapter.
         */
        RecordsAdapter mRecordsAdapter;
        List<AreaRecordBean.ShoppingPointsListBean> mShoppingPointsListBeans = new ArrayList<>();

        public RecordAdapter(List<AreaRecordBean> data) {
            super(R.layout.item_shopping_area_record, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AreaRecordBean item) {
            helper.setText(R.id.tv_date, item.getMonthName())
                    .setText(R.id.tv_num, "" + item.getTotalPoints());
            // A new nested adapter is built for each bind and fed only this month's entries.
            mRecordsAdapter = new RecordsAdapter(item.getShoppingPointsList());
            RecyclerView recyclerView = (RecyclerView) helper.itemView.findViewById(R.id.rv_records);
            recyclerView.setLayoutManager(new LinearLayoutManager(AreaRecordActivity.this));
            recyclerView.setAdapter(mRecordsAdapter);
            // Subtracting the header count turns the layout position into the data position the
            // click listener stores. For example, with one header, layout position 3 matches entry
            // 2.
            boolean expanded = mOpenPositions.contains(helper.getLayoutPosition() - getHeaderLayoutCount());
            recyclerView.setVisibility(expanded ? View.VISIBLE : View.GONE);
            helper.itemView.findViewById(R.id.iv_icon).setVisibility(expanded ? View.GONE : View.VISIBLE);
            helper.itemView.findViewById(R.id.iv_icon1).setVisibility(expanded ? View.VISIBLE : View.GONE);


        }
    }

    class RecordsAdapter extends BaseQuickAdapter<AreaRecordBean.ShoppingPointsListBean, BaseViewHolder> {
        public RecordsAdapter(List<AreaRecordBean.ShoppingPointsListBean> data) {
            super(R.layout.item_shopping_area_records, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, AreaRecordBean.ShoppingPointsListBean item) {
            helper
                    .setText(R.id.tv_name, item.getGoodsName())
                    .setText(R.id.tv_time, item.getAddTime())
                    .setText(R.id.tv_type, item.getRemark())
            ;
            // Action 0 gets a "+" sign and every other action gets "-". For example, 50 points
            // show as "+50" for action 0 and "-50" for action 1.
            if (item.getAction() == 0) {
                helper.setText(R.id.tv_price, "+" + item.getPoints());
            } else {
                helper.setText(R.id.tv_price, "-" + item.getPoints());
            }
        }
    }
}
