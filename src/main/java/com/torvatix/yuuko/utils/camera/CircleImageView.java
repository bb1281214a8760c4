/*
 * Clips the inherited drawing to a circle in onDraw. It builds a path, saves the canvas, clips it,
 * lets the image view draw, then restores the canvas. Padding therefore stays outside the circle,
 * and later drawing is not clipped.
 */
package com.torvatix.yuuko.utils.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture is drawn clipped to the largest circle that fits its content area
 * (avatars).
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * This path is reused across draws and reset each time, so onDraw allocates nothing.
     */
    private final Path clip = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // A view 220 by 140 with 10 px padding on each side gives content 200 by 120, a radius of
        // 60 and a centre at (110, 70).
        float radius = Math.min(width, height) / 2f;
        clip.reset();
        clip.addCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
