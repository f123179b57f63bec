package com.cylavio.zhss

import android.content.Context
import com.cylavio.zhss.base.BaseObserver
import com.cylavio.zhss.bean.InterestData
import com.cylavio.zhss.util.AssetUtil
import d.a.c.c_2
import kotlinx.android.synthetic.main.activity_user_interest.*
import org.json.JSONObject

class InterestCallback(val activity: UserInterestActivity, context: Context) : BaseObserver(context) {
    override fun onError2(e: Throwable?) {
        // Skipped when the refreshLayout view is absent; onFinish runs the same two calls.
        if (activity.refreshLayout != null) {
            activity.refreshLayout.c()
            activity.refreshLayout.a()
        }
    }

    override fun onFinish() {
        if (activity.refreshLayout != null) {
            activity.refreshLayout.c()
            activity.refreshLayout.a()
        }
    }


    override fun onSuccess(responseBody: String?) {
        try {
            val json = JSONObject(responseBody)
            val resultObj = json.getString("resultObj")
            // bean keeps the latest page's response, and LoadMoreListener reads its num_pages.
            activity.bean = AssetUtil.parseObject(resultObj, InterestData::class.java)
            // Appends rather than replaces, so pages accumulate. The adapter wraps this same list
            // instance, so notifying it is enough.
            activity.bean?.data?.let { activity.list.addAll(it) }
            activity.adapter?.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }


    override fun onSubscribe2(d: c_2?) {
    }
}
