/* Stand-in for BaseRecyclerViewAdapterHelper v2 (not served here): an item that tells its row type. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
