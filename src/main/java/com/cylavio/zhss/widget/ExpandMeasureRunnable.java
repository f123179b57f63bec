/*
 * Refreshes ExpandLayout.contentHeight from the content view's measured height, then sizes that
 * view with setAlt: its full height when expanded, otherwise the height given at construction.
 */
package com.cylavio.zhss.widget;

import android.view.View;

import com.cylavio.zhss.util.LogUtils;

class ExpandMeasureRunnable implements Runnable {

    final ExpandLayout layout;
    final View view;
    final int height;

    ExpandMeasureRunnable(ExpandLayout layout, View view, int height) {
        this.layout = layout;

        this.view = view;
        this.height = height;
    }

    @Override
    public void run() {
        // Read only for the log below.
        int viewHeight = view.getMeasuredHeight();
        layout.contentHeight = layout.contentView.getMeasuredHeight();
        LogUtils.log("zhangsan", "获取内容布局" + layout.contentHeight + "-----" + height + "----" + viewHeight);
        // Example: when collapsed with a height of 80, the content view is set to 80.
        int h = layout.isExpand ? layout.contentHeight : height;
        layout.setAlt(layout.contentView, h);
    }
}
