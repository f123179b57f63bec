/*
 * Makes a RecyclerView's height follow the content laid out by its FlowLayoutManager. After the
 * normal measure pass it replaces the measured size: the width is the given width or the screen
 * width, and the height is the manager's total height plus vertical padding, unless the parent
 * fixes the height exactly.
 */
package com.cylavio.zhss.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * describe：流式布局高度自适应的 RecyclerView
 */

public class FlowRecyclerView extends RecyclerView {
    public FlowRecyclerView(Context context) {
        super(context);
    }

    public FlowRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // The layout manager must be a FlowLayoutManager, because this cast throws for any other
        // manager.
        FlowLayoutManager flowLayoutManager = (FlowLayoutManager) getLayoutManager();

        int widthMode = MeasureSpec.getMode(widthSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);

        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // For AT_MOST and UNSPECIFIED, the width ignores the parent's size and takes the full
            // screen width in pixels.
            width = getContext().getResources().getDisplayMetrics().widthPixels;
        }

        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // For example, a total height of 300 with 10px top and bottom padding measures 320.
            height = flowLayoutManager.getTotalHeight() + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }
}
