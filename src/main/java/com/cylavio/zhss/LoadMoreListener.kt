package com.cylavio.zhss

import com.scwang.smartrefresh.layout.a.j
import com.scwang.smartrefresh.layout.c.b_2
import kotlinx.android.synthetic.main.activity_user_interest.*

class LoadMoreListener(val activity: UserInterestActivity) : b_2 {

    override fun b(it: j) {
        activity.apply {
            // pageNum is incremented before the check. With num_pages = 3, reaching 4 calls e()
            // and requests nothing.
            pageNum++
            if (pageNum > bean?.num_pages!!) {
                refreshLayout.e()
            } else {
                getInterest()
            }
        }
    }
}
