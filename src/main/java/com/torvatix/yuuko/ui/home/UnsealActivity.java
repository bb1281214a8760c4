/*
 * Explains an account freeze and lets the user request a release for the phone number passed as
 * the "mobile" extra. The button sends that number through the presenter. The unseal callback
 * moves the user to a fresh login screen once the server reports success.
 */
package com.torvatix.yuuko.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.home.UnsealPresenter;
import com.torvatix.yuuko.module.home.UnsealView;
import com.torvatix.yuuko.ui.LoginActivity;

public class UnsealActivity extends BaseActivity<UnsealView, UnsealPresenter> implements UnsealView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.btm_unseal)
    Button btmUnseal;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unseal;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {

    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        String mobile = getIntent().getStringExtra("mobile");
        toolbarTitle.setText("账号冻结说明");
        // The back arrow hands result code 100 with an empty intent to the launching screen before
        // finishing.
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });

        // The contact text is a string resource parsed as HTML, so its markup is rendered rather
        // than shown as text.
        tvPhone.setText(Html.fromHtml(getResources().getString(R.string.unseal_phone)));

        // Each tap sends a new request. Nothing here blocks repeated taps while one is pending.
        btmUnseal.setOnClickListener(view -> {
            presenter.unseal(mobile);

        });
    }

    @Override
    public UnsealPresenter initPresenter() {
        return new UnsealPresenter();
    }

    /**
     * On errno 0 this shows the server message and starts login with NEW_TASK and CLEAR_TASK,
     * which replaces the whole task so this screen and those beneath it are removed. Any other
     * errno shows nothing.
     */
    @Override
    public void unseal(LazyResponse body) {
        if (body.errno == 0) {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this,LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        }
    }
}
