/*
 * Shows one object's articles as a paged list inside a pull-to-load-more container. Loading waits
 * for two signals: the view being built in initViews and a visible hint from setUserVisibleHint.
 * Whichever of the two arrives second calls loadArticles. Each request asks for the page held in
 * page, ten at a time, and subscribes a DetailArticleCallback that runs on the main thread.
 * onLoadMore raises page until entity's total_page is passed. appendArticles and showEmptyView are
 * package-private and use items and adapter, so initView must have run before either is called.
 */
package com.cylavio.zhss;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylavio.zhss.adapter.DetailArticlesItemAdapter;
import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.bean.DetailArticlesEntity;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.util.DensityUtils;
import com.cylavio.zhss.view.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DetailArticleFragment extends BaseFragment implements OnLoadMoreListener {

    /**
     * Key sent with every request; it stays null when the fragment has no arguments or the
     * arguments hold no obj_key entry.
     */
    private String objKey;

    /**
     * One-based page number for the next request; only onLoadMore changes it, and it only goes up.
     */
    int page = 1;

    @BindView(R.id.body_rlv)
    RecyclerView articleRl;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout smartRefreshLayout;

    private Unbinder unbinder;

    private DetailArticlesItemAdapter adapter;

    /**
     * Latest response. Nothing in this class assigns it, and both setUserVisibleHint and
     * onLoadMore branch on whether it is null.
     */
    DetailArticlesEntity entity;

    /**
     * The adapter is built on this same list, so rows appear by adding to it and notifying the
     * adapter; pages accumulate and are never cleared.
     */
    private List<DetailArticlesEntity.BodyBean.DataBean.ObjectsBean> items;
    /**
     * viewCreated and visibleToUser are the two gates checked by loadIfReady.
     */
    private boolean viewCreated;
    private boolean visibleToUser;

    /**
     * 加载当前页的文章列表
     */
    private void loadArticles() {
        // page is read when the call is built, so a later increment only affects the next request.
        // The network work runs on the io scheduler and the callback on the main thread, so the
        // callback may touch views.
        ApiClient.createService(ApiService.class).getObjectInfo(objKey, "articles", page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailArticleCallback(this, context));
    }

    /**
     * Initializes the view.
     */
    private void initView() {
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(this);

        // items must exist before the adapter that wraps it; loadIfReady runs after initView, so
        // both exist before any response can arrive.
        items = new ArrayList<>();
        adapter = new DetailArticlesItemAdapter(R.layout.item_item_detail_article_detail, items);
        articleRl.setAdapter(adapter);
        articleRl.setLayoutManager(new LinearLayoutManager(context));
        articleRl.addItemDecoration(new RecyclerViewDivider(context, 0, 1, context.getResources().getColor(R.color.white)));

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; all four margins get the same
        // value.
        ViewGroup.MarginLayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(-1, -2);
        layoutParams.leftMargin = DensityUtils.dp2px(context, 15.0F);
        layoutParams.rightMargin = DensityUtils.dp2px(context, 15.0F);
        layoutParams.topMargin = DensityUtils.dp2px(context, 15.0F);
        layoutParams.bottomMargin = DensityUtils.dp2px(context, 15.0F);
        articleRl.setLayoutParams(layoutParams);

    }

    private void loadIfReady() {
        // Called from both setUserVisibleHint and initViews, so the load starts on whichever comes
        // last. If the hint comes first, initViews triggers the load.
        if (viewCreated && visibleToUser)
            loadArticles();
    }

    final void appendArticles() {
        // entity must already hold a response; each call adds its objects after the earlier pages.
        items.addAll(entity.body.data.objects);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        // All four detail fragments in this package use this layout, which is why each binds
        // body_rlv and srl_refresh.
        return R.layout.fragment_detail_images;
    }

    @Override
    public void unbindViews() {
        // unbinder is only set in initViews, and the binding throws IllegalStateException if
        // unbind runs a second time.
        unbinder.unbind();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a visible hint that arrives before any response starts loading. Once entity is set,
        // a visible hint clears visibleToUser instead, so coming back to the page does not reload.
        // A repeated true hint while entity is still null calls loadIfReady again.
        if (isVisibleToUser && entity == null) {
            visibleToUser = true;
            loadIfReady();
        } else {
            visibleToUser = false;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page goes up before the bound check. With total_page 3, the fourth call leaves page at 4
        // and sends no request. Until entity holds a response, the pull just finishes.
        if (entity == null) {
            smartRefreshLayout.finishLoadMore();
            return;
        }
        page += 1;
        if (page > entity.body.page_dict.total_page) {
            // page stays above total_page from here on, so every later pull also ends in this
            // branch.
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            loadArticles();
        }
    }

    @Override
    public void initViews(View view) {
        // Views must be bound before initView, which uses both bound fields.
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null)
            objKey = getArguments().getString("obj_key");
        // This is set before loadIfReady, so a visible hint that arrived earlier can start the
        // load now.
        viewCreated = true;

        initView();
        loadIfReady();
    }

    final void showEmptyView() {
        View emptyView = View.inflate(getContext(), R.layout.empty_view, null);
        TextView tv = emptyView.findViewById(R.id.empty_tv_1);
        tv.setVisibility(View.VISIBLE);
        tv.setText("暂无数据");
        // This uses adapter, so it can only follow initView.
        adapter.setEmptyView(emptyView);
    }
}
