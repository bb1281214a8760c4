/*
 * Shows the calling account's phone number and remaining minutes, and opens the top-up and
 * call-history screens. The balance is requested through MbTelOnePresenter with the "accessToken"
 * value from SPUtils, once in initData and again each time the fragment is shown after being
 * hidden. The getBalance view callback fills the two text views. callback turns a LazyResponse
 * into a toast, and getSuccess does nothing here.
 */
package com.torvatix.yuuko.main.MbTel;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseFragment;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.voip.GetBalanceBean;
import com.torvatix.yuuko.Bean.voip.TokenBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.tel.MbTelOnePresenter;
import com.torvatix.yuuko.module.tel.MbTelOneView;
import com.torvatix.yuuko.ui.tel.TelHistoryActivity;
import com.torvatix.yuuko.ui.tel.TelPayActivity;

public class MbTelFourFragment extends BaseFragment<MbTelOneView, MbTelOnePresenter> implements MbTelOneView {


    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.tv_remaning)
    TextView tvRemaning;


    /**
     * Fires when a show/hide transaction changes this fragment, so the balance is reloaded each
     * time the tab becomes visible again rather than only on first creation.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            presenter.getBalance(SPUtils.getInstance().getString("accessToken"));

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mt_four;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        //划线
        tvHistory.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Both buttons only start a new activity and pass no extras; the target screens read
        // whatever they need themselves.
        btnPay.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), TelPayActivity.class);
            startActivity(intent);
        });
        tvHistory.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), TelHistoryActivity.class);
            startActivity(intent);
        });

    }

    @Override
    public void initData() {
        // First balance load; the same token key is read again on every later refresh, so a
        // changed token is picked up without rebuilding the fragment.
        presenter.getBalance(SPUtils.getInstance().getString("accessToken"));
    }

    @Override
    public MbTelOnePresenter initPresenter() {
        return new MbTelOnePresenter();
    }

    @Override
    public void getSuccess(TokenBean data) {

    }

    @Override
    public void callback(LazyResponse body) {
        // errno 0 shows a custom centred toast built from login_message_text; any other code shows
        // the server's errmsg text as a plain short toast.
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
    public void getBalance(GetBalanceBean data) {
        // A null result leaves the previous number and minutes on screen; otherwise the text reads
        // e.g. "剩余: 30 分钟" for 30 minutes.
        if (data!=null){
            tvPhonenum.setText(data.getMobile());
            tvRemaning.setText("剩余: " + data.getMinutes() + " 分钟");

        }
    }
}
