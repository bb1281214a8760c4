/*
 * Shows a paged, pull-to-refresh list of entries for one classification and opens DetailsActivity
 * when an entry is tapped. initData reads the classification id and title from the Intent,
 * requests page 1 through ClassifyPresenter, and installs the refresh and load-more handlers and
 * the AreaClassifyAdapter. Every response comes back through getListSuccess. pageNum is the shared
 * state: the handlers set it before each request, and getListSuccess reads it to decide whether to
 * replace rows or append them.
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
import com.torvatix.yuuko.adapter.home.AreaClassifyAdapter;
import com.torvatix.yuuko.module.home.ClassifyPresenter;
import com.torvatix.yuuko.module.home.ClassifyView;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AreaClassifyActivity extends BaseActivity<ClassifyView, ClassifyPresenter> implements ClassifyView {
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
     * Current page, counting from 1. Refresh resets it to 1 and load-more adds one; getListSuccess
     * replaces rows on page 1 and appends on any other page.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    AreaClassifyAdapter classifyAdapter;
    /**
     * Starts empty and is handed to the adapter; rows arrive later through replaceData or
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
        // The "classifyId" extra must parse as an int. Null or non-numeric text throws
        // NumberFormatException before the first request.
        int classifyIdValue = Integer.parseInt(classifyId);
        presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, classifyIdValue);
        toolbarTitle.setText(classifyName);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so that getListSuccess sees a value above
                // 1 and appends. For example, after two load-mores pageNum is 3, and the third
                // block of 20 rows is added at the end.
                pageNum++;
                presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, classifyIdValue);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to 1 makes the response replace the whole list instead of adding to
                // it.
                pageNum = 1;
                presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, classifyIdValue);
            }
        });
        classifyAdapter = new AreaClassifyAdapter(columnListBeans);
        rvClassify.setLayoutManager(new LinearLayoutManager(mInstance));
        rvClassify.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The entry's id and column id are sent as string extras; the activity id and area
            // level go as empty strings.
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
            // The display type goes to the adapter on every response, appended pages included,
            // before the new rows are added.
            classifyAdapter.setDatas(data.getShowType());
            // Only this branch stops the refresh indicator and switches the empty view, so an
            // empty later page simply adds nothing.
            if (pageNum == 1) {//刷新List
                classifyAdapter.replaceData(data.getColumnDataList().getList());
                smartRefreshLayout.finishRefresh();
                // When page 1 has zero rows, the empty-state layout takes the list's place; any
                // rows bring the list back.
                if (data.getColumnDataList().getList().size() == 0) {
                    layoutCartnull.setVisibility(View.VISIBLE);
                    rvClassify.setVisibility(View.GONE);
                } else {
                    layoutCartnull.setVisibility(View.GONE);
                    rvClassify.setVisibility(View.VISIBLE);
                }
            } else {//上拉加载
                classifyAdapter.setApendData(data.getColumnDataList().getList());
                // A null response skips this whole block, leaving the rows, the visibility and
                // both indicators as they were.
                smartRefreshLayout.finishLoadMore();
            }
        }
    }
}
