/*
 * Generic base for list adapters: it holds a context and an item list, and bindView looks up the
 * item at a position and hands it, with the row view, to the subclass's bindItem. An optional
 * callback is fired by notifyCallback only when one has been set.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.view.View;

import com.cylavio.zhss.view.ActionCallback;

import java.util.List;

public abstract class BaseItemAdapter<T> {
    private List<T> items;
    protected Context context;
    private ActionCallback callback;

    public BaseItemAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    public void notifyCallback() {
        if (this.callback != null) {
            this.callback.onComplete();
        }

    }

    /**
     * Refills the list object given to the constructor in place, so the caller's list changes too.
     */
    public void replaceItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void bindView(int position, View itemView) {
        T item = this.items.get(position);
        this.bindItem(item, itemView);
    }

    public abstract int getLayoutResId(int viewType);

    protected abstract void bindItem(T item, View itemView);
}
