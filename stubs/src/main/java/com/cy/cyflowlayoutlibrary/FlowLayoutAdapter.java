/* Stand-in for CY FlowLayout (JitPack-only, not served here): supplies the chips of a flow layout, one inflated layout per item, and takes their clicks. */
package com.cy.cyflowlayoutlibrary;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class FlowLayoutAdapter<T> {

    private final List<T> list;
    private FlowLayout flowLayout;

    public FlowLayoutAdapter(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
    }

    public abstract void bindDataToView(ViewHolder holder, int position, T bean);

    public abstract void onItemClick(int position, T bean);

    public abstract int getItemLayoutID(int position, T bean);

    void setFlowLayout(FlowLayout flowLayout) {
        this.flowLayout = flowLayout;
    }

    int getCount() {
        return list.size();
    }

    T getItem(int position) {
        return list.get(position);
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<T> data) {
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Rebuilds the chips of the layout showing this adapter. */
    public void notifyDataSetChanged() {
        if (flowLayout != null) {
            flowLayout.rebuild();
        }
    }

    public static class ViewHolder {
        private final View itemView;
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (V) view;
        }

        public ViewHolder setText(int viewId, String text) {
            TextView view = getView(viewId);
            view.setText(text);
            return this;
        }
    }
}
