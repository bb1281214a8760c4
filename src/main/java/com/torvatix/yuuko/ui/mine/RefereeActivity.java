/*
 * Lets the user enter a name, look up the matching user, confirm that match in a dialog and submit
 * it as their referee. Two presenter calls happen in order. The button calls getUserMobile with
 * the stored "token" and the trimmed input, and the result arrives in getUserMobileSuccess. That
 * callback shows a dialog with a masked name and the mobile number; confirming calls Referee with
 * the same input, and the outcome arrives in RefereeSuccess. Both the back button and a successful
 * submission finish with result code 100 and an empty intent.
 */
package com.torvatix.yuuko.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.mine.GetUserMobileBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Mine.RefereePresenter;
import com.torvatix.yuuko.module.Mine.RefereeView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implementing RefereeView is how the presenter delivers its results back through RefereeSuccess
 * and getUserMobileSuccess.
 */
public class RefereeActivity extends BaseActivity<RefereeView, RefereePresenter> implements RefereeView {

    @BindView(R.id.btn_nickname)
    TextView btnNickname;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_null)
    ImageView ivNull;

    @Override
    public int getLayoutId() {
        return R.layout.activity_referee;
    }

    @Override
    public void initVariable() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("添加推荐人");

        // Back uses the same result code, 100, as a successful submission, so the caller receives
        // the same code either way.
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });

        btnNickname.setOnClickListener(view -> {
            // The input is trimmed first, so input made only of whitespace counts as empty: a
            // toast is shown and the presenter is not called.
            if (etNickname.getText().toString().trim().equals("")) {
                Toast.makeText(RefereeActivity.this, "昵称不能为空", Toast.LENGTH_SHORT).show();

            } else {
                presenter.getUserMobile(SPUtils.getInstance().getString("token"), etNickname.getText().toString().trim());
            }

        });

        // Clears the input field only; nothing else is reset.
        ivNull.setOnClickListener(view -> etNickname.setText(""));
    }

    @Override
    public RefereePresenter initPresenter() {
        return new RefereePresenter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While any view has focus, a touch that reaches the activity hides the soft keyboard. The
        // method then returns hideSoftInputFromWindow's result instead of passing the event to
        // super.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void RefereeSuccess(LazyResponse body) {
        // errno 0 means success: the server's message is shown and the activity finishes. Any
        // other errno shows the message and keeps the screen open.
        if (body.errno == 0) {
            Toast.makeText(RefereeActivity.this, body.errmsg, Toast.LENGTH_SHORT).show();
            Intent intent=new Intent();
            setResult(100,intent);
            finish();
        } else {
            Toast.makeText(RefereeActivity.this, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getUserMobileSuccess(GetUserMobileBean data) {
        // A null result shows nothing, so the user gets no feedback.
        if (data != null) {
            AlertDialog builder = new AlertDialog.Builder(this).create();
            // The background must be set before show(); the empty BitmapDrawable replaces the
            // dialog's default frame.
            builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
            builder.show();
            if (builder.getWindow() == null) return;
            // The custom layout is set after show(), and the findViewById calls below run
            // afterwards, so they search this layout.
            builder.getWindow().setContentView(R.layout.pop_referee);
            builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);
            builder.getWindow().setGravity(Gravity.CENTER);
            TextView tv_info = builder.findViewById(R.id.tv_info);
            Button btn_cancle = builder.findViewById(R.id.btn_cancle);
            Button btn_sure = builder.findViewById(R.id.btn_sure);

            // If the layout lacks any of these views, the dialog stays open with no text and no
            // handlers.
            if (tv_info == null || btn_cancle == null || btn_sure == null) return;
            // The name is masked first; for example, "abc" is shown as "**c", while the mobile
            // number is shown as it is.
            tv_info.setText("姓名:  " + replaceNameX(data.getUserInfo().getUsername()) + "\n手机号:  " + data.getUserInfo().getMobile());
            btn_cancle.setOnClickListener(v -> builder.dismiss());
            btn_sure.setOnClickListener(v -> {
                // The submission re-reads the input field's current text rather than using
                // anything from the looked-up data.
                presenter.Referee(SPUtils.getInstance().getString("token"), etNickname.getText().toString().trim());
                builder.dismiss();
            });
        }
    }

    /**
     * Masks every character except the last with "*". The pattern ".{1}" matches one character at
     * a time, and i counts the matches. When i reaches length, the last match is not replaced, so
     * appendTail copies it unchanged. Example: "abcd" matches 4 times; the first 3 become "*",
     * giving "***d". A single character such as "a" is returned as "a", and an empty string gives
     * "".
     */
    public static String replaceNameX(String str) {
        String custName = str;
        int length = custName.length();//名字的长度
        String reg = ".{1}";//逐个字符匹配
        StringBuffer sb = new StringBuffer();
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(str);
        int i=0;
        while (m.find()) {
            if(++i==length){
                //最后一位保留原字符
            }else {
                //不是最后一位时替换为"*"
                m.appendReplacement(sb, "*");
            }
        }
        m.appendTail(sb);
        return sb.toString().toString();
    }
}
