/*
 * Edits the user's nickname. The current value arrives in the NickName_mine extra and is
 * prefilled. The trimmed text is sent with the stored token, and nickNameSuccess closes the screen
 * with result 100 when errno is 0. Touches that reach the activity itself hide the soft keyboard.
 */
package com.torvatix.yuuko.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Mine.NickNamePresenter;
import com.torvatix.yuuko.module.Mine.NickNameView;

public class NickNameActivity extends BaseActivity<NickNameView, NickNamePresenter> implements NickNameView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.btn_nickname)
    TextView btnNickname;


    @Override
    public int getLayoutId() {
        return R.layout.activity_nickname;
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
        String nickname = intent.getStringExtra("NickName_mine");
        toolbarTitle.setText("完善个人昵称");
        etNickname.setText(nickname);
        // Places the cursor after the prefilled text; a missing extra leaves an empty field with
        // the cursor at 0.
        etNickname.setSelection(etNickname.getText().length());
        imgBack.setOnClickListener(v -> {
            Intent intent1 = new Intent();
            // Back also returns 100, so the caller handles it the same way as a successful save.
            setResult(100, intent1);
            finish();
        });

        btnNickname.setOnClickListener(view -> {
            // Whitespace-only input counts as empty: "  " trims to "", shows the toast and sends
            // nothing.
            if (etNickname.getText().toString().trim().equals("")){
                Toast.makeText(this,"昵称不能为空",Toast.LENGTH_SHORT).show();
            }else{
                presenter.nickName(SPUtils.getInstance().getString("token"),etNickname.getText().toString().trim());
            }
        });
        // Only clears the field; no request is made.
        ivNull.setOnClickListener(view -> etNickname.setText(""));
    }

    @Override
    public NickNamePresenter initPresenter() {
        return new NickNamePresenter();
    }

    @Override
    public void nickNameSuccess(LazyResponse body) {
        // A non-zero errno shows nothing and keeps the screen open for another try.
        if (body.errno==0){
            Toast.makeText(this,body.errmsg,Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        }
    }

    @Override
    public void registered(LazyResponse body) {

    }
    //点击除键盘区域外，键盘自动收缩处理逻辑
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //点击除键盘外区域键盘自动收缩
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Returns what hideSoftInputFromWindow reports instead of the superclass result
            // whenever a view has focus; the activity only gets touches that no view consumed.
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }
}
