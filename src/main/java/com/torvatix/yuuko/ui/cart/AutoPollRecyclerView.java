/*
 * A self-reposting Runnable drives the scrolling. start() sets the flag and posts it, and each run
 * scrolls 2 pixels on both axes and posts itself again after 16 ms. stop() clears the flag and
 * removes any pending run.
 */
package com.torvatix.yuuko.ui.cart;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that scrolls its rows by itself, a little at a time, between start() and stop().
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long TIME_AUTO_POLL = 16;
    private boolean running;

    private final Runnable autoPoll = new Runnable() {
        @Override
        public void run() {
            if (running) {
                // An axis the layout manager cannot scroll is ignored, so a vertical list only
                // moves down.
                scrollBy(2, 2);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Removing an already queued run first keeps repeated start calls from leaving two loops
        // posting.
        if (running) {
            stop();
        }
        running = true;
        postDelayed(autoPoll, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPoll);
    }
}
