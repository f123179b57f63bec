package com.cylavio.zhss;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class InterestLoadMoreListener implements OnLoadMoreListener {
    final UserInterestJavaActivity activity;

    InterestLoadMoreListener(UserInterestJavaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // page is raised before the check: with num_pages 3, moving to page 4 stops loading
        // without a request. Until a reply has set interestData, the pull just finishes.
        if (activity.interestData == null) {
            refreshlayout.finishLoadMore();
            return;
        }
        activity.page++;
        if (activity.page > activity.interestData.num_pages) {
            refreshlayout.finishLoadMoreWithNoMoreData();
        } else {
            activity.loadInterests();
        }
    }
}
