/*
 * Feedback form screen: initData reads a stored phone number, and initViews wires a
 * remaining-character counter, a back icon and a submit button. Submit sends token, title, phone
 * and content through FeeBackPresenter, whose answer comes back in feeback. A successful reply
 * closes the screen; any other reply leaves the form filled so the user can send again.
 */
package com.torvatix.yuuko.ui.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Mine.FeeBackPresenter;
import com.torvatix.yuuko.module.Mine.FeeBackView;

public class FeeBackActivity extends BaseActivity<FeeBackView, FeeBackPresenter> implements FeeBackView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_true)
    Button btnTrue;
    @BindView(R.id.view)
    View view;
    /**
     * Phone number sent with each submission; filled in initData, or the fixed fallback text when
     * the preferences hold no phone_mmh entry.
     */
    String moblie;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences preferences = getSharedPreferences("UserPwd_mmh", 0);
        moblie = preferences.getString("phone_mmh", "未获取手机号");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("意见反馈");
        imgBack.setOnClickListener((view) -> {
            Intent intent = new Intent();
            // setResult has to come before finish for result code 100 to reach the caller.
            setResult(100, intent);
            finish();
        });
        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts down from 300, e.g. 12 characters typed shows 288/300.
                int num = s.length();
                num = 300 - num;
                tvNum.setText(num + "/300");

            }
        });
        btnTrue.setOnClickListener((view) -> {
            // Content is checked before title, so with both empty only the content prompt appears
            // and no request is sent.
            if (etInfo.getText().toString().isEmpty()) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            } else if (etTitle.getText().toString().isEmpty()) {
                Toast.makeText(this, "请输入反馈标题", Toast.LENGTH_SHORT).show();
            } else {
                presenter.feeback(SPUtils.getInstance().getString("token"), etTitle.getText().toString().trim(), moblie, etInfo.getText().toString().trim());
            }

        });
    }

    @Override
    public FeeBackPresenter initPresenter() {
        return new FeeBackPresenter();
    }


    @Override
    public void feeback(LazyResponse body) {
        // Both branches show the server's errmsg; only errno 0 also closes the screen.
        if (body.errno == 0) {
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }
}
