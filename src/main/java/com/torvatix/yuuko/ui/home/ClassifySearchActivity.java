/*
 * Lists a category's items in pages below a search field. initData reads the category id from the
 * intent, requests page 1 from ClassifyPresenter, and wires refresh, load-more and a near-end
 * scroll prefetch, which all share pageNum, loading and lastPage. getListSuccess clears loading,
 * decides lastPage from the page size, and either replaces the list (with an empty-state check) or
 * appends to it. Tapping the search field opens SearchResultsActivity for the category, and
 * tapping a row opens DetailsActivity.
 */
package com.torvatix.yuuko.ui.home;

import android.content.Intent;
import android.os.Bundle;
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
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.column.ColumnBean;
import com.torvatix.yuuko.Bean.column.ColumnListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.home.ClassifyAdapter;
import com.torvatix.yuuko.module.home.ClassifyPresenter;
import com.torvatix.yuuko.module.home.ClassifyView;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.torvatix.yuuko.ui.search.SearchResultsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类搜索页面
 */

public class ClassifySearchActivity extends BaseActivity<ClassifyView, ClassifyPresenter> implements ClassifyView {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;
    @BindView(R.id.iv_back)
    ImageView imgBack;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;
    ClassifyAdapter classifyAdapter;
    private int pageNum = 1, pageSize = 20;
    /**
     * loading starts true because initData sends the first request at once, so neither load-more
     * nor the scroll prefetch can fire before page 1 arrives; lastPage is set when a page comes
     * back shorter than pageSize.
     */
    private boolean loading = true, lastPage = false;
    private List<ColumnListBean> columnListBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_search_classify;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        final String classifyId = intent.getStringExtra("classifyId");
        String classifyName = intent.getStringExtra("classifyName");
        // A missing or non-numeric classifyId extra makes parseInt throw here, before the first
        // request.
        final int i = Integer.parseInt(classifyId);
        presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, i);
        classifyAdapter = new ClassifyAdapter(columnListBeans);

        rvClassify.setLayoutManager(new LinearLayoutManager(mInstance));
        rvClassify.setAdapter(classifyAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While a request is pending or the final page has been seen, the spinner is
                // closed at once and no request is sent, so pageNum is not advanced twice.
                if (loading || lastPage) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                loading = true;
                pageNum++;
                presenter.ClassifyList(SPUtils.getInstance().getString("token"),pageNum,pageSize,i);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh clears lastPage so paging can resume after a reload that may now return
                // more rows.
                pageNum=1;
                lastPage = false;
                loading = true;
                presenter.ClassifyList(SPUtils.getInstance().getString("token"),pageNum,pageSize,i);
            }
        });

        etSearch.setOnClickListener(v->{
            Intent irv = new Intent(mInstance, SearchResultsActivity.class);
            // The category id goes to the search screen as an int extra, while this activity
            // received it as a string.
            irv.putExtra("columnId", Integer.parseInt(classifyId));
            startActivity(irv);
        });

        //商品详情
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            String id = String.valueOf(classifyAdapter.getData().get(position).getId());
            String columnid = String.valueOf(classifyAdapter.getData().get(position).getColumnId());
            if (!id.isEmpty()) {
                Intent irv = new Intent(this, DetailsActivity.class);
                irv.putExtra("Details_goodsid", id);
                irv.putExtra("Details_columnId", columnid);
                irv.putExtra("Details_activityId", "");
                irv.putExtra("Area_level", "");
                startActivity(irv);
            }
        });
        rvClassify.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set by onScrolled on each scroll step; it is true only while the last movement
            // brought later rows into view.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    Log.e("tttttttttttt", "滑动到第 " + (lastVisibleItem + 1) + "个了,一共有" + totalItemCount);

                    // 判断是否接近底部，并且是向上滚动
                    if ((lastVisibleItem + 1) >= totalItemCount - 9 && isSlidingToLast && !loading && !lastPage) {
                        Log.e("tttttttttttt", "加载新数据拉 ");
                        // loading is set before the request, so a second idle event cannot send
                        // the same page again.
                        loading = true;
                        pageNum++;
                        presenter.ClassifyList(SPUtils.getInstance().getString("token"),pageNum,pageSize,i);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    //大于0表示正在向上滑动
                    isSlidingToLast = true;
                } else {
                    //小于等于0表示停止或向下滑动
                    isSlidingToLast = false;
                }
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Returns result code 100 with an empty intent, then closes.
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });

    }

    @Override
    public ClassifyPresenter initPresenter() {
        return new ClassifyPresenter();
    }

    @Override
    public void getListSuccess(ColumnBean data) {
        // Cleared even when data is null, which re-enables load-more and the prefetch.
        loading = false;
        if (data != null) {
            // For example, a 20-row page leaves lastPage false; a 7-row page sets it, and later
            // load-more calls are then answered by finishLoadMore alone.
            lastPage = data.getColumnDataList().getList().size() < pageSize;
            // pageNum is 1 after the initial request or a refresh, so the rows replace the list
            // and the refresh indicator closes.
            if (pageNum == 1) {
                classifyAdapter.replaceData(data.getColumnDataList().getList());
                smartRefreshLayout.finishRefresh();
                if (data.getColumnDataList().getList().size()==0){
                    layoutCartnull.setVisibility(View.VISIBLE);
                    rvClassify.setVisibility(View.GONE);
                }else {
                    layoutCartnull.setVisibility(View.GONE);
                    rvClassify.setVisibility(View.VISIBLE);
                }
            } else {
                // Any other page is appended, and only the load-more indicator is closed.
                classifyAdapter.setApendData(data.getColumnDataList().getList());
                smartRefreshLayout.finishLoadMore();
            }

        }
    }



}
