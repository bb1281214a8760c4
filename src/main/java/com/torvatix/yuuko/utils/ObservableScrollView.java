package com.torvatix.yuuko.utils;

import android.content.Context;
import android.util.AttributeSet;
import androidx.core.widget.NestedScrollView;

/**
 * The home page's scroll container. Its one user follows the scrolling through the view tree's
 * OnScrollChangedListener. A NestedScrollView measures its content whole, so the wrap_content
 * goods lists inside it lay out every row.
 */
public class ObservableScrollView extends NestedScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
