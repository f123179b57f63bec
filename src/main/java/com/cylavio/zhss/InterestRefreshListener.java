/*
 * On pull-to-refresh, resets UserInterestJavaActivity to its first page. page goes back to 1 and
 * the shown list is emptied before loadInterests() requests the data again.
 */
package com.cylavio.zhss;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class InterestRefreshListener implements OnRefreshListener {
    final UserInterestJavaActivity activity;

    InterestRefreshListener(UserInterestJavaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        activity.page = 1;
        activity.interestList.clear();
        activity.loadInterests();
    }
}
