/*
 * Lists the user's collected goods in pages of 20, with pull-to-refresh and two ways to load more:
 * the load-more gesture and a scroll listener that fires near the end of the list. Both paths
 * share pageNum, isLoadingMore and noMoreData, and collectSuccess replaces or appends rows
 * depending on the page number the server echoes back. Tapping a row or the buy button opens
 * DetailsActivity. The cancel button uncollects an item, and once the server confirms, the list is
 * reloaded from page 1.
 */
package com.torvatix.yuuko.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.details.CollectTrueBean;
import com.torvatix.yuuko.Bean.mine.CollectBean;
import com.torvatix.yuuko.Bean.mine.CollectListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.mine.CollectAdapter;
import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.module.Mine.CollectPresenter;
import com.torvatix.yuuko.module.Mine.CollectView;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

//收藏界面
public class CollectActivity extends BaseActivity<CollectView, CollectPresenter> implements CollectView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;
    @BindView(R.id.tv_goshopping)
    TextView tvGoshopping;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    List<CollectListBean> collectListBeans;
    CollectAdapter collectAdapter;
    /**
     * The page number starts at 1 and is reset to 1 by refresh and after an uncollect; it is
     * increased before each next-page request.
     */
    int pageNum = 1;
    /**
     * Also the cutoff for noMoreData: a page with fewer than 20 items ends paging.
     */
    int pageSize = 20;
    /**
     * Guards against duplicate next-page requests from the gesture and the scroll listener;
     * collectSuccess clears it on every reply.
     */
    boolean isLoadingMore = false;
    boolean noMoreData = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void initVariable() {
        // ADJUST_PAN pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // First page request; the reply arrives in collectSuccess.
        presenter.collect(SPUtils.getInstance().getString("token"), pageNum, pageSize);
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("我的收藏");
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer animation is finished at once when a request is pending or the last
                // page was reached, so it does not keep spinning.
                if (isLoadingMore || noMoreData) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                isLoadingMore = true;
                pageNum++;
                presenter.collect(SPUtils.getInstance().getString("token"), pageNum, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over from page 1 and clears both paging flags.
                pageNum = 1;
                isLoadingMore = false;
                noMoreData = false;
                presenter.collect(SPUtils.getInstance().getString("token"), pageNum, pageSize);
            }
        });
        collectAdapter = new CollectAdapter(collectListBeans);
        rvCollect.setLayoutManager(new LinearLayoutManager(this));
        rvCollect.setAdapter(collectAdapter);
        // The second route to the next page: loading starts when scrolling stops near the end
        // after a downward scroll.
        rvCollect.setOnScrollListener(new RecyclerView.OnScrollListener() {

            // Records whether the latest onScrolled moved down, so only a downward scroll can
            // trigger a load.
            boolean isSlidingToLast = false;

            /**
             * 当 RecyclerView 的滑动状态发生改变时该方法会被调用 newState 表示最新的状态
             * RecyclerView 一共有三种状态
             *    SCROLL_STATE_IDLE, 静止没有滚动
             *    SCROLL_STATE_DRAGGING, 正在被外部拖拽
             *    SCROLL_STATE_SETTLING 自动滚动
             *
             * SCROLL_STATE_IDLE 状态的时候才加载
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 先获取 layoutManager,并强制转换为 LinearLayoutManager
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // The check runs only once scrolling has come to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // 获取最后一个完全显示的 item position
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    // 获取所有 item 的总数
                    int totalItemCount = manager.getItemCount();

                    Log.e("tttttttttttt", "滑动到第 " + (lastVisibleItem + 1) + "个了,一共有" + totalItemCount);
                    // Triggers when the last fully visible row is within ten rows of the end. With
                    // 20 items loaded, lastVisibleItem 10 gives 11 >= 11, so loading starts.
                    if (lastVisibleItem + 1 >= totalItemCount - 9) {//距离末尾不足10条时开始加载下一页
                        if (isSlidingToLast && !isLoadingMore && !noMoreData) {
                            Log.e("tttttttttttt", "加载新数据拉 ");
                            isLoadingMore = true;
                            pageNum++;
                            presenter.collect(SPUtils.getInstance().getString("token"), pageNum, pageSize);

                        }
                    }
                }
            }

            /**
             * 当 RecyclerView 已经滑动的时候该方法会被调用,可以在这里获取滑动 RecyclerView 的位置在哪里
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the content moved down toward the end of the list.
                if (dy > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });
    }

    @Override
    public void initData() {
        tvGoshopping.setOnClickListener(view -> {
            Intent intent = new Intent(CollectActivity.this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity in the task before MainActivity
            // opens on tab position 0; the zero transition hides the switch.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("Main_POSITION", 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        });
        // Each value is read from the adapter's current data at the tapped position.
        collectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int ids = collectAdapter.getData().get(position).getGoodsId();
            int columnid = collectAdapter.getData().get(position).getColumnId();
            String id = String.valueOf(collectAdapter.getData().get(position).getGoodsId());
            String columnids = String.valueOf(collectAdapter.getData().get(position).getColumnId());
            String level = String.valueOf(collectAdapter.getData().get(position).getLevel());
            int onSale = collectAdapter.getData().get(position).getOnSale();
            int delete = collectAdapter.getData().get(position).getDeleted();
            switch (view.getId()) {
                case R.id.ll_Collect://跳转详情页
                    // A row opens details only when its deleted flag is 0.
                    if (delete == 0) {
                        Intent irv = new Intent(CollectActivity.this, DetailsActivity.class);
                        irv.putExtra("Details_goodsid", id);
                        irv.putExtra("Details_columnId", columnids);
                        irv.putExtra("Details_activityId", "");
                        irv.putExtra("Area_level", level);
                        irv.putExtra("Detailse_onSale", onSale);
                        irv.putExtra("Detailse_delete", delete);
                        startActivity(irv);
                    }
                    break;
                case R.id.btn_collect_buy:
                    // Unlike the row, the buy button does not check the deleted flag; it passes
                    // the flag on to DetailsActivity.
                    if (!id.isEmpty()) {
                        Intent irv = new Intent(CollectActivity.this, DetailsActivity.class);
                        irv.putExtra("Details_goodsid", id);
                        irv.putExtra("Details_columnId", columnids);
                        irv.putExtra("Details_activityId", "");
                        irv.putExtra("Area_level", level);
                        irv.putExtra("Detailse_onSale", onSale);
                        irv.putExtra("Detailse_delete", delete);
                        startActivity(irv);
                    }
                    break;
                case R.id.btn_collect_cannel:
                    // The uncollect result arrives in collectTrueSuccess.
                    presenter.collectDetails(SPUtils.getInstance().getString("token"), ids, columnid);
                    break;
            }
        });

    }

    @Override
    public CollectPresenter initPresenter() {
        return new CollectPresenter();
    }

    @Override
    public void collectSuccess(LazyResponse<CollectBean> body, CollectBean data) {
        // Cleared before the errno check, so a failed reply also releases the load-more guard.
        isLoadingMore = false;
        if (body.errno == 0) {
            if (data != null) {
                // For example, a page of 20 items keeps paging open, while a page of 7 closes it.
                noMoreData = data.getList() == null || data.getList().size() < pageSize;
                // The server's pageNum, not the local one, decides whether the rows are replaced
                // or appended.
                if (data.getPageNum() == 1) {
                    //下拉刷新
                    collectAdapter.replaceData(data.getList());
                    smartRefreshLayout.finishRefresh();
                    // An empty first page shows layoutCartnull and hides both the refresh layout
                    // and the list.
                    if (data.getList().size() == 0) {
                        layoutCartnull.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setVisibility(View.GONE);
                        rvCollect.setVisibility(View.GONE);
                    } else {
                        layoutCartnull.setVisibility(View.GONE);
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        rvCollect.setVisibility(View.VISIBLE);
                    }

                } else {
                    //上拉加载
                    collectAdapter.setApendData(data.getList());
                    // Ends the load-more animation after rows are appended.
                    smartRefreshLayout.finishLoadMore();
                }
            }
        } else {
            // On error both animations are ended, since either request type may have been pending,
            // and the server message is shown.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            Toast.makeText(CollectActivity.this, body.errmsg, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void collectTrueSuccess(CollectTrueBean data) {
        if (data != null) {
            // The list is reloaded from page 1 only when the server reports the item is no longer
            // collected; collectSuccess recomputes noMoreData from that reply.
            if (!data.isUserHasCollect()) {
                pageNum = 1;
                presenter.collect(SPUtils.getInstance().getString("token"), pageNum, pageSize);
                Toast.makeText(CollectActivity.this, "取消收藏", Toast.LENGTH_SHORT).show();

            }
        }
    }
}
