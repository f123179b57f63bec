/*
 * initViews finds the list. initData then requests the default search on the IO scheduler and
 * hands the response, on the main thread, to AnswerOuterCallback together with this fragment and
 * its context.
 */
package com.cylavio.zhss;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The default search results; AnswerOuterCallback fills mRecycleView.
 */
public class AnswerOuterFragment extends BaseFragment {

    /**
     * Package-visible so code in this package can fill it; null until initViews has run.
     */
    RecyclerView mRecycleView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer_outer;
    }

    @Override
    public void initViews(View view) {
        mRecycleView = (RecyclerView) view.findViewById(R.id.rlv_search);
    }

    @Override
    public void initData() {
        ApiClient.createService(ApiService.class).getDefaultSearch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AnswerOuterCallback(this, context));
    }
}
