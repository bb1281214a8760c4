/*
 * Dial pad screen: keypad buttons build a phone number in a StringBuffer that is mirrored into
 * etTel, with the system soft keyboard suppressed so the pad is the input source. A delete icon
 * removes the character before the cursor and copies the result back into the buffer, keeping the
 * two in step. The call icon sends the number through the host MbTelActivity's presenter, not this
 * fragment's own. Of the MbTelOneView callbacks, only callback does anything (a toast).
 */
package com.torvatix.yuuko.main.MbTel;

import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseFragment;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.voip.GetBalanceBean;
import com.torvatix.yuuko.Bean.voip.TokenBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.main.MbTelActivity;
import com.torvatix.yuuko.module.tel.MbTelOnePresenter;
import com.torvatix.yuuko.module.tel.MbTelOneView;

import java.lang.reflect.Method;

public class MbTelOneFragment extends BaseFragment<MbTelOneView, MbTelOnePresenter> implements MbTelOneView {


    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.button2)
    Button button2;
    @BindView(R.id.button3)
    Button button3;
    @BindView(R.id.button4)
    Button button4;
    @BindView(R.id.button5)
    Button button5;
    @BindView(R.id.button6)
    Button button6;
    @BindView(R.id.button7)
    Button button7;
    @BindView(R.id.button8)
    Button button8;
    @BindView(R.id.button9)
    Button button9;
    @BindView(R.id.button0)
    Button button0;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.img_del)
    ImageView imgDel;
    @BindView(R.id.iv_call)
    ImageView ivCall;


    /**
     * Holds the number built from keypad presses; each press appends to it and replaces the whole
     * field text, so any direct edit of etTel must be copied back here, as the delete handler
     * does.
     */
    StringBuffer stringBuffer = new StringBuffer();
    /**
     * Set by a cast in initViews, so this fragment must be hosted by MbTelActivity or that cast
     * throws ClassCastException.
     */
    private MbTelActivity mMbTelActivity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mt_one;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        mMbTelActivity = (MbTelActivity) getActivity();
        // Own account number from the default shared preferences, "" if never stored; read once
        // and captured by the call click handler.
        String phonenumber = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("account", "");

        forbidDefaultSoftKeyboard();
        // Keypad labels put the letters under the digit in a smaller size; button1 is not given
        // one and keeps its layout text.
        SpannableString b0 = Size0("0\n+");
        SpannableString b2 = Size("2\nABC");
        SpannableString b3 = Size("3\nDEF");
        SpannableString b4 = Size("4\nGHI");
        SpannableString b5 = Size("5\nJKL");
        SpannableString b6 = Size("6\nMNO");
        SpannableString b7 = Sizefour("7\nPQRS");
        SpannableString b8 = Size("8\nTUV");
        SpannableString b9 = Sizefour("9\nWXYZ");
        button0.setText(b0);
        button2.setText(b2);
        button3.setText(b3);
        button4.setText(b4);
        button5.setText(b5);
        button6.setText(b6);
        button7.setText(b7);
        button8.setText(b8);
        button9.setText(b9);

        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                imgDel.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The delete icon is visible only while the field has text; beforeTextChanged
                // hides it first, and this restores it when the new text is non-empty.
                if (charSequence.length() == 0) {
                    imgDel.setVisibility(View.GONE);
                } else {
                    imgDel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the cursor at the end after every change, so a delete normally removes the
                // last digit.
                etTel.setSelection(etTel.getText().length());
                // Runs after every text change and replaces the previous click listener; the
                // handler reads the field and cursor at click time.
                imgDel.setOnClickListener(v -> {

                    int index = etTel.getText().toString().length();
                    int curPos = etTel.getSelectionStart();
                    // Removes the character just before the cursor, e.g. "138" with the cursor at
                    // 3 becomes "13" with the cursor at 2; nothing happens on an empty field or
                    // with the cursor at 0.
                    if (index > 0 && (curPos > 0) && (curPos <= index)) {
                        String s = etTel.getText().toString();
                        etTel.setText(s.substring(0, curPos - 1) + s.subSequence(curPos, index));
                        etTel.setSelection(curPos - 1);
                        // Resyncs the buffer so the next keypad press appends to the edited
                        // number, not the old one.
                        stringBuffer.replace(0, stringBuffer.length(), etTel.getText().toString());

                    }
                });
            }
        });

        ivCall.setOnClickListener(view -> {
            // An empty field only shows a "number cannot be empty" toast and sends nothing.
            if (etTel.getText().toString().equals("") || etTel.getText().toString().isEmpty() || etTel.getText().toString() == null) {

                Toast.makeText(getActivity(), "手机号不能为空", Toast.LENGTH_SHORT).show();
            } else {
                // Passes the stored "token", the own account number, the trimmed dialled number
                // and "accessToken" to the activity's presenter.
                mMbTelActivity.presenter.callback(SPUtils.getInstance().getString("token"), phonenumber, etTel.getText().toString().trim(), SPUtils.getInstance().getString("accessToken"));
            }

        });

    }

    /**
     * 禁止 etTel 获取焦点时弹出系统软键盘
     */
    private void forbidDefaultSoftKeyboard() {
        if (etTel == null) {
            return;
        }
        // Uses reflection to call EditText.setShowSoftInputOnFocus(false), so focusing etTel no
        // longer opens the system keyboard; it runs only above API 10.
        if (Build.VERSION.SDK_INT > 10) {
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(etTel, false);
            } catch (Exception e) {
                // If the lookup or call fails, the error is only printed and the system keyboard
                // may still appear on focus.
                e.printStackTrace();
            }

        }
    }

    @Override
    public void initData() {
        // Each digit button appends its view tag, set in the layout, rather than its label text,
        // so the spanned labels never reach the number.
        button0.setOnClickListener(v -> {
            stringBuffer.append(button0.getTag());
            etTel.setText(stringBuffer);
        });
        button1.setOnClickListener(v -> {
            stringBuffer.append(button1.getTag());
            etTel.setText(stringBuffer);
        });
        button2.setOnClickListener(v -> {
            stringBuffer.append(button2.getTag());
            etTel.setText(stringBuffer);
        });
        button3.setOnClickListener(v -> {
            stringBuffer.append(button3.getTag());
            etTel.setText(stringBuffer);
        });
        button4.setOnClickListener(v -> {
            stringBuffer.append(button4.getTag());
            etTel.setText(stringBuffer);
        });
        button5.setOnClickListener(v -> {
            stringBuffer.append(button5.getTag());
            etTel.setText(stringBuffer);
        });
        button6.setOnClickListener(v -> {
            stringBuffer.append(button6.getTag());
            etTel.setText(stringBuffer);
        });
        button7.setOnClickListener(v -> {
            stringBuffer.append(button7.getTag());
            etTel.setText(stringBuffer);
        });
        button8.setOnClickListener(v -> {
            stringBuffer.append(button8.getTag());
            etTel.setText(stringBuffer);
        });
        button9.setOnClickListener(v -> {
            stringBuffer.append(button9.getTag());
            etTel.setText(stringBuffer);
        });

    }

    /**
     * For "0\n+" the 12dip span covers index 2, the "+" after the line break.
     */
    private SpannableString Size0(String string) {
        SpannableString ss1 = new SpannableString(string);//定义要显示的文本
        ss1.setSpan(new AbsoluteSizeSpan(34, true), 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new AbsoluteSizeSpan(12, true), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss1;

    }

    /**
     * For three-letter keys such as "2\nABC", indices 2 to 4 (end 5 exclusive) are the letters,
     * drawn at 9dip.
     */
    private SpannableString Size(String string) {
        SpannableString ss1 = new SpannableString(string);//定义要显示的文本
        ss1.setSpan(new AbsoluteSizeSpan(34, true), 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new AbsoluteSizeSpan(9, true), 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss1;

    }
    /**
     * For four-letter keys such as "7\nPQRS", indices 2 to 5 (end 6 exclusive) cover the letters
     * at 9dip.
     */
    private SpannableString Sizefour(String string) {
        SpannableString ss1 = new SpannableString(string);//定义要显示的文本
        ss1.setSpan(new AbsoluteSizeSpan(34, true), 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new AbsoluteSizeSpan(9, true), 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss1;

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
    public void getBalance(GetBalanceBean data) {

    }

}
