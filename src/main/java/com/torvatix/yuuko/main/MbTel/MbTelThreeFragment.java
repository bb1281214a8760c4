/*
 * Lists call records and lets the user redial one of them. Records are requested with getHd(1,
 * accessToken) when data is first set up, on pull-to-refresh, and whenever the fragment is shown
 * after being hidden. The getHd view callback swaps the adapter data and toggles between the list
 * and an empty-state layout. Tapping a record opens a confirm dialog whose confirm button places
 * the call through the host MbTelActivity's presenter. The other TelAddListView callbacks besides
 * callback do nothing here.
 */
package com.torvatix.yuuko.main.MbTel;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvatix.baselib.component.BaseFragment;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.voip.GetHdBean;
import com.torvatix.yuuko.Bean.voip.GetPakeageListBean;
import com.torvatix.yuuko.Bean.voip.RechargeBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.tel.TelRecordsAdapter;
import com.torvatix.yuuko.main.MbTelActivity;
import com.torvatix.yuuko.module.tel.TelAddListPresenter;
import com.torvatix.yuuko.module.tel.TelAddListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MbTelThreeFragment extends BaseFragment<TelAddListView, TelAddListPresenter> implements TelAddListView {


    @BindView(R.id.rv_records)
    SwipeRecyclerView rvRecords;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;
    TelRecordsAdapter mTelRecordsAdapter;
    /**
     * Starting list handed to the adapter; later results replace it through setNewData rather than
     * being added to it.
     */
    List<GetHdBean.BillBean> mBillBeans = new ArrayList<>();
    private MbTelActivity mMbTelActivity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mt_three;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // Reloads page 1 each time the fragment becomes visible again after a hide.
            presenter.getHd(1, SPUtils.getInstance().getString("accessToken"));

        }

    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {


    }

    @Override
    public void initData() {
        mMbTelActivity = (MbTelActivity) getActivity();
        // Read once here and captured by the dialog's confirm handler, so a later change to
        // "account" is not seen until the fragment is rebuilt.
        String phonenumber = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("account", "");

        presenter.getHd(1, SPUtils.getInstance().getString("accessToken"));


        mTelRecordsAdapter = new TelRecordsAdapter(mBillBeans);
        rvRecords.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRecords.setAdapter(mTelRecordsAdapter);

        // Only page 1 is ever requested, so loading more is turned off and pull-to-refresh is the
        // only reload gesture.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.getHd(1, SPUtils.getInstance().getString("accessToken"));
        });
        mTelRecordsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
                // A BitmapDrawable with no bitmap draws nothing, so the dialog shows only the
                // pop_update layout's own background.
                Drawable d = new BitmapDrawable();
                builder.getWindow().setBackgroundDrawable(d);
                builder.show();
                if (builder.getWindow() == null) {
                    return;
                }
                // The content is set after show(), replacing the window's view with pop_update.
                builder.getWindow().setContentView(R.layout.pop_update); // 此处可以设置dialog显示的view,也可以用layoutid传入
                // Sets 60 pixels of padding, not dp, on both sides, so the dialog gets narrower
                // margins on denser screens.
                builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);
                TextView msg = builder.findViewById(R.id.tv_msg);
                Button cancle = builder.findViewById(R.id.btn_cancle);
                Button sure = builder.findViewById(R.id.btn_sure);
                // If pop_update lacks any of the three views, the dialog stays open empty with no
                // buttons wired.
                if (msg != null && cancle != null && sure != null) {
                    // The message reads "呼叫 " followed by the tapped record's getCalle164() value.
                    msg.setText("呼叫 " + mTelRecordsAdapter.getData().get(position).getCalle164());
                    cancle.setOnClickListener(v -> {
                        builder.dismiss();
                    });
                    sure.setOnClickListener(v -> {
                        // Uses the same arguments as the dial pad, with the record's number as the
                        // callee, then closes the dialog.
                        mMbTelActivity.presenter.callback(SPUtils.getInstance().getString("token"), phonenumber, mTelRecordsAdapter.getData().get(position).getCalle164(), SPUtils.getInstance().getString("accessToken"));
                        builder.dismiss();
                    });


                }
            }

        });


    }

    @Override
    public TelAddListPresenter initPresenter() {
        return new TelAddListPresenter();
    }

    @Override
    public void getPackagelist(List<GetPakeageListBean> data) {

    }

    @Override
    public void oldPaypwd(LazyResponse body) {

    }

    @Override
    public void recharge(RechargeBean data) {

    }

    @Override
    public void paywaySuccess(LazyResponse body) {

    }

    @Override
    public void callback(LazyResponse body) {
        // errno 0 shows the custom centred toast; any other code shows errmsg as a short toast.
        if (body.errno == 0) {
            final View tempView = LayoutInflater.from(getActivity()).inflate(R.layout.login_message_text, null);
            Toast toast = new Toast(getActivity());
            toast.setGravity(Gravity.CENTER, 0, 0);// 可以改变土司的位置
            toast.setView(tempView);// 要显示的view
            toast.show();
        } else {

            Toast.makeText(getActivity(), body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getHd(GetHdBean data) {
        // A null result changes nothing, including the pull-to-refresh state.
        if (data != null) {
            // An empty bill list shows layoutCartnull and hides the list; a non-empty one does the
            // reverse.
            if (data.getBill().size() == 0){
                layoutCartnull.setVisibility(View.VISIBLE);
                rvRecords.setVisibility(View.GONE);
            }else {
                layoutCartnull.setVisibility(View.GONE);
                rvRecords.setVisibility(View.VISIBLE);
            }
            // Replaces the whole adapter data with this page, then ends the refresh animation.
            mTelRecordsAdapter.setNewData(data.getBill());
            smartRefreshLayout.finishRefresh();
        }
    }
}
