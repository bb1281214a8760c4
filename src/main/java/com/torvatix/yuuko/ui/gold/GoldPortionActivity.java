/*
 * Sends a quantity of gold shares to another account after a pay-password check. Tapping the
 * submit button needs a non-empty account and quantity, then shows a confirm dialog. Confirming
 * opens the password dialog, whose entry goes to presenter.oldPaypwd. Its callback, oldPaypwd,
 * calls presenter.portion only when errno is 0, and portion's callback reports the outcome and
 * returns to the gold centre. The shared dialog field and the submit button's enabled state carry
 * state between these steps. Every exit hands mAgent back with result code 100.
 */
package com.torvatix.yuuko.ui.gold;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.gold.GoldGoodsListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.gold.GoldPresenter;
import com.torvatix.yuuko.module.gold.GoldView;
import com.torvatix.yuuko.ui.mine.PaypwdCodeActivity;
import com.torvatix.yuuko.utils.password.PayPassDialog;
import com.torvatix.yuuko.utils.password.PayPassView;

public class GoldPortionActivity extends BaseActivity<GoldView, GoldPresenter> implements GoldView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_user)
    EditText tvUser;
    @BindView(R.id.tv_buynum)
    EditText tvBuynum;
    @BindView(R.id.tv_remarks)
    EditText tvRemarks;
    @BindView(R.id.btn_sure)
    Button btnSure;

    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_remarks)
    LinearLayout llRemarks;


    /**
     * Agent value received from the caller and passed on unchanged to the caller or to
     * GoldCenterActivity; it is never read for logic here.
     */
    private Integer mAgent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goldportion;
    }

    @Override
    public void initVariable() {

    }


    @Override
    public void initData() {
        Intent intent = getIntent();
        // An Integer field holding -1 when the caller sent no "mAgent" extra, so later putExtra
        // calls still pass a real number.
        mAgent = intent.getIntExtra("mAgent", -1);

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("金牌份额发放");

        // Toolbar back does the same as onBackPressed: result code 100 plus mAgent, so the caller
        // can restore its own state.
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("mAgent", mAgent);
            setResult(100, intent);
            finish();
        });


        btnSure.setOnClickListener(view -> {
            // Only account and quantity are required; remarks may be blank and are sent as an
            // empty trimmed string. Whitespace-only input counts as empty because of trim().
            if (tvUser.getText().toString().trim().isEmpty() || tvBuynum.getText().toString().trim().isEmpty()) {
                Toast.makeText(GoldPortionActivity.this, "请完善信息", Toast.LENGTH_SHORT).show();
            } else {
                AlertDialog builder = new AlertDialog.Builder(GoldPortionActivity.this).create();
                builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
                builder.show();
                if (builder.getWindow() == null) {
                    return;
                }
                builder.getWindow().setContentView(R.layout.pop_order2);
                builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);

                TextView tvTitle = builder.findViewById(R.id.tv_title);
                TextView tvInfo = builder.findViewById(R.id.tv_info);
                Button cancle = builder.findViewById(R.id.btn_cancle);
                Button sure = builder.findViewById(R.id.btn_sure);

                if (tvInfo == null || cancle == null || sure == null) {
                    return;
                } else {
                    tvTitle.setText("金牌份额订单");
                    // With account "a1" and quantity "3" the line reads the account label, a1, two
                    // spaces, the quantity label, then 3, so the user can check both before
                    // paying.
                    tvInfo.setText("账号:" + tvUser.getText().toString().trim() + "  " + "数量:" + tvBuynum.getText().toString().trim());

                    cancle.setOnClickListener(v -> builder.dismiss());
                    // Opening the password dialog before dismissing the confirm dialog keeps one
                    // dialog on screen throughout the switch.
                    sure.setOnClickListener(v -> {

                        payDialog();
                        builder.dismiss();
                    });
                }
            }

        });


    }

    /**
     * Set by payDialog and dismissed later by portion, so portion depends on a password dialog
     * having been opened first; each confirm replaces it with a new instance.
     */
    PayPassDialog dialog;

    private void payDialog() {
        dialog = new PayPassDialog(this);
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // Sends the session token and the entered password for checking; the answer comes
                // back asynchronously through oldPaypwd, which decides whether the transfer is
                // sent.
                presenter.oldPaypwd(SPUtils.getInstance().getString("token"), passContent);

            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                // Forgot-password flow: the stored "account" preference, or "" if absent, goes to
                // the reset screen as TelNumber with NOW set to 0.
                String telphone = PreferenceManager.getDefaultSharedPreferences(GoldPortionActivity.this).getString("account", "");
                Intent intent = new Intent(GoldPortionActivity.this, PaypwdCodeActivity.class);
                intent.putExtra("NOW", 0);
                intent.putExtra("TelNumber", telphone);
                startActivity(intent);
                dialog.dismiss();

            }
        });
    }


    @Override
    public GoldPresenter initPresenter() {
        return new GoldPresenter();
    }

    //点击屏幕收起键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch with any focused view only hides the keyboard and consumes the event with the
        // hide result. Without a focused view the event goes to the default handling.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("mAgent", mAgent);
        setResult(100, intent);
        finish();
    }

    @Override
    public void goldgoods(GoldGoodsListBean data) {

    }

    @Override
    public void portion(LazyResponse body) {
        // Re-enabled on both outcomes so a failed transfer can be submitted again; oldPaypwd
        // disabled it before the request.
        btnSure.setEnabled(true);
        if (body.errno == 0) {
            dialog.dismiss();
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(GoldPortionActivity.this, GoldCenterActivity.class);
            intent.putExtra("mAgent", mAgent);
            // CLEAR_TOP returns to an existing GoldCenterActivity in the back stack instead of
            // stacking a second one, and finish() removes this screen as well.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            dialog.dismiss();
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public void sendGoldCard(LazyResponse body) {

    }

    @Override
    public void oldPaypwd(LazyResponse body) {
        if (body.errno == 0) {
            // Disabling submit while the transfer is in flight stops a second confirm dialog from
            // starting a duplicate transfer.
            btnSure.setEnabled(false);
            // Argument order is token, quantity, account, remarks; the password dialog stays open
            // until portion replies.
            presenter.portion(SPUtils.getInstance().getString("token"), tvBuynum.getText().toString().trim(), tvUser.getText().toString().trim(), tvRemarks.getText().toString().trim());
        } else {
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }
}
