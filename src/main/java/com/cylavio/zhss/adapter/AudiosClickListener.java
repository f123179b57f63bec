/*
 * Passes the "audios" key to the owning DetailSummaryNewAdapter's seeAllListener on click, so that
 * listener must be set first.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

class AudiosClickListener implements View.OnClickListener {
    final DetailSummaryNewAdapter adapter;

    AudiosClickListener(DetailSummaryNewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        this.adapter.seeAllListener.onSeeAll("audios");
    }
}
