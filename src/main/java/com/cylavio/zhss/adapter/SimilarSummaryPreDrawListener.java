/*
 * Fits a similar item's summary into the space left by its title. It waits for the title's first
 * pre-draw, when the title's line count is known, then caps the summary at the lines remaining in
 * a three-line block or hides it.
 */
package com.cylavio.zhss.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.cylavio.zhss.bean.DetailSimilarEntity;

class SimilarSummaryPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final TextView summaryView;
    final TextView titleView;
    final DetailSimilarAdapter adapter;
    final DetailSimilarEntity.BodyBean.ObjectsBean item;

    SimilarSummaryPreDrawListener(DetailSimilarAdapter adapter, TextView titleView, TextView summaryView, DetailSimilarEntity.BodyBean.ObjectsBean item) {
        this.adapter = adapter;
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.item = item;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so the check runs only once.
        titleView.getViewTreeObserver().removeOnPreDrawListener(this);
        // the summary gets whatever is left of three lines after the title
        int lCnt = 3 - titleView.getLineCount();
        // A one-line title leaves 2 summary lines; a three-line title leaves 0, so the summary is
        // hidden.
        if (lCnt != 0) {
            summaryView.setMaxLines(lCnt);
            summaryView.setText(item._summary);
        } else {
            summaryView.setVisibility(View.GONE);
        }
        return true;
    }
}
