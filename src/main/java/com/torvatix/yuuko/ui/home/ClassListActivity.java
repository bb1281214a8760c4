/*
 * Lists courses in pages with pull-to-refresh and load-more, and opens ClassUrlActivity with a
 * course's URL and title when its row is tapped. initData requests page 1 from ClassPresenter and
 * installs the handlers. Each response comes back through courseList, which replaces the rows for
 * page 1 and appends them for later pages. The inner Adapter shows each course's picture, title
 * and description.
 */
package com.torvatix.yuuko.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.home.ClassListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.home.ClassPresenter;
import com.torvatix.yuuko.module.home.ClassView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ClassListActivity extends BaseActivity<ClassView, ClassPresenter> implements ClassView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;

    /**
     * Starts empty and is passed to the adapter by reference, so appending through getData grows
     * this same list.
     */
    List<ClassListBean.ListBean> mListBeans = new ArrayList<>();
    Adapter mAdapter;
    /**
     * Shared by the refresh and load-more handlers and by courseList, where 1 means replace and
     * anything larger means append.
     */
    int pageNum = 1;
    int pageSize = 20;

    @Override
    public ClassPresenter initPresenter() {
        return new ClassPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_list;
    }

    @Override
    public void initVariable() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(v -> finish());
        toolbarTitle.setText("课程列表");
    }


    @Override
    public void initData() {
        presenter.courseList(pageNum, pageSize);
        mAdapter = new Adapter(mListBeans);
        rvClass.setLayoutManager(new LinearLayoutManager(this));
        rvClass.setAdapter(mAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so that courseList appends the response. For example,
                // the second pull-up asks for page 3 with 20 rows.
                pageNum++;
                presenter.courseList(pageNum, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to 1 makes the next response replace all rows and run the empty-list
                // check.
                pageNum = 1;
                presenter.courseList(pageNum, pageSize);
            }
        });
    }

    @Override
    public void courseList(ClassListBean data) {
        if (data != null) {
            if (pageNum == 1) {//刷新List
                mAdapter.replaceData(data.getList());
                smartRefreshLayout.finishRefresh();
                // An empty first page hides the list and shows the empty-state layout; a non-empty
                // one does the reverse.
                if (data.getList().size() == 0) {
                    layoutCartnull.setVisibility(View.VISIBLE);
                    rvClass.setVisibility(View.GONE);
                } else {
                    layoutCartnull.setVisibility(View.GONE);
                    rvClass.setVisibility(View.VISIBLE);
                }
            } else {//上拉加载
                // Later pages only append rows and stop the load-more indicator; the empty view is
                // left as it is.
                mAdapter.setApendData(data.getList());
                smartRefreshLayout.finishLoadMore();
            }

        }

    }

    class Adapter extends BaseQuickAdapter<ClassListBean.ListBean, BaseViewHolder> {

        public Adapter(List<ClassListBean.ListBean> data) {
            super(R.layout.item_apply, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClassListBean.ListBean item) {
            ImageView ivClassify = helper.getView(R.id.iv_apply);
            // Glide shows the loading placeholder until the course picture has loaded into this
            // row.
            Glide.with(ivClassify).load(item.getPicUrl()).placeholder(R.mipmap.loading).into(ivClassify);
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_info, item.getDes());

            // The listener is set again on every bind, so a recycled row opens the course
            // currently bound to it rather than an earlier one.
            helper.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(ClassListActivity.this, ClassUrlActivity.class);
                intent.putExtra("Class_url", item.getUrl());
                intent.putExtra("Class_title", item.getTitle());
                startActivity(intent);
            });
        }

        /**
         * Adds the page to the adapter's current list and redraws every row with
         * notifyDataSetChanged; an empty page leaves the rows unchanged.
         */
        public void setApendData(List<ClassListBean.ListBean> data) {
            getData().addAll(data);
            notifyDataSetChanged();
        }
    }

}
