/*
 * Shows a horizontal row of three text cells: minus, count and plus. A tap goes through change,
 * which drops steps below 1, stores the new count via setGoodsNumber and reports it with the cart
 * id last given to setCartId (0 until set). The owner also calls setGoodsNumber to show a row's
 * stored count, and that path never calls the listener, so only taps are reported.
 */
package com.torvatix.yuuko.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "- count +" stepper of a cart row. Each tap changes the count by one (never below 1) and
 * tells the listener the new count with the row's cart id.
 */
public class CustomCarGoodsCounterView extends LinearLayout {

    public interface UpdateGoodsNumberListener {
        void updateGoodsNumber(int number, int cartId);
    }

    private static final int MIN_NUMBER = 1;

    private final TextView minus;
    private final TextView count;
    private final TextView plus;
    /**
     * Shown in the count cell when the constructor builds it.
     */
    private int goodsNumber = MIN_NUMBER;
    private int cartId;
    private UpdateGoodsNumberListener updateGoodsNumberListener;

    public CustomCarGoodsCounterView(Context context) {
        this(context, null);
    }

    public CustomCarGoodsCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minus = counterCell(context, "-");
        count = counterCell(context, String.valueOf(goodsNumber));
        plus = counterCell(context, "+");
        addView(minus);
        addView(count);
        addView(plus);
        // The lambdas read goodsNumber at tap time, so each tap steps from the current value.
        minus.setOnClickListener(v -> change(goodsNumber - 1));
        plus.setOnClickListener(v -> change(goodsNumber + 1));
    }

    /**
     * Package-private so CustomCarGoodsCounterView2 builds identical cells. The 28dp minimum width
     * is converted to pixels for the screen density, e.g. 84 px at density 3.
     */
    static TextView counterCell(Context context, String text) {
        TextView cell = new TextView(context);
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.parseColor("#333333"));
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int minWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
                context.getResources().getDisplayMetrics());
        cell.setMinWidth(minWidth);
        cell.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return cell;
    }

    private void change(int number) {
        // At count 1 a minus tap asks for 0 and returns here without calling the listener; the
        // equality check skips a report when the value would not change.
        if (number < MIN_NUMBER || number == goodsNumber) {
            return;
        }
        setGoodsNumber(number);
        if (updateGoodsNumberListener != null) {
            updateGoodsNumberListener.updateGoodsNumber(goodsNumber, cartId);
        }
    }

    /**
     * Clamps to 1: passing 0 or a negative value shows 1. It never calls the listener.
     */
    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = Math.max(MIN_NUMBER, goodsNumber);
        count.setText(String.valueOf(this.goodsNumber));
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setUpdateGoodsNumberListener(UpdateGoodsNumberListener updateGoodsNumberListener) {
        this.updateGoodsNumberListener = updateGoodsNumberListener;
    }

    /**
     * A disabled counter (an invalid cart row) ignores taps on its buttons.
     */
    @Override
    public void setEnabled(boolean enabled) {
        // The count cell has no click listener, so only the two buttons need switching.
        super.setEnabled(enabled);
        minus.setEnabled(enabled);
        plus.setEnabled(enabled);
    }
}
