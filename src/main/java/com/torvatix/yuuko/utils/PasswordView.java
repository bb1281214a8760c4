/*
 * Keeps the digits as the EditText's real text, capped at six by a length filter, and paints boxes
 * and dots in onDraw in place of that text. A TextWatcher calls the input-finish listener after
 * each change that leaves exactly six characters. onSelectionChanged pins the cursor to the end,
 * so typing only appends and deleting only removes the last digit. PasswordListener is declared
 * here, but nothing in this class calls it.
 */
package com.torvatix.yuuko.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A six-digit entry (pay password, SMS code) drawn as six boxes with a dot per digit typed. When
 * the sixth digit is typed the input-finish listener gets the digits.
 */
public class PasswordView extends AppCompatEditText {

    /**
     * Sets both the filter's maximum length and the number of boxes drawn.
     */
    private static final int LENGTH = 6;

    /**
     * Implemented by the pay-password screens.
     */
    public interface PasswordListener {
        void passwordChange(String changeText);

        void passwordComplete();

        void getPassword(String password, boolean isComplete);

        void keyEnterPress(String password, boolean isComplete);
    }

    public interface InputFinishListener {
        void onInputFinish(String password);
    }

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private InputFinishListener inputFinishListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Typed or pasted characters past the sixth are cut off by the filter.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        // Removing the default background leaves only the drawn boxes visible.
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2);
        boxPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time the text reaches six characters. Deleting one digit and typing
                // another calls it again with the new digits.
                if (s.length() == LENGTH && inputFinishListener != null) {
                    inputFinishListener.onInputFinish(s.toString());
                }
            }
        });
    }

    public void setInputFinishListener(InputFinishListener inputFinishListener) {
        this.inputFinishListener = inputFinishListener;
    }

    /**
     * Draws the boxes and dots instead of the typed text.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The content area between the paddings is split into six equal cells.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout the size is zero and nothing is drawn.
        if (width <= 0 || height <= 0) {
            return;
        }
        float cell = width / LENGTH;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        int typed = getText() == null ? 0 : getText().length();
        // Example: a content size of 600 by 100 px gives 100 px cells and a dot radius of about
        // 16.7 px.
        float radius = Math.min(cell, height) / 6f;
        for (int i = 0; i < LENGTH; i++) {
            float cellLeft = left + i * cell;
            // The one-pixel inset on each side puts neighbouring boxes' two-pixel strokes side by
            // side instead of on top of each other.
            canvas.drawRect(cellLeft + 1, top + 1, cellLeft + cell - 1, top + height - 1, boxPaint);
            // One dot per typed character, filling the boxes from the left.
            if (i < typed) {
                canvas.drawCircle(cellLeft + cell / 2f, top + height / 2f, radius, dotPaint);
            }
        }
    }

    /**
     * New digits always go to the end.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        int end = getText() == null ? 0 : getText().length();
        // Any cursor move or selection elsewhere is reset to the end. setSelection runs this
        // method again, now with both ends at the end, and that call reaches super.
        if (selStart != end || selEnd != end) {
            setSelection(end);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
