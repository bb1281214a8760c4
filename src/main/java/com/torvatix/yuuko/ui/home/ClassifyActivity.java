/*
 * Shows a paged list of entries for one classification and opens DetailsActivity for a tapped
 * entry. initData parses the classification id from the Intent, asks ClassifyPresenter for page 1,
 * and sets up three ways to ask for more. These are pull-to-refresh, pull-up load-more, and a
 * scroll listener that requests the next page when a downward scroll stops near the end of the
 * list. All three set pageNum before requesting. getListSuccess reads pageNum to choose between
 * replacing rows on page 1 and appending them on later pages.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ClassifyActivity extends BaseActivity<ClassifyView, ClassifyPresenter> implements ClassifyView {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;

    /**
     * Current page, counting from 1. The pull-up handler and the scroll listener both raise it,
     * and refresh resets it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    ClassifyAdapter classifyAdapter;
    /**
     * Starts empty and is handed to ClassifyAdapter; responses fill it through replaceData and
     * setApendData.
     */
    private List<ColumnListBean> columnListBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_classify;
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
        String classifyId = intent.getStringExtra("classifyId");
        String classifyName = intent.getStringExtra("classifyName");
        // The "classifyId" extra must be an integer string. Null or other text throws
        // NumberFormatException before the first request.
        int classifyIdValue = Integer.parseInt(classifyId);
        presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, classifyIdValue);
        toolbarTitle.setText(classifyName);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so that getListSuccess appends the new page rather
                // than replacing the list.
                pageNum++;
                presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, classifyIdValue);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting 1 makes the response replace every row and recheck whether the
                // empty-state layout should show.
                pageNum = 1;
                presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, classifyIdValue);
            }
        });

        classifyAdapter = new ClassifyAdapter(columnListBeans);
        rvClassify.setLayoutManager(new LinearLayoutManager(mInstance));
        rvClassify.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The entry's id and column id are passed as strings; the activity and area-level
            // extras are sent empty.
            String id = String.valueOf(classifyAdapter.getData().get(position).getId());
            String columnid = String.valueOf(classifyAdapter.getData().get(position).getColumnId());
            if (!id.isEmpty()) {
                Intent irv = new Intent(this, DetailsActivity.class);
                irv.putExtra("Details_goodsid", id);
                irv.putExtra("Details_columnId", columnid);
                irv.putExtra("Details_activityId", "");//活动无
                irv.putExtra("Area_level", "");//专区级别
                startActivity(irv);
            }
        });

        rvClassify.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the most recent scroll step. onScrolled sets it, and the idle check
            // below reads it once scrolling stops.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滚动时
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The check runs only when scrolling comes to rest, so each stop can send at most
                // one request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    Log.e("tttttttttttt", "滑动到第 " + (lastVisibleItem + 1) + "个了,一共有" + totalItemCount);
                    //判断是否接近底部，并且是向下滚动
                    if (lastVisibleItem + 1 >= totalItemCount - 9 && isSlidingToLast
                            && smartRefreshLayout.getState() != RefreshState.Refreshing) {
                        Log.e("tttttttttttt", "加载新数据拉 ");
                        // This uses the same counter as pull-up load-more, so either path moves
                        // the page forward for the other.
                        pageNum++;
                        presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, classifyIdValue);

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dx用来判断横向滑动方向，dy用来判断纵向滑动方向
                if (dy > 0) {
                    //大于0表示正在向下滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0 表示停止或向上滚动
                    isSlidingToLast = false;
                }
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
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
        if (data != null) {
            // The display type reaches the adapter on every response, before the rows are replaced
            // or appended.
            classifyAdapter.setDatas(data.getShowType());

            // Only a page-1 response ends the refresh indicator and decides between the list and
            // the empty-state layout.
            if (pageNum == 1) {//刷新List
                classifyAdapter.replaceData(data.getColumnDataList().getList());
                smartRefreshLayout.finishRefresh();
                if (data.getColumnDataList().getList().size() == 0) {
                    layoutCartnull.setVisibility(View.VISIBLE);
                    rvClassify.setVisibility(View.GONE);
                } else {
                    layoutCartnull.setVisibility(View.GONE);
                    rvClassify.setVisibility(View.VISIBLE);
                }
            } else {//上拉加载
                // Later pages are added to the end, and only the load-more indicator is finished,
                // even when the request came from the scroll listener.
                classifyAdapter.setApendData(data.getColumnDataList().getList());
                smartRefreshLayout.finishLoadMore();
            }
        }
    }
}
