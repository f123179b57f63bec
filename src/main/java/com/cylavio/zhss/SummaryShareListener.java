/*
 * Connects the summary fragment's share callback to the detail activity, with no state beyond the
 * activity reference.
 */
package com.cylavio.zhss;

/**
 * The summary's share icon shares the whole object, the same as the title bar's share button.
 */
class SummaryShareListener implements DetailSummaryFragment.ShareListener {
    final NewDetailActivity activity;

    SummaryShareListener(NewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare() {
        this.activity.shareObject();
    }
}
