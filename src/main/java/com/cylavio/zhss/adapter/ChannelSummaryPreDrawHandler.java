/*
 * Reuses ChannelSummaryPreDrawListener's one-shot line fitting with a shared budget of four lines
 * instead of three.
 */
package com.cylavio.zhss.adapter;

import android.widget.TextView;

import com.cylavio.zhss.bean.TextEntity;

/**
 * Text-only rows: title and summary share four lines, so a 1-line title leaves 3 for the summary
 * and a 2-line title leaves 2.
 */
class ChannelSummaryPreDrawHandler extends ChannelSummaryPreDrawListener {

    ChannelSummaryPreDrawHandler(MainChannelObjectAdapter adapter, TextView titleView, TextView summaryView, TextEntity entity) {
        // Passing 4 is the only difference from the parent, so a 4-line title hides the summary.
        super(adapter, titleView, summaryView, entity, 4);
    }
}
