/*
 * Builds the same three cells as CustomCarGoodsCounterView through its counterCell helper, but
 * keeps the count internal: each tap steps it by one, clamped at 1, and getGoodsNumber reads it.
 * There is no listener and no public setter.
 */
package com.torvatix.yuuko.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "- count +" quantity picker of the add-to-cart dialogs: starts at 1, never goes below 1.
 * The dialogs read the chosen quantity; stock limits are checked by them.
 */
public class CustomCarGoodsCounterView2 extends LinearLayout {

    private static final int MIN_NUMBER = 1;

    private final TextView count;
    private int goodsNumber = MIN_NUMBER;

    public CustomCarGoodsCounterView2(Context context) {
        this(context, null);
    }

    public CustomCarGoodsCounterView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView minus = CustomCarGoodsCounterView.counterCell(context, "-");
        count = CustomCarGoodsCounterView.counterCell(context, String.valueOf(goodsNumber));
        TextView plus = CustomCarGoodsCounterView.counterCell(context, "+");
        addView(minus);
        addView(count);
        addView(plus);
        // At 1 a minus tap clamps back to 1 and just rewrites the same text.
        minus.setOnClickListener(v -> setGoodsNumber(goodsNumber - 1));
        plus.setOnClickListener(v -> setGoodsNumber(goodsNumber + 1));
    }

    private void setGoodsNumber(int number) {
        goodsNumber = Math.max(MIN_NUMBER, number);
        count.setText(String.valueOf(goodsNumber));
    }

    /**
     * The value after the last tap, or 1 if nothing has been tapped.
     */
    public int getGoodsNumber() {
        return goodsNumber;
    }
}
