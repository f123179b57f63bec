/*
 * Fits a similar-object row's summary under its title. The listener is registered on the title's
 * view tree and runs on the next pre-draw. It turns the title's line count into the summary's line
 * limit, then fills the summary from the object's _summary field or hides it.
 */
package com.cylavio.zhss.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.cylavio.zhss.bean.DetailDataEntity;

class SimilarAudioSummaryPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final TextView titleView;
    final TextView summaryView;
    final DetailSummaryImageObjectSimilarAdapter adapter;
    /**
     * _summary is read at draw time, not at construction.
     */
    final DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX object;

    SimilarAudioSummaryPreDrawListener(DetailSummaryImageObjectSimilarAdapter adapter, TextView titleView, TextView summaryView, DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX object) {
        this.adapter = adapter;
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.object = object;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself so it runs once, after the title's line count is known.
        titleView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Title and summary share three lines. A 1-line title leaves 2 for _summary, and a 3-line
        // title hides the summary.
        int lines = 3 - titleView.getLineCount();
        if (lines != 0) {
            // Example: a 2-line title gives the summary 1 line.
            summaryView.setMaxLines(lines);
            summaryView.setText(object._summary);
        } else {
            // GONE frees the space. Nothing here makes the summary visible again.
            summaryView.setVisibility(View.GONE);
        }
        return true;
    }
}
