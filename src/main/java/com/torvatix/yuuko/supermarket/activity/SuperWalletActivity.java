/*
 * Shows a wallet screen with balances, income and withdrawal totals, and a paged list of wallet
 * records filtered by an optional start date, end date and flow type. Every wallet query goes
 * through presenter.wallet, and its reply comes back in wallet(), which fills the header texts and
 * either replaces or appends adapter data depending on pageNum. The two date TextViews double as
 * filter state: their placeholder texts mean no bound, and each query site turns them into an
 * empty string or a date plus a day-start or day-end time. Child screens are opened for result
 * 100, and onActivityResult reloads the list when they return; the bank-list reply decides which
 * screen the transfer-in button opens.
 */
package com.torvatix.yuuko.supermarket.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.torvatix.yuuko.Bean.mine.RecordBean;
import com.torvatix.yuuko.Bean.supermarket.SuperWalletBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.supermarket.SupermaketPresenter;
import com.torvatix.yuuko.module.supermarket.SupermaketView;
import com.torvatix.yuuko.supermarket.adapter.SuperWalletAdapter;
import com.torvatix.yuuko.ui.bankcard.SaveCardActivity;
import com.torvatix.yuuko.ui.mine.RealNameActivity;
import com.torvatix.yuuko.utils.dialog.WalletDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*
 我的钱包
 */
