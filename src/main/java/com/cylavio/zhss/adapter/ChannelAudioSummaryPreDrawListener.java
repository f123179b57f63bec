/*
 * Fits an audio row's summary into the lines its title leaves. The listener is registered on the
 * title's view tree and runs on the next pre-draw. It turns the title's line count into the
 * summary's line limit and then sets the summary text, or hides the summary.
 */
package com.cylavio.zhss.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.cylavio.zhss.bean.ImageObjectEntity;

class ChannelAudioSummaryPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final TextView titleView;
    final TextView summaryView;
    /**
     * The entity the summary text is read from at draw time.
     */
    final ImageObjectEntity entity;
    final MainChannelAudioObjectAdapter adapter;

    ChannelAudioSummaryPreDrawListener(MainChannelAudioObjectAdapter adapter, TextView titleView, TextView summaryView, ImageObjectEntity entity) {
        this.adapter = adapter;
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.entity = entity;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself so it runs once, after the title is laid out and its line
        // count is known.
        titleView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Title and summary share three lines. A 1-line title leaves 2 for the summary, and a
        // 3-line title hides it.
        int lines = 3 - titleView.getLineCount();
        if (lines != 0) {
            summaryView.setMaxLines(lines);
            summaryView.setText(entity.getSummary());
        } else {
            // GONE rather than INVISIBLE, so the hidden summary takes no space. Nothing here makes
            // it visible again.
            summaryView.setVisibility(View.GONE);
        }
        // Returning true lets the current draw go ahead.
        return true;
    }
}
