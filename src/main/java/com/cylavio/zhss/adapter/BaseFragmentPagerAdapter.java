/*
 * Fragment pager base class: subclasses supply the fragment for each position, while this class
 * holds the item list and reports its size as the page count.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pager over a list of items: one page per item, the subclass builds each page's
 * fragment from getDataItem. After a change to the list, notifyDataSetChanged rebuilds every page.
 */
public abstract class BaseFragmentPagerAdapter<T> extends FragmentStatePagerAdapter {
    /**
     * Starts empty, so getCount is 0 before setData is called.
     */
    private List<T> data = new ArrayList<>();

    public BaseFragmentPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the list itself, not a copy, so later changes to it show after notifyDataSetChanged.
     */
    public void setData(List<T> data) {
        // A null list would make getCount throw on the next layout.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * position must lie in 0..getCount()-1, or get throws IndexOutOfBoundsException.
     */
    public T getDataItem(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE for every object tells the pager that no page kept its place, so
        // each one is destroyed and recreated.
        return POSITION_NONE;
    }
}
