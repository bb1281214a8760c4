/*
 * Shows a paged list of group-buy items for the category whose id arrives as the "classifyId"
 * string extra, fetching each page through the presenter with the token stored in SPUtils. Page
 * requests start from three places: initViews loads page 1, the SmartRefreshLayout refreshes or
 * loads more, and the RecyclerView scroll listener loads more when scrolling stops near the end.
 * All three share pageNum, isLoading and hasMore. getListSuccess clears isLoading, works out
 * hasMore, and either replaces the list (page 1) or appends to it. Tapping an item opens
 * DetailsActivity for that goods id.
 */
package com.torvatix.yuuko.ui.invite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.column.ColumnBean;
import com.torvatix.yuuko.Bean.column.ColumnListBean;
import com.torvatix.yuuko.Bean.invite.InviteBean;
import com.torvatix.yuuko.Bean.invite.InviteListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.invite.InvitePresenter;
import com.torvatix.yuuko.module.invite.InviteView;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * des 邀请 - 更多拼团
 */

public class InviteActivity extends BaseActivity<InviteView, InvitePresenter> implements InviteView {


    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rv_invite)
    RecyclerView rvInvite;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;
    InviteAdapter mInviteAdapter;
    /**
     * Backing list handed to InviteAdapter; later updates go through the adapter (replaceData,
     * setApendData) rather than this field.
     */
    private List<ColumnListBean> columnListBeans = new ArrayList<>();
    /**
     * 1-based page index, reset to 1 on refresh and incremented before each load-more request;
     * getListSuccess uses pageNum == 1 to decide between replacing and appending.
     */
    private int pageNum = 1;
    /**
     * Also the "last page" test: a response with fewer than 20 items sets hasMore to false.
     */
    private int pageSize = 20;
    /**
     * Set true before every request and cleared only in getListSuccess, so the two load-more paths
     * cannot start a second page while one is pending.
     */
    private boolean isLoading = false;
    private boolean hasMore = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void initVariable() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void initViews(Bundle savedInstanceState) {
        String classifyId = getIntent().getStringExtra("classifyId");
        // The id comes in as a string (InviteInfoActivity puts ColumnId under "classifyId") and is
        // parsed once here; every request lambda below captures this int.
        int classifyNum = Integer.parseInt(classifyId);

        ivBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Returns result code 100 with an empty intent to whoever started this screen.
            setResult(100, intent);
            finish();
        });

        // Initial request for page 1; its response replaces the empty list.
        isLoading = true;
        presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, classifyNum);

        tvMine.setOnClickListener(v -> {
            //去我的邀请参团
            Intent intent = new Intent(mInstance, MineInviteListActivity.class);
            startActivity(intent);
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // finishLoadMore is still called when nothing is requested, so the footer's
                // loading indicator stops instead of spinning.
                if (isLoading || !hasMore) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                isLoading = true;
                pageNum++;
                presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, classifyNum);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 so the response replaces the list; it does not
                // check isLoading.
                pageNum = 1;
                isLoading = true;
                presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, classifyNum);
            }
        });

        mInviteAdapter = new InviteAdapter(columnListBeans);
        rvInvite.setLayoutManager(new LinearLayoutManager(mInstance));
        rvInvite.setAdapter(mInviteAdapter);

        // Second load-more trigger, independent of the refresh layout footer: it fires when a
        // scroll comes to rest close to the end of the list.
        rvInvite.setOnScrollListener(new RecyclerView.OnScrollListener() {
            //用来标记是否正在向最后一个滑动
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();

                    Log.e("tttttttttttt", "滑动到第 " + (lastVisibleItem + 1) + "个了,一共有" + totalItemCount);

                    // 判断是否滚动到底部，并且是向下滚动
                    if ((lastVisibleItem + 1) >= totalItemCount - 9 && isSlidingToLast && !isLoading && hasMore) {
                        //加载更多功能的代码
                        Log.e("tttttttttttt", "加载新数据拉 ");
                        isLoading = true;
                        pageNum++;
                        presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, classifyNum);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    // dy > 0 means the content moved toward the end of the list; any upward or
                    // zero delta clears the flag, so stopping after scrolling up never triggers a
                    // load.
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public InvitePresenter initPresenter() {
        return new InvitePresenter();
    }

    @Override
    public void list(InviteListBean data) {

    }

    @Override
    public void getListSuccess(ColumnBean data) {
        // Cleared first so the next load-more is allowed even if the data turns out to be null.
        isLoading = false;
        if (data != null) {
            // A full page implies there may be more: 20 items gives true, 13 gives false.
            hasMore = data.getColumnDataList().getList().size() >= pageSize;
            if (pageNum == 1) {
                // Page 1 covers both the first load and a refresh, so old rows are discarded here.
                mInviteAdapter.replaceData(data.getColumnDataList().getList());
                smartRefreshLayout.finishRefresh();

                // An empty first page swaps the list for the empty-state layout; a non-empty one
                // restores the list.
                if (data.getColumnDataList().getList().size() <= 0) {
                    layoutCartnull.setVisibility(View.VISIBLE);
                    rvInvite.setVisibility(View.GONE);


                }else{
                    layoutCartnull.setVisibility(View.GONE);
                    rvInvite.setVisibility(View.VISIBLE);
                }
            } else {
                // Later pages are appended and only the footer is finished.
                mInviteAdapter.setApendData(data.getColumnDataList().getList());
                smartRefreshLayout.finishLoadMore();
            }


            // The position is looked up in the adapter's current data at click time, so items from
            // appended pages open correctly. The goods and column ids are sent as strings, and the
            // activity id and area level as empty strings.
            mInviteAdapter.setOnItemClickListener((adapter1, view, position) -> {
                String id = mInviteAdapter.getData().get(position).getId() + "";
                String columnid = mInviteAdapter.getData().get(position).getColumnId() + "";
                if (!id.isEmpty()){
                    Intent intent = new Intent(this, DetailsActivity.class);
                    intent.putExtra("Details_goodsid", id);
                    intent.putExtra("Details_columnId", columnid);
                    intent.putExtra("Details_activityId", "");
                    intent.putExtra("Area_level", "");
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void invite(InviteBean data) {

    }

    @Override
    public void buyDetailSuccess(LazyResponse<Integer> body, Integer data) {

    }


    /**
     * Binds each ColumnListBean to an item_assemble row: image, title, single-buy price, group
     * size, number already sold and the group price.
     */
    class InviteAdapter extends BaseQuickAdapter<ColumnListBean, BaseViewHolder> {

        public InviteAdapter(List<ColumnListBean> data) {
            super(R.layout.item_assemble, data);


        }

        @Override
        protected void convert(BaseViewHolder helper, ColumnListBean item) {
            ImageView imageView = (ImageView) helper.itemView.findViewById(R.id.iv_image);
            TextView price = (TextView) helper.itemView.findViewById(R.id.tv_price);
            TextView tvContrastPrice = (TextView) helper.itemView.findViewById(R.id.tv_contrastPrice);
            TextView tvPepole = (TextView) helper.itemView.findViewById(R.id.tv_pepole);
            TextView tvNum = (TextView) helper.itemView.findViewById(R.id.tv_num);
            // Shows the loading mipmap until the picture at getPicUrl() arrives.
            Glide.with(imageView).load(item.getPicUrl()).placeholder(R.mipmap.loading).into(imageView);
            helper.setText(R.id.tv_title, item.getName());
            tvContrastPrice.setText("单买价：¥ " + item.getRetailPrice());
            String spellGroupNumber = item.getSpellGroupNumber();
            String totalSpellGroupNumber = item.getTotalSpellGroupNumber();
            tvPepole.setText(spellGroupNumber + "人团");
            tvNum.setText("已拼" + totalSpellGroupNumber + "件");

            //设置部分价格放大
            SpannableString spanString = new SpannableString("¥ " + item.getSpellGroupPrice());
            // The span covers only index 0..1, the "¥" sign, and sets it to an absolute size of 32
            // px; the number after it keeps the layout's text size.
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(32);
            spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            price.setText(spanString);


        }

        /**
         * Appends to the adapter's own data list and redraws every row, so page 2+ items follow
         * the ones already shown.
         */
        public void setApendData(List<ColumnListBean> list) {
            getData().addAll(list);
            notifyDataSetChanged();
        }
    }
}
