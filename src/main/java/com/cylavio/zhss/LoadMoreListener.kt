package com.cylavio.zhss

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class LoadMoreListener(val activity: UserInterestActivity) : OnLoadMoreListener {

    override fun onLoadMore(it: RefreshLayout) {
        activity.apply {
            // pageNum is incremented before the check. With num_pages = 3, reaching 4 calls
            // finishLoadMoreWithNoMoreData() and requests nothing. Until a reply has set bean, the
            // pull just finishes.
            if (bean == null) {
                it.finishLoadMore()
                return
            }
            pageNum++
            if (pageNum > bean?.num_pages!!) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.finishLoadMoreWithNoMoreData()
            } else {
                getInterest()
            }
        }
    }
}
