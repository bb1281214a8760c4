/*
 * Shows the user's group-buy orders as a paged, pull-to-refresh list. Each row shows the price,
 * the group size, the status and a live countdown. initViews wires refresh and load-more to
 * presenter.list with the stored token, and the presenter's answer comes back through list(). That
 * method replaces the rows when pageNum is 1 and appends them otherwise. Each row's holder owns a
 * CountDownTimer, and the adapter records those holders so onDestroy can cancel their timers.
 * Leaving returns result code 100, while results from the detail screen either close this screen
 * too (88) or reload page one (100).
 */
package com.torvatix.yuuko.ui.invite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.column.ColumnBean;
import com.torvatix.yuuko.Bean.invite.InviteBean;
import com.torvatix.yuuko.Bean.invite.InviteListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.invite.InvitePresenter;
import com.torvatix.yuuko.module.invite.InviteView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 我的拼团订单列表
 */
public class MineInviteListActivity extends BaseActivity<InviteView, InvitePresenter> implements InviteView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rv_invite)
    RecyclerView rvInvite;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;

    /**
     * Created in initViews; onDestroy walks its holders set, so it relies on initViews having run.
     */
    private InviteAdapter mInviteAdapter;
    /**
     * Backing list handed to the adapter at construction; later updates go through replaceData and
     * setApendData on the adapter's data.
     */
    List<InviteListBean.ListBean> mInviteListBeans = new ArrayList<>();
    /**
     * One-based page counter shared by the listeners and list(). It is raised before a load-more
     * request, and reset to 1 on refresh and on a detail result of 100, so list() can tell a first
     * page from a further one.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Holds only the most recently received page, not the accumulated rows.
     */
    private List<InviteListBean.ListBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_minelist;
    }

    @Override
    public void initVariable() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void initViews(Bundle savedInstanceState) {
        // The back icon always reports result code 100 with an empty intent before closing.
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("我的拼团");
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so that list() sees a page above 1 and appends
                // instead of replacing.
                pageNum += 1;
                presenter.list(SPUtils.getInstance().getString("token"), pageNum, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.list(SPUtils.getInstance().getString("token"), pageNum, pageSize);
            }
        });
        // Initial request for page one, using the token stored under "token" in SPUtils.
        presenter.list(SPUtils.getInstance().getString("token"), pageNum, pageSize);
        mInviteAdapter = new InviteAdapter(mInviteListBeans);
        // Ids come from getItemId, which returns the position.
        mInviteAdapter.setHasStableIds(true);
        rvInvite.setAdapter(mInviteAdapter);
        rvInvite.setLayoutManager(new LinearLayoutManager(this));
        mInviteAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, InviteInfoActivity.class);
            // Both ids are passed as strings, built by concatenating with an empty string.
            intent.putExtra("ColumnId", "" + (mInviteAdapter.getData().get(position)).getColumnId());
            intent.putExtra("openSpellId", "" + (mInviteAdapter.getData().get(position)).getOpenSpellId());
            // Request code 100; onActivityResult reacts only to the result code the detail screen
            // sets.
            startActivityForResult(intent, 100);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 88 closes this screen as well and passes 100 up to the caller. Result 100 reloads
        // from page one so changed statuses show.
        if (resultCode == 88) {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        } else if (resultCode == 100) {
            pageNum = 1;
            presenter.list(SPUtils.getInstance().getString("token"), pageNum, pageSize);
        }

    }

    /**
     * The rows' countdowns end with the screen.
     */
    @Override
    protected void onDestroy() {
        for (InviteAdapter.CountDownHolder holder : mInviteAdapter.holders) {
            if (holder.timer != null) {
                holder.timer.cancel();
            }
        }
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    @Override
    public InvitePresenter initPresenter() {
        return new InvitePresenter();
    }

    @Override
    public void getListSuccess(ColumnBean data) {

    }

    @Override
    public void buyDetailSuccess(LazyResponse<Integer> body, Integer data) {

    }

    @Override
    public void invite(InviteBean data) {

    }

    @Override
    public void list(InviteListBean data) {
        // A null response leaves the rows and the refresh and load-more indicators untouched.
        if (data != null) {
            list = data.getList();
            if (pageNum == 1) {
                (mInviteAdapter).replaceData(list);
                smartRefreshLayout.finishRefresh();
                // An empty first page swaps the list for the layoutCartnull view. An empty later
                // page just appends nothing.
                if (list.size() == 0) {
                    rvInvite.setVisibility(View.GONE);
                    layoutCartnull.setVisibility(View.VISIBLE);
                } else {
                    rvInvite.setVisibility(View.VISIBLE);
                    layoutCartnull.setVisibility(View.GONE);
                }

            } else {
                (mInviteAdapter).setApendData(list);
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Uses CountDownHolder as its holder type so each recycled row carries its own timer.
     */
    class InviteAdapter extends BaseQuickAdapter<InviteListBean.ListBean, InviteAdapter.CountDownHolder> {
        /**
         * Countdown of the item being bound, read as hours, minutes and seconds at indexes 0, 1
         * and 2.
         */
        List<Long> countDowns;
        /** Every holder that has started a timer, so onDestroy can cancel the ones still running. */
        final Set<CountDownHolder> holders = new HashSet<>();

        public InviteAdapter(List<InviteListBean.ListBean> data) {
            super(R.layout.item_invite_order, data);
        }

        /**
         * Returning the position keeps the ids of earlier rows unchanged when pages are appended.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        protected void convert(CountDownHolder helper, InviteListBean.ListBean item) {
            ImageView imageView = helper.itemView.findViewById(R.id.iv_order_info);
            TextView price = helper.itemView.findViewById(R.id.tv_order_price);
            TextView orderType = helper.itemView.findViewById(R.id.tv_order_type);
            TextView tvContrastPrice = helper.itemView.findViewById(R.id.tv_contrastPrice);
            TextView tvPepole = helper.itemView.findViewById(R.id.tv_pepole);
            LinearLayout llTime = helper.itemView.findViewById(R.id.ll_time);
            // Example: [1, 2, 3] gives 1*3600 + 2*60 + 3 = 3723 seconds remaining.
            countDowns = item.getCountDown();
            long left = (long) ((countDowns.get(0)) * 60 * 60
                    + (countDowns.get(1) * 60)
                    + (countDowns.get(2)));
            // A recycled holder may still run a timer for its previous item, which would keep
            // writing into this row's tv_s, so it is cancelled first.
            if (helper.timer != null) {
                helper.timer.cancel();
            }
            // Zero or negative time hides the timer row and shows the success text. The status
            // branch below can overwrite that text.
            if (left <= 0) {
                helper.timer = null;
                llTime.setVisibility(View.GONE);
                orderType.setText("拼团成功");
                orderType.setTextColor(Color.parseColor("#333333"));
                helper.setText(R.id.btn_invite, "查看订单详情");
            } else {
                llTime.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_s, String.format(Locale.getDefault(), "%1$ss", left / 1000 + ((left % 1000 == 0) ? 0 : 1)));
                // The seconds are turned into milliseconds with a one-second tick, for example
                // 3723 becomes 3,723,000 ms.
                helper.timer = new CustomCountDown((long) left * 1000, 1000, (TextView) helper.getView(R.id.tv_s));
                helper.timer.start();
                // A set, so a holder rebound many times is stored once.
                holders.add(helper);
            }
            Glide.with(imageView).load(item.getPicUrl()).placeholder(R.mipmap.loading).into(imageView);
            helper
                    .setText(R.id.tv_order_num, "订单号:" + item.getOrderSn())
                    .setText(R.id.tv_order_name, item.getGoodsName());
            // Status 0 shows how many people are missing, 1 shows success, and -1 or 3 show
            // failure. Any other value keeps whatever text the timer branch or the row's earlier
            // item left.
            int SpellStatus = item.getSpellStatus();
            int spellGroupNumber = item.getSpellGroupNumber();
            if (SpellStatus == 0) {
                orderType.setText("拼团中,还差" + item.getLackNumber() + "人");
                helper.setText(R.id.btn_invite, "邀请好友拼团");
                orderType.setTextColor(Color.parseColor("#F13D13"));
            } else if (SpellStatus == 1) {
                orderType.setText("拼团成功");
                orderType.setTextColor(Color.parseColor("#333333"));
                helper.setText(R.id.btn_invite, "查看订单详情");
            } else if (SpellStatus == -1 || SpellStatus == 3) {
                orderType.setText("拼团失败");
                helper.setText(R.id.btn_invite, "查看订单详情");
                orderType.setTextColor(Color.parseColor("#F13D13"));
            }
            tvPepole.setText(spellGroupNumber + "人团");
            tvContrastPrice.setText("单买价：¥ " + doubleToString(item.getRetailPrice()));
            SpannableString spanString = new SpannableString("¥ " + doubleToString(item.getSpellGroupPrice()));
            // 32 px size applied only to the first character, the "¥" sign.
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(32);
            spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            price.setText(spanString);
        }

        public class CountDownHolder extends BaseViewHolder {
            private CountDownTimer timer;

            public CountDownHolder(View view) {
                super(view);
            }
        }

        private class CustomCountDown extends CountDownTimer {
            String secondText = null;
            String minuteText = null;
            String hourText = null;
            private TextView time;

            public CustomCountDown(long millisInFuture, long countDownInterval, TextView time) {
                super(millisInFuture, countDownInterval);
                this.time = time;
            }

            @Override
            public void onTick(long l) {

                // Example: l = 3,723,000 gives 3723 s, so hour 1, minute (3723-3600)/60 = 2 and
                // second 3, printed as "01:02:03".
                long myhour = ((l / 1000) / (60 * 60));
                long myminute = ((l / 1000) - myhour * 60 * 60) / 60;
                long mysecond = (l / 1000) - myhour * 60 * 60 - myminute * 60;
                // Each part is zero-padded below 10, and hours of 100 or more print all their
                // digits.
                if (mysecond < 10) {
                    secondText = 0 + "" + mysecond;
                } else {
                    secondText = "" + mysecond;
                }

                if (myminute < 10) {
                    minuteText = 0 + "" + myminute;
                } else {
                    minuteText = "" + myminute;
                }

                if (myhour < 10) {
                    hourText = 0 + "" + myhour;
                } else {
                    hourText = "" + myhour;
                }
                time.setText(hourText + ":" + minuteText + ":" + secondText);
            }

            @Override
            public void onFinish() {
                // Replaces the clock text only; the row's status text stays as bound until convert
                // runs again.
                time.setText("倒计时结束");
            }
        }

        /**
         * Appends to the adapter's own list and redraws every row, so each visible row is rebound
         * and its timer restarts from the item's countdown values.
         */
        public void setApendData(List<InviteListBean.ListBean> data) {
            this.getData().addAll(data);
            notifyDataSetChanged();
        }
    }
}
