/*
 * Shows the user's supermarket orders as a paged, pull-to-refresh list that can be filtered by an
 * optional start and end day. Two day pickers write into the tvDate and tvDate1 labels, and the
 * labels double as filter state: while a label still shows its placeholder prompt, that bound is
 * sent as an empty string. Each request goes through the presenter with the stored token, and the
 * result comes back in orderList. pageNum is shared by the refresh, load-more and picker handlers,
 * and orderList uses it to decide whether the page replaces the list or is appended to it. Tapping
 * an order opens SuperOrderInfoActivity with that order attached.
 */
package com.torvatix.yuuko.supermarket.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.supermarket.SuperOrderGoodsBean;
import com.torvatix.yuuko.Bean.supermarket.SuperOrderListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.supermarket.SuperOrderPresenter;
import com.torvatix.yuuko.module.supermarket.SuperOrderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as both the screen and the SuperOrderView callback target, so presenter results land in
 * orderList and orderGoodsList below. This screen only ever requests the order list.
 */
public class SuperOrderActivity extends BaseActivity<SuperOrderView, SuperOrderPresenter> implements SuperOrderView {
    /**
     * Backing list handed to the adapter when it is created; later pages are replaced or appended
     * through the adapter's own data list.
     */
    List<SuperOrderListBean.ListBean> mSuperBeans = new ArrayList<>();
    @BindView(R.id.view)
    View view;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_date1)
    LinearLayout llDate1;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.rv_userinfo)
    RecyclerView rvUserinfo;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private Adapter mAdapter;
    private TimePickerView pvTime;
    private TimePickerView pvTime1;
    @BindView(R.id.rl_card)
    LinearLayout rlCard;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    /**
     * One-based page index. onRefresh and both date pickers reset it to 1, and onLoadMore
     * increments it before requesting. orderList treats 1 as "replace the list" and any other
     * value as "append", and steps it back when a load-more request fails.
     */
    int pageNum = 1;
    int pageSize = 20;


    @Override
    public int getLayoutId() {
        return R.layout.activity_super_order;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle saveInstanceState) {
        // Going back returns result code 100 with an empty intent to whichever screen started this
        // one.
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("超市订单");

        //初始化时间
        initTimePicker();
        Calendar ca = Calendar.getInstance();
        tvDate.setText("请选择开始时间");
        tvDate1.setText("请选择截止时间");
        //获取当月最后一天
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
        //选择开始时间
        llDate.setOnClickListener(v -> pvTime.show());
        //选择结束时间
        llDate1.setOnClickListener(v -> pvTime1.show());

        // First load is sent with empty start and end, meaning no date filter, because both labels
        // were just set to their placeholders.
        presenter.orderList(SPUtils.getInstance().getString("token"), "", "", pageNum, pageSize);

        //初始化列表
        mAdapter = new Adapter(mSuperBeans);
        rvUserinfo.setLayoutManager(new LinearLayoutManager(SuperOrderActivity.this));
        rvUserinfo.setAdapter(mAdapter);

        //刷新加载
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; orderList undoes this if the
                // server reports an error.
                pageNum++;
                // The four branches cover which labels still hold their placeholder. A chosen
                // start is widened to " 00:00:00" and a chosen end to " 23:59:59", so both picked
                // days are included in full. An unchosen bound is sent as "".
                if (tvDate.getText().toString().trim().equals("请选择开始时间") && !tvDate1.getText().toString().trim().equals("请选择截止时间")) {
                    presenter.orderList(SPUtils.getInstance().getString("token"), "", tvDate1.getText().toString().trim() + " 23:59:59", pageNum, pageSize);
                } else if (tvDate1.getText().toString().trim().equals("请选择截止时间") && !tvDate.getText().toString().trim().equals("请选择开始时间")) {
                    presenter.orderList(SPUtils.getInstance().getString("token"), tvDate.getText().toString().trim() + " 00:00:00", "", pageNum, pageSize);
                } else if (tvDate.getText().toString().trim().equals("请选择开始时间") && tvDate1.getText().toString().trim().equals("请选择截止时间")) {
                    presenter.orderList(SPUtils.getInstance().getString("token"), "", "", pageNum, pageSize);
                } else {
                    presenter.orderList(SPUtils.getInstance().getString("token"), tvDate.getText().toString().trim() + " 00:00:00", tvDate1.getText().toString().trim() + " 23:59:59", pageNum, pageSize);
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes orderList replace the adapter contents instead of
                // appending to them.
                pageNum = 1;
                if (tvDate.getText().toString().trim().equals("请选择开始时间") && !tvDate1.getText().toString().trim().equals("请选择截止时间")) {
                    presenter.orderList(SPUtils.getInstance().getString("token"), "", tvDate1.getText().toString().trim() + " 23:59:59", pageNum, pageSize);
                } else if (tvDate1.getText().toString().trim().equals("请选择截止时间") && !tvDate.getText().toString().trim().equals("请选择开始时间")) {
                    presenter.orderList(SPUtils.getInstance().getString("token"), tvDate.getText().toString().trim() + " 00:00:00", "", pageNum, pageSize);
                } else if (tvDate.getText().toString().trim().equals("请选择开始时间") && tvDate1.getText().toString().trim().equals("请选择截止时间")) {
                    presenter.orderList(SPUtils.getInstance().getString("token"), "", "", pageNum, pageSize);
                } else {
                    presenter.orderList(SPUtils.getInstance().getString("token"), tvDate.getText().toString().trim() + " 00:00:00", tvDate1.getText().toString().trim() + " 23:59:59", pageNum, pageSize);
                }
            }
        });

    }


    @Override
    public void initData() {

    }

    @Override
    public SuperOrderPresenter initPresenter() {
        return new SuperOrderPresenter();
    }

    /**
     * Renders one order row with item_superorder: the store picture through Glide, plus the store
     * name and submit time.
     */
    class Adapter extends BaseQuickAdapter<SuperOrderListBean.ListBean, BaseViewHolder> {

        public Adapter(@Nullable List<SuperOrderListBean.ListBean> data) {
            super(R.layout.item_superorder, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SuperOrderListBean.ListBean item) {
            ImageView imageView = helper.itemView.findViewById(R.id.iv_mine);
            Glide.with(imageView)
                    .load(item.getMarketPicUrl())
                    .into(imageView);
            helper
                    .setText(R.id.tv_store, item.getMarketName())
                    .setText(R.id.tv_date, item.getSubDateTime());
            // The whole list item is sent as an extra under "SuperOrderListBean".
            // SuperOrderInfoActivity reads it back with getSerializableExtra.
            helper.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(SuperOrderActivity.this, SuperOrderInfoActivity.class);
                intent.putExtra("SuperOrderListBean", item);
                startActivity(intent);
            });
        }

        /**
         * Appends a page to the adapter's current list and redraws every row. Used for load-more
         * pages; page 1 goes through replaceData instead.
         */
        public void setApendData(List<SuperOrderListBean.ListBean> data) {
            getData().addAll(data);
            notifyDataSetChanged();
        }

    }

    @Override
    public void orderList(LazyResponse<SuperOrderListBean> body, SuperOrderListBean data) {
        // errno 0 marks success. The spend and saving totals come with every page and are
        // overwritten each time.
        if (body.errno == 0) {
            if (data != null) {
                tvPay.setText("支出:¥ " + data.getTotalOrderOutAmount());
                tvCost.setText("节省:¥ " + data.getTotalSaveAmount());
                // pageNum 1 covers the first load, a pull-to-refresh and any date pick. Each of
                // these ends the refresh animation and replaces the rows. Later pages end the
                // load-more animation and append.
                if (pageNum == 1) {
                    smartRefreshLayout.finishRefresh();
                    mAdapter.replaceData(data.getList());
                } else {
                    smartRefreshLayout.finishLoadMore();
                    mAdapter.setApendData(data.getList());
                }

            }
        } else {
            // A failed load-more steps the page back. For example, if page 3 fails, pageNum
            // returns to 2, so the next pull asks for page 3 again.
            if (pageNum == 1) {
                smartRefreshLayout.finishRefresh();
            } else {
                smartRefreshLayout.finishLoadMore();
                pageNum--;
            }
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void orderGoodsList(LazyResponse<List<SuperOrderGoodsBean>> body, List<SuperOrderGoodsBean> data) {

    }

    /**
     * Builds both day pickers with the same year-month-day columns, styling and selectable range.
     * The start picker opens on today, and the end picker opens on the last day of the current
     * month. Their callbacks validate the pick against the other label, reset to page 1 and
     * reload.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar ca = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //获取当月最后一天
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
        //可选范围的起始日期
        startDate.set(2018, 0, 1);
        //可选范围的截止日期
        endDate.set(2100, 12, 31);

        // 开始日期选择器控件
        pvTime = new TimePickerBuilder(SuperOrderActivity.this, (date, v) -> {//选中事件回调
            // timeCompare(newStart, shownEnd) returns 1 only when the shown end day is earlier
            // than the picked start, and then the pick is rejected. While the end label still
            // shows its placeholder, parsing fails, timeCompare returns 0 and the pick is
            // accepted.
            if (timeCompare(getTime(date), tvDate1.getText().toString().trim()) == 1) {
                Toast.makeText(mInstance, "结束时间小于开始时间，请重新选择", Toast.LENGTH_SHORT).show();
            } else {
                // The start label is written before the branch tests run, so they already see the
                // new start date.
                pageNum = 1;
                tvDate.setText(getTime(date));
                if (tvDate.getText().toString().trim().equals("请选择开始时间") && !tvDate1.getText().toString().trim().equals("请选择截止时间")) {
                    presenter.orderList(SPUtils.getInstance().getString("token"), "", tvDate1.getText().toString().trim() + " 23:59:59", pageNum, pageSize);
                } else if (tvDate1.getText().toString().trim().equals("请选择截止时间") && !tvDate.getText().toString().trim().equals("请选择开始时间")) {
                    presenter.orderList(SPUtils.getInstance().getString("token"), getTime(date) + " 00:00:00", "", pageNum, pageSize);
                } else {
                    presenter.orderList(SPUtils.getInstance().getString("token"), getTime(date) + " 00:00:00", tvDate1.getText().toString().trim() + " 23:59:59", pageNum, pageSize);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择日期")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setOutSideCancelable(true)//点击外部dismiss
                .setTitleColor(Color.parseColor("#2B2B2B"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#FF7200"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#888888"))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(20)//滚轮文字大小
                .setDate(selectedDate)//设置选中时间
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();

        // 截止日期选择器控件
        pvTime1 = new TimePickerBuilder(SuperOrderActivity.this, (date, v) -> {//选中事件回调
            // The same ordering check from the other side: the shown start is compared with the
            // picked end, and a start-label placeholder gives 0, which is accepted.
            if (timeCompare(tvDate.getText().toString().trim(), getTime(date)) == 1) {
                Toast.makeText(mInstance, "结束时间小于开始时间，请重新选择", Toast.LENGTH_SHORT).show();
            } else {
                pageNum = 1;
                if (tvDate.getText().toString().trim().equals("请选择开始时间") && !tvDate1.getText().toString().trim().equals("请选择截止时间")) {
                    presenter.orderList(SPUtils.getInstance().getString("token"), "", getTime(date) + " 23:59:59", pageNum, pageSize);
                } else if (tvDate1.getText().toString().trim().equals("请选择截止时间") && !tvDate.getText().toString().trim().equals("请选择开始时间")) {
                    presenter.orderList(SPUtils.getInstance().getString("token"), tvDate.getText().toString().trim() + " 00:00:00", "", pageNum, pageSize);
                } else {
                    presenter.orderList(SPUtils.getInstance().getString("token"), tvDate.getText().toString().trim() + " 00:00:00", getTime(date) + " 23:59:59", pageNum, pageSize);
                }
                // The end label is written only after the request is sent, so the branch tests
                // above still see the previous end text.
                tvDate1.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择日期")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setOutSideCancelable(true)//点击外部dismiss
                .setTitleColor(Color.parseColor("#2B2B2B"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#FF7200"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#888888"))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(20)//滚轮文字大小
                .setDate(ca)//设置选中时间
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    //获取时间
    private String getTime(Date date) {
        // Uses the same "yyyy-MM-dd" pattern that timeCompare parses, so label text always
        // round-trips through the comparison.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * @return 1：开始时间大于结束时间 2：等于 3：小于 0：解析失败
     */
    public static int timeCompare(String startTime, String endTime) {
        // Stays 0 when either string fails to parse, for example a placeholder label; callers
        // treat 0 as "no conflict".
        int i = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date date1 = dateFormat.parse(startTime);
            Date date2 = dateFormat.parse(endTime);
            // Both parsed values fall at midnight of their day, so equal days compare equal (2).
            // For example, an end one day before the start gives 1.
            if (date2.getTime() < date1.getTime())
                i = 1;
            else if (date2.getTime() == date1.getTime())
                i = 2;
            else if (date2.getTime() > date1.getTime())
                i = 3;
        } catch (Exception e) {
        }
        return i;
    }

}
