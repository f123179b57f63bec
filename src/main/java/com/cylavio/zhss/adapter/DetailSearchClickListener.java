/*
 * Click handler that opens a structure search with the detail adapter's context, objectName and
 * position, read at click time rather than when the listener is built.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.util.Navigator;

class DetailSearchClickListener implements View.OnClickListener {
    final DetailSummaryAdapter adapter;

    DetailSearchClickListener(DetailSummaryAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        Navigator.openStructureSearch(adapter.mContext, adapter.objectName, adapter.position);
    }
}
