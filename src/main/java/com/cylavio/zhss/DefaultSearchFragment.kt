/*
 * Shows a default search result list: loadData requests the default search on an IO thread and
 * hands the reply, on the main thread, to SearchResultCallback, which fills this fragment's
 * recycler view.
 */
package com.cylavio.zhss

import android.view.View
import com.cylavio.zhss.api.ApiClient
import com.cylavio.zhss.api.ApiService
import com.cylavio.zhss.base.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DefaultSearchFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_search
    }

    override fun initViews(view: View?) {

    }

    override fun initData() {
    }

    override fun unbindViews() {
    }


    /**
     * Call only once the view exists, because the callback looks up the recycler view through the
     * fragment's view.
     */
    fun loadData() {
        val apiService = ApiClient.createService(ApiService::class.java)
        val space = apiService.defaultSearch
        space.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchResultCallback(this, context))
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
