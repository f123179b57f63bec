package com.cylavio.zhss;

import android.text.TextUtils;

class SearchLoadMoreTask implements Runnable {
    final SearchActivity activity;

    SearchLoadMoreTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With no smartJson there is nothing to page through, so no request is made and
        // setEnableLoadMore(false) is called instead.
        if (!TextUtils.isEmpty(activity.smartJson)) {
            // Both bounds move forward one page of 30 together, e.g. 30 and 60 become 60 and 90.
            activity.startPos += 30;
            activity.endPos += 30;
            // Once the new start passes count, no further page is requested.
            if (activity.startPos > activity.count) {
                activity.srlSmart.finishLoadMoreWithNoMoreData();
            } else {
                activity.fetchSuggestions(activity.smartJson);
            }
        } else {
            activity.srlSmart.setEnableLoadMore(false);
        }
    }
}
