/* Stand-in for SmartRefreshLayout 1.1 (not served here): container that hosts its content, shows a header on pull-down and a footer on pull-up, and calls the refresh / load-more listeners. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_REFRESH = 1;
    private static final int DRAG_LOAD = 2;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;

    private int mHeaderHeight;
    private int mFooterHeight;
    private final int mTouchSlop;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mRefreshing;
    private boolean mLoading;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private int mDrag = DRAG_NONE;
    private float mDownX;
    private float mDownY;
    private float mDragStartY;
    private int mSpinner;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = Math.round(100 * density);
        mFooterHeight = Math.round(60 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipChildren(true);
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUpParts();
    }

    /** Sorts the children into header, content and footer, and adds the default header and footer if missing. */
    private void setUpParts() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
            } else if (mContent == null && child != viewOf(mHeader) && child != viewOf(mFooter)) {
                mContent = child;
            }
        }
        if (mHeader == null && sHeaderCreator != null) {
            mHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
            addPart(mHeader.getView());
        }
        if (mFooter == null && sFooterCreator != null) {
            mFooter = sFooterCreator.createRefreshFooter(getContext(), this);
            addPart(mFooter.getView());
        }
    }

    private void addPart(View view) {
        if (view.getParent() == null) {
            addView(view, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private static View viewOf(Object part) {
        if (part instanceof RefreshHeader) {
            return ((RefreshHeader) part).getView();
        }
        if (part instanceof RefreshFooter) {
            return ((RefreshFooter) part).getView();
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int contentW = 0;
        int contentH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int margH = lp.leftMargin + lp.rightMargin;
            int margV = lp.topMargin + lp.bottomMargin;
            int widthSpec = getChildMeasureSpec(widthMeasureSpec, padH + margH, lp.width);
            if (child == viewOf(mHeader)) {
                child.measure(widthSpec, MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
            } else if (child == viewOf(mFooter)) {
                child.measure(widthSpec, MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
            } else {
                child.measure(widthSpec, getChildMeasureSpec(heightMeasureSpec, padV + margV, lp.height));
                if (child == mContent) {
                    contentW = child.getMeasuredWidth() + margH;
                    contentH = child.getMeasuredHeight() + margV;
                }
            }
        }
        setMeasuredDimension(resolveSize(Math.max(contentW + padH, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(contentH + padV, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentBottom = top;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || child == viewOf(mHeader) || child == viewOf(mFooter)) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            if (child == mContent) {
                contentBottom = ct + child.getMeasuredHeight() + lp.bottomMargin;
            }
        }
        View header = viewOf(mHeader);
        if (header != null && header.getVisibility() != GONE) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        View footer = viewOf(mFooter);
        if (footer != null && footer.getVisibility() != GONE) {
            int ft = mContent != null ? contentBottom : height - getPaddingBottom();
            footer.layout(left, ft, left + footer.getMeasuredWidth(), ft + footer.getMeasuredHeight());
        }
        applySpinner();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ----- touch: pull down to refresh, pull up at the end to load more -----

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDrag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == DRAG_NONE) {
                    float dy = ev.getY() - mDownY;
                    float dx = ev.getX() - mDownX;
                    if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                        if (dy > 0 && canStartRefresh() && !canScrollAt(mDownX, mDownY, -1)) {
                            mDrag = DRAG_REFRESH;
                        } else if (dy < 0 && canStartLoadMore() && !canScrollAt(mDownX, mDownY, 1)) {
                            mDrag = DRAG_LOAD;
                        }
                        if (mDrag != DRAG_NONE) {
                            mDragStartY = ev.getY();
                            MotionEvent cancel = MotionEvent.obtain(ev);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                        }
                    }
                }
                if (mDrag != DRAG_NONE) {
                    // The pull follows the finger at exactly half its distance and has no upper
                    // bound here, whereas SmartRefreshLayout damps the pull more the further it
                    // goes and caps it at a maximum drag height.
                    float offset = (ev.getY() - mDragStartY) * 0.5f;
                    if (mDrag == DRAG_REFRESH) {
                        moveSpinner((int) Math.max(0, offset), true);
                    } else {
                        moveSpinner((int) Math.min(0, offset), true);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDrag != DRAG_NONE) {
                    int drag = mDrag;
                    mDrag = DRAG_NONE;
                    release(drag, ev.getActionMasked() == MotionEvent.ACTION_UP);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canStartRefresh() {
        return mEnableRefresh && !mRefreshing && !mLoading && isEnabled();
    }

    private boolean canStartLoadMore() {
        return mEnableLoadMore && !mRefreshing && !mLoading && isEnabled();
    }

    /** Whether some view of the content under (x, y) can still scroll in the direction (-1 up, 1 down). */
    private boolean canScrollAt(float x, float y, int direction) {
        if (mContent == null) {
            return false;
        }
        return canScroll(mContent, x - mContent.getLeft(), y - mContent.getTop(), direction);
    }

    private static boolean canScroll(View view, float x, float y, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, cx, cy, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The spinner jumps straight to the new offset, with no animation. On release, on the start of
     * a refresh or load and on finish, SmartRefreshLayout instead eases the content to its rest
     * position with an animation.
     */
    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        if (spinner >= 0 && mHeader != null) {
            mHeader.onMoving(dragging, mHeaderHeight == 0 ? 0 : spinner / (float) mHeaderHeight,
                    spinner, mHeaderHeight, mHeaderHeight * 2);
        }
        if (spinner <= 0 && mFooter != null) {
            mFooter.onMoving(dragging, mFooterHeight == 0 ? 0 : -spinner / (float) mFooterHeight,
                    -spinner, mFooterHeight, mFooterHeight * 2);
        }
        applySpinner();
    }

    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(mSpinner);
        }
    }

    private void release(int drag, boolean fromUp) {
        if (drag == DRAG_REFRESH && fromUp && mSpinner >= mHeaderHeight) {
            startRefresh();
        } else if (drag == DRAG_LOAD && fromUp && -mSpinner >= mFooterHeight) {
            startLoadMore();
        } else {
            moveSpinner(0, false);
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        moveSpinner(mHeaderHeight, false);
        if (mHeader != null) {
            mHeader.onStartAnimator(this, mHeaderHeight, mHeaderHeight * 2);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mLoading = true;
        moveSpinner(-mFooterHeight, false);
        if (mFooter != null) {
            mFooter.onStartAnimator(this, mFooterHeight, mFooterHeight * 2);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    /**
     * Only three states come out of this stub: a pull that is still in progress reads as None.
     * SmartRefreshLayout reports finer states during a drag, such as PullDownToRefresh and
     * ReleaseToRefresh.
     */
    public RefreshState getState() {
        return mRefreshing ? RefreshState.Refreshing : mLoading ? RefreshState.Loading : RefreshState.None;
    }

    // ----- RefreshLayout -----

    @Override
    public RefreshLayout finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            if (mHeader != null) {
                mHeader.onFinish(this, true);
            }
        }
        // The header closes on the spot here. SmartRefreshLayout closes it only after a short
        // delay, so the finished header stays visible for a moment, and then animates it shut.
        if (mSpinner > 0 && mDrag == DRAG_NONE) {
            moveSpinner(0, false);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mLoading) {
            mLoading = false;
            if (mFooter != null) {
                mFooter.onFinish(this, true);
            }
        }
        if (mSpinner < 0 && mDrag == DRAG_NONE) {
            moveSpinner(0, false);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /** Sets the header height in dp. */
    @Override
    public RefreshLayout setHeaderHeight(float dp) {
        mHeaderHeight = Math.round(dp * getResources().getDisplayMetrics().density);
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }
}
