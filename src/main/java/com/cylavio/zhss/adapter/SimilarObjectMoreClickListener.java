/*
 * Click handler that forwards a tap on the similar-objects more button to the adapter's listener
 * through onMoreClick.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

class SimilarObjectMoreClickListener implements View.OnClickListener {
    final SimilarObjectAdapter adapter;

    SimilarObjectMoreClickListener(SimilarObjectAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        adapter.listener.onMoreClick();
    }
}
