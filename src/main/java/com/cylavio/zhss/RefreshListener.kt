package com.cylavio.zhss

import com.scwang.smartrefresh.layout.a.j
import com.scwang.smartrefresh.layout.c.d_2

class RefreshListener(val activity: UserInterestActivity) : d_2 {

    override fun a(it: j) {
        // Start again from page one with an empty list, then refetch.
        activity.pageNum = 1
        activity.list.clear()
        activity.getInterest()
    }
}
