/*
 * Lists membership gift packages page by page through SuperVipPresenter and lets the user buy one
 * online or offline. Paging follows the same pattern as the card record screen: pageNum is reset
 * on refresh, advanced on load-more, and read in marketMembersGoods to choose between replacing
 * and appending rows. The online button calls buyDetails, and the id it returns is handed to
 * SuperFillOrdersActivity. The offline button calls offline, whose id is submitted at once through
 * orderSubmit, and the resulting SubmitBean opens SuperPayActivity. Tapping the row itself shows
 * its gallery in SuperPhotosActivity.
 */
package com.torvatix.yuuko.supermarket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.torvatix.yuuko.Bean.orders.submit.SubmitBean;
import com.torvatix.yuuko.Bean.supermarket.SuperMembersGoodsBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.supermarket.SuperVipPresenter;
import com.torvatix.yuuko.module.supermarket.SuperVipView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 超市会员商品页面
 */
public class SuperVIPActivity extends BaseActivity<SuperVipView, SuperVipPresenter> implements SuperVipView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.rv_supervip)
    RecyclerView rvSupervip;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    SuperVIPAdapter supervipAdapter;

    /**
     * Backing list passed to the adapter constructor; later pages are appended to the adapter's
     * getData list.
     */
    List<SuperMembersGoodsBean.ListBean> supervipListBeans = new ArrayList<>();

    /**
     * 1-based page index shared by the request callbacks and marketMembersGoods, which reads it to
     * tell a first page from an appended one.
     */
    int pageNum = 1;
    int pageSize = 20;


    @Override
    public int getLayoutId() {
        return R.layout.activity_super_vip;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            setResult(100, intent);
            // Returns result code 100 with an empty intent to the caller before closing.
            finish();
        });
        toolbarTitle.setText("选择礼包");

        //刷新
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before requesting; marketMembersGoods steps it back if the server
                // reports an error.
                pageNum++;
                presenter.marketMembersGoods(pageSize, pageNum);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the list instead of appending.
                pageNum = 1;
                presenter.marketMembersGoods(pageSize, pageNum);
            }
        });
        // Initial request for page 1; no token is sent for this list.
        presenter.marketMembersGoods(pageSize, pageNum);
        supervipAdapter = new SuperVIPAdapter(supervipListBeans);
        rvSupervip.setLayoutManager(new LinearLayoutManager(this));
        rvSupervip.setAdapter(supervipAdapter);
    }

    @Override
    public void initData() {
        // Market id from the launching intent, 0 when the caller did not set it; the click
        // listener captures this value.
        int marketId = getIntent().getIntExtra("marketId", 0);
        // Child clicks come from btn_online and btn_offline, which convert registers on every
        // bound row.
        supervipAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn_offline:
                    // Both branches send the same row fields and market id; they differ only in
                    // the presenter method and the final flag, 0 for offline and 1 for online.
                    presenter.offline(SPUtils.getInstance().getString("token"),
                            "" + supervipAdapter.getData().get(position).getProductId(),
                            "1",
                            "" + supervipAdapter.getData().get(position).getId(),
                            supervipAdapter.getData().get(position).getShowType(),
                            supervipAdapter.getData().get(position).getColumnId(),
                            0, marketId);
                    break;
                case R.id.btn_online:
                    presenter.buyDetails(SPUtils.getInstance().getString("token"),
                            "" + supervipAdapter.getData().get(position).getProductId(),
                            "1",
                            "" + supervipAdapter.getData().get(position).getId(),
                            supervipAdapter.getData().get(position).getShowType(),
                            supervipAdapter.getData().get(position).getColumnId(),
                            1, marketId);
                    break;
            }
        });
    }

    @Override
    public SuperVipPresenter initPresenter() {
        return new SuperVipPresenter();
    }

    @Override
    public void marketMembersGoods(LazyResponse<SuperMembersGoodsBean> body, SuperMembersGoodsBean data) {
        // errno 0 means success; any other value takes the error branch.
        if (0 == body.errno) {
            if (null != data) {
                // First page: replace all rows, end the refresh animation, then show the llNull
                // placeholder for an empty page or the list otherwise.
                if (pageNum == 1) {
                    supervipAdapter.replaceData(data.getList());
                    smartRefreshLayout.finishRefresh();
                    if (data.getList().size() == 0) {
                        llNull.setVisibility(View.VISIBLE);
                        rvSupervip.setVisibility(View.GONE);

                    } else {
                        llNull.setVisibility(View.GONE);
                        rvSupervip.setVisibility(View.VISIBLE);

                    }
                } else {
                    // Later pages end the load-more animation and add their rows after the
                    // existing ones.
                    smartRefreshLayout.finishLoadMore();
                    supervipAdapter.setApendData(data.getList());
                }
            }
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
            // A failed load-more steps pageNum back so the same page is asked for next, for
            // example 3 back to 2; a failed first page only closes the refresh indicator.
            if (pageNum > 1) {
                pageNum--;
                smartRefreshLayout.finishLoadMore();
            } else {
                smartRefreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void buyDetailSuccess(LazyResponse<Integer> body, Integer data) {
        if (0 == body.errno) {
            // The single id goes into an ArrayList, which can travel as the Cart_jsonArray extra;
            // nothing starts when data is null.
            ArrayList<Integer> ll = new ArrayList<>();
            if (null != data) {
                ll.add(data);
                Intent intent = new Intent(this, SuperFillOrdersActivity.class);
                intent.putExtra("Cart_jsonArray", ll);
                startActivity(intent);
            }
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void offline(LazyResponse<Integer> body, Integer data) {
        if (0 == body.errno) {
            ArrayList<Integer> ll = new ArrayList<>();
            // The returned id becomes a one-element JSON array for orderSubmit; the other
            // arguments are fixed values.
            ll.add(data);
            presenter.orderSubmit(SPUtils.getInstance().getString("token")
                    , new JSONArray(ll), "", 0, 1);
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void submitSuccess(LazyResponse<SubmitBean> body, SubmitBean data) {
        if (0 == body.errno) {
            if (null != data) {
                // The whole submit result is passed to the payment screen under the DATA key.
                Intent irv = new Intent(this, SuperPayActivity.class);
                irv.putExtra("DATA", data);
                startActivity(irv);
            }
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    //礼包列表adapter
    class SuperVIPAdapter extends BaseQuickAdapter<SuperMembersGoodsBean.ListBean, BaseViewHolder> {

        public SuperVIPAdapter(List<SuperMembersGoodsBean.ListBean> data) {
            super(R.layout.item_super_vip, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SuperMembersGoodsBean.ListBean item) {
            // tv_num shows the gallery size as the picture count, so each row expects getGallery
            // to return a list.
            helper.setText(R.id.tv_store, item.getName())
                    .setText(R.id.tv_collect_price, "" + item.getRetailPrice())
                    .setText(R.id.tv_num, "共" + item.getGallery().size() + "张")
                    .setText(R.id.tv_mb, "赠送积分" + item.getIntegral());
            // The row listener is replaced on every bind, so a recycled row always opens the
            // gallery of the item it currently shows.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent iurl = new Intent(SuperVIPActivity.this, SuperPhotosActivity.class);
                    // The cast expects getGallery to return an ArrayList at runtime.
                    iurl.putStringArrayListExtra("Photos", (ArrayList<String>) item.getGallery());
                    startActivity(iurl);
                }
            });
            // Registering both buttons sends their taps to the child click listener set in
            // initData rather than to the row listener.
            helper.addOnClickListener(R.id.btn_online);
            helper.addOnClickListener(R.id.btn_offline);
            ImageView picUrl = helper.getView(R.id.iv_store);
            Glide.with(picUrl)
                    .load(item.getPicUrl())
                    .placeholder(R.mipmap.loading)
                    .into(picUrl);
        }

        public void setApendData(List<SuperMembersGoodsBean.ListBean> data) {
            // Appends to the adapter's data list and redraws the whole list.
            this.getData().addAll(data);
            notifyDataSetChanged();
        }
    }
}
