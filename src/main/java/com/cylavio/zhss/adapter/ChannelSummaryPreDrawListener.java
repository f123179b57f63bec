/*
 * Fits a text row's summary into the lines its title leaves. The listener is registered on the
 * title's view tree. On the next pre-draw it subtracts the title's line count from sharedLines,
 * then either limits and fills the summary or hides it. The short constructor covers the
 * single-image case, and ChannelSummaryPreDrawHandler passes a different budget.
 */
package com.cylavio.zhss.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.cylavio.zhss.bean.TextEntity;

/**
 * Single-image rows: title and summary share three lines beside the image, so a 1-line title
 * leaves 2 for the summary and a 2-line title leaves 1.
 */
class ChannelSummaryPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final MainChannelObjectAdapter adapter;
    final TextView titleView;
    final TextView summaryView;
    /**
     * The summary text is read from this entity only when onPreDraw runs.
     */
    final TextEntity entity;
    /**
     * Lines the title and the summary share.
     */
    final int sharedLines;

    ChannelSummaryPreDrawListener(MainChannelObjectAdapter adapter, TextView titleView, TextView summaryView, TextEntity entity) {
        // Delegates to the full constructor with a budget of 3.
        this(adapter, titleView, summaryView, entity, 3);
    }

    ChannelSummaryPreDrawListener(MainChannelObjectAdapter adapter, TextView titleView, TextView summaryView, TextEntity entity, int sharedLines) {
        this.adapter = adapter;
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.entity = entity;
        this.sharedLines = sharedLines;
    }

    @Override
    public boolean onPreDraw() {
        // The listener is removed first, so it runs only once, after the title is laid out and its
        // line count is known.
        titleView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Example with sharedLines 4: a 3-line title leaves 1 line, and a 4-line title gives 0,
        // which hides the summary.
        int lines = sharedLines - titleView.getLineCount();
        if (lines != 0) {
            summaryView.setMaxLines(lines);
            summaryView.setText(entity.getSummary());
        } else {
            // Hidden rather than given zero lines. Nothing here sets the view back to VISIBLE.
            summaryView.setVisibility(View.GONE);
        }
        // Returning true lets the current draw go ahead.
        return true;
    }
}
