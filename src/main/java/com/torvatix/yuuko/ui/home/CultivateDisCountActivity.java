/*
 * Shows a paged list of products for the category named by the classifyId and classifyName extras
 * of the launching intent, and opens DetailsActivity when a row is tapped. Pages are requested
 * through the presenter with the stored token from three places: initData, the
 * pull-to-refresh/load-more listener, and a scroll listener that prefetches near the end.
 * Responses arrive in getListSuccess, which replaces the rows when pageNum is 1 and appends them
 * otherwise. Because of this, pageNum is state shared by every request path and the callback, and
 * each path must set it before it calls the presenter.
 */
package com.torvatix.yuuko.ui.home;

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
import com.torvatix.yuuko.Bean.column.ColumnBean;
import com.torvatix.yuuko.Bean.column.ColumnListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.home.ClassifyPresenter;
import com.torvatix.yuuko.module.home.ClassifyView;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CultivateDisCountActivity extends BaseActivity<ClassifyView, ClassifyPresenter> implements ClassifyView {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_cultivate_discount)
    RecyclerView rvCultivateDiscount;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;

    /**
     * One-based page index, where 1 means the first page; getListSuccess uses pageNum == 1 to
     * choose between replacing and appending.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    FullReductionAdapter fullReductionAdapter;
    /**
     * Empty backing list handed to the adapter in initData; rows appear only once getListSuccess
     * supplies data.
     */
    private List<ColumnListBean> columnListBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_cultivate_discount;
    }

    @Override
    public void initVariable() {
    }


    /**
     * Only logs the classifyName extra; nothing on screen changes here, and onPause below does the
     * same.
     */
    @Override
    public void onResume() {
        super.onResume();
        Intent intent = getIntent();
        String classifyName = intent.getStringExtra("classifyName");
        Log.e("iiiiiiiii", "onResume: "+classifyName );
    }

    @Override
    public void onPause() {
        super.onPause();
        Intent intent = getIntent();
        String classifyName = intent.getStringExtra("classifyName");
        Log.e("iiiiiiiii", "onPause: "+classifyName );
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String classifyId = intent.getStringExtra("classifyId");
        String classifyName = intent.getStringExtra("classifyName");
        // classifyId must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException on null or other text. The parsed value i is used only by the
        // scroll listener; the other requests parse classifyId again.
        int i = Integer.parseInt(classifyId);

        // First request; pageNum is still 1, so its response replaces the rows and decides the
        // empty-state view.
        presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, Integer.parseInt(classifyId));
        toolbarTitle.setText(classifyName);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so that getListSuccess sees pageNum > 1 and appends.
                pageNum++;
                presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, Integer.parseInt(classifyId));

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset to 1 so the response replaces every row and checks again whether the empty
                // view is needed.
                pageNum = 1;
                presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, Integer.parseInt(classifyId));

            }
        });
        fullReductionAdapter = new FullReductionAdapter(columnListBeans);
        rvCultivateDiscount.setLayoutManager(new LinearLayoutManager(mInstance));
        rvCultivateDiscount.setAdapter(fullReductionAdapter);
        // Ids are read from the adapter's current data so they match the tapped position. Activity
        // id and area level are sent as empty strings.
        fullReductionAdapter.setOnItemClickListener((adapter, view, position) -> {
            String id = String.valueOf(fullReductionAdapter.getData().get(position).getId());
            String columnid = String.valueOf(fullReductionAdapter.getData().get(position).getColumnId());
            if (!id.isEmpty()) {
                Intent irv = new Intent(this, DetailsActivity.class);
                irv.putExtra("Details_goodsid", id);
                irv.putExtra("Details_columnId", columnid);
                irv.putExtra("Details_activityId", "");
                irv.putExtra("Area_level", "");
                startActivity(irv);
            }
        });
        rvCultivateDiscount.setOnScrollListener(new RecyclerView.OnScrollListener() {

            // Last vertical direction: onScrolled writes it and onScrollStateChanged reads it once
            // scrolling stops.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的itemposition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();

                    // A prefetch starts only when the list has come to rest after a downward
                    // scroll, the last fully visible row is within the final 9, and each page so
                    // far came back full. With pageSize 20, pageNum 1 and 20 rows, a last index of
                    // 10 gives 11 >= 20 - 9 and 20 >= 1 * 20, so page 2 is requested. If page 2
                    // brings only 15 rows, then 35 < 2 * 20 and no later page is requested this
                    // way.
                    Log.e("tttttttttttt", "滑动到第 " + (lastVisibleItem + 1) + "个了,一共有" + totalItemCount);
                    // 判断是否接近底部，并且是向下滚动
                    if ((lastVisibleItem + 1) >= totalItemCount - 9 && isSlidingToLast
                            && fullReductionAdapter.getData().size() >= pageNum * pageSize) {
                        Log.e("tttttttttttt", "加载新数据拉 ");
                        pageNum++;
                        presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, i);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dy用来判断纵向滑动方向
                if (dy > 0) {
                    //大于0表示，正在向下滚动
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
            // Hands result code 100 with an empty intent back to the caller before closing.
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
        // If data is null, nothing is updated here and neither the refresh indicator nor the
        // load-more indicator is finished.
        if (null != data) {
            if (pageNum == 1) {
                fullReductionAdapter.replaceData(data.getColumnDataList().getList());
                smartRefreshLayout.finishRefresh();
                // The empty-state view is decided only on the first page; an empty later page just
                // appends nothing.
                if (data.getColumnDataList().getList().size() == 0) {
                    layoutCartnull.setVisibility(View.VISIBLE);
                    rvCultivateDiscount.setVisibility(View.GONE);
                } else {
                    layoutCartnull.setVisibility(View.GONE);
                    rvCultivateDiscount.setVisibility(View.VISIBLE);
                }
            } else {
                fullReductionAdapter.setApendData(data.getColumnDataList().getList());
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Binds each ColumnListBean row: name, sales count, a caption chosen by level, price and
     * picture.
     */
    class FullReductionAdapter extends BaseQuickAdapter<ColumnListBean, BaseViewHolder> {

        public FullReductionAdapter(List<ColumnListBean> data) {
            super(R.layout.item_cultivate_discount, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ColumnListBean item) {
            ImageView ivProduct = helper.getView(R.id.img_goods);
            helper.setText(R.id.tv_title, item.getName()).setText(R.id.tv_num, "已售:" + item.getSales());
            TextView tvPrice = helper.getView(R.id.tv_price);
            TextView tvView = helper.getView(R.id.tv_view);
            TextView tvCultivateTitle = helper.getView(R.id.tv_cultivate_title);
            tvCultivateTitle.setText("");
            // Level 409 shows tv_view and the first caption; any other level hides it and shows
            // the second caption.
            if (item.getLevel() == 409) {
                tvView.setVisibility(View.VISIBLE);
                tvCultivateTitle.setText("购买此产品即可享会员折上折3折购");
            } else {
                tvView.setVisibility(View.GONE);
                tvCultivateTitle.setText("购买此产品即可享会员折上折5折购");
            }
            // Text is "¥ " plus the retail price. The span covers index 0 to 1, so only the ¥ sign
            // is drawn at 32 pixels and the number keeps the layout's size.
            SpannableString spanString = new SpannableString("\u00A5" + " " + item.getRetailPrice());
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(32);
            spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPrice.setText(spanString);
            // Glide shows the loading image until the picture arrives.
            Glide.with(ivProduct).load(item.getPicUrl()).placeholder(R.mipmap.loading).into(ivProduct);
        }

        /**
         * Adds to the list that getData returns, which is the one the adapter draws, then redraws
         * every row rather than only the new range.
         */
        public void setApendData(List<ColumnListBean> data) {
            getData().addAll(data);
            notifyDataSetChanged();
        }
    }
}
