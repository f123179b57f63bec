/*
 * Turns the default search reply into a list shown in DefaultSearchFragment's recycler view. On
 * success it parses resultObj into SearchCollectList items and sets a new AnswerOutAdapter and
 * linear layout manager on each reply. Failures are only logged.
 */
package com.cylavio.zhss

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.cylavio.zhss.adapter.AnswerOutAdapter
import com.cylavio.zhss.base.BaseObserver
import com.cylavio.zhss.bean.SearchCollectList
import com.cylavio.zhss.util.LogUtils
import io.reactivex.disposables.Disposable
import org.json.JSONObject

class SearchResultCallback(private val fragment: DefaultSearchFragment, context: Context) : BaseObserver(context) {
    override fun onSuccess(responseBody: String) {
        try {
            val objectBean = JSONObject(responseBody)
            val resultObjString = objectBean.getString("resultObj")
            // resultObj is read as a string holding an array of SearchCollectList.
            val parseArray = com.alibaba.fastjson.JSON.parseArray(resultObjString, SearchCollectList::class.java)
            val mAdapter = AnswerOutAdapter(R.layout.item_answer_out_layout, parseArray)
            val lm = LinearLayoutManager(fragment.context)
            // The non-null assertions throw if the fragment's view is gone when the reply arrives,
            // and the JSONException handler does not catch that exception.
            fragment.view!!.findViewById<RecyclerView>(R.id.recycle_view)!!.layoutManager = lm
            fragment.view!!.findViewById<RecyclerView>(R.id.recycle_view)!!.adapter = mAdapter
        } catch (e: org.json.JSONException) {
            e.printStackTrace()
        }
    }

    override fun onFailure(e: Throwable) {
        // This only logs under a fixed tag and shows nothing to the user.
        LogUtils.log("dev0826", "获取搜索默认异常：e:$e")
    }

    override fun onFinish() {

    }

    override fun onSubscribed(d: Disposable) {
    }
}
