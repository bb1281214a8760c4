/* Stand-in for BaseRecyclerViewAdapterHelper v2 (not served here): RecyclerView touch listener that reports taps on a row's registered child views. */
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;


/**
 * Only single taps on registered child views are handled in this stub; the library's listener also
 * watches for long presses.
 */
public abstract class OnItemChildClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    handleTap(e.getX(), e.getY());
                    return false;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(e);
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void handleTap(float x, float y) {
        RecyclerView rv = recyclerView;
        if (rv == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        View row = rv.findChildViewUnder(x, y);
        if (row == null) {
            return;
        }
        RecyclerView.ViewHolder vh = rv.getChildViewHolder(row);
        if (!(vh instanceof BaseViewHolder)) {
            return;
        }
        BaseViewHolder holder = (BaseViewHolder) vh;
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int[] rvOnScreen = new int[2];
        rv.getLocationOnScreen(rvOnScreen);
        int rawX = rvOnScreen[0] + (int) x;
        int rawY = rvOnScreen[1] + (int) y;
        for (Integer id : holder.getChildClickViewIds()) {
            View child = row.findViewById(id);
            if (child == null || !child.isShown()) {
                continue;
            }
            int[] loc = new int[2];
            child.getLocationOnScreen(loc);
            Rect rect = new Rect(loc[0], loc[1], loc[0] + child.getWidth(), loc[1] + child.getHeight());
            if (rect.contains(rawX, rawY)) {
                onSimpleItemChildClick(adapter, child, position - adapter.getHeaderLayoutCount());
                return;
            }
        }
    }
}
