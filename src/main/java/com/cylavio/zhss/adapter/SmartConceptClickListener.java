/*
 * Relays a click to the concept adapter's listener as a footer click. That listener must be set
 * before the view is clicked.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

class SmartConceptClickListener implements View.OnClickListener {
    final SmartConceptAdapter adapter;

    SmartConceptClickListener(SmartConceptAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onFooterClick();
    }
}
