/*
 * Shows the user's browsing history as date groups, each holding a nested list of products, and
 * opens DetailsActivity for a tapped product that is not marked deleted. Pages are requested
 * through the presenter with the stored token, starting at pageNum 0. Responses come back in
 * footermarkList, which replaces every group for page 0. For later pages it merges each incoming
 * group into an existing group with the same time string, or appends it as a new group. pageNum is
 * shared by the refresh/load-more listener and the callback, and it steps back when a later page
 * fails.
 */
package com.torvatix.yuuko.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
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
import com.torvatix.yuuko.Bean.home.FooterMarkBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.home.FooterMarkPresenter;
import com.torvatix.yuuko.module.home.FooterMarkView;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FooterMarkActivity extends BaseActivity<FooterMarkView, FooterMarkPresenter> implements FooterMarkView {

    FooterMarkAdapter mFooterMarkAdapter;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_footermark)
    RecyclerView rvFootermark;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.view)
    View view;

    List<FooterMarkBean.ListBean> mListBeans = new ArrayList<>();
    /**
     * Zero-based here: 0 is the first page, and footermarkList treats pageNum == 0 as a refresh.
     */
    int pageNum = 0;
    int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_footermark;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        // First request at pageNum 0, so its response goes through the replace path.
        presenter.footermarkList(SPUtils.getInstance().getString("token"), pageNum, pageSize);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                presenter.footermarkList(SPUtils.getInstance().getString("token"), pageNum, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset to 0 so the response replaces all groups instead of merging into them.
                pageNum = 0;
                presenter.footermarkList(SPUtils.getInstance().getString("token"), pageNum, pageSize);
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("我的足迹");
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        // The adapter starts on the empty mListBeans; groups arrive through replaceData or the
        // merge in footermarkList.
        mFooterMarkAdapter = new FooterMarkAdapter(mListBeans);
        rvFootermark.setLayoutManager(new LinearLayoutManager(mInstance));
        rvFootermark.setAdapter(mFooterMarkAdapter);

    }

    @Override
    public FooterMarkPresenter initPresenter() {
        return new FooterMarkPresenter();
    }

    /**
     * The lint suppression covers the Disposable returned by subscribe, which is not kept.
     */
    @SuppressLint("CheckResult")
    @Override
    public void footermarkList(LazyResponse<FooterMarkBean> body, FooterMarkBean data) {
        // A response counts as success only when errno is 0 and data is non-null.
        if (body.errno == 0 && data != null) {
            // Reassigning this field does not change the list the adapter already holds. Page 0
            // passes it to replaceData, and later pages only iterate over it.
            mListBeans = data.getList();
            if (pageNum == 0) {
                smartRefreshLayout.finishRefresh();
                mFooterMarkAdapter.replaceData(mListBeans);
            } else {
                smartRefreshLayout.finishLoadMore();
                List<FooterMarkBean.ListBean> baseData = mFooterMarkAdapter.getData();
                // 同一日期的记录并入已有分组，否则新增分组
                for (FooterMarkBean.ListBean baseDatum : mListBeans) {
                    // fromIterable with no scheduler runs synchronously on subscribe. Each
                    // incoming group is therefore fully merged before the loop moves on, and
                    // baseData.add runs only after the scan of baseData has finished. Example:
                    // existing groups have times A and B, and the new page brings B with 2 items
                    // and C with 3. B's 2 items join the existing B, while C matches nothing, so
                    // count is 0 and C becomes a new group.
                    Observable.fromIterable(baseData)
                            .filter(listBean -> TextUtils.equals(listBean.time, baseDatum.time))
                            .doOnNext(listBean -> listBean.getContent().addAll(baseDatum.getContent()))
                            .count()
                            .subscribe(aLong -> {
                                if (aLong == 0) {
                                    baseData.add(baseDatum);
                                }
                            });
                }
                // One full redraw after every incoming group has been merged or added.
                mFooterMarkAdapter.notifyDataSetChanged();
            }
        } else if (pageNum == 0) {
            smartRefreshLayout.finishRefresh();
        } else {
            // Steps back after a failed later page so that the next load-more asks for the same
            // page again.
            pageNum--;
            smartRefreshLayout.finishLoadMore();
        }
    }

    class FooterMarkAdapter extends BaseQuickAdapter<FooterMarkBean.ListBean, BaseViewHolder> {

        /**
         * Both fields are overwritten on every bind and hold only the last bound row's values; the
         * click listener uses the captured item instead.
         */
        FooterMarkitemAdapter mFooterMarkitemAdapter;
        List<FooterMarkBean.ListBean.ContentBean> mContentBeans = new ArrayList<>();

        public FooterMarkAdapter(List<FooterMarkBean.ListBean> data) {
            super(R.layout.item_footermark_time, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FooterMarkBean.ListBean item) {
            helper.setText(R.id.tv_time, item.getTime());
            // Each date row has its own nested RecyclerView. A new inner adapter and layout
            // manager are set on every bind, including when a recycled row view is reused.
            RecyclerView recyclerView = helper.itemView.findViewById(R.id.rv_footermark);
            mContentBeans = item.getContent();
            mFooterMarkitemAdapter = new FooterMarkitemAdapter(mContentBeans);
            recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
            recyclerView.setAdapter(mFooterMarkitemAdapter);
            mFooterMarkitemAdapter.setOnItemClickListener((adapter, view, position) -> {

                // Taps on deleted products do nothing. Ids become strings by concatenation with
                // "", which also turns a null value into "null".
                boolean deleted = item.getContent().get(position).isDeleted();
                if (!deleted) {
                    Intent intent = new Intent(FooterMarkActivity.this, DetailsActivity.class);
                    intent.putExtra("Details_goodsid", item.getContent().get(position).getGoodsId() + "");
                    intent.putExtra("Details_columnId", item.getContent().get(position).getColumnId() + "");
                    intent.putExtra("Area_level", item.getContent().get(position).getLevel() + "");
                    intent.putExtra("Details_activityId", item.getContent().get(position).getActivityId() + "");
                    startActivity(intent);
                }

            });
        }

        public void setApendData(List<FooterMarkBean.ListBean> data) {
            getData().addAll(data);
            notifyDataSetChanged();
        }
    }

    class FooterMarkitemAdapter extends BaseQuickAdapter<FooterMarkBean.ListBean.ContentBean, BaseViewHolder> {

        public FooterMarkitemAdapter(List<FooterMarkBean.ListBean.ContentBean> data) {
            super(R.layout.item_footermark, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FooterMarkBean.ListBean.ContentBean item) {
            helper.setText(R.id.tv_name, item.getGoodsName());
            ImageView picUrl = helper.getView(R.id.iv_image);
            TextView tvPrice = helper.getView(R.id.tv_price);
            // The lost-item image and text are shown only when the product is deleted.
            ImageView ivLose = helper.itemView.findViewById(R.id.iv_lose_bg);
            TextView tvLose = helper.itemView.findViewById(R.id.tv_lose);
            TextView tvContrastPrice = helper.getView(R.id.tv_contrastPrice);
            Glide.with(picUrl).load(item.getPicUrl()).placeholder(R.mipmap.loading).into(picUrl);
            // Draws the comparison price struck through.
            tvContrastPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvContrastPrice.setText("¥ " + item.getContrastPrice());
            if (item.isDeleted()) {
                ivLose.setVisibility(View.VISIBLE);
                tvLose.setVisibility(View.VISIBLE);

            } else {
                ivLose.setVisibility(View.GONE);
                tvLose.setVisibility(View.GONE);
            }
            // The price layout depends on showType. Types 0, 1 and 3 show cash plus points, chosen
            // by level. Type 4 shows only bigMbPrice and type 5 the unformatted retail price.
            // Types 10 and 11 show only mbPrice, and 12 shows shopping cash and points. Any other
            // value falls to the last branch.
            if (item.getShowType() == 0 || item.getShowType() == 1 || item.getShowType() == 3) {
                // Level 301 pairs cash with mbPrice and the first label; other levels pair it with
                // groupMinMbPrice and a different label.
                if (item.getLevel() == 301) {
                    SpannableString spanString = new SpannableString("\u00A5" + " " + doubleToString(item.getGroupCashPrice()) + "+" + "麦豆" + doubleToString(item.getMbPrice()));
                    AbsoluteSizeSpan span = new AbsoluteSizeSpan(32);
                    // As in the other price branches, only index 0 to 1, the ¥ sign, is enlarged
                    // to 32 pixels.
                    spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tvPrice.setText(spanString);

                } else {
                    SpannableString spanString = new SpannableString("\u00A5" + " " + doubleToString(item.getGroupCashPrice()) + "+" + "积分" + doubleToString(item.getGroupMinMbPrice()));
                    AbsoluteSizeSpan span = new AbsoluteSizeSpan(32);
                    spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tvPrice.setText(spanString);
                }
            } else if (item.getShowType() == 4) {
                tvPrice.setText("大麦豆" + doubleToString(item.getBigMbPrice()));
            } else if (item.getShowType() == 5) {
                // The retail price is concatenated as is, not passed through doubleToString.
                SpannableString spanString = new SpannableString("\u00A5" + " " + item.getRetailPrice());
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(32);
                spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvPrice.setText(spanString);
            } else if (item.getShowType() == 10 || item.getShowType() == 11) {
                tvPrice.setText("麦豆" + doubleToString(item.getMbPrice()));
            } else if (item.getShowType() == 12) {
                // The two values are compared as formatted strings. Cash that formats to "0.00",
                // such as 0.004, counts as zero, and only the points are shown.
                if (doubleToString(item.getShoppingCash()).equals(doubleToString(0))) {
                    tvPrice.setText("购物积分" + doubleToString(item.getShoppingPoints()));
                } else {
                    SpannableString spanString = new SpannableString("\u00A5" + " " + doubleToString(item.getShoppingCash()) + "+" + "购物积分" + doubleToString(item.getShoppingPoints()));
                    AbsoluteSizeSpan span = new AbsoluteSizeSpan(32);
                    spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tvPrice.setText(spanString);
                }
            } else {
                // Same cash-plus-groupMinMbPrice format as the non-301 case of the first branch.
                SpannableString spanString = new SpannableString("\u00A5" + " " + doubleToString(item.getGroupCashPrice()) + "+" + "积分" + doubleToString(item.getGroupMinMbPrice()));
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(32);
                spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvPrice.setText(spanString);
            }
        }

        /**
         * Always two decimals: 12.5 becomes "12.50" and 0 becomes "0.00", which is the string the
         * showType 12 check compares against.
         */
        public String doubleToString(double num) {
            DecimalFormat format = new DecimalFormat("0.00");
            return format.format(num);
        }
    }
}
