package com.torvatix.yuuko.utils.password;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvatix.yuuko.R;

/**
 * Pay-password entry: a row of six boxes and a number pad (1-9, 0 and delete). Each key fills the
 * next box with a dot; when the sixth digit is typed, OnPayClickListener.onPassFinish gets the six
 * digits and further keys are ignored until one is deleted. The close icon and the "忘记密码?" text
 * report onPayClose and onPayForget. The view only collects the digits; the caller checks them.
 */
public class PayPassView extends LinearLayout {

    private static final int PASS_LENGTH = 6;
    private static final int KEY_HEIGHT_DP = 54;
    /**
     * Keys in pad order; "" is the blank key left of 0, "删除" removes the last digit.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};

    private final StringBuilder password = new StringBuilder();
    private TextView[] passBoxes = new TextView[PASS_LENGTH];
    private OnPayClickListener listener;

    ImageView ivPayClose;
    TextView tvPayTitle;
    TextView tvPayForget;
    LinearLayout llPayPass;
    GridView gvPayKeyboard;

    public PayPassView(Context context) {
        this(context, null);
    }

    public PayPassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.view_pay_pass, this, true);
        ivPayClose = (ImageView) view.findViewById(R.id.iv_pay_close);
        tvPayTitle = (TextView) view.findViewById(R.id.tv_pay_title);
        tvPayForget = (TextView) view.findViewById(R.id.tv_pay_forget);
        llPayPass = (LinearLayout) view.findViewById(R.id.ll_pay_pass);
        gvPayKeyboard = (GridView) view.findViewById(R.id.gv_pay_keyboard);
        initViews();
    }

    private void initViews() {
        tvPayTitle.setText("请输入支付密码");
        tvPayForget.setText("忘记密码?");

        // Six equal boxes sharing one outline, each showing a dot once its digit is typed.
        GradientDrawable outline = new GradientDrawable();
        outline.setColor(Color.WHITE);
        outline.setStroke(dp(1), Color.parseColor("#CCCCCC"));
        llPayPass.setBackground(outline);
        llPayPass.setOrientation(HORIZONTAL);
        llPayPass.removeAllViews();
        for (int i = 0; i < PASS_LENGTH; i++) {
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(Color.parseColor("#CCCCCC"));
                llPayPass.addView(divider, new LayoutParams(dp(1), ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            llPayPass.addView(box, new LayoutParams(0, dp(48), 1));
            passBoxes[i] = box;
        }

        gvPayKeyboard.setNumColumns(3);
        gvPayKeyboard.setBackgroundColor(Color.parseColor("#DDDDDD"));
        gvPayKeyboard.setHorizontalSpacing(dp(1));
        gvPayKeyboard.setVerticalSpacing(dp(1));
        gvPayKeyboard.setAdapter(new KeyAdapter());
        // Four rows of keys at a fixed height, so the whole pad shows whatever the parent's
        // measure mode (a wrap_content GridView may otherwise show only its first row).
        ViewGroup.LayoutParams keyboardParams = gvPayKeyboard.getLayoutParams();
        if (keyboardParams != null) {
            keyboardParams.height = 4 * dp(KEY_HEIGHT_DP) + 3 * dp(1);
            gvPayKeyboard.setLayoutParams(keyboardParams);
        }
        gvPayKeyboard.setOnItemClickListener((parent, v, position, id) -> onKey(KEYS[position]));

        ivPayClose.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPayClose();
            }
        });
        tvPayForget.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPayForget();
            }
        });
    }

    private void onKey(String key) {
        if (key.isEmpty()) {
            return;
        }
        if (key.equals("删除")) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
                passBoxes[password.length()].setText("");
            }
            return;
        }
        if (password.length() >= PASS_LENGTH) {
            return;
        }
        password.append(key);
        passBoxes[password.length() - 1].setText("●");
        if (password.length() == PASS_LENGTH && listener != null) {
            listener.onPassFinish(password.toString());
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
    }

    public interface OnPayClickListener {
        /**
         * The six digits typed, e.g. "123456".
         */
        void onPassFinish(String passContent);

        void onPayClose();

        void onPayForget();
    }

    /**
     * The number pad keys, built in code: white cells on the grid's grey background, which shows
     * through the one-dp spacing as lines.
     */
    class KeyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return KEYS.length;
        }

        @Override
        public Object getItem(int position) {
            return KEYS[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            return !KEYS[position].isEmpty();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView key = (TextView) convertView;
            if (key == null) {
                key = new TextView(parent.getContext());
                key.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(KEY_HEIGHT_DP)));
                key.setGravity(Gravity.CENTER);
                key.setTextColor(Color.parseColor("#333333"));
            }
            String text = KEYS[position];
            key.setText(text);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, text.length() > 1 ? 16 : 22);
            key.setBackgroundColor(text.isEmpty() ? Color.parseColor("#DDDDDD") : Color.WHITE);
            return key;
        }
    }
}
