/*
 * Receives each page of the interest request made by UserInterestActivity.getInterest and writes
 * into that activity's state. A successful reply replaces bean with the parsed page, appends its
 * data to the shared list and notifies the adapter. A failure steps pageNum back. Both failure and
 * finish stop the refresh layout's loading indicators.
 */
package com.cylavio.zhss

import android.content.Context
import com.cylavio.zhss.base.BaseObserver
import com.cylavio.zhss.bean.InterestJavaData
import com.cylavio.zhss.util.AssetUtil
import io.reactivex.disposables.Disposable
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.json.JSONObject

class InterestCallback(val activity: UserInterestActivity, context: Context) : BaseObserver(context) {
    override fun onFailure(e: Throwable?) {
        // A failed later page is asked for again on the next pull.
        if (activity.pageNum > 1) {
            activity.pageNum--
        }
        val refreshLayout = activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
        }
    }

    override fun onFinish() {
        val refreshLayout = activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
        }
    }


    override fun onSuccess(responseBody: String?) {
        try {
            val json = JSONObject(responseBody)
            val resultObj = json.getString("resultObj")
            activity.bean = AssetUtil.parseObject(resultObj, InterestJavaData::class.java)
            // This appends rather than replaces, so RefreshListener must clear list before page 1
            // is requested again.
            activity.bean?.data?.let { activity.list.addAll(it) }
            activity.adapter?.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }


    override fun onSubscribed(d: Disposable?) {
    }
}
