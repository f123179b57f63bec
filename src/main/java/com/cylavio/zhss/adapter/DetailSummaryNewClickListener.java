/*
 * Starts a structure search from the summary view. The adapter's mContext, objectName and
 * layoutMode are read when clicked, not when the listener is built, so later changes to those
 * fields are used.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.util.Navigator;

class DetailSummaryNewClickListener implements View.OnClickListener {
    final DetailSummaryNewAdapter adapter;

    DetailSummaryNewClickListener(DetailSummaryNewAdapter detailSummaryNewAdapter) {
        this.adapter = detailSummaryNewAdapter;
    }

    @Override
    public void onClick(View v) {
        Navigator.openStructureSearch(this.adapter.mContext, this.adapter.objectName, this.adapter.layoutMode);
    }
}
