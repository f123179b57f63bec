// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library.adapter.base), written from this app's calls.
package com.chad.library.adapter.base.entity;

/** A row that tells a multi-item adapter which registered layout it uses. */
public interface MultiItemEntity {
    int getItemType();
}
