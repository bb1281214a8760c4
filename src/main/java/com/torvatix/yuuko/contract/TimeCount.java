/*
 * Runs a resend-code button through one countdown: each tick disables the button and shows the
 * whole seconds left, and onFinish re-enables it with the bright colour and background.
 */
package com.torvatix.yuuko.contract;

import android.os.CountDownTimer;
import android.widget.Button;

import com.torvatix.yuuko.R;

public class TimeCount extends CountDownTimer {

    private Button register_getyzm;
    private int unClickedTextColor;    //不可点击文字颜色
    private int enableClickTextColor;    //可点击文字颜色


    /**
     * The two colours are colour ints passed straight to setTextColor; the countdown begins only
     * when start() is called.
     */
    public TimeCount(long millisInFuture, long countDownInterval, Button register_getyzm, int unClickedTextColor, int enableClickTextColor) {
        super(millisInFuture, countDownInterval);
        this.register_getyzm = register_getyzm;
        this.unClickedTextColor = unClickedTextColor;
        this.enableClickTextColor = enableClickTextColor;
    }


    @Override
    public void onTick(long millisUntilFinished) {//倒计时过程中调用
        register_getyzm.setClickable(false);//设置不可点击
        // Integer division truncates, so 59999 ms left shows "59s后重发".
        register_getyzm.setText(millisUntilFinished / 1000 + "s后重发");//设置倒计时时间
        //设置按钮为暗色
        register_getyzm.setTextColor(unClickedTextColor);
        //设置按钮为暗色
        register_getyzm.setBackgroundResource(R.drawable.round_corner_e9e9e9_14);
    }

    @Override
    public void onFinish() {//倒计时完成后调用
        register_getyzm.setText("重新获取");
        register_getyzm.setClickable(true);//重新获得点击
        //设置按钮为亮色
        register_getyzm.setTextColor(enableClickTextColor);
        //设置按钮为亮色
        register_getyzm.setBackgroundResource(R.drawable.count_down);
    }

}
