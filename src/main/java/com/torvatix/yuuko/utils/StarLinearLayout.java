/*
 * Builds five ImageViews in a row, each with a click listener bound to its own 1-based level. A
 * tap stores that level as the score, redraws every star from it and then calls the listener. The
 * stars use the platform's big star on and off drawables.
 */
package com.torvatix.yuuko.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars for a 1-5 rating. Tapping the n-th star lights stars 1..n, sets the score
 * to n and tells the listener. The score is 0 until a star is tapped.
 */
public class StarLinearLayout extends LinearLayout {

    private static final int STAR_COUNT = 5;

    public interface ChangeListener {
        void onChange(int level);
    }

    private final ImageView[] stars = new ImageView[STAR_COUNT];
    private int score;
    private ChangeListener changeListener;

    public StarLinearLayout(Context context) {
        this(context, null);
    }

    public StarLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            // A final copy of i + 1 is captured by the lambda, so the star at index 2 sets level
            // 3.
            final int level = i + 1;
            star.setOnClickListener(v -> setScore(level));
            stars[i] = star;
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        showScore();
    }

    private void setScore(int level) {
        // Tapping the star already selected still redraws and notifies again.
        score = level;
        showScore();
        if (changeListener != null) {
            changeListener.onChange(level);
        }
    }

    private void showScore() {
        for (int i = 0; i < STAR_COUNT; i++) {
            // Stars whose index is below the score are lit; a score of 3 lights indexes 0, 1 and
            // 2.
            stars[i].setImageResource(i < score
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    /**
     * 0 until a star is tapped; it can only change by tapping.
     */
    public int getScore() {
        return score;
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }
}
