package com.torvatix.yuuko.utils.jdAreaSelect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that can refuse swipes in one direction. The allowed direction names the side whose
 * page may be reached: LEFT lets the user swipe back to the previous (left) page but not on to the
 * next one, RIGHT the opposite, ALL both and NONE neither. Pages can still be changed with
 * setCurrentItem.
 */
public class LimitSlideDirectionViewPager extends ViewPager {

    private float initialXValue;
    private SwipeDirection direction = SwipeDirection.ALL;

    public LimitSlideDirectionViewPager(Context context) {
        super(context);
    }

    public LimitSlideDirectionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isSwipeAllowed(event)) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isSwipeAllowed(event)) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    /**
     * The down position is remembered, and each move is judged by its offset from it: a finger
     * moving right (positive offset) brings in the left page, a finger moving left the right page.
     */
    private boolean isSwipeAllowed(MotionEvent event) {
        if (direction == SwipeDirection.ALL) {
            return true;
        }
        if (direction == SwipeDirection.NONE) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            initialXValue = event.getX();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float diffX = event.getX() - initialXValue;
            if (diffX < 0 && direction == SwipeDirection.LEFT) {
                return false;
            }
            if (diffX > 0 && direction == SwipeDirection.RIGHT) {
                return false;
            }
        }
        return true;
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
    }
}
