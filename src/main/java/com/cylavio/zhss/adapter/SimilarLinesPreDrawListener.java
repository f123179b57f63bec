package com.cylavio.zhss.adapter;

import android.view.ViewTreeObserver;
import android.widget.TextView;

class SimilarLinesPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final TextView titleView;
    final TextView summaryView;
    final DetailSummaryImageObjectSimilarAdapter adapter;

    SimilarLinesPreDrawListener(DetailSummaryImageObjectSimilarAdapter adapter, TextView titleView, TextView summaryView) {
        this.adapter = adapter;
        this.titleView = titleView;
        this.summaryView = summaryView;
    }

    @Override
    public boolean onPreDraw() {
        // Title plus summary come to four lines: 1→3, 2→2. Other counts leave the summary as it
        // is. The listener removes itself, because setLines lays the view out again.
        titleView.getViewTreeObserver().removeOnPreDrawListener(this);
        switch (titleView.getLineCount()) {
            case 1:
                summaryView.setLines(3);
                break;
            case 2:
                summaryView.setLines(2);
                break;
        }
        return true;
    }
}