public class SuperWalletActivity extends BaseActivity<SupermaketView, SupermaketPresenter> implements SupermaketView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.tv_mb)
    TextView tvMb;
    @BindView(R.id.tv_unmb)
    TextView tvUnmb;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_into)
    LinearLayout llInto;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_choose_type)
    TextView tvChooseType;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date1)
    LinearLayout llDate1;
    @BindView(R.id.ll_choose_time)
    LinearLayout llChooseTime;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.rv_wallet)
    RecyclerView rvWallet;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;
    /**
     * Built in initData over flowRecordListBeans; wallet() later pushes each page into it through
     * replaceData or setApendData.
     */
    SuperWalletAdapter myWalletAdapter;
    List<SuperWalletBean.ListBean> flowRecordListBeans = new ArrayList<>();
    /**
     * Holds the roles from the latest successful wallet reply, replaced by reference each time;
     * the type dialog gets whatever list is held when it opens, so before the first reply it is
     * the empty list.
     */
    List<SuperWalletBean.UserRolesBean> mUserRolesBeans = new ArrayList<>();

    /**
     * pvTime picks the start date and pvTime1 the end date; both are built in initTimePicker, and
     * the date-row click handlers in initViews call show() on these fields, so they must exist
     * before those rows are tapped.
     */
    private TimePickerView pvTime, pvTime1;

    /**
     * One-based page of the last request. Every new filter, refresh or return from a child resets
     * it to 1, load-more increments it, and a failed load-more decrements it; wallet() reads it to
     * choose between replacing and appending.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Flow type sent with every query after the first; it starts at 0, changes only through the
     * type dialog, and survives the date reset in onActivityResult.
     */
    private int flowTypes = 0;
    SharedPreferences preferences;
    /**
     * Read once in initData, so a change to the stored flag is seen only by a new instance;
     * banklist uses it to choose between the card-binding and real-name screens.
     */
    boolean realNameAuthentication;

    @Override
    public int getLayoutId() {
        return R.layout.activity_super_wallet;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {

        initTimePicker();
        // With the default false, a missing key sends a user without cards to the real-name
        // screen.
        preferences = getSharedPreferences("UserPwd_mmh", MODE_PRIVATE);
        //realNameAuthentication 是否已实名认证
        realNameAuthentication = preferences.getBoolean("realNameAuthentication", false);
        // First load has no date bounds, flow type 0, page 1 and 20 rows; every call passes token,
        // start, end, type, page and size in that order.
        presenter.wallet(SPUtils.getInstance().getString("token"), "", "", 0, pageNum, pageSize);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so wallet() sees pageNum above 1 and appends;
                // wallet() undoes this if the reply fails.
                pageNum++;
                // Four cases, keyed on which date texts still show their placeholder: only end
                // set, only start set, neither, or both. A missing bound is sent as an empty
                // string; a start date gets " 00:00:00" and an end date " 23:59:59", so both
                // boundary days are covered in full.
                if (tvDate.getText().toString().trim().equals("请选择开始时间") && !tvDate1.getText().toString().trim().equals("请选择截止时间")) {
                    presenter.wallet(SPUtils.getInstance().getString("token"), "", tvDate1.getText().toString().trim() + " 23:59:59", flowTypes, pageNum, pageSize);
                } else if (tvDate1.getText().toString().trim().equals("请选择截止时间") && !tvDate.getText().toString().trim().equals("请选择开始时间")) {
                    presenter.wallet(SPUtils.getInstance().getString("token"), tvDate.getText().toString().trim() + " 00:00:00", "", flowTypes, pageNum, pageSize);
                } else if (tvDate.getText().toString().trim().equals("请选择开始时间") && tvDate1.getText().toString().trim().equals("请选择截止时间")) {
                    presenter.wallet(SPUtils.getInstance().getString("token"), "", "", flowTypes, pageNum, pageSize);
                } else {
                    presenter.wallet(SPUtils.getInstance().getString("token"), tvDate.getText().toString().trim() + " 00:00:00", tvDate1.getText().toString().trim() + " 23:59:59", flowTypes, pageNum, pageSize);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same four-way date rule as onLoadMore, but from page one, so wallet() replaces
                // the list and calls finishRefresh.
                pageNum = 1;
                if (tvDate.getText().toString().trim().equals("请选择开始时间") && !tvDate1.getText().toString().trim().equals("请选择截止时间")) {
                    presenter.wallet(SPUtils.getInstance().getString("token"), "", tvDate1.getText().toString().trim() + " 23:59:59", flowTypes, pageNum, pageSize);
                } else if (tvDate1.getText().toString().trim().equals("请选择截止时间") && !tvDate.getText().toString().trim().equals("请选择开始时间")) {
                    presenter.wallet(SPUtils.getInstance().getString("token"), tvDate.getText().toString().trim() + " 00:00:00", "", flowTypes, pageNum, pageSize);
                } else if (tvDate.getText().toString().trim().equals("请选择开始时间") && tvDate1.getText().toString().trim().equals("请选择截止时间")) {
                    presenter.wallet(SPUtils.getInstance().getString("token"), "", "", flowTypes, pageNum, pageSize);
                } else {
                    presenter.wallet(SPUtils.getInstance().getString("token"), tvDate.getText().toString().trim() + " 00:00:00", tvDate1.getText().toString().trim() + " 23:59:59", flowTypes, pageNum, pageSize);
                }
            }
        });
        myWalletAdapter = new SuperWalletAdapter(flowRecordListBeans);
        rvWallet.setLayoutManager(new LinearLayoutManager(mInstance));
        rvWallet.setAdapter(myWalletAdapter);

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Sets result 100 with an empty Intent before finishing, the same pair this screen's own
        // onActivityResult treats as a reload signal.
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("飞付钱包");
        toolbarRight.setText("提现记录");
        // Passes the balance text that wallet() last wrote into tvMb as extra "Mb_mai"; opening
        // for result 100 lets its return trigger a reload.
        toolbarRight.setOnClickListener(view -> {
            Intent intent = new Intent(this, SuperWalletRecordActivity.class);
            intent.putExtra("Mb_mai", tvMb.getText().toString().trim());
            startActivityForResult(intent, 100);
        });
        llPay.setOnClickListener(view -> {
            Intent intent = new Intent(this, SuperWalletInputActivity.class);
            intent.putExtra("Mb_mai", tvMb.getText().toString().trim());

            startActivityForResult(intent, 100);
        });
        Calendar ca = Calendar.getInstance();
        // These placeholder texts act as sentinels: every query site compares against them
        // verbatim, and timeCompare cannot parse them, so changing them here means changing every
        // comparison.
        tvDate.setText("请选择开始时间");
        tvDate1.setText("请选择截止时间");
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Does not navigate directly; it asks the presenter for the bank list, and banklist()
        // picks the target screen from the reply.
        llInto.setOnClickListener(view -> {
            presenter.BankList(SPUtils.getInstance().getString("token"), "11");

        });
        llDate.setOnClickListener(v -> pvTime.show());
        llDate1.setOnClickListener(v -> pvTime1.show());
        tvChooseType.setOnClickListener(v -> {
            // A new dialog is built on each tap with the roles list held at that moment.
            WalletDialog dialog = new WalletDialog(mInstance, mUserRolesBeans);
            dialog.show();
            // The listener delivers the display name and the flow-type code sent to the server.
            dialog.setOnViewClickListener((typeName, flowType) -> {
                tvChooseType.setText(typeName);
                // Choosing a type reruns the query with the same date rules as onRefresh, starting
                // from the first page.
                flowTypes = flowType;
                pageNum = 1;
                if (tvDate.getText().toString().trim().equals("请选择开始时间") && !tvDate1.getText().toString().trim().equals("请选择截止时间")) {
                    presenter.wallet(SPUtils.getInstance().getString("token"), "", tvDate1.getText().toString().trim() + " 23:59:59", flowTypes, pageNum, pageSize);
                } else if (tvDate1.getText().toString().trim().equals("请选择截止时间") && !tvDate.getText().toString().trim().equals("请选择开始时间")) {
                    presenter.wallet(SPUtils.getInstance().getString("token"), tvDate.getText().toString().trim() + " 00:00:00", "", flowTypes, pageNum, pageSize);
                } else if (tvDate.getText().toString().trim().equals("请选择开始时间") && tvDate1.getText().toString().trim().equals("请选择截止时间")) {
                    presenter.wallet(SPUtils.getInstance().getString("token"), "", "", flowTypes, pageNum, pageSize);
                } else {
                    presenter.wallet(SPUtils.getInstance().getString("token"), tvDate.getText().toString().trim() + " 00:00:00", tvDate1.getText().toString().trim() + " 23:59:59", flowTypes, pageNum, pageSize);
                }
            });
        });
    }

    @Override
    public void bonus(LazyResponse body) {

    }

    @Override
    public void oldPaypwd(LazyResponse body) {

    }

    @Override
    public void banklist(LazyResponse<List<BankListBean>> body, List<BankListBean> data) {
        // Only a successful reply with at least one card opens SuperWalletFlyActivity; an empty
        // list and an error reply both lead to the same real-name or card-binding choice.
        if (body.errno == 0) {
            if (data.size() > 0) {
                Intent intent = new Intent(this, SuperWalletFlyActivity.class);
                startActivityForResult(intent, 100);
            } else {
                // A user flagged as verified is sent to bind a card, and this screen stays open to
                // reload on return.
                if (realNameAuthentication) {
                    Toast.makeText(this, "您还未绑定储蓄卡，请先绑定！", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this, SaveCardActivity.class);
                    startActivityForResult(intent, 100);
                } else {
                    Toast.makeText(this, "您还未实名认证，请先认证！", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this, RealNameActivity.class);
                    startActivityForResult(intent, 100);
                    // Finishes right after starting the real-name screen, so no reload happens
                    // here on return; a new instance reads the flag again in initData.
                    this.finish();
                }
            }
        } else {
            // An error reply is handled exactly like an empty card list, including the finish.
            if (realNameAuthentication) {
                Toast.makeText(this, "您还未绑定储蓄卡，请先绑定！", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this, SaveCardActivity.class);
                startActivityForResult(intent, 100);
            } else {
                Toast.makeText(this, "您还未实名认证，请先认证！", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this, RealNameActivity.class);
                startActivityForResult(intent, 100);
                this.finish();
            }
        }
    }


    @Override
    public void recordList(LazyResponse<RecordBean> body, RecordBean data) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child finishing with 100 and an Intent reloads the wallet with both date filters
        // cleared. The chosen flow type is kept and the list restarts from page one.
        if (resultCode == 100 && null != data) {
            pageNum = 1;
            tvDate.setText("请选择开始时间");
            tvDate1.setText("请选择截止时间");
            presenter.wallet(SPUtils.getInstance().getString("token"), "", "", flowTypes, pageNum, pageSize);
        }
    }

    @Override
    public SupermaketPresenter initPresenter() {
        return new SupermaketPresenter();
    }

    /**
     * Builds two date-only pickers with the same styling; they differ in their initial date and in
     * which TextView and bound they update.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar ca = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Moves ca to the last day of the current month, for example day 30 in a 30-day month, as
        // the end picker's initial date, while the start picker opens on today.
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));

        // Calendar months are zero-based, so 0 and 11 are the first and last months of the allowed
        // range.
        startDate.set(2018, 0, 1);
        endDate.set(2100, 11, 31);

        pvTime = new TimePickerBuilder(this, (date, v) -> {
            // A new start date is rejected only when the end text parses and is earlier (result
            // 1); while the end text is still the placeholder, parsing fails, timeCompare returns
            // 0 and the date is accepted.
            if (timeCompare(getTime(date), tvDate1.getText().toString().trim()) == 1) {
                Toast.makeText(mInstance, "结束时间小于开始时间，请重新选择", Toast.LENGTH_SHORT).show();
            } else {
                tvDate.setText(getTime(date));
                // After storing the start date the query restarts at page one; the picked date is
                // used directly, with or without the end bound depending on whether the end text
                // is still the placeholder.
                pageNum = 1;
                if (tvDate.getText().toString().trim().equals("请选择开始时间") && !tvDate1.getText().toString().trim().equals("请选择截止时间")) {
                    presenter.wallet(SPUtils.getInstance().getString("token"), "", tvDate1.getText().toString().trim() + " 23:59:59", flowTypes, pageNum, pageSize);
                } else if (tvDate1.getText().toString().trim().equals("请选择截止时间") && !tvDate.getText().toString().trim().equals("请选择开始时间")) {
                    presenter.wallet(SPUtils.getInstance().getString("token"), getTime(date) + " 00:00:00", "", flowTypes, pageNum, pageSize);
                } else {
                    presenter.wallet(SPUtils.getInstance().getString("token"), getTime(date) + " 00:00:00", tvDate1.getText().toString().trim() + " 23:59:59", flowTypes, pageNum, pageSize);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择日期")
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setOutSideCancelable(true)// 点击空白处是否消失
                .setTitleColor(Color.parseColor("#2B2B2B"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#FF7200"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#888888"))//取消按钮文字颜色
                .setTitleBgColor(0xFFffffff)//标题背景颜色
                .setBgColor(0xFFffffff)//滚轮背景颜色
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime1 = new TimePickerBuilder(this, (date, v) -> {
            // Mirror of the start check: the end date is rejected only if the start text parses
            // and is later, and a same-day pick returns 2 and is accepted.
            if (timeCompare(tvDate.getText().toString().trim(), getTime(date)) == 1) {
                Toast.makeText(mInstance, "结束时间小于开始时间，请重新选择", Toast.LENGTH_SHORT).show();
            } else {
                tvDate1.setText(getTime(date));
                pageNum = 1;
                if (tvDate.getText().toString().trim().equals("请选择开始时间") && !tvDate1.getText().toString().trim().equals("请选择截止时间")) {
                    presenter.wallet(SPUtils.getInstance().getString("token"), "", getTime(date) + " 23:59:59", flowTypes, pageNum, pageSize);
                } else if (tvDate1.getText().toString().trim().equals("请选择截止时间") && !tvDate.getText().toString().trim().equals("请选择开始时间")) {
                    presenter.wallet(SPUtils.getInstance().getString("token"), tvDate.getText().toString().trim() + " 00:00:00", "", flowTypes, pageNum, pageSize);
                } else {
                    presenter.wallet(SPUtils.getInstance().getString("token"), tvDate.getText().toString().trim() + " 00:00:00", getTime(date) + " 23:59:59", flowTypes, pageNum, pageSize);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择日期")
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setOutSideCancelable(true)// 点击空白处是否消失
                .setTitleColor(Color.parseColor("#2B2B2B"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#FF7200"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#888888"))//取消按钮文字颜色
                .setTitleBgColor(0xFFffffff)//标题背景颜色
                .setBgColor(0xFFffffff)//滚轮背景颜色
                .setContentTextSize(20)
                .setDate(ca)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    //把Date格式化为 yyyy-MM-dd
    private String getTime(Date date) {
        // Uses the same pattern as timeCompare, so the texts it writes parse back there; a new
        // formatter is made on each call with the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        return format.format(date);

    }

    /*
     * --比较两个时间的大小
     * 结束早于开始返回1，相等返回2，结束晚于开始返回3，无法解析返回0
     */
    public static int timeCompare(String startTime, String endTime) {
        // Stays 0 when either string fails to parse, which includes the placeholder texts, so
        // callers treat unparsable input as no conflict.
        int i = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date date1 = dateFormat.parse(startTime);

            Date date2 = dateFormat.parse(endTime);
            // Both values are midnight of their day, so comparing milliseconds compares calendar
            // days; a start one day after the end gives 1, the same day gives 2, and an earlier
            // start gives 3.
            if (date2.getTime() < date1.getTime()) {
                i = 1;
            } else if (date2.getTime() == date1.getTime()) {
                i = 2;
            } else if (date2.getTime() > date1.getTime()) {
                i = 3;
            }
        } catch (Exception e) {
        }
        return i;
    }

    @Override
    public void wallet(LazyResponse<SuperWalletBean> body, SuperWalletBean data) {
        // errno 0 marks success; any other value shows errmsg and leaves the header texts and list
        // unchanged.
        if (body.errno == 0) {
            tvPay.setText("收入：" + doubleToString(data.getTotalBonusInAmount()));
            tvCost.setText("提现：" + doubleToString(data.getTotalBonusWithdrawAmount()));
            tvMb.setText(doubleToString(data.getBonusBalance()));
            tvUnmb.setText(doubleToString(data.getFrozenBonusBalance()));
            mUserRolesBeans = data.getUserRoles();
            // pageNum 1 means a fresh query, so the list is replaced and the refresh indicator is
            // closed; a later page is appended and closes the load-more indicator.
            if (pageNum == 1) {
                smartRefreshLayout.finishRefresh();
                myWalletAdapter.replaceData(data.getList());
            } else {
                smartRefreshLayout.finishLoadMore();
                myWalletAdapter.setApendData(data.getList());
            }
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
            if (pageNum == 1) {
                smartRefreshLayout.finishRefresh();
            } else {
                smartRefreshLayout.finishLoadMore();
                // After two load-mores pageNum is 3; if that call fails it drops back to 2, so the
                // next pull asks for page 3 again. A failed page-one request keeps pageNum at 1
                // and the current list.
                pageNum--;
            }
        }
    }
}
