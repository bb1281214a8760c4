/*
 * Lists the user's bank cards through the presenter and lets the user add a card or unbind one.
 * The list is requested at start, on pull-to-refresh, when a started screen returns code 100 with
 * a non-null intent, and after an unbind reply with errno 0. Each reply reaches banklist, which
 * fills the adapter and switches between the empty view and the list. Adding a card first fetches
 * user info, and getSuccess then opens either the card screen or the real-name screen, both for
 * result 100.
 */
package com.torvatix.yuuko.ui.mine;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.torvatix.yuuko.Bean.UserInfoBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.MyBankAdapter;
import com.torvatix.yuuko.module.Mine.MyBankPresenter;
import com.torvatix.yuuko.module.Mine.MyBankView;
import com.torvatix.yuuko.ui.bankcard.SaveCardActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyBankActivity extends BaseActivity<MyBankView, MyBankPresenter> implements MyBankView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.recyclerView_bank)
    RecyclerView recyclerViewBank;
    @BindView(R.id.tv_add_credit)
    TextView tvAddCredit;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.rl_have)
    RelativeLayout rlHave;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private MyBankAdapter adapterBank;
    /**
     * Starts as an empty list so the adapter can be built before the first reply; banklist later
     * points this field at the presenter's list.
     */
    List<BankListBean> beans=new ArrayList<>();
    private View v;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bank;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The token is read from SPUtils at each call rather than cached, so every request uses
        // whatever token is stored at that moment.
        presenter.BankList(SPUtils.getInstance().getString("token"),"11");
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Returns code 100 with an empty, non-null intent, the same pair that onActivityResult
            // below reacts to.
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("我的银行卡");
        toolbarRight.setText(" ");
        adapterBank = new MyBankAdapter(beans);
        recyclerViewBank.setLayoutManager(new LinearLayoutManager(mInstance));
        recyclerViewBank.setAdapter(adapterBank);
        tvAddCredit.setOnClickListener(v -> {
            // Does not open a screen directly; the user-info reply in getSuccess picks the screen
            // from the real-name status.
            presenter.getUserInfo(SPUtils.getInstance().getString("token"));
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.BankList(SPUtils.getInstance().getString("token"),"11");
        });
    }

    @Override
    public void initData() {
        // The card id is read at tap time from the adapter's current data, so it matches the row
        // the user touched after any reload.
        adapterBank.setOnItemClickListener((adapter, view, position) -> {
            int bankcardId= adapterBank.getData().get(position).getId();
            AlertDialog dialog = new AlertDialog.Builder(mInstance).create();
            // The content view is set only after show(), because AlertDialog builds its own layout
            // when first shown and would replace an earlier one; a null window leaves the shown
            // dialog empty.
            dialog.show();
            if (dialog.getWindow() == null) {
                return;
            }
            dialog.getWindow().setContentView(R.layout.pop_user);
            // Replaces the default dialog frame so only the pop_user layout is drawn inside the
            // padded window.
            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());

            //设置大小
            dialog.getWindow().getDecorView().setPadding(60,0,60,0);
            TextView msg = dialog.findViewById(R.id.tv_msg);
            TextView title = dialog.findViewById(R.id.tv_name);
            TextView cancle = dialog.findViewById(R.id.btn_cancle);
            TextView sure = dialog.findViewById(R.id.btn_sure);
            // If any of these views is missing from the layout, the dialog stays open with no
            // buttons wired.
            if (msg == null || cancle == null || sure == null) {
                return;
            }
            title.setText("解绑储蓄卡");
            msg.setText("是否解绑此储蓄卡?");
            cancle.setOnClickListener(v -> dialog.dismiss());


            sure.setOnClickListener(v -> {
                // The dialog closes without waiting for the reply; the list reloads later in
                // delectBankcard, and only when errno is 0.
                presenter.delectBankcard(SPUtils.getInstance().getString("token"),bankcardId);
                dialog.dismiss();
            });
        });
    }

    @Override
    public MyBankPresenter initPresenter() {
        return new MyBankPresenter();
    }

    @Override
    public void banklist(List<BankListBean> data) {
            // A null reply leaves the old data, the visible layouts and any running refresh
            // untouched.
            if (data!=null){
                beans=data;
                adapterBank.setNewData(data);
                adapterBank.replaceData(data);
                // Also called after the first load and after reloads that did not come from a
                // pull, where no refresh is running.
                smartRefreshLayout.finishRefresh();
                // Zero cards shows the empty view and hides both the list container and the
                // refresh layout; for example, unbinding the only card gives a size-0 reply and
                // the screen switches to the empty view.
                if (data.size()==0){
                    llNull.setVisibility(View.VISIBLE);
                    rlHave.setVisibility(View.GONE);
                    smartRefreshLayout.setVisibility(View.GONE);
                }else{
                    llNull.setVisibility(View.GONE);
                    rlHave.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                }
            }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both screens started here use request code 100, and the back handlers in this package
        // return 100 with an empty intent, which counts as non-null and so triggers a reload.
        if (resultCode == 100 && data != null) {
            presenter.BankList(SPUtils.getInstance().getString("token"),"11");
        }
    }

    @Override
    public void getSuccess(UserInfoBean data) {
        // A null user info ignores the tap with no message.
        if (data.getUserInfo() != null) {
            if (data.getUserInfo().isRealNameAuthentication()) {
                Intent saveCardIntent = new Intent(mInstance, SaveCardActivity.class);
                startActivityForResult(saveCardIntent, 100);
            } else {
                Intent realNameIntent = new Intent(mInstance, RealNameActivity.class);
                startActivityForResult(realNameIntent,100);
                // The real-name screen is also started for a result, so leaving it with code 100
                // reloads the card list too.
                Toast.makeText(mInstance,"抱歉，您还未实名认证，请先去认证！",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void delectBankcard(LazyResponse body) {
        // The server message is shown whether or not the unbind worked; only errno 0 reloads the
        // list.
        Toast.makeText(mInstance,body.errmsg,Toast.LENGTH_SHORT).show();
        if (body.errno==0){
            presenter.BankList(SPUtils.getInstance().getString("token"),"11");
        }
    }
}
