/*
 * Abstract base for one section of a grouped list: a subclass reports its own item count and view
 * types and creates and binds holders, always with positions counted from the section's first
 * item.
 */
package com.cylavio.zhss.view.stickyRecycleView;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * One section of GroupRecycleViewAdapter: a header datum and its child list. Positions passed in
 * are local to the section. A header item must report view type 1001 and a footer 1002.
 */
public abstract class GroupSection<H, C> {
    protected H headerData;
    /**
     * Stored as given, not copied, so later changes to the caller's list show up in the section.
     */
    protected List<C> childList;

    public void setHeaderData(H headerData) {
        this.headerData = headerData;
    }

    public void setChildList(List<C> childList) {
        this.childList = childList;
    }

    public abstract int getItemCount();

    public abstract int getItemViewType(int position);

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);
}
