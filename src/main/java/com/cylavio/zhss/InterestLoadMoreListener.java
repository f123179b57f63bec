package com.cylavio.zhss;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;

class InterestLoadMoreListener implements b_2 {
    final UserInterestJavaActivity activity;

    InterestLoadMoreListener(UserInterestJavaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(@NonNull j refreshlayout) {
        // page is raised before the check: with num_pages 3, moving to page 4 stops loading
        // without a request.
        activity.page++;
        if (activity.page > activity.interestData.num_pages) {
            refreshlayout.e();
        } else {
            activity.loadInterests();
        }
    }
}
