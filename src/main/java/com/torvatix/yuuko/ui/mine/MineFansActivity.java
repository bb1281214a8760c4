/*
 * Paged fan list with three sortable columns: join time, fan count and level. A header click
 * resets to page 1, highlights that header, flips its direction and requests the first page.
 * Pull-to-refresh and load-more repeat the request for the active column (choose) and its stored
 * direction, with pageNum moving up or back. Results come back through fansList, which replaces
 * the rows and toggles an empty-state view on page 1, or appends on later pages. Both buttons open
 * ShareActivity.
 */
package com.torvatix.yuuko.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.mine.FansListBean;
import com.torvatix.yuuko.Bean.mine.MineFansBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Mine.MineFansPresenter;
import com.torvatix.yuuko.module.Mine.MineFansView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MineFansActivity extends BaseActivity<MineFansView, MineFansPresenter> implements MineFansView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_addtime)
    TextView tvAddtime;
    @BindView(R.id.iv_addtime)
    ImageView ivAddtime;
    @BindView(R.id.ll_addtime)
    LinearLayout llAddtime;
    @BindView(R.id.tv_fansnum)
    TextView tvFansnum;
    @BindView(R.id.iv_fansnum)
    ImageView ivFansnum;
    @BindView(R.id.ll_fansnum)
    LinearLayout llFansnum;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.rv_fans)
    RecyclerView rvFans;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.btn_more)
    Button btnMore;
    @BindView(R.id.ll_fill)
    LinearLayout llFill;
    @BindView(R.id.tv_goshopping)
    Button tvGoshopping;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    List<FansListBean> mineFansBeans = new ArrayList<>();
    Adapter adapter;
    /**
     * pageNum is the page last requested, starting at 1 with 20 rows per page; choose is the sort
     * key sent for the active column: 0 join time, 1 level, 2 fan count.
     */
    int pageNum = 1, pageSize = 20, choose = 0;
    /**
     * Each flag is true when that column's last request was ascending, so load-more and refresh
     * keep the same direction. Caddtime starts false to match the initial join-time descending
     * load, so the first join-time click switches to ascending, while the first fan or level click
     * asks for descending.
     */
    boolean Caddtime = false, Cfans = true, Clevel = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        // First load: page 1 sorted by join time descending, which matches choose 0 and Caddtime
        // false.
        presenter.fansList(SPUtils.getInstance().getString("token"), pageNum, pageSize, "0", "desc");
        btnMore.setOnClickListener((view) -> {
            Intent intent = new Intent(this, ShareActivity.class);
            startActivity(intent);
        });
        tvGoshopping.setOnClickListener((view) -> {
            Intent intent = new Intent(this, ShareActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Result code 100 is set before finish so the caller receives it.
        imgBack.setOnClickListener((view) -> {
            Intent intents = new Intent();
            setResult(100, intents);
            finish();
        });
        // The three header handlers share one shape: reset to page 1, colour the clicked header
        // #FF7200 and the others #333333, put the neutral icon on the other two, then request and
        // show icon1 for descending or icon2 for ascending before flipping the flag.
        llAddtime.setOnClickListener((view) -> {
            pageNum = 1;
            tvAddtime.setTextColor(Color.parseColor("#FF7200"));
            tvFansnum.setTextColor(Color.parseColor("#333333"));
            tvLevel.setTextColor(Color.parseColor("#333333"));
            Glide.with(ivFansnum).load(R.mipmap.home_price_up_icon).into(ivFansnum);
            Glide.with(ivLevel).load(R.mipmap.home_price_up_icon).into(ivLevel);
            // Example from the starting state: the first click here sends "0","asc" and sets
            // Caddtime true; a second click sends "0","desc" and sets it false.
            if (Caddtime) {
                presenter.fansList(SPUtils.getInstance().getString("token"), pageNum, pageSize, "0", "desc");
                Glide.with(ivAddtime).load(R.mipmap.home_price_up_icon1).into(ivAddtime);
                Caddtime = false;
            } else {
                presenter.fansList(SPUtils.getInstance().getString("token"), pageNum, pageSize, "0", "asc");
                Glide.with(ivAddtime).load(R.mipmap.home_price_up_icon2).into(ivAddtime);
                Caddtime = true;
            }
            // Setting choose makes later load-more and refresh requests use this column.
            choose = 0;
        });
        llFansnum.setOnClickListener((view) -> {
            pageNum = 1;
            tvAddtime.setTextColor(Color.parseColor("#333333"));
            tvFansnum.setTextColor(Color.parseColor("#FF7200"));
            tvLevel.setTextColor(Color.parseColor("#333333"));
            Glide.with(ivAddtime).load(R.mipmap.home_price_up_icon).into(ivAddtime);
            Glide.with(ivLevel).load(R.mipmap.home_price_up_icon).into(ivLevel);
            if (Cfans) {
                presenter.fansList(SPUtils.getInstance().getString("token"), pageNum, pageSize, "2", "desc");
                Glide.with(ivFansnum).load(R.mipmap.home_price_up_icon1).into(ivFansnum);
                Cfans = false;
            } else {
                presenter.fansList(SPUtils.getInstance().getString("token"), pageNum, pageSize, "2", "asc");
                Glide.with(ivFansnum).load(R.mipmap.home_price_up_icon2).into(ivFansnum);
                Cfans = true;
            }
            choose = 2;
        });
        llLevel.setOnClickListener((view) -> {
            pageNum = 1;
            tvAddtime.setTextColor(Color.parseColor("#333333"));
            tvFansnum.setTextColor(Color.parseColor("#333333"));
            tvLevel.setTextColor(Color.parseColor("#FF7200"));
            Glide.with(ivAddtime).load(R.mipmap.home_price_up_icon).into(ivAddtime);
            Glide.with(ivFansnum).load(R.mipmap.home_price_up_icon).into(ivFansnum);
            if (Clevel) {
                presenter.fansList(SPUtils.getInstance().getString("token"), pageNum, pageSize, "1", "desc");
                Glide.with(ivLevel).load(R.mipmap.home_price_up_icon1).into(ivLevel);
                Clevel = false;
            } else {
                presenter.fansList(SPUtils.getInstance().getString("token"), pageNum, pageSize, "1", "asc");
                Glide.with(ivLevel).load(R.mipmap.home_price_up_icon2).into(ivLevel);
                Clevel = true;
            }
            choose = 1;
        });
        // One listener serves both gestures; each repeats the active column's request with its
        // stored direction instead of flipping it.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: at page 2 this asks for page 3; if that fails, failLoad returns pageNum
                // to 2 and the next pull asks for 3 again.
                pageNum++;
                // Only 0, 1 and 2 are ever assigned to choose; any other value would send no
                // request, so nothing would end the loading indicator.
                if (choose == 0) {
                    if (!Caddtime) {
                        presenter.fansList(SPUtils.getInstance().getString("token"), pageNum, pageSize, "0", "desc");
                    } else {
                        presenter.fansList(SPUtils.getInstance().getString("token"), pageNum, pageSize, "0", "asc");
                    }
                } else if (choose == 1) {
                    if (!Clevel) {
                        presenter.fansList(SPUtils.getInstance().getString("token"), pageNum, pageSize, "1", "desc");
                    } else {
                        presenter.fansList(SPUtils.getInstance().getString("token"), pageNum, pageSize, "1", "asc");
                    }
                } else if (choose == 2) {
                    if (!Cfans) {
                        presenter.fansList(SPUtils.getInstance().getString("token"), pageNum, pageSize, "2", "desc");
                    } else {
                        presenter.fansList(SPUtils.getInstance().getString("token"), pageNum, pageSize, "2", "asc");
                    }
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes fansList replace the rows instead of appending.
                pageNum = 1;
                if (choose == 0) {
                    if (!Caddtime) {
                        presenter.fansList(SPUtils.getInstance().getString("token"), pageNum, pageSize, "0", "desc");
                    } else {
                        presenter.fansList(SPUtils.getInstance().getString("token"), pageNum, pageSize, "0", "asc");
                    }
                } else if (choose == 1) {
                    if (!Clevel) {
                        presenter.fansList(SPUtils.getInstance().getString("token"), pageNum, pageSize, "1", "desc");
                    } else {
                        presenter.fansList(SPUtils.getInstance().getString("token"), pageNum, pageSize, "1", "asc");
                    }
                } else if (choose == 2) {
                    if (!Cfans) {
                        presenter.fansList(SPUtils.getInstance().getString("token"), pageNum, pageSize, "2", "desc");
                    } else {
                        presenter.fansList(SPUtils.getInstance().getString("token"), pageNum, pageSize, "2", "asc");
                    }
                }

            }
        });
        adapter = new Adapter(mineFansBeans);
        rvFans.setLayoutManager(new LinearLayoutManager(mInstance));
        rvFans.setAdapter(adapter);
    }

    @Override
    public MineFansPresenter initPresenter() {
        return new MineFansPresenter();
    }

    /**
     * Presenter callback for every fansList request: body carries errno and errmsg, data the
     * parsed page.
     */
    @Override
    public void fansList(LazyResponse<MineFansBean> body, MineFansBean data) {
        // A nonzero errno also shows the server message. Either failure, or null data with errno 0,
        // ends the pending indicator and steps a load-more page back.
        if (body.errno == 0) {
            // pageNum, not the response, decides whether rows replace or extend the list, so it
            // must still equal the requested page when the reply arrives.
            if (data != null) {
                if (pageNum == 1) {
                    // Replacing on page 1 drops rows from a previous sort order or from earlier
                    // pages.
                    adapter.replaceData(data.getList());
                    smartRefreshLayout.finishRefresh();
                    // The empty state only toggles on page 1; an empty later page appends nothing
                    // and leaves llFill shown.
                    if (data.getList().size() == 0) {
                        llNull.setVisibility(View.VISIBLE);
                        llFill.setVisibility(View.GONE);
                    } else {
                        llNull.setVisibility(View.GONE);
                        llFill.setVisibility(View.VISIBLE);
                    }
                } else {
                    // pageNum stays at the new page so the next load-more continues from it.
                    adapter.setApendData(data.getList());
                    smartRefreshLayout.finishLoadMore();
                }
            } else {
                failLoad();
            }
        } else {
            failLoad();
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ends whichever indicator is pending, judged by pageNum; on a later page it also steps
     * pageNum back so that page is asked for again next time.
     */
    private void failLoad() {
        if (pageNum == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            pageNum--;
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Row adapter for item_fans: binds name, mobile, prefixed join time and fan count, the avatar,
     * and a level label.
     */
    class Adapter extends BaseQuickAdapter<FansListBean, BaseViewHolder> {

        public Adapter(List<FansListBean> data) {
            super(R.layout.item_fans, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FansListBean item) {
            helper.setText(R.id.tv_username, item.getName())
                    .setText(R.id.tv_userphone, item.getMobile())
                    .setText(R.id.tv_addtime, "注册时间:" + item.getAddTime())
                    .setText(R.id.tv_fansnum, "粉丝数量:" + item.getFansCount());
            ImageView imageView = helper.itemView.findViewById(R.id.iv_user);

            // A null or empty picUrl shows the bundled default head without cropping; any other
            // value is loaded as a URL and circle-cropped.
            if (item.getPicUrl() == null || item.getPicUrl().isEmpty() || item.getPicUrl().equals("")) {
                Glide.with(imageView).load(R.mipmap.my_default_head).into(imageView);
            } else {
                Glide.with(imageView).load(item.getPicUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(imageView);
            }
            // Only these six level codes set tv_level; any other value leaves the view's text as
            // it was.
            if (item.getLevel() == 101) {
                helper.setText(R.id.tv_level, "  普通");
            } else if (item.getLevel() == 201) {
                helper.setText(R.id.tv_level, "  铜牌");
            } else if (item.getLevel() == 301) {
                helper.setText(R.id.tv_level, "  银牌");
            } else if (item.getLevel() == 401) {
                helper.setText(R.id.tv_level, "麦金");
            } else if (item.getLevel() == 409) {
                helper.setText(R.id.tv_level, "  金牌");
            } else if (item.getLevel() == 501) {
                helper.setText(R.id.tv_level, "  钻牌");
            }
        }

        /**
         * Adds to the adapter's own list and redraws every row; used for pages after the first.
         */
        public void setApendData(List<FansListBean> data) {
            getData().addAll(data);
            notifyDataSetChanged();
        }
    }
}
