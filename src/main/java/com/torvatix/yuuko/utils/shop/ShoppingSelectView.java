/*
 * Builds the spec picker entirely in code. Each group adds a title TextView and then a WrapLayout
 * row of option chips, stacked vertically. The selected map, keyed by group name, is the only
 * selection state and is never cleared by setData. A chip's look is taken from that map when the
 * chip is built, and a click repaints every chip in that chip's own row. WrapLayout applies one
 * row-breaking rule in both measuring and layout, so the measured height matches where the chips
 * are placed.
 */
package com.torvatix.yuuko.utils.shop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvatix.yuuko.Bean.details.SpecificationListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品规格选择：每个规格组显示组名和一排可换行的选项，组内单选。点一个选项时它被高亮，
 * 同组其他选项取消，并以 (组名, 选项) 回调 OnSelectedListener。
 * setData 会复制传入的列表（调用方会复用并清空同一个列表），再次 setData 时仍存在的已选项保持选中。
 */
public class ShoppingSelectView extends LinearLayout {

    /**
     * COLOR_SELECTED colours both the border and the text of a selected chip.
     */
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_SELECTED = Color.parseColor("#E4393C");

    /**
     * This listener may be null. Clicks still update the selection and the highlight without it.
     */
    private OnSelectedListener listener;
    /**
     * 组名 → 已选选项
     */
    private final Map<String, String> selected = new HashMap<>();

    public ShoppingSelectView(Context context) {
        this(context, null);
    }

    public ShoppingSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical orientation stacks each group's title above its options row.
        setOrientation(VERTICAL);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Each call removes all views and rebuilds every group, while earlier choices stay in the
     * selected map. Null data leaves the view empty.
     */
    public void setData(List<SpecificationListBean> data) {
        removeAllViews();
        if (data == null) {
            return;
        }
        for (SpecificationListBean bean : new ArrayList<>(data)) {
            addGroup(bean.getName(), bean.getValueList());
        }
    }

    /**
     * The title and the options row are added even when values is null. Such a group shows its
     * name above an empty row and keeps any remembered choice.
     */
    private void addGroup(String name, List<String> values) {
        TextView tvTitle = new TextView(getContext());
        tvTitle.setText(name);
        tvTitle.setTextColor(COLOR_TEXT);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(10);
        titleParams.bottomMargin = dp(8);
        addView(tvTitle, titleParams);

        // Chips get ten dp of space between them, both across a row and between rows.
        WrapLayout options = new WrapLayout(getContext(), dp(10), dp(10));
        addView(options, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (values == null) {
            return;
        }
        // A remembered choice that the new values no longer offer is removed. For example, with a
        // stored choice of "红" for group "颜色" and values now ["蓝", "绿"], the entry is dropped and
        // no chip starts highlighted.
        if (selected.containsKey(name) && !values.contains(selected.get(name))) {
            selected.remove(name);
        }
        for (String value : values) {
            TextView option = new TextView(getContext());
            option.setText(value);
            option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            option.setGravity(Gravity.CENTER);
            option.setPadding(dp(14), dp(6), dp(14), dp(6));
            // Only the chip whose value equals the group's remembered choice starts highlighted. A
            // group with no entry gets null, which equals nothing.
            setOptionState(option, value.equals(selected.get(name)));
            // The click handler captures this group's name, this chip's value and this group's
            // options row.
            option.setOnClickListener(v -> {
                selected.put(name, value);
                // The selected state is recorded before the repaint. Every chip in this row is
                // repainted, so only the clicked chip shows as selected. Rows of other groups are
                // not touched.
                for (int i = 0; i < options.getChildCount(); i++) {
                    View child = options.getChildAt(i);
                    setOptionState((TextView) child, child == v);
                }
                // The callback runs after both the map and the visuals are updated, so it sees a
                // consistent state.
                if (listener != null) {
                    listener.onSelected(name, value);
                }
            });
            options.addView(option);
        }
    }

    /**
     * A fresh drawable is built on every call. When unselected, the stroke has the same colour as
     * the fill, so the border is invisible but the chip keeps the same size as a selected one.
     */
    private void setOptionState(TextView option, boolean isSelected) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(4));
        if (isSelected) {
            background.setColor(Color.parseColor("#FFF1F1"));
            background.setStroke(dp(1), COLOR_SELECTED);
            option.setTextColor(COLOR_SELECTED);
        } else {
            background.setColor(Color.parseColor("#F5F5F5"));
            background.setStroke(dp(1), Color.parseColor("#F5F5F5"));
            option.setTextColor(COLOR_TEXT);
        }
        option.setBackground(background);
        // The view's own selected flag mirrors the painted state.
        option.setSelected(isSelected);
    }

    /**
     * The pixel value is truncated, not rounded. For example, 10dp at density 1.5 gives 15 and 1dp
     * at density 1.75 gives 1.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Lays its children out left to right and starts a new row when the next child does not fit.
     */
    static class WrapLayout extends ViewGroup {
        /**
         * Both spacings are already in pixels. The caller converts them from dp.
         */
        private final int horizontalSpacing;
        private final int verticalSpacing;

        WrapLayout(Context context, int horizontalSpacing, int verticalSpacing) {
            super(context);
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
        }

        /**
         * Measures each visible child and simulates the row breaks to find the total height and
         * the widest row.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            // With an UNSPECIFIED width, maxWidth becomes Integer.MAX_VALUE, so every chip stays
            // on one row.
            int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                    : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            int x = 0;
            int rowHeight = 0;
            int height = 0;
            int widest = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                // Each child may be as wide as the available width at most and any height.
                // Math.max keeps the size at zero or more when padding exceeds the given width.
                measureChild(child, MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 0), MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int w = child.getMeasuredWidth();
                // A child wraps when it would overflow, unless it is first on its row, so a chip
                // wider than maxWidth still gets a row to itself. For example, with maxWidth 300,
                // spacing 20 and widths 120, 120, 120, x goes to 140 and then 280. Since 280 + 120
                // > 300, the third chip wraps.
                if (x > 0 && x + w > maxWidth) {
                    height += rowHeight + verticalSpacing;
                    x = 0;
                    rowHeight = 0;
                }
                x += w + horizontalSpacing;
                // Subtracting the spacing again leaves the trailing gap out of the row's width.
                widest = Math.max(widest, x - horizontalSpacing);
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            // The last row's height is added here. With no visible children the height stays 0.
            height += rowHeight;
            // An EXACTLY width takes the given size. Otherwise the width is the widest row plus
            // padding, and resolveSize limits it under AT_MOST.
            int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                    : widest + getPaddingLeft() + getPaddingRight();
            setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                    resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        }

        /**
         * Places the children with the same wrap rule as onMeasure, shifted by padding. maxRight
         * is measured from this view's own left edge, not from the parent's.
         */
        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int maxRight = r - l - getPaddingRight();
            int x = getPaddingLeft();
            int y = getPaddingTop();
            int rowHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                // The first chip of a row is never wrapped, which matches the x > 0 test in
                // onMeasure.
                if (x > getPaddingLeft() && x + w > maxRight) {
                    x = getPaddingLeft();
                    y += rowHeight + verticalSpacing;
                    rowHeight = 0;
                }
                child.layout(x, y, x + w, y + h);
                x += w + horizontalSpacing;
                rowHeight = Math.max(rowHeight, h);
            }
        }
    }
}
