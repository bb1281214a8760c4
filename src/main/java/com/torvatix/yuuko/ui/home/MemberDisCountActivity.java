/*
 * Lists the goods of one category together with an ad banner and a member upgrade prompt, and all
 * three are driven by the response's discount value. initData parses the category id, sends the
 * page-1 request and wires three request paths: pull-to-refresh, load-more and a scroll listener
 * that prefetches near the end. These share pageNum, isLoading and noMoreData, so only one request
 * is pending at a time and paging stops once a short page arrives. getListSuccess replaces the
 * list on page 1 and appends on later pages, then rebuilds the banner's parallel lists. Tapping an
 * item opens DetailsActivity, and tapping a banner opens CultivateDisCountActivity for that
 * banner's column.
 */
package com.torvatix.yuuko.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.torvatix.yuuko.utils.MyImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zk.banner.Banner;
import com.zk.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class MemberDisCountActivity extends BaseActivity<ClassifyView, ClassifyPresenter> implements ClassifyView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.banner_discount)
    Banner bannerDiscount;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;
    @BindView(R.id.rv_discount)
    RecyclerView rvDiscount;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_member_title)
    TextView tvMemberTitle;
    @BindView(R.id.tv_menmber_btn)
    TextView tvMenmberBtn;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.iv_member)
    ImageView ivMember;
    /**
     * One-based page number of the most recent request. It is incremented before each next-page
     * request, so the response handler can tell a refresh (1) from an append.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * True from the moment a request is sent until getListSuccess runs. Load-more and scroll
     * paging skip while it is set.
     */
    private boolean isLoading = false;
    /**
     * Set once a response returns fewer than pageSize items, and cleared only by pull-to-refresh.
     */
    private boolean noMoreData = false;
    /**
     * Initial backing list handed to the adapter.
     */
    private List<ColumnListBean> columnListBeans = new ArrayList<>();
    private MyImageLoader mMyImageLoader;
    private List<String> bannerUrls = new ArrayList<>();
    FullReductionAdapter fullReductionAdapter;
    /**
     * Discount level from the latest response, or null before the first one. It picks the bottom
     * button, item badge visibility and whether banner taps respond.
     */
    private Integer supervipDiscount;
    /**
     * Parallel per-banner lists rebuilt together in getListSuccess, so index i in each refers to
     * banner position i.
     */
    private List<Integer> columnId = new ArrayList<>();
    private List<Integer> showType = new ArrayList<>();
    private List<String> goodsId = new ArrayList<>();
    private List<String> levels = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private List<Integer> types = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_discount;
    }

    @Override
    public void onResume() {
        super.onResume();
        String classifyName = getIntent().getStringExtra("classifyName");
        Log.e("iiiiiiiiiiii", "onResume: " + classifyName);
    }

    @Override
    public void onPause() {
        super.onPause();
        String classifyName = getIntent().getStringExtra("classifyName");
        Log.e("iiiiiiiiiiii", "onPause: " + classifyName);
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String classifyId = intent.getStringExtra("classifyId");
        String classifyName = intent.getStringExtra("classifyName");
        // Integer.parseInt throws on a missing or non-numeric "classifyId" extra. The parsed value
        // i is captured by every listener below.
        int i = Integer.parseInt(classifyId);
        // Marked as loading before the first request so the scroll and load-more paths cannot also
        // request while page 1 is pending.
        isLoading = true;
        presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, i);
        toolbarTitle.setText(classifyName);
        fullReductionAdapter = new FullReductionAdapter(columnListBeans);
        rvDiscount.setNestedScrollingEnabled(false);
        // A one-column GridLayoutManager lays items out like a list, and since it extends
        // LinearLayoutManager, the cast in the scroll listener works.
        rvDiscount.setLayoutManager(new GridLayoutManager(mInstance, 1));
        rvDiscount.setAdapter(fullReductionAdapter);
        // Values are read from the adapter's current data at the tapped position and passed to
        // DetailsActivity as strings, along with the current discount level.
        fullReductionAdapter.setOnItemClickListener((adapter, view, position) -> {
            String id = String.valueOf(fullReductionAdapter.getData().get(position).getId());

            String columnid = String.valueOf(fullReductionAdapter.getData().get(position).getColumnId());//专区id

            String activityId = String.valueOf(fullReductionAdapter.getData().get(position).getActivityId());
            String level = String.valueOf(fullReductionAdapter.getData().get(position).getLevel());//专区的等级
            Log.e("zzzzzzzzzzzz", "initData: " + supervipDiscount);
            if (!id.isEmpty()) {
                Intent irv = new Intent(this, DetailsActivity.class);
                irv.putExtra("Details_goodsid", id);
                irv.putExtra("Details_columnId", columnid);
                irv.putExtra("Details_activityId", activityId);
                irv.putExtra("Area_level", level);
                irv.putExtra("supervipDiscount", supervipDiscount);
                startActivity(irv);
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The spinner still has to be closed when no request is sent, or it would keep
                // showing.
                if (isLoading || noMoreData) {
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                isLoading = true;
                // Advanced before the request so that getListSuccess sees pageNum above 1 and
                // appends.
                pageNum++;
                presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, i);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets paging so the response lands on the pageNum == 1 branch and replaces the
                // list, and paging is allowed again.
                isLoading = true;
                noMoreData = false;
                pageNum = 1;
                presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, i);

            }
        });

        // Also loads the next page when scrolling stops near the end after a downward move. This
        // listener and onLoadMore each advance pageNum, only while no request is pending.
        rvDiscount.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the most recent scroll step, set by onScrolled and read when scrolling
            // stops.
            boolean isSlidingToLast = false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 当不滚动时
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    Log.e("tttttttttttt", "滑动到第 " + (lastVisibleItem + 1) + "个了,一共有" + totalItemCount);
                    // 判断是否接近底部，并且是向下滚动
                    if ((lastVisibleItem + 1) >= totalItemCount-9) {
                        // The same guards as onLoadMore apply, plus a downward last move, so
                        // settling after an upward scroll near the end does not page.
                        if (isSlidingToLast && !isLoading && !noMoreData) {
                            Log.e("tttttttttttt", "加载新数据拉 ");
                            isLoading = true;

                            pageNum++;
                            presenter.ClassifyList(SPUtils.getInstance().getString("token"), pageNum, pageSize, i);
                        }
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dx表示水平方向 dy表示竖直方向 正数代表 向右或者向上滑动
                if (dy > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });


    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Result code 100 with an empty intent is returned before closing.
            setResult(100, intent);
            finish();
        });

        initBanner();
    }

    /**
     * Starts the banner with no images; getListSuccess supplies the URLs through update. Slides
     * advance every 3000 ms with automatic play.
     */
    private void initBanner() {
        mMyImageLoader = new MyImageLoader();
        bannerDiscount.setImageLoader(mMyImageLoader);
        bannerDiscount.setDelayTime(3000);
        bannerDiscount.setBannerAnimation(Transformer.Default);
        bannerDiscount.isAutoPlay(true);
        bannerDiscount.setIndicatorGravity(6);
        bannerDiscount.start();
        bannerDiscount.setOnBannerListener(position -> {
            // Banner taps do nothing when the discount level is 3. Otherwise the position indexes
            // the parallel lists, and only the column id and name are forwarded to
            // CultivateDisCountActivity.
            if (supervipDiscount != 3) {
                String name = names.get(position);
                int columnid = columnId.get(position);
                int type = types.get(position);
                String title = titles.get(position);
                String levelText = levels.get(position);
                int show = showType.get(position);
                String goodsIdText = goodsId.get(position);
                    Intent intent = new Intent(mInstance, CultivateDisCountActivity.class);
                    intent.putExtra("classifyId", "" + columnid);
                    intent.putExtra("classifyName", name);
                    startActivity(intent);
            }
        });
    }

    @Override
    public ClassifyPresenter initPresenter() {
        return new ClassifyPresenter();
    }

    @Override
    public void getListSuccess(ColumnBean data) {

        // Cleared first so that paging can resume as soon as this response is handled.
        isLoading = false;
        if (data != null) {
            //列表
            tvMemberTitle.setText(data.getSuperVipTitle());
            supervipDiscount = data.getSuperVipDiscount();
            // The adapter gets the new level before its data is replaced or appended, so rows
            // bound by that change already use it.
            fullReductionAdapter.setDisCount(supervipDiscount);
            if (pageNum == 1) {
                fullReductionAdapter.replaceData(data.getColumnDataList().getList());
                // On page 1 the refresh spinner is closed, and the empty placeholder is swapped
                // with the list based on whether the page returned any items.
                smartRefreshLayout.finishRefresh();
                if (data.getColumnDataList().getList().size() == 0) {
                    layoutCartnull.setVisibility(View.VISIBLE);
                    rvDiscount.setVisibility(View.GONE);
                } else {
                    layoutCartnull.setVisibility(View.GONE);
                    rvDiscount.setVisibility(View.VISIBLE);
                }
            } else {
                // Later pages are appended to the existing rows and the load-more spinner is
                // closed.
                fullReductionAdapter.setApendData(data.getColumnDataList().getList());
                smartRefreshLayout.finishLoadMore();
            }
            // With pageSize 20, a page of 13 items stops paging. A full page of 20 keeps it open;
            // if the next page is empty, paging then stops.
            noMoreData = data.getColumnDataList().getList().size() < pageSize;
            //底部按钮
            if (supervipDiscount == 5) {
                ivMember.setVisibility(View.VISIBLE);
                tvMenmberBtn.setVisibility(View.VISIBLE);
                tvMenmberBtn.setText("升级享3折购");
            } else if (supervipDiscount == 3) {
                ivMember.setVisibility(View.GONE);
                tvMenmberBtn.setVisibility(View.GONE);
            } else {
                ivMember.setVisibility(View.VISIBLE);
                tvMenmberBtn.setVisibility(View.VISIBLE);
                tvMenmberBtn.setText("去升级");
            }
            // 广告banner
            List<ColumnBean.SuperVipBannerBean> banners = data.getSuperVipBanner();
            // Every list is cleared before refilling so banner positions and list indexes stay
            // aligned with the new banner set.
            bannerUrls.clear();
            names.clear();
            types.clear();
            levels.clear();
            titles.clear();
            columnId.clear();
            showType.clear();
            goodsId.clear();
            List<String> imgUrls = new ArrayList<>();
            for (int i = 0; i < banners.size(); i++) {
                imgUrls.add(banners.get(i).getUrl());
                types.add(banners.get(i).getType());
                titles.add(banners.get(i).getTitle());
                columnId.add(banners.get(i).getColumnId());
                // showType is filled from getType, the same source as types.
                showType.add(banners.get(i).getType());
                goodsId.add(banners.get(i).getGoodsId());
                levels.add(banners.get(i).getColumnLevel());
                names.add(banners.get(i).getColumnName());
            }
            bannerDiscount.update(imgUrls);
        }
    }


    /**
     * Renders one goods row. Its badge and comparison price depend on the discount level that the
     * activity pushes in through setDisCount.
     */
    class FullReductionAdapter extends BaseQuickAdapter<ColumnListBean, BaseViewHolder> {
        Integer supervipDiscounts;

        public FullReductionAdapter(List<ColumnListBean> data) {
            super(R.layout.item_member_discount, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ColumnListBean item) {
            ImageView ivProduct = helper.getView(R.id.img_goods);
            helper.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_contrastPrice, "商城价:¥ " + item.getContrastPrice());

            TextView tvPrice = helper.getView(R.id.tv_price);
            TextView tvIcon = helper.getView(R.id.tv_icon);
            TextView tvContrastPrice = helper.getView(R.id.tv_contrastPrice);
            double groupMinMbPrice = item.getGroupMinMbPrice();
            // The text starts with the currency sign and the cash price, then the points part
            // formatted by BaseActivity.doubleToString.
            SpannableString spanString = new SpannableString("¥ " + item.getGroupCashPrice() + "+积分" + BaseActivity.doubleToString(item.getGroupMinMbPrice()));
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(32);
            // Only index 0, the currency sign, gets an absolute size of 32 pixels; the rest keeps
            // the view's text size.
            spanString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvPrice.setText(spanString);
            Log.e("vvvvvvvvvvvvvvvvvvvv", "groupMinMbPrice: " + BaseActivity.doubleToString(groupMinMbPrice) + ",supervipDiscounts:" + supervipDiscounts);
            Glide.with(ivProduct).load(item.getPicUrl()).placeholder(R.mipmap.loading).into(ivProduct);
            // 判断折扣不是5 和3 就是不展示
            if (supervipDiscounts == 5 || supervipDiscounts == 3) {
                tvIcon.setVisibility(View.VISIBLE);
                tvContrastPrice.setVisibility(View.VISIBLE);
            } else {
                tvIcon.setVisibility(View.GONE);
                tvContrastPrice.setVisibility(View.INVISIBLE);
            }

        }

        /**
         * Adds the rows to the adapter's current data list and rebinds every row rather than only
         * the new range.
         */
        public void setApendData(List<ColumnListBean> data) {
            getData().addAll(data);
            notifyDataSetChanged();
        }

        /**
         * Stored only; rows pick up the new value the next time they are bound.
         */
        public void setDisCount(Integer supervipDiscount) {
            supervipDiscounts = supervipDiscount;
        }
    }

}
