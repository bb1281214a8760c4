/* Stand-in for TopRightMenu (not served here): a PopupWindow with a list of icon+text rows that reports the tapped row. */
package com.zaaach.toprightmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The PopupWindow is built only on the first showAsDropDown, so width, height and animation style
 * set after that are not used, and an animationStyle left at 0 sets no style. Tapping a row
 * reports its index to the listener and dismisses the popup. With dimBackground on, the activity
 * window alpha is 0.7 while the popup shows and goes back to 1 on dismiss.
 */
public class TopRightMenu {
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    private final Activity activity;
    private final List<MenuItem> items = new ArrayList<>();
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean showIcon = true;
    private boolean dimBackground = true;
    private boolean needAnimationStyle = true;
    private int animationStyle;
    private OnMenuItemClickListener listener;
    private PopupWindow popupWindow;

    public TopRightMenu(Activity activity) {
        this.activity = activity;
    }

    public TopRightMenu setHeight(int height) {
        this.height = height;
        return this;
    }

    public TopRightMenu setWidth(int width) {
        this.width = width;
        return this;
    }

    public TopRightMenu showIcon(boolean show) {
        showIcon = show;
        return this;
    }

    public TopRightMenu dimBackground(boolean dim) {
        dimBackground = dim;
        return this;
    }

    public TopRightMenu needAnimationStyle(boolean need) {
        needAnimationStyle = need;
        return this;
    }

    public TopRightMenu setAnimationStyle(int style) {
        animationStyle = style;
        return this;
    }

    public TopRightMenu addMenuList(List<MenuItem> list) {
        items.addAll(list);
        return this;
    }

    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public TopRightMenu showAsDropDown(View anchor, int xoff, int yoff) {
        if (popupWindow == null) popupWindow = build();
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
            if (dimBackground) setAlpha(0.7f);
        }
        return this;
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
    }

    private PopupWindow build() {
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        ListView list = new ListView(activity);
        list.setBackgroundColor(0xFF4A4A4A);
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
                MenuItem item = items.get(position);
                row.setText(item.getText());
                row.setTextColor(Color.WHITE);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(pad, pad, pad, pad);
                row.setCompoundDrawablePadding(pad / 2);
                row.setCompoundDrawablesWithIntrinsicBounds(showIcon && item.getIcon() != 0 ? item.getIcon() : 0, 0, 0, 0);
                return row;
            }
        });
        PopupWindow window = new PopupWindow(list, width, height, true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (needAnimationStyle && animationStyle != 0) window.setAnimationStyle(animationStyle);
        window.setOnDismissListener(() -> {
            if (dimBackground) setAlpha(1f);
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onMenuItemClick(position);
            window.dismiss();
        });
        return window;
    }

    private void setAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
