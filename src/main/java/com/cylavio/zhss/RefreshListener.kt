/*
 * A pull to refresh restarts paging at page 1 with an empty list, then sends a new request whose
 * results InterestCallback appends.
 */
package com.cylavio.zhss

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class RefreshListener(val activity: UserInterestActivity) : OnRefreshListener {

    override fun onRefresh(it: RefreshLayout) {
        activity.pageNum = 1
        activity.list.clear()
        activity.getInterest()
    }
}
