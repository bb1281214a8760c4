/*
 * Shows a screen titled for credit card evaluation. initViews sets the toolbar title and makes the
 * back icon finish the activity with result code 100, initPresenter supplies a
 * CreditTestPresenter, and the other lifecycle hooks are empty.
 */
package com.torvatix.yuuko.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.home.CreditTestPresenter;
import com.torvatix.yuuko.module.home.CreditTestView;

/**
 * 信用卡测评
 */

public class CreditTestActivity extends BaseActivity<CreditTestView, CreditTestPresenter> implements CreditTestView {


    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_idcardnum)
    EditText etIdcardnum;
    @BindView(R.id.et_banknum)
    EditText etBanknum;
    @BindView(R.id.et_bankphone)
    EditText etBankphone;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_credit_test;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {


    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String ss = intent.getStringExtra("mobile");
        toolbarTitle.setText("信用卡测评");
        // The empty intent carries no data; the caller receives only result code 100.
        imgBack.setOnClickListener(v -> {
            Intent intent1 = new Intent();
            setResult(100, intent1);
            finish();
        });
    }

    @Override
    public CreditTestPresenter initPresenter() {
        return new CreditTestPresenter();
    }


}
