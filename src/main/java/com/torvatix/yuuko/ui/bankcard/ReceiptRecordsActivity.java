/*
 * Lists the receipt records for one bank card, requesting them through ReceiptRecordsPresenter
 * with the saved "token" and the card id taken from the intent. On start, historylist loads the
 * list and the historylist callback replaces the adapter data. Two bottom date pickers fill the
 * start and end dates. Search, pull-to-refresh and load-more each call cashhistorylist with those
 * dates, pageNum and pageSize. The shared pageNum field then decides in the cashhistorylist
 * callback whether a page replaces the list or is appended. The fields bankId, sdate2, edate2 and
 * pageNum are shared between the listeners and the callbacks.
 */
package com.torvatix.yuuko.ui.bankcard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.Bank.record.RecordsBean;
import com.torvatix.yuuko.Bean.Bank.record.RecordsListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.RecordsAdapter;
import com.torvatix.yuuko.module.bankcard.ReceiptRecordsPresenter;
import com.torvatix.yuuko.module.bankcard.ReceiptRecordsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ReceiptRecordsActivity extends BaseActivity<ReceiptRecordsView ,ReceiptRecordsPresenter> implements ReceiptRecordsView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_records)
    RecyclerView rvRecords;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_date1)
    LinearLayout llDate1;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.btn_search)
    Button btnSearch;

    RecordsAdapter recordsAdapter;
    /**
     * sdate1 and edate1 hold the year-month text shown in the labels, and sdate2 and edate2 hold
     * the year-month-day form sent to the server. All four stay null until a date is picked, so
     * searching first sends null dates.
     */
    String bankId,sdate1,edate1,sdate2,edate2;
    /**
     * This is the list handed to RecordsAdapter when it is created.
     */
    List<RecordsListBean>recordsListBeans = new ArrayList<>();
    /**
     * Each cashhistorylist request asks for up to 20 records.
     */
    int pageSize = 20;
    /**
     * Pages count from 1, and the value 1 is what makes cashhistorylist replace the list instead
     * of appending to it.
     */
    int pageNum = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_receipt_records;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 with a non-null Intent triggers a reload. An Intent with no
        // "BindCard_ID" extra, like the ones the back buttons in this package send, sets bankId to
        // null.
        if (resultCode == 100){
            if (data!=null){
                bankId = data.getStringExtra("BindCard_ID");
                // This reload uses the unfiltered historylist call, not the date-filtered search.
                presenter.historylist(SPUtils.getInstance().getString("token"),bankId);

            }
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("收银记录");
        imgBack.setOnClickListener(view->{
            Intent intent = new Intent();
            setResult(100,intent);
            finish();
        });
        // This card id is used by every presenter request on this screen.
        bankId = getIntent().getStringExtra("BindCard_ID");
        llDate.setOnClickListener(view -> {
            Display currentDisplay = getWindowManager().getDefaultDisplay();
            // The picker shows only year, month and day columns. On confirm, the same date is
            // formatted twice: once as year-month, shown with 月 appended, and once as
            // year-month-day for the request. The v parameter is the view later passed to show,
            // which here is tvDate.
            TimePickerView timePickerView =new TimePickerBuilder(this, (date, v) -> {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
                sdate1 = format.format(date);
                sdate2 = format2.format(date);

                ((TextView) v).setText(sdate1+"月");
            })
                    .setTimeSelectChangeListener(date -> {
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isDialog(true)
                    .build();

            // Stretch the picker dialog to the full screen width
            Dialog mDialog = timePickerView.getDialog();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(currentDisplay.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            // getWindow can return null, in which case the picker still shows but without the
            // slide animation or bottom gravity.
            if (dialogWindow != null){
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim); //设置动画
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
            // Passing tvDate here makes it the v that the confirm callback writes the chosen month
            // into.
            timePickerView.show(tvDate);

        });
        // This mirrors the start-date picker but writes the end dates edate1 and edate2 and
        // updates tvDate1.
        llDate1.setOnClickListener(view -> {
            Display currentDisplay = getWindowManager().getDefaultDisplay();
            TimePickerView timePickerView =new TimePickerBuilder(this, (date, v) -> {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
                edate1 = format.format(date);
                edate2 = format2.format(date);
                ((TextView) v).setText(edate1+"月");
            })
                    .setTimeSelectChangeListener(date -> {
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isDialog(true)
                    .build();
            // Stretch the picker dialog to the full screen width
            Dialog mDialog = timePickerView.getDialog();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(currentDisplay.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null){
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim); //设置动画
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
            timePickerView.show(tvDate1);

        });
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        // The first load ignores the date fields and is answered through the historylist callback.
        presenter.historylist(SPUtils.getInstance().getString("token"),bankId);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting to page 1 makes the response replace the current rows instead of being
                // appended to them.
                pageNum = 1;
                presenter.cashhistorylist(SPUtils.getInstance().getString("token"), sdate2,edate2,pageNum,pageSize,bankId);
            }
        });

        recordsAdapter = new RecordsAdapter(recordsListBeans);
        rvRecords.setLayoutManager(new LinearLayoutManager(mInstance));
        rvRecords.setAdapter(recordsAdapter);
        // Both gestures reuse the current sdate2, edate2 and bankId, so they repeat the last
        // search criteria.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so when the response arrives pageNum is
                // above 1 and the page is appended. For example, a search and then two load-more
                // gestures request pages 1, 2 and 3.
                ReceiptRecordsActivity.this.pageNum++;
                presenter.cashhistorylist(SPUtils.getInstance().getString("token"),sdate2,edate2,pageNum,pageSize,bankId);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so that the callback replaces the list and ends the
                // refresh animation.
                ReceiptRecordsActivity.this.pageNum = 1;
                presenter.cashhistorylist(SPUtils.getInstance().getString("token"),sdate2,edate2,pageNum,pageSize,bankId);
            }
        });
    }

    @Override
    public ReceiptRecordsPresenter initPresenter() {
        return new ReceiptRecordsPresenter();
    }

    @Override
    public void historylist(RecordsBean data) {
        if (data!=null){
            // This replaces the rows directly and does not finish any refresh or load-more
            // animation.
            recordsAdapter.setNewData(data.getList());
        }
    }

    @Override
    public void cashhistorylist(RecordsBean data) {
        if (data!=null){
            // The current pageNum chooses the branch. Page 1 replaces the rows and ends the
            // pull-to-refresh animation, while any later page is added after the existing rows and
            // ends the load-more animation.
            if (pageNum == 1) {
                recordsAdapter.replaceData(data.getList());
                smartRefreshLayout.finishRefresh();
            }else {
                // The page is handed to RecordsAdapter.setApendData, and finishLoadMore then ends
                // the load-more animation.
                recordsAdapter.setApendData(data.getList());
                smartRefreshLayout.finishLoadMore();
            }
        }
    }


}
