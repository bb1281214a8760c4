package com.torvatix.baselib.component;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.torvatix.baselib.mvp.BasePresent;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Activity基类
 * onCreate sets the layout, binds the views, creates the presenter and attaches this screen to
 * it, then runs initVariable, initViews and initData in that order. The views stay bound after
 * onDestroy, so a request callback that arrives late still finds them.
 */
public abstract class BaseActivity<V, P extends BasePresent<V>> extends AppCompatActivity {

    public P presenter;
    /**
     * This screen, for the places that need a Context or the screen itself (toasts, intents,
     * dialogs, layout managers). Set first in onCreate.
     */
    protected BaseActivity mInstance;
    private ProgressDialog progressDialog;

    public abstract int getLayoutId();

    public abstract P initPresenter();

    public abstract void initVariable();

    public abstract void initViews(@Nullable Bundle savedInstanceState);

    public abstract void initData();

    /**
     * Money text with two decimals, rounded half up; zero gives "0.00".
     */
    public static String doubleToString(double num) {
        if (Double.isNaN(num) || Double.isInfinite(num)) {
            return String.valueOf(num);
        }
        return BigDecimal.valueOf(num).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A card number shown with only its last four digits, e.g. "**** **** **** 1234".
     */
    public static String BankCard(String cardNum) {
        if (cardNum == null || cardNum.length() <= 4) {
            return cardNum;
        }
        return "**** **** **** " + cardNum.substring(cardNum.length() - 4);
    }

    /**
     * A mainland mobile number with its middle four digits hidden, e.g. "138****5678"; other
     * texts are returned as they are.
     */
    public static String Phone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        presenter = initPresenter();
        presenter.attach((V) this);
        initVariable();
        initViews(savedInstanceState);
        initData();
    }

    /**
     * Closes the soft keyboard opened for the focused view, if any.
     */
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm != null) {
            IBinder token = focus != null ? focus.getWindowToken() : getWindow().getDecorView().getWindowToken();
            imm.hideSoftInputFromWindow(token, 0);
        }
    }

    /**
     * Decodes a Base64 image (a "data:image/...;base64," prefix is allowed), e.g. the server's
     * captcha picture; null when the text is empty or not an image.
     */
    public Bitmap stringToBitmap(String string) {
        if (string == null || string.isEmpty()) {
            return null;
        }
        int comma = string.indexOf(',');
        if (string.startsWith("data:") && comma >= 0) {
            string = string.substring(comma + 1);
        }
        try {
            byte[] bytes = Base64.decode(string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public void toast(int strId) {
        toast(getString(strId));
    }

    public void toast(CharSequence cha) {
        Toast.makeText(this, cha, Toast.LENGTH_SHORT).show();
    }

    /**
     * One dialog is created lazily and reused.
     */
    public void showProgress() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("请稍后...");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected void alert(String msg) {
        alert(msg, null);
    }

    protected void alert(String msg, DialogInterface.OnClickListener onClickListener) {
        alert(msg, true, onClickListener);
    }

    protected void alert(String msg, DialogInterface.OnClickListener onConfirmListener, DialogInterface.OnClickListener onCancelClickListener) {
        alert(msg, true, onConfirmListener, onCancelClickListener);
    }

    protected void alert(String msg, boolean cancelable, DialogInterface.OnClickListener onClickListener) {
        alert(msg, cancelable, onClickListener, null);
    }

    protected void alert(String msg, boolean cancelable, DialogInterface.OnClickListener onConfirmClickListener, DialogInterface.OnClickListener onCancelClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A cancel button appears only when its listener is given.
        if (onCancelClickListener != null) {
            builder.setNeutralButton("取消", onCancelClickListener);
        }
        AlertDialog dialog = builder
                .setTitle("提示")
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton("确定", onConfirmClickListener)
                .create();
        dialog.show();
    }

    /**
     * The back key first runs onBackPressed(0), where a screen can act before it closes (set a
     * result, go elsewhere), then closes the screen as usual.
     */
    @Override
    public void onBackPressed() {
        onBackPressed(0);
        super.onBackPressed();
    }

    /**
     * Hook for the back key; type tells the caller's case (0 for the key itself). Closes the soft
     * keyboard; it does not close the screen.
     */
    public void onBackPressed(int type) {
        hideInput();
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }
}
