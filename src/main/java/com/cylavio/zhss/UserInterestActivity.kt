/*
 * Shows a paged list of InterestBean items with pull to refresh and load more. pageNum, bean and
 * list are public state shared with RefreshListener, LoadMoreListener and InterestCallback. The
 * listeners set pageNum and call getInterest, and the callback fills list and bean from each
 * reply. The adapter is built on the same list instance, so it only needs a notification after
 * each change.
 */
package com.cylavio.zhss

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cylavio.zhss.adapter.UserInterestAdapter
import com.cylavio.zhss.api.ApiClient
import com.cylavio.zhss.api.ApiService
import com.cylavio.zhss.base.BaseActivity
import com.cylavio.zhss.bean.InterestBean
import com.cylavio.zhss.bean.InterestJavaData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class UserInterestActivity : BaseActivity(), View.OnClickListener {
    /**
     * This is the 1-based page to request. LoadMoreListener increments it, InterestCallback steps
     * it back on failure and RefreshListener resets it to 1.
     */
    var pageNum = 1
    var adapter: UserInterestAdapter? = null

    /**
     * Holds the last parsed page. LoadMoreListener reads its num_pages to stop paging and ends
     * load-more pulls while it is null.
     */
    var bean: InterestJavaData? = null

    var list: MutableList<InterestBean> = mutableListOf()

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, UserInterestActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        setLightStatusBar()
        initListeners2()
        initInterestView()
    }

    private fun initInterestView() {
        list.clear()
        // The adapter holds this same list object, so list must be cleared and filled in place and
        // never reassigned.
        adapter = UserInterestAdapter(R.layout.item_user_interest_layout, list)
        findViewById<RecyclerView>(R.id.interestRecyclerView)!!.adapter = adapter
        val lm = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.interestRecyclerView)!!.layoutManager = lm
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_interest

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_mine_back -> finish()
        }
    }

    /**
     * 初始化监听器
     */
    private fun initListeners2() {
        findViewById<ImageView>(R.id.iv_mine_back)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_mine_title)!!.text = getString(R.string.interest)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.autoRefresh()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setOnRefreshListener(RefreshListener(this))
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setOnLoadMoreListener(LoadMoreListener(this))
    }


    override fun onRelease() {

    }

    fun getInterest() {
        val apiService = ApiClient.createService(ApiService::class.java)
        // Requests 10 items per page for the current pageNum.
        val space = apiService.getInterest("object", "10", pageNum.toString())
        space.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(InterestCallback(this, context))
    }
}
