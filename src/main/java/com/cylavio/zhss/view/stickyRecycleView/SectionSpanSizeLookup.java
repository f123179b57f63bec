/*
 * Makes header and footer rows fill a whole row of a GridLayoutManager while other items take one
 * span.
 */
package com.cylavio.zhss.view.stickyRecycleView;

import android.support.v7.widget.GridLayoutManager;

public class SectionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private GroupRecycleViewAdapter adapter;
    private GridLayoutManager layoutManager = null;

    public SectionSpanSizeLookup(GroupRecycleViewAdapter adapter,GridLayoutManager layoutManager){
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position){
        // With a span count of 3, a header or footer gets 3 and any other item gets 1.
        return adapter.isHeaderOrFooter(position) ? layoutManager.getSpanCount() : 1;
    }
}
