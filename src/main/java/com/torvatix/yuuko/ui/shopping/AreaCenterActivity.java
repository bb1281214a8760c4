/*
 * Shows the user's shopping-area level card and a paged two-column grid of goods, loaded by the
 * presenter's Index call with the stored token. initViews sends the first page request and wires
 * pull-to-refresh and load-more, and both of these change the shared pageNum before asking again.
 * The presenter answers through index, which fills the header and uses pageNum to decide whether
 * the goods replace or extend the adapter's list. Tapping a goods card opens DetailsActivity with
 * that item's ids, and tapping the points text opens the points record screen.
 */
package com.torvatix.yuuko.ui.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.shopping.AreaCenterBean;
import com.torvatix.yuuko.Bean.shopping.AreaRecordBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.shopping.AreaCenterPresenter;
import com.torvatix.yuuko.module.shopping.AreaCenterView;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.torvatix.yuuko.ui.home.PopWindowActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的专区页面
 */

public class AreaCenterActivity extends BaseActivity<AreaCenterView, AreaCenterPresenter> implements AreaCenterView {
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_shopping_integral)
    TextView tvShoppingIntegral;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.tv_usermmh)
    TextView tvUsermmh;
    @BindView(R.id.rv_userinfo)
    RecyclerView rvUserinfo;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    /**
     * Built in initViews over mListBean, so that list is the adapter's backing data.
     */
    MyRecyclerCardviewAdapter mMyRecyclerCardviewAdapter;
    /**
     * pageNum is shared by the refresh listeners and index: a value of 1 makes the response
     * replace the grid, and any higher value makes it append. pageSize, 20, is sent with every
     * request.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    List<AreaCenterBean.GoodsListBean.ListBean> mListBean = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_area_mine;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        //购物积分记录
        tvShoppingIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mInstance, AreaRecordActivity.class);

                startActivity(intent);
            }
        });
        //首页
        presenter.Index(SPUtils.getInstance().getString("token"), pageNum, pageSize);
        // The request just above runs while pageNum is still 1, so its response fills the grid
        // from scratch. The listeners below set pageNum before they request, because index reads
        // it when the answer arrives.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the call so that index sees a value above 1 and appends. For
                // example, after two load-mores pageNum is 3 and page 3 of size 20 is requested.
                pageNum++;
                presenter.Index(SPUtils.getInstance().getString("token"), pageNum, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes index replace the whole list instead of appending to it.
                pageNum = 1;
                presenter.Index(SPUtils.getInstance().getString("token"), pageNum, pageSize);
            }
        });
        //标题
        toolbarTitle.setText("我的等级");
        //返回
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Hands result code 100 with an empty intent back to the caller before closing.
            setResult(100, intent);
            finish();
        });

        mMyRecyclerCardviewAdapter = new MyRecyclerCardviewAdapter(mListBean);
        // GridLayoutManager with a span of 2 lays the goods out in two columns.
        rvUserinfo.setLayoutManager(new GridLayoutManager(mInstance, 2));
        rvUserinfo.setAdapter(mMyRecyclerCardviewAdapter);
        mMyRecyclerCardviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped item from the adapter's current data. String.valueOf turns each
                // value into text, so an object value that is null becomes "null" instead of
                // throwing.
                String id = String.valueOf(mMyRecyclerCardviewAdapter.getData().get(position).getId());
                String columnid = String.valueOf(mMyRecyclerCardviewAdapter.getData().get(position).getColumnId());
                String areaLevel = String.valueOf(mMyRecyclerCardviewAdapter.getData().get(position).getLevel());
                String activityId = String.valueOf(mMyRecyclerCardviewAdapter.getData().get(position).getActivityId());

                if (!id.isEmpty()) {
                    Intent irv = new Intent(AreaCenterActivity.this, DetailsActivity.class);
                    irv.putExtra("Details_goodsid", id);
                    irv.putExtra("Details_columnId", columnid);
                    irv.putExtra("Details_activityId", "" + activityId);//活动id
                    irv.putExtra("Area_level", "" + areaLevel);//分区id
                    startActivity(irv);
                }
            }
        });
    }

    @Override
    public AreaCenterPresenter initPresenter() {
        return new AreaCenterPresenter();
    }

    @Override
    public void index(AreaCenterBean data) {
        // A null response leaves every view as it was.
        if (data != null) {
            tvMember.setText(data.getLevel());
            tvUsermmh.setText(data.getUserAccount());
            tvShoppingIntegral.setText("购物积分：" + data.getShoppingPoints());
            //等级
            tvLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mInstance, PopWindowActivity.class);
                    intent.putExtra("Announce", "" + data.getShoppingPointsUrl());
                    intent.putExtra("Title", "等级说明");

                    startActivity(intent);
                }
            });
            //进度条
            double i = data.getProgress();
            double j = i * 100;
            int progres = (int) j;
            progressBar.setProgress(progres);
            progressBar.setMax(100);

            // pageNum picks both the spinner to stop and the list operation. On page 1 the refresh
            // finishes and the data is replaced; on later pages the load-more finishes and the new
            // items are appended.
            if (pageNum == 1) {
                smartRefreshLayout.finishRefresh();
                mMyRecyclerCardviewAdapter.replaceData(data.getGoodsList().getList());
            } else {
                smartRefreshLayout.finishLoadMore();
                mMyRecyclerCardviewAdapter.setApendData(data.getGoodsList().getList());
            }
        }
    }

    @Override
    public void record(List<AreaRecordBean> data) {

    }

    /**
     * Binds each goods item to a grid card that shows its image, its name and a price made of cash
     * and points.
     */
    class MyRecyclerCardviewAdapter extends BaseQuickAdapter<AreaCenterBean.GoodsListBean.ListBean, BaseViewHolder> {

        public MyRecyclerCardviewAdapter(List<AreaCenterBean.GoodsListBean.ListBean> data) {
            super(R.layout.items_area_goods_new, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AreaCenterBean.GoodsListBean.ListBean item) {
            ImageView picUrl = helper.getView(R.id.img_goods);
            // Shows the loading mipmap until Glide has loaded the picture.
            Glide.with(picUrl).load(item.getPicUrl()).placeholder(R.mipmap.loading).into(picUrl);
            helper.setText(R.id.tv_goods_name, item.getName());
            // When the formatted cash text equals "0.00", the card shows only points, such as
            // "购物积分120". Otherwise the raw cash value is joined to the points, such as "¥
            // 5.5+购物积分120".
            if (doubleToString(item.getShoppingCash()).equals("0.00")) {
                helper.setText(R.id.tv_price, "购物积分" + item.getShoppingPoints());
            } else {
                helper.setText(R.id.tv_price, "¥ " + item.getShoppingCash() + "+购物积分" + item.getShoppingPoints());
            }

        }

        /**
         * Adds the page to the same backing list and redraws every row, which keeps the earlier
         * items in place.
         */
        public void setApendData(List<AreaCenterBean.GoodsListBean.ListBean> data) {
            // 这里的data来源于上拉加载接口
            getData().addAll(data);
            notifyDataSetChanged();
        }
    }
}
