/*
 * Forwards a click to the adapter's section listener with the fixed section name "numbers". The
 * listener must be set before the view is clicked.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

class DetailSummaryNumbersClickListener implements View.OnClickListener {
    final DetailSummaryAdapter adapter;

    DetailSummaryNumbersClickListener(DetailSummaryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        this.adapter.sectionListener.onSectionClick("numbers");
    }
}
