/*
 * Shows the hot-search list in a RecyclerView inside a SmartRefreshLayout that supports pull-down
 * refresh only. After ButterKnife binds the views, initViews() builds the adapter over the items
 * list and registers the fragment as the refresh listener. It then calls onRefresh directly to
 * trigger the first load. Each refresh fetches the hot list through ApiService.getHots() and hands
 * the reply to a HotSearchCallback. unbindViews() releases the ButterKnife bindings.
 */
package com.cylavio.zhss;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cylavio.zhss.adapter.HotSearchAdapter;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HotSearchFragment extends BaseFragment implements OnRefreshListener {
    @BindView(R.id.hot_search_rlv)
    RecyclerView hotSearchRlv;
    @BindView(R.id.hot_search_refresh)
    SmartRefreshLayout hotSearchRefresh;
    private Unbinder unbinder;
    HotSearchAdapter adapter;
    /**
     * Backing list passed to HotSearchAdapter when the views are set up.
     */
    List<MultiItemEntity> items;

    @Override
    public void initViews(View rootView) {
        // Binding must come before initViews(), which uses both bound views. The returned unbinder
        // is kept so unbindViews() can clear them later.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        // Calls its own onRefresh() once after setup, so the first load happens without any user
        // gesture.
        onRefresh(hotSearchRefresh);
    }

    private void initViews() {
        items = new ArrayList<>();
        adapter = new HotSearchAdapter(items);
        hotSearchRlv.setAdapter(adapter);
        hotSearchRlv.setLayoutManager(new LinearLayoutManager(context));
        hotSearchRlv.setHasFixedSize(true);
        // With nested scrolling off, the list does not pass its scroll deltas to nested-scrolling
        // parents.
        hotSearchRlv.setNestedScrollingEnabled(false);
        hotSearchRefresh.setOnRefreshListener(this);
        // Load-more is turned off, so only pull-down refresh reaches this fragment.
        hotSearchRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
    }

    @Override
    public void unbindViews() {
        // ButterKnife's generated binding throws IllegalStateException if unbind() runs a second
        // time.
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_search;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The same load runs whatever layout is passed, which is why initViews(View) can call this
        // directly with hotSearchRefresh.
        loadHotSearch();
    }

    /**
     * 加载热搜数据
     */
    public void loadHotSearch() {
        // The request runs on Schedulers.io() and its result is delivered on
        // AndroidSchedulers.mainThread() to a HotSearchCallback holding this fragment.
        ApiClient.createService(ApiService.class).getHots()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HotSearchCallback(this, context));
    }
}
