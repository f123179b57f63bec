package com.cylavio.zhss;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d_2;

class InterestRefreshListener implements d_2 {
    final UserInterestJavaActivity activity;

    InterestRefreshListener(UserInterestJavaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull j refreshlayout) {
        // Resets to page 1 and empties the list first, because the data callback appends to
        // interestList.
        activity.page = 1;
        activity.interestList.clear();
        activity.loadInterests();
    }
}
